/*
 * Checks gift-code redemption through the engine callback and the byte encoding of record lists.
 * Sending the same code twice answers success and then already-used. A handler message sent before
 * any activity is set must not throw. Record lists, including ones with a bad record, come back
 * through getByteDesEncodeString then getByteDesDecodeString, and enCodeMessage is undone by
 * Base64 decoding and jiemi.
 */
package com.raldador.runningman5;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;

import com.raldador.lib.util.Base64;
import com.raldador.security.TotalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GiftCodeTest {
	/**
	 * The unit separator splits a record's type from its value, and ';' ends each record.
	 */
	private static final String US = "\u001f";

	@Before
	public void setUp() throws Exception {
		reset();
	}

	@Test
	public void aGiftCodeIsRedeemedOnce() throws Exception {
		startGame();
		runningman5.sendGiftCode(GIFT_CODE);
		// The second argument is 1 for a redeemed code. Sending the same code again gets 2.
		assertEquals("onGiftCodeResult(兑换成功, 1)", awaitEngine("onGiftCodeResult"));
		ShadowLog.clear();
		runningman5.sendGiftCode(GIFT_CODE);
		assertEquals("onGiftCodeResult(礼品码已使用, 2)", awaitEngine("onGiftCodeResult"));
	}

	@Test
	public void sendMessageBeforeTheActivityIsSetIsIgnored() throws Exception {
		set(LibGiftCodeSdk.class, null, "sdk", null);
		LibGiftCodeSdk.getInstance().getLibGiftCodeHandler().sendEmptyMessage(0);
		idle();
	}

	@Test
	public void recordListsSurviveEncodeThenDecode() throws Exception {
		// 2 + 5 + 11 + 5 = 23 bytes: a multiple of no block size (2..7), so a tail is always moved
		String list = "0" + US + "-5;1" + US + "-123456;2" + US + "hello;2" + US + ";";
		assertEquals(list, runningman5.getByteDesDecodeString(runningman5.getByteDesEncodeString(list)));
		// 1 + 4 + 415 = 420 bytes: a multiple of every block size, no tail
		String whole = "2" + US + new String(new char[415]).replace('\0', 'x') + ";";
		assertEquals(whole, runningman5.getByteDesDecodeString(runningman5.getByteDesEncodeString(whole)));
		// a bad record ends the list; the records before it come back
		String bad = "1" + US + "7;1" + US + "abc;0" + US + "1;";
		// Type 1 with "abc" is the bad record: decoding keeps only the record before it and also
		// drops the valid record after it.
		assertEquals("1" + US + "7;", runningman5.getByteDesDecodeString(runningman5.getByteDesEncodeString(bad)));

		// enCodeMessage gives Base64 text of TotalUtil-encrypted UTF-8 bytes. Decoding the Base64
		// and then calling jiemi restores "msg".
		assertEquals("msg", new String(TotalUtil.jiemi(Base64.decode(runningman5.enCodeMessage("msg"))), "UTF-8"));
	}
}
