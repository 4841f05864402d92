/*
 * Static logging switches for the shell helpers. logGeneral, logCommand and logOutput tag a
 * message with type bit 1, 2 or 4 and a one-letter position. logInternal then checks it against
 * debugEnabled, logMask and logger before building the line.
 */
package unnamed;

import android.os.Looper;

public final class ShellLog {
	/**
	 * All low 16 bits are set, so types 1, 2 and 4 all pass the mask.
	 */
	private static int logMask = 65535;
	private static ShellLogger logger = null;

	private static boolean debugEnabled = false;
	private static boolean loggingEnabled = true;

	private static void logInternal(int logType, String position, String msg) {
		if (!debugEnabled) {
			return;
		} else if ((logMask & logType) != logType) {
			return;
		} else if (logger != null) {
			return;
		}
		StringBuilder sb = new StringBuilder();

		sb.append("[libsuperuser][");
		sb.append(position);
		sb.append("]");
		// Adds a space unless the message already starts with a bracket or a space. For example,
		// position O with message "[x] y" gives "[libsuperuser][O][x] y".
		if (!msg.startsWith("[") && !msg.startsWith(" ")) {
			sb.append(" ");
		}
		sb.append(msg);
	}

	public static boolean isLoggingEnabled() {
		return debugEnabled && loggingEnabled;
	}

	public static boolean isOnMainThread() {
		// myLooper is null on a thread without a looper, which counts as not main.
		return Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
	}

	public static void logGeneral(String msg) {
		logInternal(1, "G", msg);
	}

	public static void logCommand(String msg) {
		logInternal(2, "C", msg);
	}

	public static void logOutput(String msg) {
		logInternal(4, "O", msg);
	}
}
