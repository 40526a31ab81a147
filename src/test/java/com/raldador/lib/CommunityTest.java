/*
 * Robolectric tests that calls made through GLibCpp and GameCommunity reach their targets. A
 * challenge start appears in the engine log, a share opens a chooser carrying the game's name, and
 * the banner switches on and off for its channel. Each test first calls reset() so static state
 * from other tests does not leak in.
 */
package com.raldador.lib;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.emagsoftware.gamecommunity.api.GameCommunity;

import com.jalsavex.lib.cpp.GLibCpp;
import com.raldador.lib.community.GLibGioneeCommunity;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.runningman5.runningman5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
	@Before
	public void setUp() throws Exception {
		reset();
	}

	@Test
	public void challengeStartReachesTheEngine() throws Exception {
		// The channel is set before startGame so that start-up already sees it.
		channel(GLibAppFor.CHINAMOBILE);
		startGame();
		// Registers the delegate before the challenge starts; engine() then returns the logged
		// lines in order.
		GLibCpp.setChallengeDelegate();
		GameCommunity.startChallenge();
		assertTrue(engine().contains("onChallenge"));
	}

	@Test
	public void shareStartsTheChooserWithTheGameName() throws Exception {
		runningman5 game = startGame().get();
		// type 16 passes no message on: the chooser carries the game's name
		GLibCpp.sendShareMessage("hello", GLib.GLibSns.SHARE);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real share intent as its EXTRA_INTENT extra.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("跑酷游戏", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void gioneeBannerTurnsOnAndOff() throws Exception {
		channel(GLibAppFor.JINLI);
		startGame();
		GLib.GLibAdSet.gioneeBannerAd();
		// bannerShown is a static flag, so the same field is checked again after the close call.
		assertTrue(GLibGioneeCommunity.bannerShown);
		GLib.GLibAdSet.closeGioneeBannerAd();
		assertFalse(GLibGioneeCommunity.bannerShown);
	}
}
