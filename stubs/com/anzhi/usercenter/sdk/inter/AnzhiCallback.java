// Stand-in for a channel SDK's AnzhiCallback (not the vendor's code): lets the game's calls run here.
package com.anzhi.usercenter.sdk.inter;

import com.anzhi.usercenter.sdk.item.CPInfo;

public interface AnzhiCallback {
	void onCallback(CPInfo cpInfo, String result);
}
