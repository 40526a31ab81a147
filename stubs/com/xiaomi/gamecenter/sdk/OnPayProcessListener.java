// Stand-in for a channel SDK's OnPayProcessListener (not the vendor's code): lets the game's calls run here.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
