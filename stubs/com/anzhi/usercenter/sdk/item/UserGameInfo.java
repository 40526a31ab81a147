// Stand-in for a channel SDK's UserGameInfo (not the vendor's code): lets the game's calls run here.
package com.anzhi.usercenter.sdk.item;

public class UserGameInfo {

	public void setAppName(String s) {
	}

	public void setGameArea(String s) {
	}

	public void setGameLevel(String s) {
	}

	public void setMemo(String s) {
	}

	public void setNickName(String s) {
	}

	public void setUid(String s) {
	}

	public void setUserRole(String s) {
	}
}
