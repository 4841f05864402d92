package unnamed;

import android.view.View;

import de.calrator.realreboot.Settings;

public final class SettingsCloseListener implements View.OnClickListener {
	final Settings settings;

	public SettingsCloseListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		// Saves like the system's back does, then closes the screen.
		Settings.triggerSaveSettings(this.settings);
		// Saves before finishing, so Main and Reboot read the new values when they next start.
		this.settings.finish();
	}
}
