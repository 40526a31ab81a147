/*
 * On the Nearme exit callback, uses the mobile exit menu when GLib.spPayType is 1 and
 * GLib.getNetworkState() is nonzero; otherwise AppUtil ends the game process.
 */
package com.raldador.lib;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;

class GLibNearmeExitCallback implements GameExitCallback {

	@Override
	public void exitGame() {
		if(GLib.spPayType==1 && GLib.getNetworkState()!=0){
			GLib.GLibMenu.cmExit();
		}else{
			AppUtil.exitGameProcess(GLib.activity);
		}
	}
}
