/*
 * Dialog activity that shows the text extra. Depending on the ismessage extra, it offers either a
 * single OK button or a Yes/No pair. OK and Yes both finish with RESULT_OK, which Main (request
 * 11) and Settings (request 1003) take as consent. No goes to MessageCancelListener.
 */
package de.calrator.realreboot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import unnamed.FontUtils;
import unnamed.MessageCancelListener;
import unnamed.MessageOkButtonListener;

public class Message extends Activity {

	private final static String logTag=null;

	/**
	 * Called when the activity is first created.
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_message);
		FontUtils.applyFonts(this,findViewById(R.id.rootlayout));
		Intent intent = getIntent();
		// Defaults to true, so an intent without the extra gets the single-OK layout.
		boolean onlymessage = intent.getBooleanExtra("ismessage", true);
		String text         = intent.getStringExtra("text");

		Button myOkButton = (Button) findViewById(R.id.ok);
		Button myYesButton = (Button) findViewById(R.id.yes);
		Button myNoButton = (Button) findViewById(R.id.no);

		((TextView) findViewById(R.id.text)).setText(text);

		// Only the buttons for the chosen mode stay visible. The hidden ones still get listeners,
		// but a GONE view receives no touches.
		if (onlymessage) {
			myYesButton.setVisibility(View.GONE);
			myNoButton.setVisibility(View.GONE);
		} else {
			myOkButton.setVisibility(View.GONE);
		}

		Main.applyTouchEffect(myOkButton);
		myOkButton.setOnClickListener(new MessageOkButtonListener(this));

		Main.applyTouchEffect(myYesButton);
		// Yes reuses the OK listener, so both report the same RESULT_OK.
		myYesButton.setOnClickListener(new MessageOkButtonListener(this));

		Main.applyTouchEffect(myNoButton);
		myNoButton.setOnClickListener(new MessageCancelListener(this));
	}
}
