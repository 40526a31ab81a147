// Stand-in for a channel SDK's SinglePayCallback (not the vendor's code): lets the game's calls run here.
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback {
	void onCallCarrierPay(PayInfo info, boolean b);

	void onFailure(String msg, int code);

	void onSuccess(String msg);
}
