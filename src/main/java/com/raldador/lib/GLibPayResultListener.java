/*
 * Receives Unicom payment results and ignores them; the callback body is empty, so no state
 * changes.
 */
package com.raldador.lib;

import com.unicom.dcLoader.Utils;

//支付结果回调接口
class GLibPayResultListener implements Utils.UnipayPayResultListener {

	@Override
	public void PayResult(String arg0, int arg1, int arg2, String arg3) {
		
	}

}
