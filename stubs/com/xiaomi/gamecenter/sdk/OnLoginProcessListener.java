// Stand-in for a channel SDK's OnLoginProcessListener (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
	void finishLoginProcess(int code, MiAccountInfo info);
}
