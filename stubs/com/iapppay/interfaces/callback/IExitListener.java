// Stand-in for a channel SDK's IExitListener (not the vendor's code): lets the game's calls run here.
package com.iapppay.interfaces.callback;

public interface IExitListener {
	void exit();
}
