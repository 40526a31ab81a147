// Stand-in for a channel SDK's GameEventHandler (not the vendor's code): lets the game's calls run here.
package com.huawei.gameservice.sdk.api;

public interface GameEventHandler {
	String getGameSign(String appId, String cpId, String payId);

	void onResult(Result result);
}
