/*
 * Contract that each payment channel implements: activity lifecycle hooks, check, name and
 * operator id, pay reporting through GLibPayCallback, and getA5PayInfo.
 */
package com.raldador.lib.pay;

import android.content.Intent;

public interface GLibPay {

	int PAY_FAILED = 0;

	void onCreate();

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void check();

	String getName();

	int getOper();

	void pay(int feeIndex, GLibPayCallback callback);

	GLibPayInfo getA5PayInfo(int feeIndex);
}
