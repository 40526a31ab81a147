// Stand-in for a channel SDK's OrderInfo (not the vendor's code): lets the game's calls run here.
package com.gionee.game.offlinesdk;

public class OrderInfo {

	public void setCpOrderNum(String s) {
	}

	public void setProductName(String s) {
	}

	public void setTotalFee(String s) {
	}

	public void setPayMethod(int m) {
	}
}
