// Stand-in for a channel SDK's MiAccountInfo (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {

	private String uid;

	public MiAccountInfo(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}
}
