package gama.api.kernel.object;

import com.google.common.collect.MapMaker;

import gama.api.kernel.agent.IAgent;
import gama.api.kernel.simulation.ISimulationAgent;
import gama.api.kernel.simulation.ITopLevelAgent;
import gama.api.runtime.scope.IScope;

import java.util.concurrent.ConcurrentMap;

/**
 * Associates objects with the simulation that owns them.
 */
final class ObjectModelOwners {

	/** The owners, held weakly on both keys and values. */
	private static final ConcurrentMap<IObject, ISimulationAgent> OWNERS =
			new MapMaker().weakKeys().weakValues().makeMap();

	/**
	 * Returns the simulation bound to an object.
	 *
	 * @param object the object
	 * @return the owning simulation, or null if none is bound
	 */
	static ISimulationAgent get(final IObject object) {
		// Values are weak, so this also returns null once the owning simulation has been
		// garbage-collected. Weak keys are compared by identity.
		return OWNERS.get(object);
	}

	/**
	 * Binds an object to the simulation derived from the current object or agent of the scope, or unbinds it when
	 * no simulation can be found.
	 *
	 * @param object the object
	 * @param scope the scope
	 */
	static void bind(final IObject object, final IScope scope) {
		final IObject current = scope.getCurrentObjectOrAgent();
		final ISimulationAgent owner;
		// Tested before the top-level case so that a simulation always owns what it creates.
		if (current instanceof ISimulationAgent sim) {
			owner = sim;
		} else if (current instanceof ITopLevelAgent) {
			// Any other top-level agent owns nothing, so the object is unbound instead of keeping
			// an earlier owner.
			owner = null;
		} else if (current instanceof IAgent a) {
			owner = a.getSimulation();
		} else if (current != null) {
			owner = current.getModelOwner();
		} else {
			final ITopLevelAgent root = scope.getRoot();
			owner = root instanceof ISimulationAgent sim ? sim : null;
		}
		if (owner == null) {
			// Removed rather than put, because this map rejects null values.
			OWNERS.remove(object);
		} else {
			OWNERS.put(object, owner);
		}
	}

	/**
	 * Instantiates a new object model owners.
	 */
	private ObjectModelOwners() {}
}
