/*
 * On the Duoku exit response, whose text is ignored, uses the mobile exit menu when GLib.spPayType
 * is 1 and network state is nonzero, otherwise GLib.exit().
 */
package com.raldador.lib;

import com.duoku.platform.single.callback.IDKSDKCallBack;

class GLibDuokuExitCallback implements IDKSDKCallBack {

	@Override
	public void onResponse(String response) {
		if(GLib.spPayType==1 && GLib.getNetworkState()!=0){
			GLib.GLibMenu.cmExit();
		}else{
			GLib.exit();
		}
	}
}
