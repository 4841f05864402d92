/*
 * Runs the su root check off the UI thread. It then posts RootedStatusUpdate or
 * NotRootedStatusUpdate to Main's UI thread, because views may only be changed there.
 */
package unnamed;

import de.calrator.realreboot.Main;

public final class MainRootCheck implements Runnable {
	final Main main;

	public MainRootCheck(Main main) {
		this.main = main;
	}

	@Override
	public final void run() {
		ProcessUtils.raisePriority();
		boolean rootAccess = Shell.hasRootAccess();
		if (rootAccess) this.main.runOnUiThread(new RootedStatusUpdate(this));
		else this.main.runOnUiThread(new NotRootedStatusUpdate(this));
	}
}
