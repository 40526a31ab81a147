/*
 * Sends purchases through the GamePlatform offline SDK. The constructor first reads the API key,
 * private key and pay method from string resources into static fields. initSDK then hands those
 * keys to GamePlatform.init, so the two calls must stay in that order. pay builds an OrderInfo on
 * the handler's thread from GLibConf's name and price for the fee index. The inner callback
 * reports the SDK's outcome as 1 or 0 to the caller's GLibPayCallback. The other interface methods
 * are empty or return null or 0.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.raldador.lib.GLib;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;
import com.gionee.game.offlinesdk.AppInfo;
import com.gionee.game.offlinesdk.GamePlatform;
import com.gionee.game.offlinesdk.OrderInfo;
import com.gionee.game.offlinesdk.PayCallback;

public class GLibGioneePay implements GLibPay {

	Activity activity;
	private static String apiKey="";
	private static String privateKey="";
	/**
	 * Compared in pay against "wechat" and "ali"; it only matters when GLib.spPayType is not 0.
	 */
	static String payMethod="";

	private Handler handler;

	public GLibGioneePay(Activity activity){
		this.activity=activity;
		this.handler=new Handler();
		initConfig();
		initSDK();
	}

	private void initConfig(){
		apiKey=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_gionee_api_key"));
		privateKey=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_gionee_private_key"));
		payMethod=activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_gionee_pay_method" ));
	}

	private void initSDK(){

		AppInfo info=new AppInfo();
		info.setApiKey(apiKey);
		info.setPrivateKey(privateKey);
		// Uses GLib.myApp rather than the activity for SDK init, so the application object must
		// already be set when this class is constructed.
		info.setSpecificPayMode();

		GamePlatform.init(GLib.myApp, info);

	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onStart() {
	}

	@Override
	public GLibPayInfo getA5PayInfo(int feeIndex) {
		return null;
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
		handler.post(new Runnable() {
			@Override
			public void run() {
				OrderInfo orderInfo=new OrderInfo();
				orderInfo.setCpOrderNum(StringUtil.getCpOrder(feeIndex));
				orderInfo.setProductName(GLibConf.getInstance().getFeeName(feeIndex));

				// The price string is divided by 100 on the next line and sent as text: "600" goes
				// out as "6.0" and "5" as "0.05"; a non-numeric value makes parseFloat throw
				// inside the Runnable.
				float feeMoney=Float.parseFloat(GLibConf.getInstance().getFeeMoney(feeIndex));

				orderInfo.setTotalFee(String.valueOf(feeMoney/ 100));// 单位是元

				// spPayType 0 forces pay method 0 whatever payMethod says; otherwise "wechat"
				// picks 2, "ali" picks 1, and any other string sets no method.
				if(GLib.spPayType==0){
					orderInfo.setPayMethod(0);
				}
				else if(payMethod.equals("wechat")){
					orderInfo.setPayMethod(2);   //支付方式：微信
				}else if(payMethod.equals("ali")){
					orderInfo.setPayMethod(1);   //支付方式：支付宝
				}

				GamePlatform.getInstance().pay(activity,orderInfo,new GioneePayCallback(payCallback,feeIndex));

			}
		});
	}

	class GioneePayCallback implements PayCallback{

		private GLibPayCallback payCallback;
		private int feeIndex;
		public GioneePayCallback(GLibPayCallback payCallback,int feeIndex) {
			this.payCallback=payCallback;
			this.feeIndex=feeIndex;
		}

		@Override
		public void onFail(String errCode, String errDesprition) {
			// Every failure reports 0 with the original fee index; errCode and the description are
			// only logged.
			payCallback.onPayResult(0,feeIndex);
			Log.e("GLibGioneePay","pay fail:{ errCode = "+errCode+",errDescription = "+errDesprition+"}");
		}

		@Override
		public void onSuccess() {
			payCallback.onPayResult(1,feeIndex);
			Log.e("GLibGioneePay","pay success");
		}
	}

}
