// Stand-in for a channel SDK's UCGameSdk (not the vendor's code): lets the game's calls run here.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.callback.ICPCallback;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;

public class UCGameSdk {

	private static final String TAG = "UCGameSdk";

	private static UCGameSdk instance = new UCGameSdk();

	public static UCGameSdk defaultSdk() {
		return instance;
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle state) {
	}

	public void setCallback(int type, UCCallbackListener<String> listener) {
	}

	public void init(Activity activity, Bundle params) {
	}

	// Never signed in: -1 (0 would be signed in, data = the user id).
	public void login(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(-1, null);
	}

	// The SDK's exit dialog: the player confirms (0).
	public void exit(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(0, null);
	}

	// The action is taken (nothing is sent anywhere): answers with the action's name.
	public void exec(String action, Bundle bundle, ICPCallback cb) {
		try {
			cb.callback(action);
		} catch (JSONException e) {
			Log.e(TAG, "exec " + action + ": " + e);
		}
	}

	// The pay fails through onErrorResponse.
	public void pay(Activity activity, Bundle orderInfo, SDKCallbackListener cb) {
		cb.onErrorResponse(new SDKError());
	}
}
