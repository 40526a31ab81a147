// Stand-in for a channel SDK's GnGameManager (not the vendor's code): lets the game's calls run here.
package com.gionee.gameservice;

import android.os.Process;

public class GnGameManager {

	private static GnGameManager instance = new GnGameManager();

	public static GnGameManager getInstance() {
		return instance;
	}

	// The SDK's exit dialog: the player confirms and the game's process ends.
	public void exitGame() {
		Process.killProcess(Process.myPid());
	}
}
