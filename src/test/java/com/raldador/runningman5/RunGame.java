package com.raldador.runningman5;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raldador.lib.GLibStartActivity;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: does the host's part (the game server, the launcher, the game activity)
 * and prints the log. Not part of the default test run: mvn test -Dtest=RunGame
 */
@RunWith(RobolectricTestRunner.class)
public class RunGame {
	@Test
	public void run() throws Exception {
		// Robolectric logs go to stdout so the run prints them.
		ShadowLog.stream = System.out;
		GameServer server = new GameServer(GameServer.PORT).start();
		try {
			GLibStartActivity start = Robolectric.buildActivity(GLibStartActivity.class).setup().get();
			// The launcher starts the game only by intent, and that intent builds the game
			// activity.
			Intent game = shadowOf(start).getNextStartedActivity();
			Robolectric.buildActivity(runningman5.class, game).setup();
			// Runs the work the two starts posted to the main looper.
			shadowOf(Looper.getMainLooper()).idle();
			// the record queue sends one request each 500 ms
			Thread.sleep(2000);
			System.out.println("game server received at /report: " + server.received("/report"));
		} finally {
			// Stopped even on failure so the port is free for the next run.
			server.stop();
		}
	}
}
