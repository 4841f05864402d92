/*
 * Thread that reads an input stream line by line until end of stream or a read error. Each line is
 * logged with its prefix through ShellLog.logOutput and appended to the caller's list when one was
 * given. The list is filled from this thread, so its contents are complete only after run has
 * returned. The reader is closed at the end, and errors from closing are ignored.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public final class StreamGobbler extends Thread {
	private String prefix = null;
	private BufferedReader reader = null;
	private List<String> output = null;
	private StreamListener listener = null;

	public StreamGobbler(String prefix, InputStream inputStream, List<String> output) {
		this.prefix = prefix;
		// InputStreamReader without a charset decodes with the platform default.
		this.reader = new BufferedReader(new InputStreamReader(inputStream));
		this.output = output;
	}


	@Override
	public final void run() {
		while (true) {
			try {
				String line = this.reader.readLine();
				// null means end of stream, that is, the writing side closed its output.
				if (line == null)
					break;
				ShellLog.logOutput(String.format("[%s] %s", this.prefix, line));
				// A null list still drains and logs the stream, but keeps no lines.
				if (this.output != null) {
					this.output.add(line);
				}
				if (listener != null) {
					// listener is never set, so nothing is forwarded
				}
			}
			catch (IOException e) {
				// A read error ends the loop the same way end of stream does.
				break;
			}
		}
		try {
			this.reader.close();
		} catch (IOException e) {
		}
	}
}
