package gama.api.compilation.descriptions;

/**
 * The description of a compiled element, such as an action.
 */
public interface IDescription {

	/** Returns the keyword of the element, such as action. */
	String getKeyword();

	/** Returns the name of the element. */
	String getName();
}
