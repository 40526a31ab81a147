/*
 * Immutable pair of a success flag and a text, returned by getA5PayInfo. The channel base class
 * returns null instead.
 */
package com.raldador.lib.pay;

public class GLibPayInfo {

	private boolean success;
	private String info;

	public GLibPayInfo(boolean success, String info) {
		this.success = success;
		this.info = info;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getInfo() {
		return info;
	}
}
