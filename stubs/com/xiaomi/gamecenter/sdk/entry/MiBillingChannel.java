// Stand-in for a channel SDK's MiBillingChannel (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiBillingChannel {
	alipay, free
}
