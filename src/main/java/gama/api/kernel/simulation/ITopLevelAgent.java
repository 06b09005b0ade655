package gama.api.kernel.simulation;

import gama.api.kernel.agent.IAgent;

/**
 * An agent at the top of a hierarchy of agents.
 */
public interface ITopLevelAgent extends IAgent {}
