/*
 * Settings screen for the confirm checkbox and the reboot method radio group. Radio ids map to
 * stored method numbers 0 to 4 (root, launcher, crash, htcone442, chooser), the same way when
 * loading in onCreate and when writing in saveSettings. A background SettingsRootCheck enables the
 * root radio only when su access is granted. confirmMethodChange decides whether a pick needs a
 * warning dialog. onActivityResult then applies the pending checkedMethod on Yes, or reverts to
 * root otherwise. Settings are written on back press or through triggerSaveSettings.
 */
package de.calrator.realreboot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import unnamed.FontUtils;
import unnamed.MailFeedbackListener;
import unnamed.RateUsListener;
import unnamed.SettingsCloseListener;
import unnamed.SettingsRadioListener;
import unnamed.SettingsRootCheck;

public class Settings extends Activity {
	Thread checkThread=null;
	boolean rootCheckEnabled=true;
	boolean changed=false;
	private SharedPreferences mPrefs;
	private CheckBox confirmCheckBox;
	private RadioGroup rgp;
	private RadioButton rootRadioButton;
	
	/**
	 * Radio id of a method pick that is waiting on the 1003 dialog. It is -1 until
	 * setCheckedMethod stores one, and the decline path resets it to the root id.
	 */
	private int checkedMethod=-1;
	private void saveSettings() {

		// This is -1 when no radio is checked, in which case the stored method is left as it was.
		int rb=rgp.getCheckedRadioButtonId();
		mPrefs= PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor ed=mPrefs.edit();
		ed.putBoolean("confirm", confirmCheckBox.isChecked());



		if (rb != -1) {
			// Example: checking crash stores 2, and onCreate maps 2 back to R.id.crash on the next
			// launch.
			if (rb == R.id.root) {
				ed.putInt("method", 0);
			}
			if (rb == R.id.launcher) {
				ed.putInt("method", 1);
			}
			if (rb == R.id.crash) {
				ed.putInt("method", 2);
			}
			if (rb == R.id.htcone442) {
				ed.putInt("method", 3);
			}
			if (rb == R.id.chooser) {
				ed.putInt("method", 4);

			}
		}
		// commit writes synchronously, so the values are stored before the activity finishes.
		ed.commit();

	}

	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		System.out.println(requestCode+" "+resultCode+" "+RESULT_OK);


		switch(requestCode) {

		// On Yes, this opens a send chooser for a feedback mail and then closes settings.
		case 1002:
			if (resultCode == RESULT_OK) {
				Intent in = new Intent(Intent.ACTION_SEND);
				in.setType("text/html");
				in.putExtra(Intent.EXTRA_SUBJECT, "Real Reboot Support");

				in.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@developer.example"} );

				startActivity(Intent.createChooser(in, "Email to Developer"));

				finish();
			}

			break;
		// Answer to the warning from confirmMethodChange. Yes re-checks the method that was
		// picked. Any other result, such as No or back, reverts both the pending id and the radio
		// group to root.
		case 1003:
			if (resultCode == RESULT_OK) {
				System.out.println("setrealcheck "+checkedMethod);
				rgp.check(checkedMethod);
			} else {
				System.out.println("setrealcheck back "+checkedMethod);
				checkedMethod=R.id.root;
				((CompoundButton)rgp.findViewById(R.id.root)).setChecked(true);
			}
		}




	}

	@Override
	public void onBackPressed() {
		// Saves before the superclass finishes the activity, so pressing back persists the current
		// choices.
		saveSettings();
		super.onBackPressed();

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		mPrefs = PreferenceManager.getDefaultSharedPreferences(this);


		boolean confirm = mPrefs.getBoolean("confirm", true);
		boolean miniui =mPrefs.getBoolean("miniui",false);
		// The fallback comes from the same getRebootMethod that Reboot uses, so both screens agree
		// on the default when method was never saved.
		int defaultMethod = Reboot.getRebootMethod();
		int method = mPrefs.getInt("method", defaultMethod);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_settings);
		FontUtils.applyFonts(this,findViewById(R.id.rootlayout));

		confirmCheckBox = (CheckBox) findViewById(R.id.confirm);
		rgp = (RadioGroup) findViewById(R.id.method);
		confirmCheckBox.setChecked(confirm);

		// A stored value outside 0 to 4 leaves no radio checked, and saveSettings then keeps that
		// value.
		if (method == 0) {
			rgp.check(R.id.root);
		}
		if (method == 1) {
			rgp.check(R.id.launcher);
		}
		if (method == 2) {
			rgp.check(R.id.crash);
		}
		if (method == 3) {
			rgp.check(R.id.htcone442);
		}
		if (method == 4) {
			rgp.check(R.id.chooser);
		}
		Button cancelButton = (Button) findViewById(R.id.back);
		Main.applyTouchEffect(cancelButton);
		cancelButton.setOnClickListener(new SettingsCloseListener(this));
		Button feedbackButton = (Button) findViewById(R.id.feedback);
		Main.applyTouchEffect(feedbackButton);
		feedbackButton.setOnClickListener(new MailFeedbackListener(this));
		Button rateusButton = (Button) findViewById(R.id.rateus);
		Main.applyTouchEffect(rateusButton);
		rateusButton.setOnClickListener(new RateUsListener(this));

		// Attached after the initial check, so loading the saved method does not fire the
		// listener.
		rgp.setOnCheckedChangeListener(new SettingsRadioListener(this));
		rootRadioButton = (RadioButton)findViewById(R.id.root);
		// Disabled until the root check enables it. A saved root method still shows as checked,
		// just greyed out.
		rootRadioButton.setEnabled(false);
	
		// The su check blocks, so it runs on its own thread and posts the enable or disable back
		// to the UI thread.
		SettingsRootCheck runnable = new SettingsRootCheck(this);
		Thread t = new Thread(runnable);
		t.start();

	}
	
	
	public static int getCheckedMethod(Settings settings) {
		
		return settings.checkedMethod;
	}
	
	/**
	 * Returns the value it stores, so callers can use it inline.
	 */
	public static int setCheckedMethod(Settings settings,int newestmethod) {
		settings.checkedMethod=newestmethod;
		return newestmethod;
	}
	
	public static RadioButton getRootRadioButton(Settings settings) {
		return settings.rootRadioButton;
	}

	public static void triggerSaveSettings(Settings settings) {
		settings.saveSettings();
	}

	/**
	 * Returns true when the pick can stand. Returns false when a warning dialog was opened
	 * instead, and the answer then arrives in onActivityResult under 1003.
	 */
	public static boolean confirmMethodChange(Settings settings,int checkedId) {
		boolean result=true;
		// Example: on API 19, an HTC One M7 or Nexus 4 picking htcone442 passes with no warning.
		// The same pick on any other API 19 device falls through to the next branch.
		if (checkedId == R.id.htcone442 && (Reboot.isHtcOneM7() || Reboot.isNexus4()) && Build.VERSION.SDK_INT == 19) {
			result=true;				
		}
		else if (Build.VERSION.SDK_INT >= 18 && checkedId != R.id.root) {

			// Any non-root pick on API 18 or newer shows the yes/no warning and returns false. For
			// example, picking launcher on API 19 does this, while on API 17 the pick returns
			// true.
			Intent intent = new Intent(settings, Message.class);
			intent.putExtra("ismessage",false);
			intent.putExtra("text",settings.getString(R.string.method_will_not_working));
			settings.startActivityForResult(intent, 1003);
			result=false;
		}	else if (checkedId == R.id.chooser && Build.VERSION.SDK_INT > 20 && checkedId != R.id.root) {
			Intent intent = new Intent(settings, Message.class);
			intent.putExtra("ismessage",false);
			intent.putExtra("text",settings.getString(R.string.method_will_not_working));
			settings.startActivityForResult(intent, 1003);
			result=false;
		} else result=true;
		
		return result;
	}
}// settings
