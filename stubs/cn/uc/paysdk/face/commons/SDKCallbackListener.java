// Stand-in for a channel SDK's SDKCallbackListener (not the vendor's code): lets the game's calls run here.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onErrorResponse(SDKError error);

	void onSuccessful(int code, Response response);
}
