package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ShellExecutor {
	/**
	 * su answers "id" with uid=0 when it grants root.
	 */
	public static final String[] ROOT_CHECK_ARGS = {"id"};

	/**
	 * Starts the shell, writes the commands to its input one to a line, then "exit", and returns
	 * its standard output lines. Returns null when the shell can't be started or exits non-zero.
	 */
	public static List<String> execute(String shell, String[] commands) {
		List<String> output = new ArrayList<>();
		try {
			Process process = Runtime.getRuntime().exec(shell);
			// Each stream is drained on its own thread, so a full pipe can't stall the shell
			// before waitFor returns.
			StreamGobbler stdout = new StreamGobbler(shell + "-", process.getInputStream(), output);
			StreamGobbler stderr = new StreamGobbler(shell + "*", process.getErrorStream(), null);
			stdout.start();
			stderr.start();

			OutputStream stdin = process.getOutputStream();
			for (String command : commands) {
				ShellLog.logCommand(String.format("[%s+] %s", shell, command));
				stdin.write((command + "\n").getBytes("UTF-8"));
			}
			stdin.write("exit\n".getBytes("UTF-8"));
			// Closing stdin sends end of input, so the shell stops even if exit is never read.
			stdin.close();

			int exitCode = process.waitFor();
			// The gobblers fill output, so it is read only after both have finished.
			stdout.join();
			stderr.join();
			// A non-zero exit drops whatever output was gathered.
			return exitCode == 0 ? output : null;
		} catch (IOException e) {
			// The shell could not be started, or closed its input at once as a refusing su does.
			return null;
		} catch (InterruptedException e) {
			// Keeps the interrupt for the caller, whose wait it is meant to end.
			Thread.currentThread().interrupt();
			return null;
		}
	}

	public static boolean isRootResult(List<String> output) {
		if (output == null) {
			return false;
		}
		for (String line : output) {
			// Any line holding uid=0 counts, wherever it sits in the line.
			if (line.contains("uid=0")) {
				return true;
			}
		}
		return false;
	}
}
