/*
 * Routes the game's purchases through the DKPlatform single-player SDK, choosing among several
 * charge channels for each fee index. The first instance reads orientation, fee tables, channel
 * codes and account data from resources into static fields and initialises the SDK. The static
 * baidu_init flag makes later instances rerun only bdgameInit. pay() posts to a handler and picks
 * the first channel that has a code for the index, and BAIDUCallback turns the SDK's status codes
 * into GLibPayCallback results. Lifecycle hooks forward resume, pause and destroy to the SDK's
 * statistics and floating-window service.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMGBData;
import com.duoku.platform.single.item.DKCMMMData;
import com.raldador.lib.GLib;
import com.raldador.lib.util.CommUtils;

import org.json.JSONObject;

public class GLibBduPay implements GLibPay {

	// 百度支付
	private static boolean isLand = false;
	/**
	 * Orientation name and derived constant are static and set only by the first instance's init.
	 */
	public static String SCREEN = null;
	public static int SCREEN_ORIENTATION = 0;
	Activity activity;	
	static String mmw_appId = null;
	static String mmw_appKey = null;
	private static String gameName = null;
	private static String cpName = null;
	private static String cpNum = null;
	static String bdu_Paytypes = null;
	
	static String[] feeCodes = null; // 百度计费点
	static String[] feeCodes_mm = null; // 百度计费点
	static String[] feeCodes_cm = null; // 百度计费点

	static String[] feeNames = null;
	static String[] feeMoneys = null; // 计费金额
	static String money = null;
	
	/**
	 * Static, so it survives across instances: it is set after the first full initialisation and
	 * never cleared here.
	 */
	public static boolean baidu_init = false;

	/**
	 * 其他
	 */
	private Handler handler;
	
	/**
	 * Only the first instance per process runs init and initBaiduSDK; later instances call initAds
	 * alone and rely on the static fields already filled.
	 */
	public GLibBduPay( Activity activity) {
		
		Log.i("GLib", "BDU Pay SDK created");
		
		this.activity = activity;
		
		handler = new Handler();

		if (!baidu_init) {
			init();
			initBaiduSDK();
			baidu_init = true;
		}else{
			initAds();
		}
	}

	/**
	 * Reads every resource the charge paths need; only the pay-types lookup is guarded, falling
	 * back to an empty string.
	 */
	private void init() {
		// 初始化
		try {
			activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("GLib", "BDU CHANNELID failed");
			e.printStackTrace();
		}
		
		SCREEN = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_screen_orientation"));
		Log.e("GLib", "BDU_screen_orientation " + SCREEN);
		// An unrecognised value leaves SCREEN_ORIENTATION and isLand as they were, which is 0 and
		// false on first use.
		if(SCREEN.equals("landscape")){
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			isLand = true;
		}else if(SCREEN.equals("portrait")){
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			isLand = false;
		}else if(SCREEN.equals("sensorLandscape")){
			isLand = true;
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		}
	
		Log.e("GLib", "isLand " + isLand );

		
		
		feeNames = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_names"));
		
		feeMoneys = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_moneys"));
		// 百度计费点
		feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_baidu_codes"));
		
		// 百度移动游戏计费点
		feeCodes_mm = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_baidu_mmw_codes"));

		// 百度移动咪咕计费点
		feeCodes_cm = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_cm_fee_indexs"));

		// 百度多酷计费点
		mdoFlag = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_baidu_mdo_switch"));
		mPropsId =  activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_mdo_id_index"));
		mDest = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sms_mdo_mdest"));
		mChannelNum = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sms_baidu_mdo_mchannelnum"));

		mmw_appId = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sms_baidu_mmw_app_id"));
		mmw_appKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sms_baidu_mmw_app_key"));
		gameName = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_name"));
		cpName = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_company_name"));
		cpNum = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_service_call_number"));
		try {
			bdu_Paytypes = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_baidu_pay_types"));
		} catch (Exception e) {
			bdu_Paytypes = "";
		}
	}
	
	
	
	/**
	 * Calls the SDK's bdgameInit, both when a later instance is created and when the main init
	 * reports function code 5001.
	 */
	final void initAds() {
		DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack() {
			
			@Override
			public void onResponse(String response) {
				
				Log.e("GLibBduPay","bggameInit success" + response);
				
			}
		});
	}

	private void initBaiduSDK() {

		/**
		 * call back.
		 */
		IDKSDKCallBack baiduShutListener = new IDKSDKCallBack() {
			@Override
			public void onResponse(String response) {
				Log.d("GLibBduPay", response);
				try {
					JSONObject jsonRes = new JSONObject(response);
					int functionCode = jsonRes.getInt("function_code");
					if (functionCode == 5001) {
						initAds();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		DKCMGBData dkcmData = null;

		DKCMMMData dkcmmmData = null;
		Log.e("GLib", "baidu_Paytypes ："+"start" + bdu_Paytypes );
		// Pay type "1" supplies only the DKCMGBData and "2" only the DKCMMMData; anything else,
		// including the empty fallback from init, supplies both. A type that is not supplied is
		// passed as null.
		if(bdu_Paytypes.equals("1")) {
			dkcmData = new DKCMGBData(gameName, cpName, cpNum);
			Log.e("GLib", "1:  " +bdu_Paytypes+ dkcmData);
		}else if(bdu_Paytypes.equals("2")) {
			dkcmmmData = new DKCMMMData(mmw_appId, mmw_appKey);
			Log.e("GLib", "2:  " +bdu_Paytypes+dkcmmmData);
		}else {
			dkcmmmData = new DKCMMMData(mmw_appId, mmw_appKey);
			dkcmData = new DKCMGBData(gameName, cpName, cpNum);
			Log.e("GLib", "3:  " +bdu_Paytypes+dkcmmmData+dkcmData);
		}
		
		Log.e("GLib", "bdu_Paytypes ："+" end" + bdu_Paytypes + dkcmmmData+dkcmData);
		// Always uses SDK_PAY mode, and isLand must already be set by init.
		DKPlatform.getInstance().init(activity, isLand, DKPlatformSettings.SdkMode.SDK_PAY, dkcmmmData, dkcmData, baiduShutListener);
	}

	@Override
	public GLibPayInfo getA5PayInfo(int feeIndex) {
		
		return null;
	}

	@Override
	public void onCreate() {
		
		
	}

	@Override
	public void onStart() {
	}
	/**
	 * Forwarded from the host activity's lifecycle so the SDK's statistics pause and resume with
	 * it.
	 */
	@Override
	public void onResume() {
		DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
	}

	@Override
	public void onPause() {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
	}

	@Override
	public void onStop() {
	}

	/**
	 * Stops the SDK's floating service for the activity this instance holds.
	 */
	@Override
	public void onDestroy() {
		/*
		 * mdo 藏悬浮窗口图标
		 */
		DKPlatform.getInstance().stopSuspenstionService(this.activity);
	}

	@Override
	public String getName() {
		return "百度";
	}

	@Override
	public int getOper() {
		
		return 0;
	}

	@Override
	public void check() {
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void pay(final int feeIndex, final GLibPayCallback callback) {
		// The offline check applies only when GLib.spPayType is 0; it reports result 0 and shows a
		// toast synchronously, without posting.
		if (GLib.spPayType == 0 && GLib.getNetworkState() == 0) {
			callback.onPayResult(0, feeIndex);
			Toast.makeText(activity, "未连接网络", Toast.LENGTH_SHORT).show();

		} else {
			handler.post(new Runnable() {
				public void run() {
					Log.i(GLib.GLIB_LOG_TAG, "course = " + feeIndex);
					// A null base code fails the index before any channel is tried, even when an
					// mm or cm code exists.
					if(feeCodes[feeIndex] == null){
						callback.onPayResult(GLibPay.PAY_FAILED,feeIndex);
						return ;
					}
					// Channels are tried in a fixed order: mm code, cm code, the mdo route when
					// its switch reads "true", then the base code, and the first non-empty one
					// wins. For example, an index with empty mm and cm codes but mdoFlag "true"
					// and a props id goes to mdocharge.
					if (feeCodes_mm[feeIndex] != null && !feeCodes_mm[feeIndex].equals("")) {
						Log.e("GLib", "百度移动游戏支付");
						DKPlatform.getInstance().mmwcharge(activity, feeCodes_mm[feeIndex], new BAIDUCallback(feeIndex, callback));
					}else if (feeCodes_cm[feeIndex] != null && !feeCodes_cm[feeIndex].equals("")){
						Log.e("GLib", "百度移动咪咕支付");
						DKPlatform.getInstance().cmmmcharge(activity, feeCodes_cm[feeIndex], new BAIDUCallback(feeIndex, callback));
					}
					// 百度多酷支付
					else if ("true".equals(mdoFlag) && !mPropsId[feeIndex].equals("")) {
						// mPropsName is an instance field overwritten with the same fixed name on
						// every mdo charge, and the amount string from resources is passed as it
						// stands.
						mPropsName = "props1";
						int time = 63;
						Log.i(GLib.GLIB_LOG_TAG, "百度多酷支付");
						Log.i(GLib.GLIB_LOG_TAG, mPropsName + "---" + feeMoneys[feeIndex] + "---" + mPropsId[feeIndex] + "---" + mDest + "---" + mChannelNum + "---" + time);
						DKPlatform
								.getInstance()
								.mdocharge(activity, mPropsName, feeMoneys[feeIndex], mPropsId[feeIndex], mDest, mChannelNum, time,
										new BAIDUCallback(feeIndex, callback));
					}
					// 浏览器支付
					else if (feeCodes[feeIndex] != null && !feeCodes[feeIndex].equals("")) {
						Log.e("GLib", "百度浏览器支付");
						DKPlatform.getInstance().charge(activity, true, feeCodes[feeIndex], new BAIDUCallback(feeIndex, callback));
					}
					else {
						callback.onPayResult(GLibPay.PAY_FAILED,feeIndex);
					}
				}
			});
		}
	}
	// 百度多酷参数定义
	static String mDest = "";
	/**
	 * Static mdo settings filled by the first instance's init and shared with later instances.
	 */
	static String mChannelNum = "";
	private String mPropsName = "";
	static String[] mPropsId = null;
	static String mdoFlag = "";
	
	
	/**
	 * Carries one purchase's fee index and the caller's callback into the SDK response.
	 */
	class BAIDUCallback implements IDKSDKCallBack {
		
		private int feeIndex = 0;
		private GLibPayCallback payCallback = null;
		
		public BAIDUCallback(int feeIndex, GLibPayCallback payCallback) {
			super();
			this.feeIndex = feeIndex;
			this.payCallback = payCallback;
		}
		@Override
		public void onResponse(String js) {
			Log.e("GamePropsActivity", js);
			try {
				JSONObject jsonRes = new JSONObject(js);
				int payRes = jsonRes.getInt("function_status_code");
				if (payRes == 3015) {
					payCallback.onPayResult(0, feeIndex);
				} else if (payRes == 3014) {
					payCallback.onPayResult(2, feeIndex);
				} else if (payRes == 3010) {
					payCallback.onPayResult(1, feeIndex);
				} else if (payRes == 3011) {
					payCallback.onPayResult(0, feeIndex);
				} else if (payRes == 3013) {
					payCallback.onPayResult(0, feeIndex);
				} else if (payRes == 3012) {
					payCallback.onPayResult(2, feeIndex);
				} else {
					payCallback.onPayResult(0, feeIndex);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
}
