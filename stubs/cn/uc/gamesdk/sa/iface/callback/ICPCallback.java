// Stand-in for a channel SDK's ICPCallback (not the vendor's code): lets the game's calls run here.
package cn.uc.gamesdk.sa.iface.callback;

import org.json.JSONException;

public interface ICPCallback {
	void callback(String message) throws JSONException;
}
