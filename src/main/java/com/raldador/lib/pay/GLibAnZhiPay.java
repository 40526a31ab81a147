/*
 * Connects the game's payment and account calls to the Anzhi user-center and payment SDKs. The
 * constructor reads fee tables, keys and screen orientation from app resources into static fields
 * and then registers the payment SDK. initInfo must be called separately: it creates the user
 * center, starts that SDK on the UI thread and attaches the login, key-back and exit listeners.
 * Login results arrive in mCallback, which sets loginFlag and forwards the uid. pay() posts each
 * purchase to the handler, where AnzhiPayCallback maps the SDK's result codes onto GLibPayCallback
 * results for the chosen fee index.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.anzhi.djpay.sdk.AnzhidjPay;
import com.anzhi.djpay.sdk.inter.AnzhiDjCallback;
import com.anzhi.djpay.sdk.item.CPDJInfo;
import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.AzOutGameInter;
import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.anzhi.usercenter.sdk.item.UserGameInfo;
import com.raldador.lib.GLib;
import com.raldador.lib.logincall.GLibLoginUIDCallbackObject;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GLibAnZhiPay implements GLibPay{
	
	/**
	 * Exit listener passed to azinitSDK: it hides the floating icon, finishes the activity and
	 * ends the process. It dereferences userCenter and activity, so initInfo must have run first.
	 */
	AzOutGameInter azOutInter = new AzOutGameInter() {
		
		@Override
		public void azOutGameInter() {
			Log.e(TAG, "exit interface start");
			userCenter.removeFloaticon(activity);
			activity.finish();
			android.os.Process.killProcess(android.os.Process.myPid());   
			System.exit(0);
			Log.e(TAG, "exit interface end");
		}
	};
	
	
	
	/**
	 * Runs once the user-center SDK has started and opens the login screen at once; the login
	 * outcome arrives later in mCallback.
	 */
	InitSDKCallback initSdkCallback=new InitSDKCallback() {
		@Override
		public void initSdkCallcack() {
			Log.e("1","3333333333");
			userCenter.login(activity, true);
		}
	};
	/**
	 * Records that the key-back prompt chose login; keyBackLogin is only set to true here and is
	 * never reset in this class.
	 */
	KeybackCall keybackCall=new KeybackCall() {
		@Override
		public void KeybackCall(String st) {
			if(st.equals("login")){
				keyBackLogin=true;
			}
			Log.e("GLibAnZhiPay", "st================" + st +",keyBackLogin = " + keyBackLogin);
		}
	};
	
	


	/**
	 * Null until initInfo assigns the SDK singleton; anzhiExit and the exit listener depend on it.
	 */
	AnzhiUserCenter userCenter;
	/**
	 * Static, so each new instance replaces it with a Handler bound to the constructing thread's
	 * looper, which is where pay() runs its work.
	 */
	private static Handler handler;
	Activity activity;
	private static final String TAG = "GLibAnZhiPay";
	
	/**
	 * Filled by init() from string resources and shared by all instances, so the last constructed
	 * instance's values win.
	 */
	private static String appKey = "";
	private static String appSecret = "";
	private static String channel = "";
	private static String gameName = "";
	private static String SCREEN = "";
	private static int SCREEN_ORIENTATION = 0;
	
	/**
	 * Parallel arrays indexed by feeIndex; pay() divides the amount by 100 before sending it.
	 */
	static String [] feeNames ;
	static String [] feeAmounts;
	
	private Context context;
	
	String loginName;
	public static boolean loginFlag=false;        //登录状态，false没有登录，true登录
	
	public static boolean keyBackLogin=false;        //回退键点击登录，false取消，true登录
	

	public GLibAnZhiPay(){
		
	}
	
	/**
	 * init must come before initPayInfo, because initPayInfo copies appKey, appSecret and channel
	 * into cpdjInfo.
	 */
	public GLibAnZhiPay(Activity activity){
		
		this.activity = activity;
		
		handler = new Handler();
		
		init();
		
		initPayInfo();
		
	}
	
	
	/**
	 * Builds an order string as the fee index followed by a yyyyMMddHHmmss timestamp, so index 3
	 * gives "3" plus 14 digits; two calls for the same index in the same second give equal
	 * strings.
	 */
	private String getCpOrder(int feeIndex) {
		Date date = new Date();
		StringBuffer buffer = new StringBuffer(String.valueOf(feeIndex));

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

		String timestamp = simpleDateFormat.format(date);

		return buffer.append(timestamp).toString();
	}
	
	
	private void init() {

		Log.e(TAG, "init()");
		
		// 初始化
		
		feeNames = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_names"));
		
		feeAmounts = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_moneys"));
		
		appKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_anzhi_appkey"));
		appSecret = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_anzhi_appsecret"));
		channel = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_anzhi_channel"));
		gameName = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_name"));
		
		// Any value other than the three names falls back to sensor orientation.
		SCREEN = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_screen_orientation"));
		if(SCREEN.equals("landscape")){
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}else if(SCREEN.equals("portrait")){
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		}else if(SCREEN.equals("sensorLandscape")){
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		}else {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
		}
		
		Log.e(TAG, "" + appKey);
		Log.e(TAG, "" + channel);
		Log.e(TAG, "" + gameName);

	}
	
	
	/**
	 * Only flag 1 sends anything: a UserGameInfo holding the game name with all other fields
	 * empty. Flag 2, used by the login callback, reaches the default branch and submits nothing.
	 */
	final void submit(int flag) {
		// 游戏客户端提交区服、角色信息

		switch (flag) {
			case 1:
				UserGameInfo info = new UserGameInfo();
				info.setAppName(gameName);
				info.setGameArea("");
				info.setGameLevel("");
				info.setMemo("");
				info.setNickName("");
				info.setUid("");
				info.setUserRole("");
				AnzhiUserCenter.getInstance().submitGameInfo(activity, info);
	
				break;
			default:
				break;
		}
	}
	
	/**
	 * Asks the SDK to run its exit flow and marks the game as exiting; userCenter must already be
	 * set by initInfo.
	 */
	public void anzhiExit() {
		userCenter.azoutGame(); 
		userCenter.setIsOutGame(true);
		Log.e("anzhiExit", " " + userCenter.getIsOutGame());
	}
	
	
	
	/**
	 * CPInfo carries the key, secret, channel and game name read in init, so init must have run
	 * first.
	 */
	public void initInfo() {
		Log.e(TAG, "initInfo start");
		CPInfo info = new CPInfo();
		info.setAppKey(appKey);
		info.setSecret(appSecret);
		info.setChannel(channel);
		info.setGameName(gameName); 
		info.setGameType(1);
		info.setRank(false);
		info.setBindAccount(false);
		userCenter=AnzhiUserCenter.getInstance();
		Log.e("1","anzhinitSDK");
		// SDK 初始化需在 UI 线程执行
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				userCenter.azinitSDK(activity, info, initSdkCallback, azOutInter);
			}
		});
		
		Log.e("1","anzhinitSDK end");
		userCenter.setKeybackCall(keybackCall); 
		userCenter.setCallback(mCallback);
		userCenter.setActivityOrientation(SCREEN_ORIENTATION);
		Log.e("1","initInfo end");
	}
	
	
	/**
	 * Dispatches on callback_key in the SDK's JSON result; other keys are ignored, and malformed
	 * JSON is only printed.
	 */
	AnzhiCallback mCallback = new AnzhiCallback() {
		
		@Override
		public void onCallback(CPInfo cpInfo, String result) {
			Log.e(TAG, "result " + result);
			
			try {
				JSONObject json = new JSONObject(result);
				String callback_key = json.optString("callback_key");
				if ("key_logout".equals(callback_key)) { // 注销或者切换账号
					
					Toast.makeText(activity, "已退出账户 ！", Toast.LENGTH_SHORT).show();
					submit(2);

				} else if ("key_login".equals(callback_key)) { // 登录
					
					int code = json.optInt("code");

					String code_desc = json.optString("code_desc");
					loginName = json.optString("login_name");
					
//					登录成功并获取用户的唯一标示
					String uid=json.optString("uid");
					// The uid is forwarded only for code 200 with a non-empty uid, and only if a
					// login UID callback is registered, always with status 1.
					if(code == 200 && !uid.equals("")) {
						if(GLibLoginUIDCallbackObject.getInstance().getLoginUIDCallback() !=null)
							GLibLoginUIDCallbackObject.getInstance().getLoginUIDCallback().resultUID(1, uid);
					}
					
					
					
					//表明登陆过
					loginFlag=(code == 200);
					Log.e(TAG, json.optString("uid")); 
					// Any code other than 200 has already cleared loginFlag above and here shows
					// the account-mismatch toast.
					if(code == 200){
						 submit(1);
					}else{
						Toast.makeText(activity, "登录账号与上次不符，请重新登录", Toast.LENGTH_SHORT).show();
						submit(2);
						Log.e("AnZhiCallback",""+code_desc);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	
	
	/**
	 * Registers the payment SDK with a callback that has no GLibPayCallback; pay() re-registers
	 * with a per-purchase callback before each charge.
	 */
	public void initPayInfo() {
		Log.e(TAG, "initPayInfo start");
		cpdjInfo.setAppKey(appKey);
		cpdjInfo.setSecret(appSecret);
		cpdjInfo.setChannel(channel);
		anzhiPay = AnzhidjPay.getInstance();
		anzhiPay.azinitSDK(activity, cpdjInfo, new AnzhiPayCallback());
		Log.e(TAG, "initPayInfo end");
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
		handler.post(new Runnable() {
			public void run() {
				Log.e(TAG,"feeIndex="+feeIndex);
				// Network state 0 returns result 0 for this index without touching the SDK.
				if (GLib.getNetworkState()==0) {
					callback.onPayResult(0, feeIndex);
					return;
				} else{
					// Re-initialising with a fresh AnzhiPayCallback binds this purchase's index
					// and callback, so the SDK's result goes to the latest caller.
					anzhiPay.azinitSDK(activity, cpdjInfo, new AnzhiPayCallback(feeIndex, callback));
					// The price is the resource amount divided by 100, so "600" becomes 6.0. The
					// fee name serves as both item name and description, and feeIndex must be
					// within both arrays.
					anzhiPay.pay(activity, feeNames[feeIndex],Float.parseFloat(feeAmounts[feeIndex])/100, feeNames[feeIndex], StringUtil.getCpOrder(feeIndex));
				}
			}
		});
	}

	@Override
	public String getName() {
		
		return null;
	}
	
	
	
	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public AnzhiUserCenter getUserCenter() {
		return userCenter;
	}

	public void setUserCenter(AnzhiUserCenter userCenter) {
		this.userCenter = userCenter;
	}

	  AnzhidjPay anzhiPay;
	  final CPDJInfo cpdjInfo = new CPDJInfo();
	class AnzhiPayCallback implements AnzhiDjCallback{
		
		private int feeIndex = 0;
		private GLibPayCallback payCallback = null;
		
		public AnzhiPayCallback() {
			
		}
		
		public AnzhiPayCallback(int feeIndex, GLibPayCallback payCallback) {
			super();
			this.feeIndex = feeIndex;
			this.payCallback = payCallback;
		}



		/**
		 * Only state 0 carries JSON: codes 0, 1, 3 and 2 map to results 0, 1, 2 and 5, and other
		 * codes produce no callback. Any non-zero state reports 2.
		 */
		public void onCallback(int state, String data) {
			switch (state) {
			case 0: // 支付接口调用成功
				Log.e(TAG,data);
				try {
					int code;
					String callbackinfo = "";
					String orderId = "";
					JSONObject json = new JSONObject(data);
					code = json.optInt("code");
					callbackinfo = json.optString("callbackinfo");
					orderId = json.optString("orderId");
					switch (code) {
					case 0:
						payCallback.onPayResult(0, feeIndex);
						Log.e("anzhiPay", "支付失败");
						break;
					case 1:
						payCallback.onPayResult(1, feeIndex);
						Log.e("anzhiPay", "支付成功");
						break;
					case 3:
						payCallback.onPayResult(2, feeIndex);
						Log.e("anzhiPay", "支付取消");
						break;
					case 2:
						payCallback.onPayResult(5, feeIndex);
						Log.e("anzhiPay", "支付中");
						break;
					default:
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			default:
				payCallback.onPayResult(2, feeIndex);
				break;
			}

			}
		
	};
	
}
