/*
 * Runs purchases through GameServiceSDK, which must be initialised and logged in before it takes a
 * payment. The constructor loads keys and ids from string resources into static fields. buoyInit
 * then starts the SDK; on success it logs in with type 1 and checks for updates, and the userInfo
 * handler records the login in isLogin. If pay is called before login, it parks the fee index and
 * callback, sets payLogin and reruns buoyInit. The login handlers later either resume that payment
 * or report 2. Each payment is signed with payPrivateKey, and IPayCallback verifies the returned
 * fields with payPublicKey before reporting 1.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.SignUtils;
import com.raldador.lib.util.StringUtil;
import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.PayResult;
import com.huawei.gameservice.sdk.api.Result;
import com.huawei.gameservice.sdk.api.UserResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GLibHuaWeiPay implements GLibPay {

	Activity activity;

	static String appId="";//游戏应用ID
	private static String cpId="";//开发者联盟账号id
	private static String buoyPrivateKey="";
	private static String loginPublicKey="";
	static String payPrivateKey="";
	private static String payPublicKey="";//公钥
	static String companyName="";
	static String payId="";//商户号

	private static String screenOrientation="";
	/**
	 * Sent as screentOrient in pay: stays 2 unless the orientation resource is exactly "portrait",
	 * which sets 1.
	 */
	static int payOrientation=2;

	private Handler handler;

	/**
	 * payLogin marks that loginFeeIndex and loginCallback hold a payment waiting for login. Each
	 * handler clears it before resuming or failing that payment, so the payment is handled once.
	 * isLogin is static and is only ever set to true here.
	 */
	static boolean payLogin=false;
	static boolean isLogin=false;
	int loginFeeIndex;
	GLibPayCallback loginCallback;

	public GLibHuaWeiPay(Activity activity){
		this.activity=activity;
		this.handler=new Handler();
		// init must run first: buoyInit passes appId and payId to the SDK and signs with
		// buoyPrivateKey.
		init();
		buoyInit();
	}
	final void buoyInit(){


		GameServiceSDK.init(activity, appId, payId, null, new GameEventHandler() {
			@Override
			public String getGameSign(String appId, String cpId, String payId) {
				// The SDK asks for a signature over appId, cpId and payId joined with no
				// separator, made with buoyPrivateKey via gameSign.
				return gameSign(appId+cpId+payId);
			}

			@Override
			public void onResult(Result result) {
				// 初始化接口返回码
				int rtnCode = result.rtnCode;
				// A failed init also ends any payment waiting for login, with result 2, and no
				// login is attempted.
				if (rtnCode != 0) {
					Log.e("GLibHuaWeiPay","init the game service SDK failed :"+rtnCode);
					if(payLogin){
						payLogin=false;
						loginCallback.onPayResult(2,loginFeeIndex);
					}
				}else{
					// 登陆游戏中心
					login(1);

					// 查询版本更新
					checkUpdate();
				}
			}
		});



	}


	final boolean checkSign(String paramString1, String paramString2)
	{
		// Checks paramString2 as an SHA256WithRSA signature of paramString1 under loginPublicKey;
		// the login handler uses it on the user's auth data.
		return SignUtils.verify(paramString1, loginPublicKey, paramString2, "SHA256WithRSA");
	}

	final void checkUpdate()
	{
		GameServiceSDK.checkUpdate(activity, new GameEventHandler()
		{
			public String getGameSign(String appId, String cpId, String payId)
			{
				return gameSign(appId+cpId+payId);
			}

			@Override
			public void onResult(Result ret)
			{
			}
		});
	}

	final String gameSign(String content)
	{
		return SignUtils.sign(content, buoyPrivateKey, "SHA256WithRSA");
	}






	GameEventHandler userInfo=new GameEventHandler() {
		@Override
		public String getGameSign(String appId, String cpId, String payId) {
			return gameSign(appId+cpId+payId);
		}

		@Override
		public void onResult(Result result) {
			// 调用接口码
			int rtnCode = result.rtnCode;
			// On login failure the float window is still shown, and any parked payment is failed
			// with 2.
			if(rtnCode != 0){
				//登陆游戏中心失败
				GameServiceSDK.showFloatWindow(activity);
				if(payLogin){
					payLogin=false;
					loginCallback.onPayResult(2,loginFeeIndex);
				}
			}
			else{
				//登陆游戏中心之后得到用户信息
				// 处理登陆结果等相关信息
				UserResult userResult = (UserResult)result;
				// isAuth 1 means the login only counts if appId + ts + playerId verifies against
				// gameAuthSign. Otherwise isChange 1 starts login(0) and leaves the parked payment
				// waiting.
				if (userResult.isAuth != null && userResult.isAuth.intValue() == 1)
				{
					boolean authOK = false;

					// 客户端进行验签
					if (checkSign(appId + userResult.ts + userResult.playerId, userResult.gameAuthSign))
					{
						// 客户端验签成功
						authOK = true;
						isLogin=true;
						if(payLogin){
							payLogin=false;
							pay(loginFeeIndex,loginCallback);
						}
					}
					if(!authOK){
						if(payLogin){
							payLogin=false;
							loginCallback.onPayResult(2,loginFeeIndex);
						}
					}
				}
				else if (userResult.isChange != null && userResult.isChange.intValue() == 1)
				{
					//切换账号登陆
					login(0);
				}else{
					// With neither flag set the login is accepted without a signature check, and
					// any parked payment resumes.
					isLogin=true;
					if(payLogin){
						payLogin=false;
						pay(loginFeeIndex,loginCallback);
					}
				}
			}
		}

	};





	
	private void init(){


		Log.e("GLibHuaWeiPay", "init start");
		appId=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_huawei_appid"));
		cpId=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_huawei_cp"));
		buoyPrivateKey=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_huawei_buyo"));
		loginPublicKey=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_huawei_login"));
		payPrivateKey=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_huawei_pay"));
		payPublicKey=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_huawei_public"));
		companyName=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_company_name"));
		payId=activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_huawei_code"));

		screenOrientation=activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_screen_orientation"));
		if(screenOrientation.equals("portrait"))
            payOrientation=1;

		Log.e("GLibHuaWeiPay", "init end");
	}


	@Override
	public void onCreate() {

	}

	@Override
	public void onStart() {
		
	}





	@Override
	public void onResume() {
		GameServiceSDK.showFloatWindow(activity);
	}

	@Override
	public void onPause() {
		GameServiceSDK.hideFloatWindow(activity);
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void onDestroy() {

		// Only the task's root activity tears the SDK down, so finishing another activity leaves
		// it running.
		if (activity.isTaskRoot())
		{
			GameServiceSDK.destroy(activity);
		}
	}


	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		
	}

	

	@Override
	public void check() {


	}

	public void login(int type)
	{
		GameServiceSDK.login(activity, userInfo,type);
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
	public GLibPayInfo getA5PayInfo(int feeIndex) {
		return null;
	}


	@Override
	public void pay(final int feeIndex, final GLibPayCallback payCallback) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {

				// The payment is parked rather than dropped, and buoyInit reruns init and login. A
				// second pay before login ends overwrites the parked index and callback.
				if(!isLogin){
					payLogin=true;
					loginCallback=payCallback;
					loginFeeIndex=feeIndex;
					buoyInit();
				}else{

					// The order id from StringUtil serves as requestId, and the fee name doubles
					// as the product description.
					String productId=StringUtil.getCpOrder(feeIndex);
					String productName=GLibConf.getInstance().getFeeName(feeIndex);
					String productDesc=GLibConf.getInstance().getFeeName(feeIndex);
					float feeMoney=Float.parseFloat(GLibConf.getInstance().getFeeMoney(feeIndex));
					DecimalFormat df=new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
					// The price is divided by 100 and fixed to two decimals with a '.' separator
					// whatever the device locale: "600" gives "6.00", "5" gives "0.05".
					String moneyStr=df.format(feeMoney/ 100);// 单位是元

					// 参数列表
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("userID",payId);
					params.put("applicationID", appId);
					params.put("amount", moneyStr);
					params.put("productName", productName);
					params.put("productDesc", productDesc);
					params.put("requestId", productId);
					// 对参数进行签名
					String sign = Rsa.sign(HuaweiPayUtil.getSignData(params), payPrivateKey);

					Map<String, Object> payParams = new HashMap<String, Object>();
					payParams.put("amount", moneyStr);            				//支付金额
					payParams.put("productName", productName);      				// 商品名
					payParams.put("requestId", productId);          				// 请求流水号
					payParams.put("productDesc", productDesc);      				// 商品描述
					payParams.put("userName", companyName);              			// 支付用户名
					payParams.put("applicationID", appId);          				// 游戏应用ID
					payParams.put("userID", payId);                      			// 商户号
					payParams.put("sign", sign);                    				// RSA签名串
					payParams.put("serviceCatalog", "X6");           			    // 扩展参数，游戏类型，固定
					payParams.put("screentOrient", payOrientation);						    //支付界面方向
					payParams.put("showLog", true); 			                    // showLog 是否显示华为支付SDK日志
					GameServiceSDK.startPay(activity,payParams, new IPayCallback(payCallback,feeIndex));

				}

				
			}
		});
		
		
	}


	class IPayCallback implements GameEventHandler {

		private GLibPayCallback payCallback;
		private int feeIndex;

		public IPayCallback(GLibPayCallback payCallback, int feeIndex){
			this.payCallback=payCallback;
			this.feeIndex=feeIndex;
		}

		@Override
		public String getGameSign(String arg0, String arg1, String arg2) {
			return null;
		}

		@Override
		public void onResult(Result arg0) {
			// Casts without a check, so the SDK must deliver a PayResult here. returnCode "0" with
			// errMsg "success" goes to signature checking. Cancel, the two network codes and any
			// unknown code report 0; only 200001 and 200102 report 2.
			PayResult payResp =(PayResult) arg0;
			Map resultMap = payResp.getResultMap();
			Log.e("GLibHuaWeiPay", "payResp = " + resultMap);
			Log.e("GLibHuaWeiPay", "resultCode = " + (String) resultMap.get("returnCode"));
			//支付成功
			if ("0".equals(resultMap.get("returnCode"))) {
				if ("success".equals(resultMap.get("errMsg"))) {
					//支付成功，验证签名
					if (!resultMap.containsKey("isCheckReturnCode") || !"yes".equals(resultMap.get("isCheckReturnCode"))) {
						resultMap.remove("isCheckReturnCode");
						resultMap.remove("returnCode");
					} else {
						resultMap.remove("isCheckReturnCode");
					}

					// sign is taken out of the map before the data to verify is built, so the
					// signature is not included in what it checks.
					String sign = (String) resultMap.remove("sign");
					// 参数排序
					String authInfo = HuaweiPayUtil.getSignData(resultMap);
					boolean doCheck = Rsa.doCheck(authInfo, sign,payPublicKey);

					// Only a verified signature reports 1; returnCode "0" with errMsg "success"
					// but a bad signature still reports 0.
					if (doCheck) {
						payCallback.onPayResult(1,feeIndex);
					} else {
						payCallback.onPayResult(0,feeIndex);
					}
					Log.e("GLibHuaWeiPay","支付结束：" + "sign= " + sign + "，待验证字段：" + authInfo + "，Rsa.doChec = " + doCheck);
				}

				else {
					payCallback.onPayResult(0,feeIndex);
					Log.e("GLibHuaWeiPay","支付失败" + " errMsg= " + (String) resultMap.get("errMsg"));
				}

			}
			// 30002 取消支付
			else if ("30002".equals(resultMap.get("returnCode"))) {
				payCallback.onPayResult(0,feeIndex);
			}
			//200001	未检测到游戏账户
			else if ("200001".equals(resultMap.get("returnCode"))) {
				payCallback.onPayResult(2,feeIndex);
			}

			//200102	使用游戏账号支付时，该账号被游戏CP封禁
			else if ("200102".equals(resultMap.get("returnCode"))) {
				payCallback.onPayResult(2,feeIndex);
			}
			//100002	网络处理异常，游戏中心返回
			else if ("100002".equals(resultMap.get("returnCode"))) {
				payCallback.onPayResult(0,feeIndex);
			}
			//100001	网络请求异常
			else if ("100001".equals(resultMap.get("returnCode"))) {
				payCallback.onPayResult(0,feeIndex);
			}
			else {
				payCallback.onPayResult(0,feeIndex);
			}
		}
	}

}
