// Stand-in for a channel SDK's MiAppType (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
	offline
}
