package unnamed;

import java.util.List;

/**
 * <p>This class provides utilities for executing commands under a UNIX shell.</p>
 */
public final class Shell {
	private static Boolean cachedFlag = null;
	private static String[] cachedValues = {null, null};

	/**
	 * Runs a single command via su.
	 */
	public static List<String> runSuCommand(String command) {
		// Wraps the single command in an array for one su session.
		return ShellExecutor.execute("su", new String[]{command});

	}

	public static List<String> runSuCommands(String[] command) {
		return ShellExecutor.execute("su", command);

	}

    /**
     * Checks whether su grants root access.
     *
     * @return true if the su check succeeded, otherwise false.
     */
    public static boolean hasRootAccess() {
        // Both callers run this on a background thread.
        List<String> output = ShellExecutor.execute("su", ShellExecutor.ROOT_CHECK_ARGS);
        return ShellExecutor.isRootResult(output);
    }

	/**
	 * Compares only the program name: arguments after the first space are dropped, then any path.
	 * "/system/xbin/su -c id" gives "su", which is true; "sudo" is false.
	 */
	public static boolean isSuBinary(String command) {
		int end = command.indexOf(' ');
		if (end >= 0) {
			command = command.substring(0, end);
		}

		int slash = command.lastIndexOf('/');
		if (slash >= 0) {
			command = command.substring(slash + 1);
		}

		return command.equals("su");
	}
}
