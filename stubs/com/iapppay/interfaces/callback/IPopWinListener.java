// Stand-in for a channel SDK's IPopWinListener (not the vendor's code): lets the game's calls run here.
package com.iapppay.interfaces.callback;

public interface IPopWinListener {
	void isShow(boolean result);
}
