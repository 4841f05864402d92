/*
 * UI-thread task posted by SettingsRootCheck when su access fails. It greys out the root method
 * radio in Settings.
 */
package unnamed;

import de.calrator.realreboot.Settings;

final class DisableRootOptionTask implements Runnable {
	final SettingsRootCheck parent;

	DisableRootOptionTask(SettingsRootCheck parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		Settings.getRootRadioButton(this.parent.settings).setEnabled(false);
	}
}
