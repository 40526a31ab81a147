/*
 * Adapts MiCommplatform to GLibPay. The constructor loads app keys, fee tables, orientation and
 * the free WeChat switch from resources, initializes the SDK (and HyAwPay when the switch is
 * "true"), then starts a login whose listener updates the static login flags. pay posts a
 * BillingInfo built from the fee tables at feeIndex and, when the switch is on, picks a pay
 * channel from weixinPayFlag. The result goes to BuyOff, or to MIFreeWeiXinPay through the
 * free-billing proxy, and both translate SDK codes into GLibPayCallback results. The lifecycle
 * methods do nothing.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.raldador.lib.GLib;
import com.raldador.lib.util.CommUtils;
import com.xiaomi.gamecenter.awpay.HyAwPay;
import com.xiaomi.gamecenter.awpay.MiWeChatFreeBilling;
import com.xiaomi.gamecenter.awpay.PayResultCallback;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.BillingInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBillingChannel;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 小米支付
 */
public class GLibXiaoMiPay implements GLibPay {

	static String TAG = "GLibXiaoMiPay";
	/**
	 * Resource array of "0"/"1" strings; pay checks only whether any element equals "1" or "0",
	 * and uses its length to find the last fee index.
	 */
	static String[] weixinPayFlag;
	private static String appId = "";
	private static String appKey = "";
	private static String SCREEN;
	private static String[] feeNames = null;
	private static String[] feeAmounts = null;
	/**
	 * Product ids sent with each BillingInfo, read by the same index as feeNames and feeAmounts.
	 */
	static String[] productCode = null;
	private static int SCREEN_ORIENTATION;
	/**
	 * Only the exact string "true" enables HyAwPay init and the channel selection in pay.
	 */
	private static String freeWeixinPay = ""; // 免签名微信支付
	/**
	 * Set only when the orientation resource is "portrait"; initMI then chooses vertical,
	 * otherwise horizontal.
	 */
	private static boolean isPortrait = false; // 是否竖屏
	Activity activity;
	
	private MiAccountInfo accountInfo;
	private Handler handler;
	static boolean loginState = false; // 登录状态
	static boolean payLogin = false;


	/**
	 * 登录之后自动支付
	 */
	GLibPayCallback loginPayCallback;
	/**
	 * Overwritten by every pay call, so together with loginPayCallback it holds only the most
	 * recent request.
	 */
	int loginPayFeeIndex;

	/**
	 * Skips resource loading, SDK init and login and leaves activity and handler null; setActivity
	 * sets only activity.
	 */
	public GLibXiaoMiPay() {

	}

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	public GLibXiaoMiPay(Activity activity) {
		this.activity = activity;
		handler = new Handler();
		/*
		 * 初始化paycode数组等一些设置
		 */
		init();
		/*
		 * 初始化小米SDK
		 */
		initMI();
		// init has already read freeWeixinPay, so this check sees the resource value.
		if(freeWeixinPay.equals("true")){
			Log.e(TAG, "freeWeiXin init");
			initFreeWeiXin();
		}
		
		// Login starts from the constructor, right after the SDK has been initialized.
		login();
	}
	
	
	/**
	 * 生成CP订单号（计费点索引+时间）
	 */
	private String getCpOrder(int feeIndex) {

		Date date = new Date();
		// The id is the index followed by the 14 digits of yyyyMMddHHmmss, so index 12 gives "12"
		// plus 14 digits; two orders for the same index in the same second get the same id.
		StringBuffer buffer = new StringBuffer(String.valueOf(feeIndex));
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmss");
		dateFormat.format(date);
		buffer.append(dateFormat.format(date));
		return buffer.toString();
	}

	/**
	 * init()方法用于初始化配置信息
	 */
	private void init() {

		appId = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "glib_xiaomi_appid"));
		appKey = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "glib_xiaomi_appkey"));
		feeNames = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"glib_sms_fee_names"));
		feeAmounts = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"glib_sms_fee_moneys"));
		/*
		 * productCode道具代码
		 */
		productCode = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"glib_sms_mi_fee_code"));
		SCREEN = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "glib_game_info_screen_orientation"));
		// 微信支付开关
		weixinPayFlag = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"glib_sms_mi_weixin_pay"));

		freeWeixinPay = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "glib_sms_mi_free_weixin"));
		// 游戏屏幕方向，SCREEN_ORIENTATION_LANDSCAPE为横屏，SCREEN_ORIENTATION_PORTRAIT为竖屏
		if (SCREEN.equals("landscape")) {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		} else if (SCREEN.equals("portrait")) {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			isPortrait = true;
		} else if (SCREEN.equals("sensorLandscape")) {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		}
		Log.e(TAG, "appId = " + appId);
	}

	/**
	 * 初始化微信免签名支付
	 */
	private void initFreeWeiXin() {
		HyAwPay.init(activity, appId, appKey);
	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onCreate()
	 */
	@Override
	public void onCreate() {

	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onStart()
	 */
	@Override
	public void onStart() {

	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onResume()
	 */
	@Override
	public void onResume() {

	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onPause()
	 */
	@Override
	public void onPause() {

	}

	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#onStop()
	 */
	@Override
	public void onStop() {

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

	/**
	 * 初始化MI SDK。
	 */
	public void initMI() {

		Log.e(TAG, "xiaomi sdk init s");
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(appId);
		appInfo.setAppKey(appKey);
		// Registered as an offline app type, with the key pair loaded in init.
		appInfo.setAppType(MiAppType.offline);
		if (isPortrait) {
			appInfo.setOrientation(ScreenOrientation.vertical);
		} else {
			appInfo.setOrientation(ScreenOrientation.horizontal);
		}
		MiCommplatform.Init(activity, appInfo);
		Log.e(TAG, "xiaomi sdk init e");
	}

	/**
	 * 用户登录
	 */
	public void login() {
		// A network state of 0 shows a toast and skips login entirely, leaving both login flags
		// unchanged.
		if (GLib.getNetworkState() ==0){
			//联网状态判断为否，提醒玩家需要连接网络
			Toast.makeText(activity, "网络连接失败，请确认已联网", Toast.LENGTH_LONG).show();
		}else {
			Log.e(TAG, "miLogin start");
			MiCommplatform.getInstance().miLogin(activity,	new OnLoginProcessListener() {
						@Override
						public void finishLoginProcess(int code,MiAccountInfo account) {
							// Codes other than 0, -102 and -18006 leave both login flags
							// unchanged.
							switch (code) {
							case 0:
								// 登陆成功
								Log.e(TAG, "login success");
								payLogin = true;
								loginState = true;
								accountInfo = account;
								/**
								 * 登陆成功后进行向服务器进行登录验证操作
								 */
								GLib.doSmsLoginAction(accountInfo.getUid(), "",	true);

								break;
							case -102:
								// 登陆失败
								Log.e(TAG, "login faild");
								loginState = false;// 登录状态
								payLogin = false;
								break;
							case -18006:
								// 已经登陆
								Log.e(TAG, "already login");
								loginState = true;
								payLogin = true;
								break;
							}
						}
					});
			Log.e(TAG, "miLogin end");
		}
	}


	
	/* (non-Javadoc)
	 * @see com.raldador.lib.pay.GLibPay#pay(int, com.raldador.lib.pay.GLibPayCallback)
	 */
	@Override
	public void pay(final int feeIndex,final GLibPayCallback payCallback) {
		// Saved on every call, replacing any earlier pending request.
		this.loginPayCallback = payCallback;
		loginPayFeeIndex = feeIndex;
		Log.e(TAG, "Pay start");
		handler.post(new Runnable() {
			public void run() {
				BillingInfo info = new BillingInfo();
				info.setProductName(feeNames[feeIndex]);
				info.setProductDesc("请点击购买");
				// The configured amount string goes through Integer.valueOf, so a non-numeric
				// entry throws inside the posted runnable.
				info.setPrice(Integer.valueOf(feeAmounts[feeIndex]));
				info.setProductCount(1);
				info.setProductId(productCode[feeIndex]);
				info.setCpOrderId(getCpOrder(feeIndex));
				// 是否开启免签名支付，
				if (freeWeixinPay.equals("true")) {
					for (String str : weixinPayFlag) {
						if (str.equals("1")&& feeIndex == weixinPayFlag.length - 1) {
							info.setPayChannel(MiBillingChannel.alipay);
							MiCommplatform.getInstance().attachAlipay(true);
						}
					}
					if (feeIndex != weixinPayFlag.length - 1) {
						MiCommplatform.getInstance().attachAlipay(false);
					}
					// Runs once per "0" element, installing a new proxy each time, so the last one
					// built is the one left in HyAwPay.
					for (String str : weixinPayFlag) {
						if (str.equals("0") && feeIndex != weixinPayFlag.length - 1) {
							MiWeChatFreeBilling weChatFreeBilling = new MiWeChatFreeBilling(
									new MIFreeWeiXinPay(feeIndex,payCallback));
							HyAwPay.setFreeBillingProxy(weChatFreeBilling);
							info.setPayChannel(MiBillingChannel.free);
						}
					}
					// The break stops at the first "0", so this branch installs a single proxy.
					if (feeIndex == weixinPayFlag.length - 1) {
						for (String str : weixinPayFlag) {
							if (str.equals("0")) {
								MiWeChatFreeBilling weChatFreeBilling = new MiWeChatFreeBilling(
										new MIFreeWeiXinPay(feeIndex,payCallback));
								HyAwPay.setFreeBillingProxy(weChatFreeBilling);
								info.setPayChannel(MiBillingChannel.free);
								break;
							}
						}
					}
				}

				// BuyOff receives the process code from miUniPay; the free-billing proxy carries
				// its own MIFreeWeiXinPay for the same index and callback.
				MiCommplatform.getInstance().miUniPay(activity, info,new BuyOff(feeIndex,payCallback));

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
		// Returns null rather than a name.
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
	public GLibPayInfo getA5PayInfo(int arg0) {
		return null;
	}
	
	
	/**
	 * MI支付回调
	 */
	class BuyOff implements OnPayProcessListener {
		private int feeIndex;
		private GLibPayCallback a5PayCallback;

		public BuyOff(int feeIndex, GLibPayCallback callback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = callback;
		}

		@Override
		public void finishPayProcess(int arg0) {

			// Maps codes to results: 0 gives 1, -18003 and unknown codes give 0, -18004 and -12
			// give 2, -18006 gives 5; -18005 and -102 only show a toast and never call back.
			switch (arg0) {
			case 0:
				// 成功
				a5PayCallback.onPayResult(1, feeIndex);
				break;
			case -18003:
				a5PayCallback.onPayResult(0, feeIndex);
				// 失败
				break;
			case -18004:
			case -12:
				a5PayCallback.onPayResult(2, feeIndex);
				break;
			case -18005:
				Toast.makeText(activity, "您已经购买过，无需购买", Toast.LENGTH_LONG).show();
				break;
			case -18006:
				a5PayCallback.onPayResult(5, feeIndex);
				break;
			case -102:
				Toast.makeText(activity, "您还没有登陆，请先登陆", Toast.LENGTH_LONG).show();
				break;
			default:
				a5PayCallback.onPayResult(0, feeIndex);
				break;
			}

		}
	}

	/**
	 * MI微信免签名支付接口
	 */
	class MIFreeWeiXinPay implements PayResultCallback {
		private GLibPayCallback a5PayCallback = null;
		private int feeIndex;

		public MIFreeWeiXinPay(int feeIndex, GLibPayCallback callback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = callback;
		}

		@Override
		public void onError(int arg0, String arg1) {
			Log.e(TAG, "pay fail:" + arg0 +" arg1 : " + arg1);
			// Any error reports 0; the code and message are only logged.
			a5PayCallback.onPayResult(0, feeIndex);
		}

		@Override
		public void onSuccess(String arg0) {
			a5PayCallback.onPayResult(1, feeIndex);
		}
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	

	

}
