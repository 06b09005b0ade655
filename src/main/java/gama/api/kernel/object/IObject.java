package gama.api.kernel.object;

import gama.api.kernel.simulation.ISimulationAgent;
import gama.api.runtime.scope.IScope;

/**
 * An object of a model, owned by the simulation that created it.
 */
public interface IObject {

	/** Returns the simulation that owns this object, or null. */
	default ISimulationAgent getModelOwner() {
		return ObjectModelOwners.get(this);
	}

	/** Binds this object to the simulation derived from the current object or agent of the scope. */
	default void setModelOwner(final IScope scope) {
		ObjectModelOwners.bind(this, scope);
	}
}
