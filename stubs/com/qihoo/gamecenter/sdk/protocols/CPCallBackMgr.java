// Stand-in for a channel SDK's CPCallBackMgr (not the vendor's code): lets the game's calls run here.
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {

	public interface MatrixCallBack {
		void execute(Context context, int code, String data);
	}
}
