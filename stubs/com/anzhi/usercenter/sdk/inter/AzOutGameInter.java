// Stand-in for a channel SDK's AzOutGameInter (not the vendor's code): lets the game's calls run here.
package com.anzhi.usercenter.sdk.inter;

public interface AzOutGameInter {
	void azOutGameInter();
}
