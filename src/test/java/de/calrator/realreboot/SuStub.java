package de.calrator.realreboot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper around stubs/su, which the build puts first on PATH: the commands that it logged,
 * and whether it refuses.
 */
final class SuStub {
	/**
	 * The build must set SU_LOG and SU_DENY; without them this class fails to load.
	 */
	private static final File LOG = new File(System.getenv("SU_LOG"));
	private static final File DENY = new File(System.getenv("SU_DENY"));

	static void reset() {
		LOG.delete();
		DENY.delete();
	}

	static void deny() throws IOException {
		DENY.createNewFile();
	}

	static List<String> log() throws IOException {
		// No log file means su never ran.
		return LOG.exists() ? Files.readAllLines(LOG.toPath()) : Collections.emptyList();
	}

	/** Runs the main looper until the condition holds, as the app's worker threads post to it. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 200 rounds of 50 ms, about 10 seconds, then fails the assert.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}
}
