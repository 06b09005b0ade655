/*
 * Demonstrates a map-backed scope from the command line: locals for an action named walk are
 * pushed, each name=value argument is declared as one, every argument's name is read back and
 * printed with its value or the error message, then a new object is bound through the scope and
 * its owner printed.
 */
import gama.api.compilation.descriptions.IDescription;
import gama.api.exceptions.GamaRuntimeException;
import gama.api.kernel.agent.IAgent;
import gama.api.kernel.object.IObject;
import gama.api.kernel.simulation.ISimulationAgent;
import gama.api.kernel.simulation.ITopLevelAgent;
import gama.api.runtime.scope.IScope;
import gama.api.runtime.scope.PersistentLocalVariables;
import java.util.HashMap;

/** A caller and its scope: keeps name=value arguments as local variables of an action, then binds an object. */
public class Example extends HashMap<String, Object> implements IScope {

	record Action(String getKeyword, String getName) implements IDescription {}

	record Simulation(int id) implements ISimulationAgent {
		public ISimulationAgent getSimulation() { return this; }
	}

	final ISimulationAgent simulation = new Simulation(0);
	/**
	 * A lambda suffices because getSimulation is IAgent's only abstract method; this agent, owned
	 * by simulation, is what the scope reports as its current object.
	 */
	final IAgent agent = () -> simulation;

	public IObject getCurrentObjectOrAgent() { return agent; }

	public ITopLevelAgent getRoot() { return simulation; }

	public Object getData(final String key) { return get(key); }

	public void setData(final String key, final Object value) { put(key, value); }

	public static void main(final String[] args) {
		final IScope scope = new Example();
		final IDescription action = new Action("action", "walk");
		PersistentLocalVariables.push(scope, action);
		for (final String arg : args) {
			// Limit 2 keeps later equals signs in the value: a=b=c gives name a and value b=c; an
			// argument without one is skipped here.
			final String[] pair = arg.split("=", 2);
			if (pair.length == 2) PersistentLocalVariables.set(scope, action, pair[0], pair[1], true);
		}
		for (final String arg : args) {
			final String name = arg.split("=", 2)[0];
			try {
				System.out.println(name + " = " + PersistentLocalVariables.get(scope, action, name));
			} catch (final GamaRuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
		final IObject object = new IObject() {};
		object.setModelOwner(scope);
		System.out.println("owner of the object: " + object.getModelOwner());
	}
}
