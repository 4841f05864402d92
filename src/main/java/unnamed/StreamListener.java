package unnamed;

/**
 * The type of StreamGobbler's listener, which nothing sets.
 */
public interface StreamListener {
}
