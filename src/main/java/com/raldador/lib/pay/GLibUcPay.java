/*
 * Wraps UCGameSdk as a GLibPay. The constructor keeps the activity and loads fee names, amounts,
 * SDK keys and a pay-type switch from resources. It then reads the IMSI to pick a carrier and
 * loads that carrier's fee-code array. onCreate forwards the create event and initializes the SDK
 * with the loaded keys, and the other lifecycle methods forward their events to UCGameSdk. pay
 * posts an order built from the fee tables at one index to the handler's thread. UcCallback turns
 * the SDK's reply into a GLibPayCallback result code. The activity and fee arrays are static, so
 * each new instance overwrites them for every instance.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.gamesdk.sa.iface.open.UCGameSdkParameter;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class GLibUcPay implements GLibPay{

	/**
	 * Static but assigned in the constructor, so the most recently built instance's activity is
	 * the one every lifecycle call and every pay uses.
	 */
	public static Activity activity;
	static String gameName = null;
	/**
	 * Filled by imisi() from the array for the detected carrier; pay reads it with the same
	 * feeIndex as feeMoneys, so the arrays are expected to line up by index.
	 */
	static String[] feeCodes = null;
    static String[] feeNames = null;
    static String[] feeMoneys = null;
	
	private static String appId = null;
    private static String appKey = null;
    /**
     * Compared with "1" in imisi to choose between the two mobile-carrier code arrays; any other
     * value picks glib_sms_mmw_codes.
     */
    private static String UC_paytypes = null;
    
    private Handler handler;
    /**
     * Starts at PAYTYPE_CM, so a missing, unreadable or unmatched IMSI still takes the mobile
     * branch in imisi.
     */
    private int payType =0;
    private final int PAYTYPE_CM = 0;
    private final int PAYTYPE_CU = 1;
    private final int PAYTYPE_CT = 2;
	
    /**
     * 构造函数
     * @param activity
     */
    public GLibUcPay(Activity activity)
    {
        this.activity = activity;
        // Handler created here binds to the constructing thread's Looper, so pay's runnables run
        // on that thread and the constructor needs a thread that has a Looper.
        handler = new Handler();
        // init must run before imisi, because imisi reads UC_paytypes and the package resources
        // set up here.
        init();
        imisi();
    }
    
    /* (non-Javadoc)
     * @see com.raldador.lib.pay.GLibPay#onCreate()
     */
    @Override
    public void onCreate(){
    	
    	 UCGameSdk.defaultSdk().lifeCycle(activity,ActivityLifeCycle.LIFE_ON_CREATE);
    	 // initSDK reads appId and appKey, which the constructor has already loaded, so onCreate
    	 // relies on construction having finished.
    	 initSDK();
    }
    /** 初始化UC SDK。*/
    private void initSDK(){
        UCGameSdk.defaultSdk().setCallback(1,
                new UCCallbackListener<String>() {
                    @Override
                    public void callback(int actionCode, String data){
                    }
                }
        );
        UCGameSdk.defaultSdk().setCallback(0,
                new UCCallbackListener<String>() {
                    @Override
                    public void callback(int actionCode, String data) {
                    	
                    }
                }
        );
        // Any exception from SDK init is only logged; later lifecycle calls and pay still go to
        // the SDK.
        try{
            Bundle gameParamInfo = new Bundle();
            gameParamInfo.putString("app_id", appId);
            gameParamInfo.putString("app_key", appKey);
            UCGameSdk.defaultSdk().init(activity, gameParamInfo);

        }
        catch (Exception e){
            Log.e("GLib：payInitData", "UCGameSdk.defaultSdk().init  uc初始化失败");
        }
    }
    
    /* (non-Javadoc)
     * @see com.raldador.lib.pay.GLibPay#onStart()
     */
    @Override
    public void onStart(){
    	UCGameSdk.defaultSdk().lifeCycle(activity,ActivityLifeCycle.LIFE_ON_START);
    }
    /* (non-Javadoc)
     * @see com.raldador.lib.pay.GLibPay#onResume()
     */
    @Override
    public void onResume(){
    	UCGameSdk.defaultSdk().lifeCycle(activity,ActivityLifeCycle.LIFE_ON_RESUME);
    	
    }
    /* (non-Javadoc)
     * @see com.raldador.lib.pay.GLibPay#onPause()
     */
    @Override
    public void onPause(){
    	UCGameSdk.defaultSdk().lifeCycle(activity,ActivityLifeCycle.LIFE_ON_PAUSE);
    }
    /* (non-Javadoc)
     * @see com.raldador.lib.pay.GLibPay#onStop()
     */
    @Override
    public void onStop(){
    	UCGameSdk.defaultSdk().lifeCycle(activity,ActivityLifeCycle.LIFE_ON_STOP);
    }
    /* (non-Javadoc)
     * @see com.raldador.lib.pay.GLibPay#onDestroy()
     */
    @Override
    public void onDestroy(){
        UCGameSdk.defaultSdk().lifeCycle(activity,ActivityLifeCycle.LIFE_ON_DESTROY);
    }

    /* (non-Javadoc)
     * @see com.raldador.lib.pay.GLibPay#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
	
	/**
     * 读取计费资源配置。
     */

    private void init()
    {
    	
    	// Names and amounts are read by the same feeIndex in pay; only feeMoneys and feeCodes are
    	// sent with an order.
    	feeNames = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"glib_sms_fee_names"));
		feeMoneys = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"glib_sms_fee_moneys"));
    	gameName = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_name"));
    	appId = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sms_mmw_app_id"));
        appKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sms_mmw_app_key"));
        UC_paytypes = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_uc_pay_types"));
    }

	
	/**
	 * 根据IMSI判断运营商并选择计费代码
	 */
	public void imisi(){
		Log.e("GLib：imisi", "start");
		String imsi = "";
		String gxtSubscribxrId = "gxtSubscribxrId";
		// Builds the method name by replacing each 'x' in the literal with 'e'; the no-argument
		// method of that name is then looked up on TelephonyManager by reflection.
		String dstStr = gxtSubscribxrId.replace("x", "e");
		try {
			// 通过反射读取IMSI
			@SuppressWarnings("rawtypes")
			Class demo = TelephonyManager.class;
			@SuppressWarnings("unchecked")
			Method getDeviceIdMethod = demo.getMethod(dstStr);
			
			TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			// On any reflection or permission failure the stack trace is printed and imsi stays
			// the empty string, which skips the carrier match below.
			imsi = (String) getDeviceIdMethod.invoke(telephonyManager);

		} catch (Exception e) {
			e.printStackTrace();
		}


		// The first five digits are matched as prefixes; for example "46001..." gives PAYTYPE_CU,
		// "46011..." gives PAYTYPE_CT, and an unlisted prefix keeps PAYTYPE_CM.
		if (!StringUtil.isEmptyStr(imsi)) {
			// 按IMSI前缀区分移动、联通、电信
			if (imsi.startsWith("46000") || imsi.startsWith("46002")
					|| imsi.startsWith("46007") || imsi.startsWith("46020")) {
				payType = PAYTYPE_CM;
			} else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
				payType = PAYTYPE_CU;
			} else if (imsi.startsWith("46003") || imsi.startsWith("46005")
					|| imsi.startsWith("46011")) {
				payType = PAYTYPE_CT;
			}
		}
		
		if(payType == PAYTYPE_CM){
			// Only the mobile branch consults UC_paytypes; the other two carriers each have a
			// single code array.
			if(UC_paytypes.equals("1")){
				feeCodes = activity.getResources().getStringArray(
						CommUtils.getResArray(activity.getPackageName(),
								"glib_sms_cm_fee_indexs"));
				Log.e("GLib：feeCodes","glib_sms_cm_fee_indexs");
			}else{
				feeCodes = activity.getResources().getStringArray(
						CommUtils.getResArray(activity.getPackageName(),
								"glib_sms_mmw_codes"));
				Log.e("GLib：feeCodes","glib_sms_mmw_codes");
			}
				
		}else if(payType == PAYTYPE_CU){
			feeCodes = activity.getResources().getStringArray(	CommUtils.getResArray(activity.getPackageName(),"glib_sms_cu_codes"));
			
		}else if(payType == PAYTYPE_CT){
			feeCodes = activity.getResources().getStringArray(
					CommUtils.getResArray(activity.getPackageName(),
							"glib_sms_ct_codes"));
			
		}
		Log.e("GLib：imisi", "end");
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#pay(int, com.raldador.lib.pay.GLibPayCallback)
	 */
	@Override
	public void pay(final int feeIndex ,final GLibPayCallback a5PayCallback) {
			 // The order is built and sent later on the handler's thread; pay itself returns at
			 // once without a result.
			 handler.post(new Runnable() {  
	                public void run() {
	                	
	                try{
	        			Bundle orderInfo = new Bundle();
	        			// An out-of-range feeIndex throws here and lands in the catch below, which
	        			// reports code 2.
	        			orderInfo.putString(UCGameSdkParameter.AMOUNT, feeMoneys[feeIndex]);
	        			orderInfo.putString(UCGameSdkParameter.ACCOUNT_ID, StringUtil.generateID());
	        			orderInfo.putString(UCGameSdkParameter.CALLBACK_INFO, feeCodes[feeIndex]);
	        			orderInfo.putString(UCGameSdkParameter.PAY_PERMISSION, "true");

	        			orderInfo.putString(UCGameSdkParameter.CP_ORDER_ID, StringUtil.getCpOrder(feeIndex));

	        			// The notify address is a fixed value, the same for every order.
	        			orderInfo.putString(UCGameSdkParameter.NOTIFY_URL, "http://www.notify.example");
	        			
	        			// A new UcCallback per order carries this order's index, so replies are
	        			// reported against the right fee.
	        			UCGameSdk.defaultSdk().pay(activity, orderInfo, new UcCallback(feeIndex,a5PayCallback));
		            
	                }
	        		catch (Exception e)
	        		{
	        			// Any exception while building or sending the order reports 2 for this
	        			// index, on the handler's thread.
	        			a5PayCallback.onPayResult(2,feeIndex);
	        			Log.e("GLib:UC_PAY","pay()___pay(ucgameGoods)___UcCallback_onFailure"+e.getMessage());
	        		}
	               }
	            }); 
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#check()
	 */
	@Override
	public void check() {

	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#getName()
	 */
	@Override
	public String getName() {
		return "UC";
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
	
	/**
	 * Holds the feeIndex and caller callback of one order so the SDK's asynchronous reply can be
	 * reported for that fee.
	 */
	class UcCallback implements SDKCallbackListener {
        private GLibPayCallback a5PayCallback = null;
        private boolean cancelPay = false;
        private int feeIndex;
        
        public UcCallback(int feeIndex,GLibPayCallback callback){
            this.feeIndex = feeIndex;
            this.a5PayCallback = callback;
         }

	 
		/* (non-Javadoc)
		 * @see cn.uc.paysdk.face.commons.SDKCallbackListener#onErrorResponse(cn.uc.paysdk.face.commons.SDKError)
		 */
		@Override
		public void onErrorResponse(SDKError error) {
			// Every SDK error reports 0 for the order; the error is only logged.
			a5PayCallback.onPayResult(0, feeIndex);
			Log.e("GLibUcPay", "pay fail" + error);
		}

		/* (non-Javadoc)
		 * @see cn.uc.paysdk.face.commons.SDKCallbackListener#onSuccessful(int, cn.uc.paysdk.face.commons.Response)
		 */
		@Override
		public void onSuccessful(int arg0, Response response) {
			// Only response type 101 is acted on; any other type reports nothing to the caller.
			if (response.getType() == 101) {
				// The caller is told 1 before the response data is parsed, so a parse failure
				// below only logs and does not change the reported result.
				a5PayCallback.onPayResult(1, feeIndex);
				response.setMessage("00");
				try{
					String responseData = response.getData();
					JSONObject  json = new JSONObject(responseData);
					String  payType = json.getString("PAY_TYPE");
					Log.e("GLibUcPay", "payType = " + payType);
				}catch(Exception e){
					Log.e("GLibUcPay", e.getMessage());
				}
			}
		}
	}


	
}
