/*
 * UI-thread task posted by SettingsRootCheck when su access succeeds. It makes the root method
 * radio selectable.
 */
package unnamed;

import de.calrator.realreboot.Settings;

final class EnableRootOptionTask implements Runnable {
	final SettingsRootCheck parent;

	EnableRootOptionTask(SettingsRootCheck parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		Settings.getRootRadioButton(this.parent.settings).setEnabled(true);
	}
}
