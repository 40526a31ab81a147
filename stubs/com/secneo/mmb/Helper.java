// Stand-in for a protection SDK's Helper (not the vendor's code): lets the game's calls run here.
package com.secneo.mmb;

import android.app.Application;

public class Helper {

	public static void install(Application app) {
	}
}
