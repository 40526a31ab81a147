// Stand-in for a channel SDK's IDKSDKCallBack (not the vendor's code): the SDK's JSON reply.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String response);
}
