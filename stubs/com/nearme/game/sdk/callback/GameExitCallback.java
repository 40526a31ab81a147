// Stand-in for a channel SDK's GameExitCallback (not the vendor's code): lets the game's calls run here.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
	void exitGame();
}
