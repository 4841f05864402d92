/*
 * Robolectric tests of the Settings screen, each opened through Main's settings button so that it
 * gets the intent Main builds. They cover loading and saving the confirm box and the reboot method
 * in the default preferences, the su check that enables the root method, the single warning for a
 * root-free method, the feedback question with its e-mail chooser, and the store link.
 */
package de.calrator.realreboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The settings screen, opened from Main's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		SuStub.reset();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
	}

	private Settings openFromMain() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.settings).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Main's own start is cleared, so later reads of the application's started activities see
		// only what Settings starts.
		shadowOf(app).clearNextStartedActivities();
		return Robolectric.buildActivity(Settings.class, intent).setup().get();
	}

	private RadioGroup methods(Settings settings) {
		return settings.findViewById(R.id.method);
	}

	@Test
	public void opensWithTheSavedValuesAndEnablesRootBySu() throws Exception {
		Settings settings = openFromMain();
		assertTrue(((CheckBox) settings.findViewById(R.id.confirm)).isChecked());
		assertEquals(R.id.root, methods(settings).getCheckedRadioButtonId());
		// The root method is enabled only after the su check answers on a worker thread.
		SuStub.idleUntil(() -> settings.findViewById(R.id.root).isEnabled());

		// These values stand as saved by an earlier run; method 2 selects the crash button.
		prefs.edit().putBoolean("confirm", false).putInt("method", 2).commit();
		SuStub.deny();
		Settings saved = openFromMain();
		assertFalse(((CheckBox) saved.findViewById(R.id.confirm)).isChecked());
		assertEquals(R.id.crash, methods(saved).getCheckedRadioButtonId());
		// A refused check leaves the root button disabled, so there is no change to wait for; a
		// fixed pause lets the worker finish before the looper runs its post.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(saved.findViewById(R.id.root).isEnabled());
	}

	@Test
	public void backSavesForMainAndReboot() throws Exception {
		Settings settings = openFromMain();
		((CheckBox) settings.findViewById(R.id.confirm)).setChecked(false);
		// The radio listener records the pick before any warning is started, so back saves 3 here
		// without an answer.
		settings.findViewById(R.id.htcone442).performClick();
		settings.findViewById(R.id.back).performClick();
		assertTrue(settings.isFinishing());
		assertFalse(prefs.getBoolean("confirm", true));
		assertEquals(3, prefs.getInt("method", -1));

		Settings again = openFromMain();
		again.findViewById(R.id.crash).performClick();
		again.onBackPressed();
		assertEquals(2, prefs.getInt("method", -1));

		// A fresh Main reads the saved values and no longer shows the risk warning.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals(View.GONE, main.findViewById(R.id.riskwarnung).getVisibility());
	}

	@Test
	public void rootFreeMethodWarnsOnce() {
		Settings settings = openFromMain();
		settings.findViewById(R.id.launcher).performClick();
		// A root-free pick starts the warning as request 1003.
		IntentForResult warning = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(1003, warning.requestCode);
		assertEquals(settings.getString(R.string.method_will_not_working), warning.intent.getStringExtra("text"));

		// OK keeps the launcher pick and starts no second warning.
		shadowOf(settings).receiveResult(warning.intent, Activity.RESULT_OK, null);
		assertEquals(R.id.launcher, methods(settings).getCheckedRadioButtonId());
		assertNull(shadowOf(settings).getNextStartedActivityForResult());

		settings.findViewById(R.id.chooser).performClick();
		warning = shadowOf(settings).getNextStartedActivityForResult();
		// Cancel resets the pick to root, not to the launcher kept before, and checking root
		// raises no warning of its own.
		shadowOf(settings).receiveResult(warning.intent, Activity.RESULT_CANCELED, null);
		assertEquals(R.id.root, methods(settings).getCheckedRadioButtonId());
		assertNull(shadowOf(settings).getNextStartedActivityForResult());
	}

	@Test
	public void feedbackAsksThenOpensTheMailChooser() {
		Settings settings = openFromMain();
		settings.findViewById(R.id.feedback).performClick();
		IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(1002, asked.requestCode);

		// Cancel on the question starts nothing and leaves Settings open.
		shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
		assertFalse(settings.isFinishing());
		shadowOf(app).clearNextStartedActivities();

		// OK opens a chooser around a mail intent with one recipient, and Settings closes.
		shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK, null);
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("feedback@developer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void rateOpensTheStorePage() {
		Settings settings = openFromMain();
		settings.findViewById(R.id.rateus).performClick();

		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link carries the app's package name as its id.
		assertEquals("market://details?id=de.calrator.realreboot", store.getDataString());
	}
}
