package unnamed;

import android.os.Process;

public final class ProcessUtils {
	/**
	 * Raises the calling worker thread to foreground priority, so the su check answers quickly.
	 */
	public static void raisePriority() {
		// Affects only the calling thread, not the whole process.
		Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
	}
}
