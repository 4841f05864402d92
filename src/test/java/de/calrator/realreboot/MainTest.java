/*
 * Robolectric tests of Main: the layout and fonts set up in onCreate, the su check whose answer
 * arrives from a worker thread, and the settings and cancel buttons. Each test starts from a
 * granting su stub with an empty log.
 */
package de.calrator.realreboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher screen, started as the system starts it, and its su check. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Before
	public void setUp() {
		SuStub.reset();
	}

	@Test
	public void startsWithFontsAndHiddenRootButtons() {
		// Only create has run, so the su check's answer cannot yet have shown the root buttons;
		// the typefaces set here must differ from each other and from the system default.
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
		Main main = controller.get();

		assertEquals(View.GONE, main.findViewById(R.id.rootBottons).getVisibility());
		Typeface bold = ((Button) main.findViewById(R.id.cancel)).getTypeface();
		Typeface regular = ((TextView) main.findViewById(R.id.riskwarnung)).getTypeface();
		assertNotNull(bold);
		assertNotSame(Typeface.DEFAULT, regular);
		assertNotSame(bold, regular);
		// With nothing saved in the preferences, the risk warning is shown once the screen
		// resumes.
		controller.start().resume();
		assertEquals(View.VISIBLE, main.findViewById(R.id.riskwarnung).getVisibility());
	}

	@Test
	public void rootCheckShowsTheRootButtons() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		TextView text = main.findViewById(R.id.deviceIsRooted);

		// The check answers on a worker thread and posts to the main looper, so the test idles
		// until the text changes instead of asserting at once.
		SuStub.idleUntil(() -> main.getString(R.string.deviceIsRooted).equals(text.getText().toString()));
		assertEquals(View.VISIBLE, main.findViewById(R.id.rootBottons).getVisibility());
	}

	@Test
	public void refusedSuKeepsTheRootButtonsHidden() throws Exception {
		// The marker file makes the stub su refuse.
		SuStub.deny();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		TextView text = main.findViewById(R.id.deviceIsRooted);

		SuStub.idleUntil(() -> main.getString(R.string.deviceIsNotRooted).equals(text.getText().toString()));
		assertEquals(View.GONE, main.findViewById(R.id.rootBottons).getVisibility());
	}

	@Test
	public void cancelEndsAndSettingsOpens() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		main.findViewById(R.id.settings).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());

		main.findViewById(R.id.cancel).performClick();
		assertTrue(main.isFinishing());
	}
}
