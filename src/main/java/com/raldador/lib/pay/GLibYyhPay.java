/*
 * Adapts YYHSDKAPI to GLibPay. The constructor loads the app id, key pair, product codes and
 * orientation from resources and builds the static CPInfo from them. onCreate then shows the
 * splash and initializes the SDK with that CPInfo on the UI thread. pay posts a PayParams built
 * from the product code and the GLibConf fee name and amount, and hands the result to
 * YYHPayCallback, which reports success as 1 and failure as 0. The other lifecycle methods are
 * empty.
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
import com.yyh.sdk.AccountCallback;
import com.yyh.sdk.CPInfo;
import com.yyh.sdk.PayParams;
import com.yyh.sdk.PayResultCallback;
import com.yyh.sdk.YYHSDKAPI;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 移游汇支付
 */
public class GLibYyhPay implements GLibPay  {


	private static String orientation = "";
	
	private static String loginId = "";
	private static String loginKey = "";
	private static String appId = "";
	private static String privateKey = "";
	private static String publicKey = "";
	static String[] productCode = null;
	Activity activity;
	private Handler handler;
	AccountCallback accountCallback = new AccountCallback() {
		@Override
		public void onLoginSuccess(String id) {
			Log.e("YYHPay", "login success, id = " + id);
		}
		
		@Override
		public void onLoginFaild(String errorMsg) {
			Log.e("YYHPay", "login faild, errorMsg = " + errorMsg);
			
		}
		
		@Override
		public void onCancel(String id) {
			Log.e("YYHPay", "cancel, id = " + id);
		}
		
		@Override
		public void onLoginMessage(String id) {
			Log.e("YYHPay", "LoginMessage, id = " + id);
		}

		
		@Override
		public void onLogOff(String id) {
			Log.e("YYHPay", "onLogOff, id = " + id);
		}
	};
	
	/**
	 * 构造函数
	 * @param activity
	 */
	public GLibYyhPay(Activity activity)
	{
		this.activity = activity;
		handler = new Handler();
		// initInfo must run first, because cpInfo copies the ids, keys and orientation it loads.
		initInfo();
		cpInfo();
	}
	
	/**
	 * Static, so a later instance replaces the CPInfo that onCreate passes to the SDK.
	 */
	static CPInfo mCPInfo;  
	private void cpInfo(){
		mCPInfo = new CPInfo ();  
		// 不启用登录接口
		mCPInfo.needAccount  = false;  
		mCPInfo.appid        = appId;  
		mCPInfo.privateKey   = privateKey;   
		mCPInfo.publicKey    = publicKey;
		// "portrait" maps to 1, "landscape" and "sensorLandscape" to 0; any other value leaves the
		// orientation field as CPInfo sets it.
		if(orientation.equals("portrait")) {
			mCPInfo.orientation   = 1;
		}else if (orientation.equals("landscape") 
				|| orientation.equals("sensorLandscape")) {

			mCPInfo.orientation  = 0;
		}
	}
	private void initInfo() {
		//  appid
		appId = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_yyh_app_id"));
        privateKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_yyh_psk"));
        publicKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_yyb_pck"));
        /*
		 * productCode支付代码,执行支付指令时，作为参数使用
		 */
		productCode = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(),"glib_yyh_feecode"));
		// Uses the same orientation resource key as the other pay adapters.
		orientation = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_screen_orientation"));
	}

	/**
	 * 初始化移游汇SDK。
	 */
    
    final void initYYHSDK() {  
		//设置sdk初始化所需信息
        YYHSDKAPI.singleInit(activity,mCPInfo,null); 
	}
	    
    private void login(){
		YYHSDKAPI.login(activity,new AccountCallback (){

			@Override
			public void onLoginSuccess(String id) {
				Log.e("YYHPAY", "id : " + id);
				// A successful login id is reported to GLib with false as the third argument.
				GLib.doSmsLoginAction(id, "", false);
			}

			@Override
			public void onLoginFaild(String errorMsg) {
				Log.e("YYHPay", "login req : " + errorMsg);
			}

			@Override
			public void onCancel(String id) {
				Log.e("YYHPay", "login req : 用户取消");
			}

			@Override
			public void onLoginMessage(String msg) {
				Log.e("YYHPay", "msg : " + msg );
			}

			@Override
			public void onLogOff(String arg0) {
				
			}

		});
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#getName()
	 */
	@Override
	public String getName() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#getOper()
	 */
	@Override
	public int getOper() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#getA5PayInfo(int)
	 */
	@Override
	public GLibPayInfo getA5PayInfo(int feeIndex) {
		return null;
	}



	class YYHPayCallback implements PayResultCallback{
		private GLibPayCallback a5PayCallback;  
		private int feeIndex;  
		public YYHPayCallback(GLibPayCallback callback, int index){  
			this.a5PayCallback = callback;
			this.feeIndex = index;
		}
		@Override  
		public void onPaySuccess(int arg0, String arg1) {  
			// The SDK's code and message are ignored on success; only 1 and the index are
			// reported.
			this.a5PayCallback.onPayResult(1,feeIndex);
			Log.e("GLibYyhPay", "pay success");
		}  
		@Override  
		public void onPayFaild(int arg0, String arg1) {
			// Every failure reports 0; the result code and message are only logged.
			this.a5PayCallback.onPayResult(0,feeIndex);
			Log.e("GLibYyhPay", "pay fail{resultCode : " + arg0 + ",message : " + arg1 + "}");
		} 
		
		
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onCreate()
	 */
	@Override
	public void onCreate() {
		// Runs on the UI thread after the constructor has built mCPInfo; the splash is started
		// before the SDK is initialized in the same runnable.
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				YYHSDKAPI.startSplash(activity,mCPInfo.orientation,3000);
				initYYHSDK();
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onStart()
	 */
	@Override
	public void onStart() {
		
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onStop()
	 */
	@Override
	public void onStop() {
		
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onPause()
	 */
	@Override
	public void onPause() {
		
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onResume()
	 */
	@Override
	public void onResume() {
		
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onDestroy()
	 */
	@Override
	public void onDestroy() {
		
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#pay(int, com.raldador.lib.pay.GLibPayCallback)
	 */
	@Override
	public void pay(final int feeIndex,final GLibPayCallback a5PayCallback) {
		handler.post(new Runnable() {
			public void run() {
				PayParams payParams = new PayParams();  
	            //设置计费参数  
				int waresId = Integer.parseInt(productCode[feeIndex]);
				// Name and amount come from GLibConf and are looked up by the same feeIndex as
				// productCode.
				String waresName = GLibConf.getInstance().getFeeName(feeIndex);
				String orderId = StringUtil.getCpOrder(feeIndex);
				float price = Float.parseFloat(GLibConf.getInstance().getFeeMoney(feeIndex));
				// Locale.US fixes '.' as the decimal separator, so Float.parseFloat can read the
				// formatted text whatever the device locale.
				DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
				// The configured amount is divided by 100 and rounded to two decimals, so "600"
				// gives 6.0 and "650" gives 6.5.
				float money = Float.parseFloat(df.format(price / 100));
				String notifyUrl = "http://www.notify.example";
	            // The private info is sent empty and the notify address is fixed for every order.
	            payParams.buildWaresid(waresId)  
	                    .buildWaresName(waresName)  
	                    .buildCporderid(orderId)  
	                    .buildPrice(money)  
	                    .buildCpprivateinfo("")  
	                    .buildNotifyurl(notifyUrl);  
	            //执行计费指令  
	            YYHSDKAPI.startPay(activity,payParams,new YYHPayCallback(a5PayCallback,feeIndex));  
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#check()
	 */
	@Override
	public void check() {
		
	}

}
