// Stand-in for a channel SDK's MzPayListener (not the vendor's code): lets the game's calls run here.
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {
	void onPayResult(int code, Bundle info, String msg);
}
