/*
 * Click listener that starts Settings from Main. Main re-reads the confirm preference when it
 * resumes afterwards.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.calrator.realreboot.Main;
import de.calrator.realreboot.Settings;

public final class OpenSettingsListener implements View.OnClickListener {
	final Main main;

	public OpenSettingsListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.main, Settings.class);
		this.main.startActivity(intent);
	}
}
