// Stand-in for a channel SDK's PayResultCallback (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.awpay;

public interface PayResultCallback {
	void onError(int code, String msg);

	void onSuccess(String msg);
}
