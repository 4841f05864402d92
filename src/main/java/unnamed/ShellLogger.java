package unnamed;

/**
 * The type of ShellLog's logger, which nothing sets.
 */
public interface ShellLogger {
}
