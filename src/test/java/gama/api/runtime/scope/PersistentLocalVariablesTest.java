/*
 * Tests per-action local variables kept in a scope's data: push opens a map for an action, set
 * declares with true and assigns with false, get and isInitialized read, and current and install
 * save and restore the map stored under the class name.
 */
package gama.api.runtime.scope;

import static gama.api.runtime.scope.PersistentLocalVariables.*;
import static org.junit.jupiter.api.Assertions.*;

import gama.api.compilation.descriptions.IDescription;
import gama.api.exceptions.GamaRuntimeException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class PersistentLocalVariablesTest {

	record Action(String getKeyword, String getName) implements IDescription {}

	private final IScope scope = new TestScope();
	private final IDescription fly = new Action("action", "fly"), walk = new Action("action", "walk");

	private static void assertError(final String message, final Executable call) {
		assertEquals(message, assertThrows(GamaRuntimeException.class, call).getMessage());
	}

	@Test
	void declaresAssignsAndReads() {
		push(scope, fly);
		set(scope, fly, "x", 1, true);
		set(scope, fly, "x", 2, false);
		set(scope, fly, "n", null, true);
		assertEquals(2, get(scope, fly, "x"));
		// Declaring with null still counts as initialized, so only the undeclared y reads as
		// absent.
		assertTrue(isInitialized(scope, fly, "n"));
		assertNull(get(scope, fly, "n"));
		assertFalse(isInitialized(scope, fly, "y"));
	}

	@Test
	void raisesErrors() {
		push(scope, walk);
		// With walk pushed last, fly's variables are out of reach until fly is pushed too.
		assertError("The local variables of action fly are not available in this scope.",
				() -> isInitialized(scope, fly, "x"));
		push(scope, fly);
		final String undeclared = "Output local variable 'y' is not initialized.";
		assertError(undeclared, () -> get(scope, fly, "y"));
		// Assigning with false to an undeclared name fails with the same message as reading it.
		assertError(undeclared, () -> set(scope, fly, "y", 1, false));
	}

	@Test
	void nestsAndRestoresMaps() {
		push(scope, fly);
		set(scope, fly, "x", 1, true);
		final PersistentLocalVariables saved = current(scope);
		push(scope, walk);
		push(scope, fly);
		// The second push of fly opens a fresh map, hiding the outer x.
		assertFalse(isInitialized(scope, fly, "x"));
		set(scope, walk, "w", 3, true);
		assertEquals(3, get(scope, walk, "w"));
		install(scope, saved);
		assertEquals(1, get(scope, fly, "x"));
		// Data of another type under the class-name key makes current return null.
		scope.setData(PersistentLocalVariables.class.getName(), "other");
		assertNull(current(scope));
	}
}
