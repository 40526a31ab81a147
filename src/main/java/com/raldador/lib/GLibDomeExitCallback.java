/*
 * Handles the Dome SDK exit prompt: cancelling does nothing, while confirming finishes
 * GLib.activity if it is present and not already finishing, then ends the process.
 */
package com.raldador.lib;

import android.os.Process;

import com.dome.sdk.api.DomeGameApi;

class GLibDomeExitCallback implements DomeGameApi.IExitCallback{

	@Override
	public void onCancelExit() {

	}

	@Override
	public void onConfirmExit() {
		if (GLib.activity != null && !GLib.activity.isFinishing()) {
			GLib.activity.finish();
		}

		Process.killProcess(Process.myPid());

		System.exit(0);
	}

}
