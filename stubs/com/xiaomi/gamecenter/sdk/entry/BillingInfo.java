// Stand-in for a channel SDK's BillingInfo (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.sdk.entry;

public class BillingInfo {

	private String productName;
	private String productDesc;
	private int price;
	private int productCount;
	private String productId;
	private String cpOrderId;
	private MiBillingChannel payChannel;

	public void setProductName(String s) {
		productName = s;
	}

	public void setProductDesc(String s) {
		productDesc = s;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setProductCount(int count) {
		productCount = count;
	}

	public void setProductId(String s) {
		productId = s;
	}

	public void setCpOrderId(String s) {
		cpOrderId = s;
	}

	public void setPayChannel(MiBillingChannel channel) {
		payChannel = channel;
	}
}
