/*
 * Click handler on the settings screen that asks the feedback question in the Message screen. It
 * starts that screen for a result, so Settings can act on the user's answer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.calrator.realreboot.Message;
import de.calrator.realreboot.R;
import de.calrator.realreboot.Settings;

public final class MailFeedbackListener implements View.OnClickListener {
	final Settings settings;

	public MailFeedbackListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		// Code 1002 must match Settings.onActivityResult, which opens the e-mail chooser on OK.
		Intent intent = new Intent(this.settings, Message.class);
		// false makes Message ask a question with yes and no instead of showing a single OK, so
		// its result can be read as OK or cancel.
		intent.putExtra("ismessage", false);
		intent.putExtra("text", this.settings.getString(R.string.feedback_question));
		this.settings.startActivityForResult(intent, 1002);
	}
}
