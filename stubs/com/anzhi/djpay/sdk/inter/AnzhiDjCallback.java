// Stand-in for a channel SDK's AnzhiDjCallback (not the vendor's code): lets the game's calls run here.
package com.anzhi.djpay.sdk.inter;

public interface AnzhiDjCallback {
	void onCallback(int state, String data);
}
