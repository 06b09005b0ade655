/*
 * Keeps named values for each owning description in a chain of frames stored under one scope-data
 * key. push builds a frame linked to the current one and installs it, and install can put back any
 * saved frame. Lookups walk outward from the current frame to the first one whose owner is the
 * same instance, and raise a runtime error when none matches. Reads and writes lock the frame's
 * map.
 */
package gama.api.runtime.scope;

import gama.api.compilation.descriptions.IDescription;
import gama.api.exceptions.GamaRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Local variables kept in the scope data, chained per owning description.
 */
public final class PersistentLocalVariables {

	/**
	 * The class name as key gives the frames their own data slot.
	 */
	private static final String KEY = PersistentLocalVariables.class.getName();

	private final IDescription owner;
	private final PersistentLocalVariables outer;
	private final Map<String, Object> values = new HashMap<>();

	private PersistentLocalVariables(final IDescription owner, final PersistentLocalVariables outer) {
		this.owner = owner;
		this.outer = outer;
	}

	/**
	 * Returns the currently installed map, if it exists.
	 */
	public static PersistentLocalVariables current(final IScope scope) {
		final Object data = scope.getData(KEY);
		// Nothing stored, or an object of another type, reads as no frame.
		return data instanceof PersistentLocalVariables ? (PersistentLocalVariables) data : null;
	}

	/**
	 * Installs a map as the current one.
	 */
	public static void install(final IScope scope, final PersistentLocalVariables variables) {
		scope.setData(KEY, variables);
	}

	/**
	 * Creates and installs a map owned by the given description, chained to the current one.
	 */
	public static void push(final IScope scope, final IDescription owner) {
		// This class has no pop, so restoring the previous frame means passing it back to install.
		install(scope, new PersistentLocalVariables(owner, current(scope)));
	}

	private static PersistentLocalVariables find(final IScope scope, final IDescription owner) {
		PersistentLocalVariables variables = current(scope);
		while (variables != null) {
			// Identity comparison: an equal but distinct description does not match, and the
			// innermost frame for an owner wins.
			if (variables.owner == owner) return variables;
			variables = variables.outer;
		}
		throw GamaRuntimeException
				.error("The local variables of " + owner.getKeyword() + " " + owner.getName()
						+ " are not available in this scope.", scope);
	}

	public static boolean isInitialized(final IScope scope, final IDescription owner, final String name) {
		final PersistentLocalVariables variables = find(scope, owner);
		synchronized (variables.values) {
			return variables.values.containsKey(name);
		}
	}

	public static Object get(final IScope scope, final IDescription owner, final String name) {
		final PersistentLocalVariables variables = find(scope, owner);
		synchronized (variables.values) {
			// A name stored with a null value counts as initialized, so null is returned instead
			// of an error.
			if (!variables.values.containsKey(name)) throw GamaRuntimeException
					.error("Output local variable '" + name + "' is not initialized.", scope);
			return variables.values.get(name);
		}
	}

	public static void set(final IScope scope, final IDescription owner, final String name, final Object value,
			final boolean declaration) {
		final PersistentLocalVariables variables = find(scope, owner);
		synchronized (variables.values) {
			// A declaration creates or overwrites the name; a plain assignment such as set(scope,
			// d, "x", 5, false) before x is declared throws.
			if (!declaration && !variables.values.containsKey(name)) throw GamaRuntimeException
					.error("Output local variable '" + name + "' is not initialized.", scope);
			variables.values.put(name, value);
		}
	}
}
