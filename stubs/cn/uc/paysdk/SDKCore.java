// Stand-in for a channel SDK's SDKCore (not the vendor's code): lets the game's calls run here.
package cn.uc.paysdk;

import android.app.Application;

public class SDKCore {

	public static void registerEnvironment(Application app) {
	}
}
