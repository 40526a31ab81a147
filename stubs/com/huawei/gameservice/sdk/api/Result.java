// Stand-in for a channel SDK's Result (not the vendor's code): lets the game's calls run here.
package com.huawei.gameservice.sdk.api;

public class Result {
	// 0: success.
	public int rtnCode;
}
