package com.raldador.lib;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.raldador.lib.community.GLibCmCommunity;
import com.raldador.lib.data.GLibPrefsDataManager;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.lib.pay.GLibOppoPay;
import com.raldador.runningman5.runningman5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
	@Before
	public void setUp() throws Exception {
		reset();
	}

	@Test
	public void firstRunAndCheatFlagsAcrossTwoStarts() throws Exception {
		startGame().pause().stop().destroy();
		assertEquals("1", GLibPrefsDataManager.getInstance().getStrData("a5_game_first_run"));
		assertFalse(runningman5.hasCheatAppStatic());

		PackageInfo cheat = new PackageInfo();
		cheat.packageName = "com.huluxia.gametools";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cheat);
		startGame();
		assertEquals("0", GLibPrefsDataManager.getInstance().getStrData("a5_game_first_run"));
		assertTrue(runningman5.hasCheatAppStatic());
	}

	@Test
	public void vendorChannelGetsItsPayObjectAndCmItsCommunity() throws Exception {
		channel(GLibAppFor.OPPO);
		startGame();
		assertTrue(GLib.oppoPay instanceof GLibOppoPay);

		reset();
		channel(GLibAppFor.CHINAMOBILE);
		startGame();
		assertTrue(GLib.a5Community instanceof GLibCmCommunity);
	}
}
