// Stand-in for a channel SDK's SDKParams (not the vendor's code): lets the game's calls run here.
package com.aotter.tpx;

public class SDKParams {

	public SDKParams(int appKey, String securityKey, String payKey, boolean release) {
	}
}
