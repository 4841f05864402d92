/*
 * Starts a reboot with the saved method, asking first when the confirm preference is on (default
 * true). With confirm off it launches Reboot directly. Otherwise it shows Message in yes/no mode
 * with request code 11, and Main.onActivityResult starts Reboot after Yes.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import de.calrator.realreboot.Main;
import de.calrator.realreboot.Message;
import de.calrator.realreboot.R;
import de.calrator.realreboot.Reboot;

public final class RebootClickListener implements View.OnClickListener {
	final Main main;

	public RebootClickListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(View view) {
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this.main);
		final boolean confirm = sharedPrefs.getBoolean("confirm", true);
		if (confirm == false) {
			// No extra is set, so Reboot falls back to the saved method preference.
			Intent intent = new Intent(this.main, Reboot.class);
			this.main.startActivity(intent);
		} else {
			Intent intent = new Intent(this.main, Message.class);
			String text = this.main.getString(R.string.no_offical_reboot);
			intent.putExtra("text", text);
			intent.putExtra("ismessage", false);
			this.main.startActivityForResult(intent, 11);
		}
	}
}
