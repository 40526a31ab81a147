// Stand-in for a channel SDK's CPDJInfo (not the vendor's code): lets the game's calls run here.
package com.anzhi.djpay.sdk.item;

public class CPDJInfo {

	public void setAppKey(String s) {
	}

	public void setSecret(String s) {
	}

	public void setChannel(String s) {
	}
}
