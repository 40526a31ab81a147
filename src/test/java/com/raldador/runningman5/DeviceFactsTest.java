/*
 * Drives runningman5's static device and player queries after a started game: the user id, its
 * stored copy and its fallbacks; operator codes from the SIM's IMSI; the cheat-app warning dialog;
 * and opening a URL. The game field holds the started activity so prefs() can read its
 * UserRecord_PREFS. freshUserId clears the static cache so each call works the id out again.
 */
package com.raldador.runningman5;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.raldador.lib.GLib;
import com.raldador.lib.enums.GLibPayType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Player and device facts and opening a web page: runningman5's static calls as the engine makes them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {
	/**
	 * Each test sets this from startGame().get(). prefs() reads through it, so the game must be
	 * started first.
	 */
	private runningman5 game;

	@Before
	public void setUp() throws Exception {
		reset();
	}

	private SharedPreferences prefs() {
		return game.getSharedPreferences("UserRecord_PREFS", Context.MODE_PRIVATE);
	}

	/** The id survives losing the cached value: it is the one stored at start and reported to the server. */
	private String freshUserId() throws Exception {
		set(runningman5.class, null, "userId", null);
		return runningman5.getUserId_2();
	}

	@Test
	public void userIdIsKeptAndStored() throws Exception {
		game = startGame().get();
		String id = runningman5.getUserId_2();
		assertFalse(runningman5.isEmptyStr(id));
		// The id from start is stored under the key "userID".
		assertEquals(id, prefs().getString("userID", null));
		assertEquals(GLib.a5UserRecord.getUserId(), id);
		assertEquals(id, freshUserId());
	}

	@Test
	public void userIdFallbacks() throws Exception {
		game = startGame().get();
		// Once the stored id is gone, ANDROID_ID is used. With this particular ANDROID_ID value
		// the telephony device id is taken instead. With an empty device id, a generated id is
		// used.
		prefs().edit().remove("userID").commit();
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", freshUserId());
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		TelephonyManager tm = (TelephonyManager) game.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("860000000000001");
		assertEquals("860000000000001", freshUserId());
		// The generated id is 36 characters long and is stored under "UserID" (capital U). The
		// next fresh read returns it again.
		shadowOf(tm).setDeviceId("");
		String uuid = freshUserId();
		assertEquals(36, uuid.length());
		assertEquals(uuid, prefs().getString("UserID", null));
		assertEquals(uuid, freshUserId());
	}

	@Test
	public void operatorCodesFromTheImsi() throws Exception {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// The IMSI 46001… is set before start, and for it getOpInfo gives "1" and getOpCode gives
		// 2.
		shadowOf(tm).setSubscriberId("460011234567890");
		game = startGame().get();
		assertEquals("1", runningman5.getOpInfo());
		assertEquals(2, runningman5.getOpCode());
		String[][] modes = { { "46000", "0" }, { "46002", "0" }, { "46007", "0" }, { "46006", "1" },
				{ "46003", "2" }, { "46005", "2" }, { "31026", "0" } };
		// getCardPayMode reads the current IMSI on each call and maps its first five digits.
		// 46000, 46002, 46007 and the unlisted 31026 give 0; 46006 gives 1; 46003 and 46005 give
		// 2.
		for (String[] m : modes) {
			shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(m[0] + "1234567890");
			assertEquals(m[0], m[1], game.getCardPayMode());
		}
		// rm5_is_official: the pay type GLib chose instead
		set(GLib.class, null, "a5FinalPayType", GLibPayType.MM);
		set(runningman5.class, null, "_isOfficial", true);
		// With GLib's final pay type set to MM and _isOfficial set, getOpCode gives 5.
		assertEquals(5, runningman5.getOpCode());
	}

	@Test
	public void crackAppWarningNamesTheInstalledApp() throws Exception {
		game = startGame().get();
		// No cheat app is installed yet, so no dialog is shown.
		new GLib().isCrackApp(game);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		PackageInfo cheat = new PackageInfo();
		cheat.packageName = "com.XXAssistant";
		cheat.applicationInfo = new ApplicationInfo();
		cheat.applicationInfo.packageName = cheat.packageName;
		// The warning text must contain this label, not the package name.
		cheat.applicationInfo.nonLocalizedLabel = "Cheater";
		shadowOf(game.getPackageManager()).installPackage(cheat);
		new GLib().isCrackApp(game);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Cheater"));
	}

	@Test
	public void openUrlStartsAViewIntent() throws Exception {
		game = startGame().get();
		// Although openURL is static, it starts its VIEW intent from the game activity, where the
		// shadow records it.
		runningman5.openURL("http://127.0.0.1:18765/news");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://127.0.0.1:18765/news"), intent.getData());
	}
}
