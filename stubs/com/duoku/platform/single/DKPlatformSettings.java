// Stand-in for a channel SDK's DKPlatformSettings (not the vendor's code): lets the game's calls run here.
package com.duoku.platform.single;

public class DKPlatformSettings {
	public enum SdkMode {
		SDK_PAY
	}
}
