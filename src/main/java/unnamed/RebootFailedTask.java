package unnamed;

import android.app.Activity;
import android.content.Intent;

import de.calrator.realreboot.Message;
import de.calrator.realreboot.R;

public final class RebootFailedTask implements Runnable {
	final Activity activity;

	public RebootFailedTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Runs on the UI thread once the wait is over and the phone is still up.
		if (((RebootActivity) this.activity).stopRequested) {
			return;
		}
		Intent intent = new Intent(this.activity, Message.class);
		intent.putExtra("ismessage", true);
		intent.putExtra("text", this.activity.getString(R.string.reboot_failed));
		this.activity.startActivity(intent);
		// The wait screen closes behind the message.
		this.activity.finish();
	}
}
