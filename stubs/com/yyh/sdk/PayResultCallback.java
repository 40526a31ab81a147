// Stand-in for a channel SDK's PayResultCallback (not the vendor's code): lets the game's calls run here.
package com.yyh.sdk;

public interface PayResultCallback {
	void onPaySuccess(int code, String msg);

	void onPayFaild(int code, String msg);
}
