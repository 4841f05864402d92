/*
 * Main screen of the app. It wires each button to a listener and keeps the root-only buttons
 * hidden until a background su check answers. That check runs again on every resume. The button
 * with id back starts a reboot, either directly or after a Message confirmation sent with request
 * code 11. onActivityResult starts Reboot when that dialog returns RESULT_OK. The static accessors
 * hand rootButtons and deviceIsRootedText to the status runnables, which run on the UI thread once
 * the check finishes.
 */
package de.calrator.realreboot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import unnamed.ButtonTouchHighlight;
import unnamed.FinishOnClickListener;
import unnamed.FontUtils;
import unnamed.ImageButtonTouchHighlight;
import unnamed.MainRootCheck;
import unnamed.OpenSettingsListener;
import unnamed.RebootClickListener;
import unnamed.RebootMethodListener;

public class Main extends Activity {

	private final static String logTag=null;
	/**
	 * Set in onCreate. The status runnables reach it through getDeviceIsRootedText to change its
	 * text, alignment and, in the rooted case, visibility.
	 */
	private TextView deviceIsRootedText;
	/**
	 * Holds the recovery, bootloader, soft-reboot and shut-down buttons. It starts GONE, and only
	 * RootedStatusUpdate makes it visible.
	 */
	private View rootButtons;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 

		// Request code 11 is the confirmation opened by RebootClickListener. Message sets
		// RESULT_OK from both its OK and Yes buttons, so either one leads here. No extra is
		// passed, so Reboot falls back to the saved method.
		if (resultCode == Activity.RESULT_OK && requestCode==11) {
			Intent intent = new Intent(this, Reboot.class);
			startActivity(intent);
		}	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature has to be called before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_reboot);
		
		// Runs after inflation because applyFonts walks the view tree that already exists.
		FontUtils.applyFonts(this,findViewById(R.id.rootlayout));

		Button myBackButton = (Button) findViewById(R.id.cancel);
		Main.applyTouchEffect(myBackButton);

		

		// The cancel button only closes this activity.
		myBackButton.setOnClickListener(new FinishOnClickListener(this));

		ImageButton settingsButton = (ImageButton) findViewById(R.id.settings);
		
		// Uses the ImageButton variant because ButtonTouchHighlight only accepts a Button.
		settingsButton.setOnTouchListener(new ImageButtonTouchHighlight(settingsButton));
		

		
		// This lookup returns the same settings view as above, so it ends up with both the
		// highlight and the click handler.
		findViewById(R.id.settings).setOnClickListener(new OpenSettingsListener(this));
		
		// The variable is reused for the back button, which starts the reboot flow instead of
		// finishing.
		myBackButton = (Button) findViewById(R.id.back);
		Main.applyTouchEffect(myBackButton);

		myBackButton.setOnClickListener(new RebootClickListener(this));

		Button recoveryButton = (Button) findViewById(R.id.recovery);
		Button shutDownButton = (Button) findViewById(R.id.shutDown);
		Button softRebootButton = (Button) findViewById(R.id.softReboot);
        Button bootLoaderButton = (Button) findViewById(R.id.bootLoader);
		
        Main.applyTouchEffect(recoveryButton);
        Main.applyTouchEffect(shutDownButton);
        Main.applyTouchEffect(softRebootButton);
        Main.applyTouchEffect(bootLoaderButton);

		// The constructor takes recovery, bootloader, soft reboot and shut down in that order, so
		// bootLoaderButton goes second, not in declaration order.
		RebootMethodListener rebootMethodListener = new RebootMethodListener(this, recoveryButton,
				bootLoaderButton, softRebootButton, shutDownButton);
		recoveryButton.setOnClickListener(rebootMethodListener);
		softRebootButton.setOnClickListener(rebootMethodListener);
		shutDownButton.setOnClickListener(rebootMethodListener);
        bootLoaderButton.setOnClickListener(rebootMethodListener);
		rootButtons = findViewById(R.id.rootBottons);

		// Stays hidden until the root check proves su access, so these modes are not offered
		// before the answer is known.
		rootButtons.setVisibility(View.GONE);
		deviceIsRootedText = (TextView) findViewById(R.id.deviceIsRooted);
	}

	/**
	 * Hides the root layout while the activity is paused.
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		View view = findViewById(R.id.rootlayout);
		if (view != null) {
			view.setVisibility(View.GONE);
		}
		super.onPause();

	}

	/**
	 * Shows the root layout again, updates the warning visibility from the
	 * "confirm" preference and starts the root check.
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		View view = findViewById(R.id.rootlayout);
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The default of true means a fresh install shows the warnings until confirm is unticked
		// in Settings.
		boolean confirm = sharedPrefs.getBoolean("confirm", true);
		findViewById(R.id.riskwarnung).setVisibility(
				confirm ? View.VISIBLE : View.GONE);
		findViewById(R.id.deviceIsRooted).setVisibility(
				confirm ? View.VISIBLE : View.GONE);
		// The su check blocks, so it gets a fresh thread on each resume. Returning from Settings
		// or the dialog therefore refreshes the root buttons.
		MainRootCheck runnable = new MainRootCheck(this);
		new Thread(runnable).start();
		super.onResume();
	}
	
	/**
	 * Static accessor that lets the status runnables in the other package read the private field.
	 */
	public static View getRootButtons(Main main) {
		return main.rootButtons;
	}
	
	public static TextView getDeviceIsRootedText(Main main) {
		return main.deviceIsRootedText;
	}

	/**
	 * Used by every activity here. The touch listener returns false, so click listeners set
	 * afterwards still fire.
	 */
	public static void applyTouchEffect(final Button button) {
		button.setOnTouchListener(new ButtonTouchHighlight(button));
	}
}
