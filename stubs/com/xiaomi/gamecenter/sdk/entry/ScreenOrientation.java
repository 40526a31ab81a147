// Stand-in for a channel SDK's ScreenOrientation (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.sdk.entry;

public enum ScreenOrientation {
	vertical, horizontal
}
