package unnamed;

import android.view.View;

import de.calrator.realreboot.Message;

/**
 * Closes Message without a result, which callers treat as a no.
 */
public final class MessageCancelListener implements View.OnClickListener {
	final Message message;

	public MessageCancelListener(Message message) {
		this.message = message;
	}

	@Override
	public final void onClick(View view) {
		// No result is set, so the caller's onActivityResult sees RESULT_CANCELED.
		this.message.finish();
	}
}
