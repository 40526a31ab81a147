// Stand-in for a channel SDK's OPGlobalInterface (not the vendor's code): lets the game's calls run here.
package com.op.opglobalinterface;

import android.app.Activity;

public class OPGlobalInterface {

	public static void opBillingServerStart(Activity context) {
	}
}
