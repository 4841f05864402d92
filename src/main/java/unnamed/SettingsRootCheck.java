/*
 * Runs the su check off the UI thread. It then posts EnableRootOptionTask or DisableRootOptionTask
 * to Settings, where the root radio starts disabled.
 */
package unnamed;

import de.calrator.realreboot.Settings;

public final class SettingsRootCheck implements Runnable {
	final Settings settings;

	public SettingsRootCheck(Settings settings) {
		this.settings = settings;
	}

	@Override
	public final void run() {
		ProcessUtils.raisePriority();
		boolean rootAccess = Shell.hasRootAccess();
		if (rootAccess) this.settings.runOnUiThread(new EnableRootOptionTask(this));
		else this.settings.runOnUiThread(new DisableRootOptionTask(this));
	}
}
