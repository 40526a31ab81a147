/*
 * Routes purchases through the dcLoader Utils payment SDK. The constructor loads one fee code per
 * fee index from the glib_sms_cu_codes string array. pay then posts a request for
 * feeCodes[feeIndex] onto the handler's thread. CuCallback turns the SDK's status into a
 * GLibPayCallback result, or hands the order to GLib.GLibPay.secondPay. The lifecycle methods and
 * check do nothing.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.raldador.lib.GLib;
import com.raldador.lib.util.CommUtils;
import com.unicom.dcLoader.Utils;

public class GLibCuPay implements GLibPay {

	/**
	 * Static, so every instance shares one array and each construction replaces it; its positions
	 * must line up with the fee indexes passed to pay.
	 */
	static String[] feeCodes=null;

	private static int is_official_version =0;
	private Activity activity;
	private Handler handler;

	public GLibCuPay(Activity activity) {
		this.activity = activity;
		// new Handler() binds to the constructing thread's Looper, so that thread must have one,
		// and pay's work later runs there rather than on pay's caller.
		handler = new Handler();
		init();
	}

	private String getString(String key) {
		int res = CommUtils.getResString(activity.getPackageName(), key);
		if (res > 0) {
			return activity.getString(res);
		}
		return null;
	}

	private void init(){

		String packageName=activity.getPackageName();
		feeCodes=activity.getResources().getStringArray(CommUtils.getResArray(packageName, "glib_sms_cu_codes"));

		Log.e("GLib", "CUPay INIT   "+Utils.getInstances().isInit());
	}


	@Override
	public void onCreate() {

	}

	@Override
	public void onStart() {
		
	}



	@Override
	public void onResume() {
		
	}

	@Override
	public void onPause() {

	}


	@Override
	public void onStop() {
		
	}

	@Override

	public void onDestroy() {
		
	}

	

	@Override
	public void check() {
		
	}


	@Override
	public String getName() {
		return "联通";
	}


	
    class CuCallback implements Utils.UnipayPayResultListener{
    	
    	private int feeIndex;
    	private GLibPayCallback payCallback;
    	
    	public CuCallback(int feeIndex,GLibPayCallback payCallback){
			this.feeIndex=feeIndex;
			this.payCallback=payCallback;
		}
    	
		@Override
		public void PayResult(String arg0, int arg1, int arg2, String arg3) {
			
			// Only arg1 is read: 1 reports 1, 2 reports 0, and 3 or any other value falls back to
			// secondPay with the same index and callback.
			switch (arg1) {
			case 1:

				this.payCallback.onPayResult(1,feeIndex);
				break;
			case 2:
				this.payCallback.onPayResult(0,feeIndex);
				break;
			case 3:
				GLib.GLibPay.secondPay(feeIndex, this.payCallback);
				break;
			default:
				GLib.GLibPay.secondPay(feeIndex, this.payCallback);
				break;
			}
		}
    	
    }

	@Override
	public int getOper() {
		return 65280;
	}

	@Override
	public void pay(final int feeIndex, final GLibPayCallback payCallback) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				Log.e("GLib", "CUPAY  UNIPAY INIT  "+Utils.getInstances().isInit());

				// An index outside feeCodes throws inside the posted Runnable, not in pay's
				// caller, and then no callback fires.
				Utils.getInstances().pay(activity,feeCodes[feeIndex] , new CuCallback(feeIndex, payCallback));
				
			}
		});
		
		
	}

	@Override
	public GLibPayInfo getA5PayInfo(int feeIndex) {
		return null;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}


}
