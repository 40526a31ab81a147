// Stand-in for a channel SDK's MiAppInfo (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {

	private String appId;
	private String appKey;
	private MiAppType appType;
	private ScreenOrientation orientation;

	public void setAppId(String s) {
		appId = s;
	}

	public void setAppKey(String s) {
		appKey = s;
	}

	public void setAppType(MiAppType t) {
		appType = t;
	}

	public void setOrientation(ScreenOrientation o) {
		orientation = o;
	}
}
