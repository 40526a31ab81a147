// Stand-in for a channel SDK's AotterExitListener (not the vendor's code): lets the game's calls run here.
package com.aotter.tpx;

public class AotterExitListener {

	// The game's exit is done; no dialog or ad to close here.
	public static void doExitOK() {
	}
}
