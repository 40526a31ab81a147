// Stand-in for a channel SDK's HyAwPay (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.awpay;

import android.app.Activity;

public class HyAwPay {

	public static void init(Activity activity, String appId, String appKey) {
	}

	public static void setFreeBillingProxy(MiWeChatFreeBilling billing) {
	}
}
