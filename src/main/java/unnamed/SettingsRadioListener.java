package unnamed;

import android.widget.RadioGroup;

import de.calrator.realreboot.Settings;

public final class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
	final Settings settings;

	public SettingsRadioListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// When a warning is started (request 1003), Settings.onActivityResult keeps or undoes the
		// recorded pick.
		Settings.setCheckedMethod(this.settings, checkedId);
		// The pick is recorded before the warning starts, and the warning's result decides whether
		// it stays.
		Settings.confirmMethodChange(this.settings, checkedId);
	}
}
