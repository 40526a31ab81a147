// Stand-in for a channel SDK's AppInfo (not the vendor's code): lets the game's calls run here.
package com.gionee.game.offlinesdk;

public class AppInfo {

	public void setApiKey(String s) {
	}

	public void setPrivateKey(String s) {
	}

	public void setSpecificPayMode() {
	}
}
