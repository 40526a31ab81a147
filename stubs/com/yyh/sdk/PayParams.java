// Stand-in for a channel SDK's PayParams (not the vendor's code): lets the game's calls run here.
package com.yyh.sdk;

public class PayParams {

	public PayParams buildWaresid(int waresId) {
		return this;
	}

	public PayParams buildWaresName(String s) {
		return this;
	}

	public PayParams buildCporderid(String s) {
		return this;
	}

	public PayParams buildPrice(float price) {
		return this;
	}

	public PayParams buildCpprivateinfo(String s) {
		return this;
	}

	public PayParams buildNotifyurl(String s) {
		return this;
	}
}
