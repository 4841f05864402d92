/*
 * Unchecked exception carrying a reason message, so callers need not declare it.
 */
package unnamed;

public final class ShellException extends RuntimeException {

	public ShellException(String reason) {
		super(reason);
	}
}
