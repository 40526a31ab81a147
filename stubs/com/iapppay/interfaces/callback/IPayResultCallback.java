// Stand-in for a channel SDK's IPayResultCallback (not the vendor's code): lets the game's calls run here.
package com.iapppay.interfaces.callback;

public interface IPayResultCallback {
	void onPayResult(int statusCode, String signValue, String statusMsg);
}
