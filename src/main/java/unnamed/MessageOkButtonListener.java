/*
 * Click listener for Message's OK and Yes buttons. It reports RESULT_OK and closes, which callers
 * that started Message for a result take as consent.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import de.calrator.realreboot.Message;

public final class MessageOkButtonListener implements View.OnClickListener {
	final Message message;

	public MessageOkButtonListener(Message message) {
		this.message = message;
	}

	@Override
	public final void onClick(View view) {
		// The result has to be set before finish for the caller to receive it.
		this.message.setResult(Activity.RESULT_OK);
		this.message.finish();
	}
}
