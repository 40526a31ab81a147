/*
 * Handles the SDK's JSON login response and forwards the result to the callback registered in the
 * GLibLoginUIDCallbackObject singleton. Codes 7000 and 7007 with a non-empty bd_uid report type 4
 * with that UID. Code 7001 reports 0 with an empty UID, but only while the owning login's
 * loginFlag is set.
 */
package com.raldador.lib.logincall;

import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.raldador.lib.util.StackTraceUtil;

import org.json.JSONObject;

class GLibBaiDuLoginCallback implements IDKSDKCallBack {

	final GLibBaiDuLogin login;
	GLibBaiDuLoginCallback(GLibBaiDuLogin login) {
		this.login = login;
	}
	@Override
	public void onResponse(String response) {
		try {
			JSONObject jsonRet = new JSONObject(response);
			// getInt and getString throw when function_code or bd_uid is missing, so such a
			// response goes to the catch and no callback fires.
			int functionCode = jsonRet.getInt("function_code");
			String uid = jsonRet.getString("bd_uid");

			// 根据返回码回调UID：7000、7007 带UID返回，7001 在登录流程中返回0
			if(!uid.equals("") && functionCode == 7000)
			{
				// Each branch re-checks for a registered callback; without one the result is
				// dropped and nothing is logged.
				if(null != GLibLoginUIDCallbackObject.getInstance().getLoginUIDCallback())
				{
					GLibLoginUIDCallbackObject.getInstance().getLoginUIDCallback().resultUID(4, uid);
					Log.e("GLibBaiDuLogin", "uid = " + uid);
				}
			}else if(login.loginFlag && functionCode == 7001)
			{
				if(null != GLibLoginUIDCallbackObject.getInstance().getLoginUIDCallback())
				{
					GLibLoginUIDCallbackObject.getInstance().getLoginUIDCallback().resultUID(0, "");
				}
			}else if(!uid.equals("") && functionCode == 7007)
			{
				if(null != GLibLoginUIDCallbackObject.getInstance().getLoginUIDCallback())
				{
					GLibLoginUIDCallbackObject.getInstance().getLoginUIDCallback().resultUID(4, uid);
					Log.e("GLibBaiDuLogin", "uid = " + uid);
				}
			}
		} catch (Exception e) {
			// Exceptions thrown by the registered callback also land here, so they are logged
			// rather than passed back to the SDK.
			Log.e("GLibBaiDuLogin", "init ex: " + StackTraceUtil.getStackTrace(e));
		}
	}
}
