/*
 * Sends purchases through the IAppPay SDK. The constructor stores the activity in a static field
 * and loads the app id, keys, screen orientation and a wares id array, one entry per fee index,
 * from resources. Only then does it call IAppPay.init, which needs appId and screenType. pay
 * builds an order, signs it with privateKey on the caller's thread, and the inner callback
 * verifies the returned sign value with publicKey before reporting success. The static pop-window
 * and exit helpers reuse the stored activity, so they need a constructed instance first.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.raldador.lib.GLib;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;
import com.iapppay.interfaces.callback.IExitListener;
import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.interfaces.callback.IPopWinListener;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GLibLovoPay implements GLibPay {

	/**
	 * Static and overwritten by each constructor, so the static helpers act on the activity of the
	 * most recently built instance.
	 */
	static Activity activity;
	private static String appId="";
	private static String appKey="";
	private static String privateKey="";
	private static String publicKey="";
	private static String[] payId=null;

	/**
	 * Read by IAppPay.init in the constructor; initConfig sets it to 1 for "portrait", and any
	 * other value keeps 0.
	 */
	private int screenType=0;//0横屏，1竖屏

	private Handler handler;

	public GLibLovoPay(Activity activity){
		GLibLovoPay.activity=activity;
		this.handler=new Handler();
		initConfig();
		IAppPay.init(activity, screenType, appId);
		Log.e("GLibLOVO", "init end");
	}
	
	private void initConfig(){
		appId=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_lenovo_id"));
		appKey=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_lenovo_ky"));
		privateKey=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_lenovo_pk"));
		publicKey=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_lenovo_pbk"));
		// Indexed by fee index in pay, and each entry must parse as an int.
		payId=activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_wares_id"));

		String screenOrientation=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_screen_orientation"));
		if (screenOrientation.equals("portrait"))
			screenType=1;

	}

    public static void popWindow() {
	    IAppPay.popWindowForSingle(activity,new IPopWinListener() {
		    @Override
            public void isShow(boolean result) {
            	// Only a failed show is surfaced, as a toast; a successful one needs nothing more
            	// here.
            	if(!result){
            		Toast.makeText(activity, "进入界面失败", Toast.LENGTH_SHORT).show();
            	}
		    }
	    }, false);
    }
	
	public static void exitLenovo(){
		IAppPay.quitForSingle(activity, new IExitListener() {
            @Override
            public void exit() {
                // When the SDK confirms the exit, it finishes the stored activity.
                activity.finish();
            }
        }, false);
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	@Override
	public void check() {
		
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public int getOper() {
		return 0;
	}

	@Override
	public void pay(final int feeIndex, final GLibPayCallback payCallback) {
		// Runs directly on the caller's thread; unlike the SDK calls in the other pay classes,
		// nothing is posted to the handler.
		IAppPayOrderUtils orderUtils = new IAppPayOrderUtils();
		String cpOrderId = StringUtil.getCpOrder(feeIndex);
		// GLib.a5UserRecord must be non-null here, so a user record has to exist before any
		// payment.
		String userid = GLib.a5UserRecord.getUserId();
		int waresid = Integer.parseInt(payId[feeIndex]);// 应用内商品id
		String waresname = GLibConf.getInstance().getFeeName(feeIndex);
		float feeMoney=Float.parseFloat(GLibConf.getInstance().getFeeMoney(feeIndex));
		DecimalFormat df=new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
		// Rounds to two decimals through text and back to float: "600" gives 6.0, "5" gives 0.05,
		// "1234" gives 12.34.
		float price = Float.parseFloat(df.format(feeMoney/ 100));// 单位是元
		orderUtils.setAppid(appId);
		orderUtils.setCporderid(cpOrderId);
		orderUtils.setWaresid(waresid);
		orderUtils.setAppuserid(userid);
		orderUtils.setPrice(price);
		orderUtils.setWaresname(waresname);
		String orderString = orderUtils.getTransdata(privateKey);
		IAppPay.startPay(activity, orderString, new LenovoPayCallback(payCallback,feeIndex));
		
		
	}

	private class LenovoPayCallback implements IPayResultCallback {
		public GLibPayCallback payCallback;
		public int feeIndex;

		public LenovoPayCallback(GLibPayCallback payCallback, int feeIndex){
			this.payCallback=payCallback;
			this.feeIndex=feeIndex;
		}

		@Override
		public void onPayResult(int statusCode, String signvalue, String statusMsg) {
			// 0 reports 1 only if signvalue verifies under publicKey, otherwise 0; 2 reports 2;
			// 999 and every other code report 0.
			switch (statusCode) {
				case 0:
					boolean orderPaySuccess = IAppPayOrderUtils.checkPayResult(signvalue, publicKey);
					if (orderPaySuccess) {
						// 支付成功
						payCallback.onPayResult(1,feeIndex);
					} else {
						payCallback.onPayResult(0,feeIndex);
					}
					break;
				case 2:
					// 支付退出
					payCallback.onPayResult(2,feeIndex);
					break;
				case 999:
					payCallback.onPayResult(0,feeIndex);
					break;
				default:
					payCallback.onPayResult(0,feeIndex);
					break;
			}
		}
	}

	@Override
	public GLibPayInfo getA5PayInfo(int feeIndex) {
		return null;
	}

}
