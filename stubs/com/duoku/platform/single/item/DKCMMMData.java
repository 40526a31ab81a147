// Stand-in for a channel SDK's DKCMMMData (not the vendor's code): lets the game's calls run here.
package com.duoku.platform.single.item;

public class DKCMMMData {
	public DKCMMMData(String appId, String appKey) {
	}
}
