package gama.api.exceptions;

import gama.api.runtime.scope.IScope;

/**
 * An error raised while a model runs.
 */
public class GamaRuntimeException extends RuntimeException {

	private GamaRuntimeException(final String message) {
		super(message);
	}

	/**
	 * Creates an error with the given message, raised in the given scope.
	 */
	public static GamaRuntimeException error(final String message, final IScope scope) {
		return new GamaRuntimeException(message);
	}
}
