// Stand-in for a channel SDK's PayCallback (not the vendor's code): lets the game's calls run here.
package com.gionee.game.offlinesdk;

public interface PayCallback {
	void onFail(String errCode, String errDescription);

	void onSuccess();
}
