package gama.api.runtime.scope;

import gama.api.kernel.object.IObject;
import gama.api.kernel.simulation.ITopLevelAgent;

/**
 * The scope of an execution, handed in by the runtime.
 */
public interface IScope {

	/** Returns the object or agent currently executing, or null. */
	IObject getCurrentObjectOrAgent();

	/** Returns the root agent of the scope, or null. */
	ITopLevelAgent getRoot();

	/** Returns the data stored under a key, or null. */
	Object getData(final String key);

	/** Stores data under a key. */
	void setData(final String key, final Object value);
}
