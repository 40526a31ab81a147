/*
 * Reads the about, help and menu answers that GLibCpp gives after a start, first for the default
 * build and then for channels set while the game runs. The later checks show that the answers
 * follow the channel in GLibConf at call time.
 */
package com.raldador.lib;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;

import com.jalsavex.lib.cpp.GLibCpp;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.runningman5.runningman5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameInfoTest {
	@Before
	public void setUp() throws Exception {
		reset();
	}

	@Test
	public void shippedBuildGivesItsAboutTextsAndNoMoreGamesMenu() throws Exception {
		// No channel is set here, so these are the default build's answers.
		startGame();
		assertEquals("跑酷游戏", GLibCpp.aboutGameName());
		assertEquals("休闲跑酷", GLibCpp.aboutGameType());
		assertEquals("1.0.0", GLibCpp.aboutGameVersionName());
		assertEquals("示例游戏公司", GLibCpp.aboutCompanyName());
		assertEquals("示例发行公司", GLibCpp.aboutPublisherName());
		assertEquals("service@example.com", GLibCpp.aboutServiceMail());
		assertEquals("000-00000000", GLibCpp.aboutServiceCallNumber());
		// An empty disclaimer and an empty more-games path are the expected answers for this
		// build.
		assertEquals("", GLibCpp.aboutDisClainmer());
		assertEquals("", GLibCpp.menuMoreGame());
	}

	@Test
	public void channelRulesOfTheGameInfo() throws Exception {
		channel(GLibAppFor.CHINAMOBILE);
		runningman5 game = startGame().get();
		assertEquals("本游戏联网时会产生少量流量费用。", GLibCpp.helpNetworkFlowDesc());
		for (String path : new String[] { GLibCpp.menuMoreGame(), GLibCpp.menuCommunityMenu(), GLibCpp.menuRecommend() }) {
			assertTrue(path, path.endsWith(".png"));
			// Opening each path checks that the icon ships in the assets; a missing file throws
			// IOException and fails the test.
			game.getAssets().open(path).close();
		}
		channel(GLibAppFor.THREESIXZERO);
		// Joining the three answers checks in one assertion that all of them are empty.
		assertEquals("", GLibCpp.aboutCompanyName() + GLibCpp.aboutServiceMail() + GLibCpp.aboutServiceCallNumber());
		channel(GLibAppFor.CHINATELECOM);
		assertEquals("本游戏版权归示例游戏公司所有。", GLibCpp.aboutDisClainmer());
	}
}
