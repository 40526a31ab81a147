// Stand-in for a channel SDK's MiWeChatFreeBilling (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.awpay;

public class MiWeChatFreeBilling {

	public MiWeChatFreeBilling(PayResultCallback callback) {
	}
}
