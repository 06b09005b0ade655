package gama.api.kernel.simulation;

/**
 * The top-level agent of a simulation, which owns the objects created in it.
 */
public interface ISimulationAgent extends ITopLevelAgent {}
