package com.raldador;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import com.raldador.lib.GLib;
import com.raldador.lib.GLibStartActivity;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.runningman5.runningman5;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as the launcher does, and reads what reached the engine stand-in. */
public class GameTestSupport {
	public static final String GIFT_CODE = "GIFT-2026";
	private static GameServer server;

	/** The game-server stand-in, started once for the whole run. */
	public static synchronized GameServer server() throws Exception {
		// Started once and shared by every test class. Tests that count received bodies must
		// compare with a count taken beforehand.
		if (server == null)
			server = new GameServer(GameServer.PORT, GIFT_CODE).start();
		return server;
	}

	/** Clears what an earlier test left in the library's statics. */
	public static void reset() throws Exception {
		// All tests run in one JVM, so statics left by an earlier test would leak into the next.
		// The running game is torn down first.
		if (GLib.activity != null)
			GLib.onDestroy();
		set(GLibConf.class, null, "instance", null);
		set(GLib.class, null, "a5FinalPayType", null);
		set(GLib.class, null, "operate", com.raldador.lib.enums.GLibOperate.OTHER);
		for (String menu : new String[] { "moreGamesMenu", "communityMenu", "recommendMenu" })
			set(GLib.GLibMenu.class, null, menu, null);
		set(runningman5.class, null, "userId", null);
		// These plain statics go back to their starting values.
		GLib.ISEXIT = false;
		GLib.spPayType = 0;
		GLibStartActivity.INIT_FLAG = 0;
	}

	/** The channel of the build, as glib_app_for would give it. */
	public static void channel(GLibAppFor appFor) throws Exception {
		set(GLibConf.class, GLibConf.getInstance(), "appFor", appFor);
	}

	/** Launcher, then the game activity it starts, then the posted start-up work. */
	public static ActivityController<runningman5> startGame() throws Exception {
		server();
		// setup() runs the launcher through create, start and resume; the game activity it
		// launches is then read as the next started intent.
		GLibStartActivity start = Robolectric.buildActivity(GLibStartActivity.class).setup().get();
		return startGame(shadowOf(start).getNextStartedActivity());
	}

	public static ActivityController<runningman5> startGame(Intent intent) {
		ActivityController<runningman5> game = Robolectric.buildActivity(runningman5.class, intent).setup();
		// Work posted during start-up runs only when the main looper is idled.
		idle();
		return game;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the engine stand-in logged, in order. */
	public static List<String> engine() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp"))
			lines.add(item.msg);
		return lines;
	}

	/** Waits (idling the main looper) until the engine logged a line starting with prefix. */
	public static String awaitEngine(String prefix) throws Exception {
		// Polls up to 100 times, 100 ms apart: about ten seconds for work running on other
		// threads.
		for (int i = 0; i < 100; i++) {
			idle();
			for (String line : engine())
				if (line.startsWith(prefix))
					return line;
			Thread.sleep(100);
		}
		throw new AssertionError("the engine never got " + prefix + ": " + engine());
	}

	/** Waits until the game server has n bodies at path. */
	public static List<String> awaitServer(String path, int n) throws Exception {
		// Same bound as awaitEngine: about ten seconds at most.
		for (int i = 0; i < 100 && server().received(path).size() < n; i++) {
			idle();
			Thread.sleep(100);
		}
		return server().received(path);
	}

	/** res with the string resource name set to value, or missing when value is null. */
	public static Resources withString(final Resources res, final String name, final String value) {
		// Shares assets, metrics and configuration with res, so every other lookup behaves as
		// before.
		return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
			@Override
			public String getString(int id) {
				if (!res.getResourceEntryName(id).equals(name))
					return res.getString(id);
				// Throws the same exception a missing resource would, to model a build without it.
				if (value == null)
					throw new Resources.NotFoundException(name);
				return value;
			}
		};
	}

	public static Object get(Class<?> c, Object target, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		// setAccessible reaches private fields; target is null for static ones.
		f.setAccessible(true);
		return f.get(target);
	}

	public static void set(Class<?> c, Object target, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}
}
