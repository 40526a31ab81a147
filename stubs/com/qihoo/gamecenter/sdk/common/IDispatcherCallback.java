// Stand-in for a channel SDK's IDispatcherCallback (not the vendor's code): lets the game's calls run here.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
