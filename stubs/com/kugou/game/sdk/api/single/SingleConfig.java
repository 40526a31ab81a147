// Stand-in for a channel SDK's SingleConfig (not the vendor's code): lets the game's calls run here.
package com.kugou.game.sdk.api.single;

public class SingleConfig {

	private static SingleConfig instance = new SingleConfig();

	public static SingleConfig getInstance() {
		return instance;
	}

	// No banner here: ads show nothing.
	public boolean isHasBanner() {
		return false;
	}

	public void setMerchantId(int id) {
	}

	public void setAppId(int id) {
	}

	public void setAppKey(String key) {
	}

	public void setGameId(int id) {
	}

	public void setSupportForceUpdate(boolean b) {
	}

	public void setCode(String code) {
	}

	public void setActivityOrientation(int orientation) {
	}
}
