/*
 * Robolectric tests of the reboot path: Main's confirm question, the Reboot wait screen with each
 * method, and the failure message that follows while the phone is still up. su calls are checked
 * through the stub's log, and root-free methods through the shadows. The wait screen's thread ends
 * by posting the failure task, so tests join it and idle the main looper before reading what was
 * started.
 */
package de.calrator.realreboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The reboot flow from Main: the dialog, the wait screen and each reboot method. */
@RunWith(RobolectricTestRunner.class)
public class RebootFlowTest {
	private Application app;

	@Before
	public void setUp() {
		SuStub.reset();
		app = RuntimeEnvironment.getApplication();
	}

	private void saveMethod(int method) {
		// Reboot reads the method from the default preferences under "method"; commit writes it
		// before the next screen is built.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("method", method).commit();
	}

	/** Starts the wait screen as Main does and lets its reboot thread run to the end. */
	private Reboot runReboot(Intent intent) throws InterruptedException {
		Reboot reboot = Robolectric.buildActivity(Reboot.class, intent).setup().get();
		Reboot.getRebootThread(reboot).join();
		shadowOf(Looper.getMainLooper()).idle();
		return reboot;
	}

	/** The activity started last: after a wait screen, its failure message comes first. */
	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void rebootButtonAsksFirst() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.back).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		// Request code 11 is the one Main's onActivityResult answers; the question is cleared, so
		// that only what the answer starts is checked.
		assertEquals(11, asked.requestCode);
		assertEquals(main.getString(R.string.no_offical_reboot), asked.intent.getStringExtra("text"));
		shadowOf(app).clearNextStartedActivities();

		Message no = Robolectric.buildActivity(Message.class, asked.intent).setup().get();
		no.findViewById(R.id.no).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(no).getResultCode());
		// No sets RESULT_CANCELED, and Main then starts nothing.
		shadowOf(main).receiveResult(asked.intent, shadowOf(no).getResultCode(), null);
		assertNull(nextStarted());

		Message yes = Robolectric.buildActivity(Message.class, asked.intent).setup().get();
		assertEquals(View.GONE, yes.findViewById(R.id.ok).getVisibility());
		yes.findViewById(R.id.yes).performClick();
		shadowOf(main).receiveResult(asked.intent, shadowOf(yes).getResultCode(), null);
		assertEquals(Reboot.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void rebootButtonWithoutConfirmStartsAtOnce() {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("confirm", false).commit();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.back).performClick();

		assertEquals(Reboot.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void builtInMethodRebootsThroughSu() throws Exception {
		// With nothing saved, getRebootMethod gives root (0) on this device, so su gets plain
		// "reboot".
		runReboot(null);

		assertEquals(Collections.singletonList("reboot"), SuStub.log());
	}

	@Test
	public void savedRootFreeMethodsHandTheRequestToTheSystem() throws Exception {
		saveMethod(1);
		runReboot(null);
		// The first pop is the failure message, started last; the second is the reboot request
		// itself.
		nextStarted();
		assertEquals(Intent.ACTION_REBOOT, nextStarted().getAction());

		saveMethod(2);
		runReboot(null);
		// Crash (2) calls PowerManager.reboot, which the shadow counts instead of rebooting.
		assertEquals(1, shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).getTimesRebooted());

		saveMethod(3);
		runReboot(null);
		assertEquals(Intent.ACTION_REBOOT, shadowOf(app).getBroadcastIntents().get(0).getAction());

		saveMethod(4);
		runReboot(null);
		nextStarted();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_REBOOT, chooser.getAction());
		assertTrue(chooser.getBooleanExtra("android.intent.extra.KEY_CONFIRM", false));
		assertTrue(SuStub.log().isEmpty());
	}

	@Test
	public void rootButtonsSendTheirOwnCommands() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// The root buttons appear only after the su check, so the test waits for them.
		SuStub.idleUntil(() -> main.findViewById(R.id.rootBottons).getVisibility() == View.VISIBLE);

		for (int button : new int[] {R.id.recovery, R.id.bootLoader, R.id.softReboot, R.id.shutDown}) {
			main.findViewById(button).performClick();
			// Each button starts the wait screen with its own intent, which is run here; the
			// failure message it leaves is popped, so the next click's intent comes out first.
			runReboot(nextStarted());
			nextStarted();
		}
		// The order follows the clicks: recovery 10, bootloader 12, soft reboot 11 and shut down
		// 14.
		assertEquals(Arrays.asList("reboot recovery", "reboot bootloader", "setprop ctl.restart zygote",
				"reboot -p"), SuStub.log());
	}

	@Test
	public void failureMessageFollowsWhenThePhoneIsStillUp() throws Exception {
		Reboot reboot = runReboot(null);

		Intent message = nextStarted();
		assertEquals(Message.class.getName(), message.getComponent().getClassName());
		assertTrue(message.getBooleanExtra("ismessage", false));
		assertEquals(reboot.getString(R.string.reboot_failed), message.getStringExtra("text"));
		assertTrue(reboot.isFinishing());
	}

	@Test
	public void refusedRootFreeMethodEndsInTheFailureMessage() throws Exception {
		// With activity checking on, starting ACTION_REBOOT with no activity to take it throws
		// ActivityNotFoundException; the thread catches it and still waits, so the failure message
		// follows.
		shadowOf(app).checkActivities(true);
		saveMethod(1);
		runReboot(null);

		assertEquals(Message.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void cancelStopsTheReboot() throws Exception {
		Reboot reboot = Robolectric.buildActivity(Reboot.class).setup().get();
		reboot.findViewById(R.id.cancel).performClick();
		assertTrue(reboot.isFinishing());

		Thread thread = Reboot.getRebootThread(reboot);
		// The interrupt cuts the wait short, so the thread ends well within two seconds; the stop
		// flag then keeps the posted failure task from starting the message.
		thread.join(2000);
		assertFalse(thread.isAlive());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(nextStarted());
	}

	@Test
	public void plainMessageShowsOnlyOk() {
		// Without the "ismessage" extra, the screen acts as a plain message with only OK, which
		// answers RESULT_OK and closes.
		Intent intent = new Intent(app, Message.class).putExtra("text", "Done");
		Message message = Robolectric.buildActivity(Message.class, intent).setup().get();
		assertEquals(View.GONE, message.findViewById(R.id.yes).getVisibility());
		assertEquals(View.GONE, message.findViewById(R.id.no).getVisibility());

		message.findViewById(R.id.ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(message).getResultCode());
		assertTrue(message.isFinishing());
	}
}
