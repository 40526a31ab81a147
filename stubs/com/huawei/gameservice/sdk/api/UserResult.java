// Stand-in for a channel SDK's UserResult (not the vendor's code): lets the game's calls run here.
package com.huawei.gameservice.sdk.api;

public class UserResult extends Result {
	public Integer isAuth;
	public String ts;
	public String playerId;
	public String gameAuthSign;
	public Integer isChange;
}
