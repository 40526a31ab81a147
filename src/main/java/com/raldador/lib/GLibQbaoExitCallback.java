/*
 * Handles the Qbao SDK exit prompt: cancel does nothing, while confirm finishes GLib.activity if
 * it is present and not already finishing, then ends the process.
 */
package com.raldador.lib;

import android.os.Process;

import com.qbao.sdk.api.QbaoSdk;

class GLibQbaoExitCallback implements QbaoSdk.IExitCallback {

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
