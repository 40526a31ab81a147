/*
 * Drives purchases end to end. GLibCpp.pay opens the pay dialog, a button is clicked by its text,
 * and the engine log gets onPayResult(code, feeIndex). Other tests cover the pay type chosen from
 * the SIM's subscriber id, cancellation paths, airplane mode, answers from vendor SDK classes, a
 * comma-decimal locale, and GLibBduPay without its pay-types resource. tearDown puts the SDKs'
 * static test answers back after each test.
 */
package com.raldador.lib;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.iapppay.sdk.main.IAppPay;
import com.jalsavex.lib.cpp.GLibCpp;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.nearme.game.sdk.GameCenterSDK;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.lib.enums.GLibOperate;
import com.raldador.lib.enums.GLibPayType;
import com.raldador.lib.pay.GLibBduPay;
import com.raldador.lib.pay.GLibPayCallback;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	@Before
	public void setUp() throws Exception {
		reset();
	}

	@After
	public void tearDown() throws Exception {
		// These answers are static and would otherwise carry over into the next test.
		GameCenterSDK.setTestAnswer(1004);
		MzGameCenterPlatform.setTestAnswer(2);
		set(IAppPay.class, null, "answer", 2);
	}

	/** GLibCpp.pay → the pay dialog → the button (none: no dialog) → what the engine got. */
	private static String buy(int index, String button) throws Exception {
		// Clearing the log first means awaitEngine can match only this purchase's onPayResult
		// line, not one left by an earlier buy.
		ShadowLog.clear();
		GLibCpp.pay(index);
		idle();
		// A null button is for paths that show no dialog.
		if (button != null)
			click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
		// Polls up to 100 times with 100 ms sleeps, so a missing result fails after about ten
		// seconds.
		return awaitEngine("onPayResult");
	}

	private static boolean click(View view, String text) {
		// Matches the exact button text and stops at the first successful click, searching
		// children in order.
		if (view instanceof Button && ((Button) view).getText().toString().equals(text))
			return view.performClick();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (click(((ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}

	@Test
	public void shippedBuildBuysThroughTheDialogAndTheCmBilling() throws Exception {
		startGame();
		// The dialog's "话费支付" button, for fee index 1, must end as result 0.
		assertEquals("onPayResult(0, 1)", buy(1, "话费支付"));
	}

	@Test
	public void subscriberIdGivesOperatorAndMixPayType() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Each case holds a subscriber id prefix, the expected spPayType and the expected
		// GLibCpp.getPayType(). For example, 46000 gives 1 and 1, while 31026 gives 0 for
		// spPayType but still 1 for the pay type.
		String[][] cases = { { "46000", "1", "1" }, { "46002", "1", "1" }, { "46007", "1", "1" }, { "46020", "1", "1" },
				{ "46001", "2", "2" }, { "46006", "2", "2" }, { "46003", "3", "3" }, { "46005", "3", "3" },
				{ "46011", "3", "3" }, { "31026", "0", "1" } };
		for (String[] c : cases) {
			// spPayType is zeroed before each init so that a value from the previous case cannot
			// pass the check.
			GLib.spPayType = 0;
			// Ten digits complete each prefix into a 15-digit subscriber id.
			shadowOf(tm).setSubscriberId(c[0] + "1234567890");
			GLib.init(activity);
			assertEquals(c[0], Integer.parseInt(c[1]), GLib.spPayType);
			assertEquals(c[0], Integer.parseInt(c[2]), GLibCpp.getPayType());
		}
		// MIX without the SIM's operator among the types: the first type, operator counted as CM
		set(GLibConf.class, GLibConf.getInstance(), "payTypes", new GLibPayType[] { GLibPayType.CT, GLibPayType.CU });
		// 46002 maps to spPayType 1 in the cases above. With only CT and CU configured, the menu
		// answers CT's type.
		shadowOf(tm).setSubscriberId("460021234567890");
		GLib.init(activity);
		assertEquals(GLibPayType.CT.getType(), GLib.GLibMenu.getPayType());
		assertSame(GLibOperate.CM, GLib.gOperate);
		// a channel of its own keeps its pay type
		channel(GLibAppFor.OPPO);
		shadowOf(tm).setSubscriberId("460011234567890");
		// spPayType still follows the SIM, 2 for 46001, while the menu answers the channel's type.
		GLib.init(activity);
		assertEquals(2, GLib.spPayType);
		assertEquals(GLibPayType.OPPO.getType(), GLib.GLibMenu.getPayType());
	}

	@Test
	public void airplaneModeAndTheDialogsCancelAnswerCancelled() throws Exception {
		startGame();
		// Both "取消" and "其他支付" in the dialog end as result 2 for fee index 0.
		assertEquals("onPayResult(2, 0)", buy(0, "取消"));
		assertEquals("onPayResult(2, 0)", buy(0, "其他支付"));
		ShadowLog.clear();
		GLibCpp.pay(1);
		idle();
		// Cancelling the dialog, instead of clicking a button, also reports 2.
		ShadowDialog.getLatestDialog().cancel();
		assertEquals("onPayResult(2, 1)", awaitEngine("onPayResult"));
		// The setting goes into the system settings the game reads. buy then clicks nothing,
		// expects result 2 for fee index 2, and a toast that mentions airplane mode.
		Settings.System.putInt(GLib.activity.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		assertEquals("onPayResult(2, 2)", buy(2, null));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("飞行模式"));
	}

	@Test
	public void vendorChannelsAnswerThroughTheirOwnSdk() throws Exception {
		channel(GLibAppFor.OPPO);
		startGame();
		// The SDK class answers whatever was set: 0 leads to result 1, 1010 to 0, and 1004 to 2,
		// each for fee index 2.
		GameCenterSDK.setTestAnswer(0);
		assertEquals("onPayResult(1, 2)", buy(2, "话费支付"));
		GameCenterSDK.setTestAnswer(1010);
		assertEquals("onPayResult(0, 2)", buy(2, "话费支付"));
		GameCenterSDK.setTestAnswer(1004);
		assertEquals("onPayResult(2, 2)", buy(2, "话费支付"));
		// Meizu pays first, without the dialog
		reset();
		channel(GLibAppFor.MEIZU);
		startGame();
		MzGameCenterPlatform.setTestAnswer(0);
		// No dialog is clicked here, and answer 0 gives result 1 for fee index 0.
		assertEquals("onPayResult(1, 0)", buy(0, null));
	}

	@Test
	public void lenovoPaysInACommaLocaleAndAFailedSignCheckAnswersFailed() throws Exception {
		channel(GLibAppFor.LENOVO);
		startGame();
		set(IAppPay.class, null, "answer", 0); // paid, with no valid signature
		Locale locale = Locale.getDefault();
		// The GERMANY locale writes decimals with a comma. Locale's default is process-wide, so
		// finally restores it for later tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			// The paid answer without a valid signature must come back as 0 for fee index 1.
			assertEquals("onPayResult(0, 1)", buy(1, "话费支付"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	/** A game activity of a build without glib_game_baidu_pay_types. */
	public static class NoBaiduPayTypes extends Activity {
		/**
		 * Every resource lookup from this activity goes through withString, which throws
		 * NotFoundException for that one name and passes other lookups on.
		 */
		@Override
		public Resources getResources() {
			return withString(super.getResources(), "glib_game_baidu_pay_types", null);
		}
	}

	@Test
	public void baiduPayStartsWithoutItsPayTypes() throws Exception {
		set(GLibBduPay.class, null, "bdu_Paytypes", null);
		// Both statics are cleared so that this pay starts with no cached pay types and runs its
		// initialization again.
		GLibBduPay.baidu_init = false;
		// A one-element array lets the anonymous callback store the result; -1 means no answer
		// came.
		final int[] answer = { -1 };
		new GLibBduPay(Robolectric.buildActivity(NoBaiduPayTypes.class).setup().get()).pay(0, new GLibPayCallback() {
			@Override
			public void onPayResult(int resultCode, int feeIndex) {
				answer[0] = resultCode;
			}
		});
		idle();
		// Result 0 shows the callback was called even though the resource is missing; -1 would
		// mean it never answered.
		assertEquals(0, answer[0]);
	}
}
