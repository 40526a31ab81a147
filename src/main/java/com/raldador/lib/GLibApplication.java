/*
 * Decides at startup whether this process should run GLib's application setup. It finds the
 * current process name by matching its pid against the running app processes and calls
 * GLib.InitApplication only when that name equals the package name, logging the time before and
 * after the work.
 */
package com.raldador.lib;

import android.app.ActivityManager;
import android.app.Application;
import android.util.Log;

import java.util.List;

public class GLibApplication extends Application {
	@Override
	public void onCreate() {
		Log.i("GLib.GLibApplication.onCreate.startTime", Long.toString(System.currentTimeMillis()));
		super.onCreate();
		String packageName = getPackageName();
		String processName = "";
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
		// If the list is null or empty, processName stays empty, does not match the package name,
		// and initialisation is skipped.
		if ((runningAppProcesses != null) && (runningAppProcesses.size() > 0)) {
			for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
				if (appProcess.pid == pid) {
					processName = appProcess.processName;
				}
			}
		}
		// only initialise in the main application process
		if (processName.equals(packageName)) {
			GLib.InitApplication(this);
		}
		Log.i("GLib.GLibApplication.onCreate.endTime", Long.toString(System.currentTimeMillis()));
	}
}
