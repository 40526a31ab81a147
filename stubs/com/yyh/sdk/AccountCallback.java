// Stand-in for a channel SDK's AccountCallback (not the vendor's code): lets the game's calls run here.
package com.yyh.sdk;

public interface AccountCallback {
	void onLoginSuccess(String id);

	void onLoginFaild(String errorMsg);

	void onCancel(String id);

	void onLoginMessage(String msg);

	void onLogOff(String id);
}
