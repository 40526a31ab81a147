/*
 * Checks rules GLib applies when the game starts: the first-run and cheat-app flags over two
 * starts, how configured pay types feed the private static checkCumt, and which pay or community
 * object a vendor channel gets. setUp's reset() gives each test a fresh start. The vendor test
 * calls reset() again between its two starts, while the first-run test keeps the prefs from its
 * first start.
 */
package com.raldador.lib;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import com.raldador.lib.community.GLibCmCommunity;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.data.GLibPrefsDataManager;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.lib.enums.GLibPayType;
import com.raldador.lib.pay.GLibOppoPay;
import com.raldador.runningman5.runningman5;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
	@Before
	public void setUp() throws Exception {
		reset();
	}

	@Test
	public void firstRunAndCheatFlagsAcrossTwoStarts() throws Exception {
		// The first start runs the whole lifecycle to destroy. The flag reads "1" after it and "0"
		// after the next start, because nothing resets the prefs between the two.
		startGame().pause().stop().destroy();
		assertEquals("1", GLibPrefsDataManager.getInstance().getStrData("a5_game_first_run"));
		assertFalse(runningman5.hasCheatAppStatic());

		PackageInfo cheat = new PackageInfo();
		cheat.packageName = "com.huluxia.gametools";
		// The cheat app is installed between the two starts, and only the second start reports it,
		// so the check looks at installed packages when the game starts.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cheat);
		startGame();
		assertEquals("0", GLibPrefsDataManager.getInstance().getStrData("a5_game_first_run"));
		assertTrue(runningman5.hasCheatAppStatic());
	}

	/** The build's glib_pay_types as given, with GLibConf reading it as the game does. */
	private static GLibPayType[] payTypes(final String configured) throws Exception {
		final Application real = RuntimeEnvironment.getApplication();
		// Swaps in an Application that delegates to the real one through attachBaseContext but
		// answers getResources with glib_pay_types set to the given text; the caller must put the
		// old GLib.myApp back.
		GLib.myApp = new Application() {
			{
				attachBaseContext(real);
			}

			@Override
			public Resources getResources() {
				return withString(real.getResources(), "glib_pay_types", configured);
			}
		};
		set(GLibConf.class, null, "instance", null);
		// The cached GLibConf was cleared just above, so getInstance builds a new one that reads
		// the swapped resources instead of returning pay types read earlier.
		return GLibConf.getInstance().getPayTypes();
	}

	@Test
	public void repeatedPayTypesCountForTheCumtRule() throws Exception {
		// checkCumt is private and static, hence getDeclaredMethod, setAccessible and the null
		// receiver in invoke.
		Method checkCumt = GLib.class.getDeclaredMethod("checkCumt", GLibPayType[].class);
		checkCumt.setAccessible(true);
		// payTypes replaces GLib.myApp, so the real one is kept here and restored in finally for
		// the tests that follow.
		Application app = GLib.myApp;
		try {
			// Duplicates are kept: "1,1" parses to two entries of type 1. checkCumt returns true
			// for them but false for 1, 6, 6.
			GLibPayType[] twice = payTypes("1,1");
			assertArrayEquals(new GLibPayType[] { GLibPayType.parse(1), GLibPayType.parse(1) }, twice);
			// The cast to Object passes the array as the one argument instead of letting invoke
			// spread it as its varargs array.
			assertEquals(true, checkCumt.invoke(null, (Object) twice));
			GLibPayType[] three = payTypes("1,6,6");
			assertArrayEquals(new GLibPayType[] { GLibPayType.parse(1), GLibPayType.parse(6), GLibPayType.parse(6) }, three);
			assertEquals(false, checkCumt.invoke(null, (Object) three));
		} finally {
			GLib.myApp = app;
		}
	}

	@Test
	public void vendorChannelGetsItsPayObjectAndCmItsCommunity() throws Exception {
		// The channel is set before startGame, and the OPPO pay object is present after the start.
		channel(GLibAppFor.OPPO);
		startGame();
		assertTrue(GLib.oppoPay instanceof GLibOppoPay);

		// reset() between the starts keeps the OPPO channel's objects out of the China Mobile
		// start.
		reset();
		channel(GLibAppFor.CHINAMOBILE);
		startGame();
		assertTrue(GLib.a5Community instanceof GLibCmCommunity);
		// Exactly one log line tagged GLibCmCommunity starts with "init", so the community is
		// initialised once in this start.
		assertEquals(1, ShadowLog.getLogsForTag("GLibCmCommunity").stream().filter(l -> l.msg.startsWith("init")).count());
	}
}
