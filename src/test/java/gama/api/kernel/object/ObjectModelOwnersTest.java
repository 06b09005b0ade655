/*
 * Tests how an object's model owner follows the scope: each check sets the scope's current object,
 * binds the shared object and reads its owner back.
 */
package gama.api.kernel.object;

import static org.junit.jupiter.api.Assertions.*;

import gama.api.kernel.agent.IAgent;
import gama.api.kernel.simulation.ISimulationAgent;
import gama.api.kernel.simulation.ITopLevelAgent;
import gama.api.runtime.scope.TestScope;

import org.junit.jupiter.api.Test;

class ObjectModelOwnersTest {

	private final TestScope scope = new TestScope();
	private final ISimulationAgent simulation = () -> null, other = () -> null;
	private final IObject object = new IObject() {}, made = new IObject() {};

	private ISimulationAgent ownerWhenCurrent(final IObject current) {
		scope.current = current;
		object.setModelOwner(scope);
		return object.getModelOwner();
	}

	@Test
	void bindsTheSimulationOfTheCurrentObjectOrAgent() {
		assertSame(simulation, ownerWhenCurrent(simulation));
		assertSame(other, ownerWhenCurrent((IAgent) () -> other));
		scope.current = simulation;
		made.setModelOwner(scope);
		assertSame(simulation, ownerWhenCurrent(made));
		scope.root = other;
		// With no current object, the owner is expected to come from the root, here other.
		assertSame(other, ownerWhenCurrent(null));
	}

	@Test
	void anotherTopLevelAgentUnbinds() {
		assertSame(simulation, ownerWhenCurrent(simulation));
		// A top-level agent that is not a simulation is expected to leave the object unbound, even
		// though its getSimulation returns one.
		assertNull(ownerWhenCurrent((ITopLevelAgent) () -> simulation));
	}
}
