/*
 * Checks that one start through the launcher leaves the runningman5 activity in GLib.activity and
 * that the engine's first recorded call is "init".
 */
package com.raldador.lib;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;

import com.raldador.runningman5.runningman5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		reset();
	}

	@Test
	public void launcherStartsTheGameAndTheEngine() throws Exception {
		runningman5 game = startGame().get();
		assertSame(game, GLib.activity);
		assertEquals("init", engine().get(0));
	}
}
