package gama.api.kernel.agent;

import gama.api.kernel.object.IObject;
import gama.api.kernel.simulation.ISimulationAgent;

/**
 * An agent of a model.
 */
public interface IAgent extends IObject {

	/** Returns the simulation this agent belongs to. */
	ISimulationAgent getSimulation();
}
