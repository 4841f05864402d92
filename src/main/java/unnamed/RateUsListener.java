/*
 * Click handler on the settings screen that sends an ACTION_VIEW request for this app's store
 * details page to whichever app handles it, leaving the settings screen open.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.calrator.realreboot.Settings;

public final class RateUsListener implements View.OnClickListener {
	final Settings settings;

	public RateUsListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		// Opens the app's page in the store.
		Uri uri = Uri.parse("market://details?id=" + this.settings.getPackageName());
		this.settings.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
