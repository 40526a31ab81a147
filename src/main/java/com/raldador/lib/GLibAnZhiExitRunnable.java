/*
 * Runs the AnZhi platform exit call, then sets GLib.ISEXIT back to false once that call returns.
 */
package com.raldador.lib;

import android.util.Log;

class GLibAnZhiExitRunnable implements Runnable {

	@Override
	public void run() {
		Log.e("GLibAnZhiExit", "start");
		GLib.anzhi.anzhiExit();
		GLib.ISEXIT = false;
		Log.e("GLibAnZhiExit", "end");
	}

}
