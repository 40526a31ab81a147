// Stand-in for a channel SDK's DKCMGBData (not the vendor's code): lets the game's calls run here.
package com.duoku.platform.single.item;

public class DKCMGBData {
	public DKCMGBData(String gameName, String cpName, String cpNum) {
	}
}
