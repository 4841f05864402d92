/*
 * Plain JUnit tests of Shell and ShellExecutor that run the stub su from PATH, so commands are
 * checked through its log and refusal through its deny marker.
 */
package de.calrator.realreboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import unnamed.Shell;
import unnamed.ShellExecutor;

/** Shell's public calls, through stubs/su. */
public class ShellTest {

	@Before
	public void setUp() {
		SuStub.reset();
	}

	@Test
	public void commandsReachSu() throws Exception {
		assertNotNull(Shell.runSuCommand("reboot"));
		assertNotNull(Shell.runSuCommands(new String[] {"sync", "reboot -p"}));

		// The stub logs each command in order, whether it came alone or in an array.
		assertEquals(Arrays.asList("reboot", "sync", "reboot -p"), SuStub.log());
		assertTrue(Shell.hasRootAccess());
	}

	@Test
	public void refusingSuGivesNoRoot() throws Exception {
		SuStub.deny();

		assertFalse(Shell.hasRootAccess());
		assertNull(Shell.runSuCommand("reboot"));
	}

	@Test
	public void shellThatCannotStartGivesNull() {
		// exec throws IOException for a program it cannot find, and execute turns that into null.
		assertNull(ShellExecutor.execute("no-such-shell", ShellExecutor.ROOT_CHECK_ARGS));
	}

	@Test
	public void isSuBinaryComparesTheProgramName() {
		// Only the first word counts, by its file name, which must be exactly su.
		assertTrue(Shell.isSuBinary("/system/xbin/su -c id"));
		assertTrue(Shell.isSuBinary("su"));
		assertFalse(Shell.isSuBinary("sudo"));
		assertFalse(Shell.isSuBinary("/system/bin/sh -c su"));
	}
}
