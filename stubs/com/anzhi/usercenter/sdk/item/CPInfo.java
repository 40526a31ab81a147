// Stand-in for a channel SDK's CPInfo (not the vendor's code): lets the game's calls run here.
package com.anzhi.usercenter.sdk.item;

public class CPInfo {

	public void setAppKey(String s) {
	}

	public void setSecret(String s) {
	}

	public void setChannel(String s) {
	}

	public void setGameName(String s) {
	}

	public void setGameType(int t) {
	}

	public void setRank(boolean b) {
	}

	public void setBindAccount(boolean b) {
	}
}
