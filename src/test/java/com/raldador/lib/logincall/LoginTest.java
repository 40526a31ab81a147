/*
 * Checks that channel login answers reach the engine as onSDKLogin(code, uid) calls, for Anzhi
 * through its SDK callback and for Baidu through commonLogin and GLibBaiDuLoginCallback. Both SDKs
 * take a test user, and tearDown clears both so later tests start with none set.
 */
package com.raldador.lib.logincall;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.duoku.platform.single.DKPlatform;
import com.raldador.lib.GLib;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.lib.pay.GLibAnZhiPay;
import com.raldador.runningman5.runningman5;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Before
	public void setUp() throws Exception {
		reset();
	}

	@After
	public void tearDown() {
		AnzhiUserCenter.setTestUser(null);
		DKPlatform.setTestUser(null);
	}

	@Test
	public void anzhiLoginReachesTheEngine() throws Exception {
		channel(GLibAppFor.ANZHI);
		AnzhiUserCenter.setTestUser("az-1");
		startGame();
		// AnzhiUserCenter.login posts its answer to the main looper, so awaitEngine waits for it.
		runningman5.sdkLogin();
		assertEquals("onSDKLogin(1, az-1)", awaitEngine("onSDKLogin"));
		assertTrue(GLibAnZhiPay.loginFlag);

		// a login answer with another code is no login
		AnzhiCallback callback = (AnzhiCallback) get(GLibAnZhiPay.class, GLib.anzhiPay, "mCallback");
		// Feeds a key_login answer with code 201 straight to the callback the game gave the SDK.
		// It clears loginFlag and sends nothing to the engine.
		callback.onCallback(null, "{\"callback_key\":\"key_login\",\"code\":201,\"uid\":\"az-2\"}");
		// Runs the posted main-looper work, so any late reaction to that answer would show.
		idle();
		assertFalse(GLibAnZhiPay.loginFlag);
		// Index 0 is the start's "init", so the sublist holds only the login calls.
		assertEquals(Arrays.asList("onSDKLogin(1, az-1)"), engine().subList(1, engine().size()));
	}

	@Test
	public void baiduRepliesGiveTheEngineItsCodes() throws Exception {
		channel(GLibAppFor.BDUSTORE);
		startGame();
		DKPlatform.setTestUser("bd-1");
		// Five login answers follow: two through commonLogin and three fed to callbacks. Only
		// three engine calls result, in the order asserted below, and Baidu's calls carry 4 where
		// Anzhi's carried 1.
		GLib.LoginSet.commonLogin();
		DKPlatform.setTestUser(null);
		GLib.LoginSet.commonLogin();
		new GLibBaiDuLoginCallback(new GLibBaiDuLogin()).onResponse("{\"function_code\":7001,\"bd_uid\":\"\"}");
		GLibBaiDuLoginCallback reply = new GLibBaiDuLoginCallback(GLibBaiDuLogin.getInstance());
		reply.onResponse("{\"function_code\":7007,\"bd_uid\":\"bd-2\"}");
		reply.onResponse("{\"function_code\":7001}");
		assertEquals(Arrays.asList("onSDKLogin(4, bd-1)", "onSDKLogin(0, )", "onSDKLogin(4, bd-2)"),
				engine().subList(1, engine().size()));
	}
}
