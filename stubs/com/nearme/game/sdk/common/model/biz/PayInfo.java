// Stand-in for a channel SDK's PayInfo (not the vendor's code): lets the game's calls run here.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {

	public PayInfo(String order, String attach, int amount) {
	}

	public void setProductName(String s) {
	}

	public void setCallbackUrl(String s) {
	}
}
