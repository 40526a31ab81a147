/*
 * Acts as a static facade that a game calls from its Application and Activity to set up and route
 * channel payment, community, social sharing and user-record services. InitApplication registers
 * optional SDKs that are found on the classpath. onCreate stores the Activity, creates the
 * Handler, reads preferences and resource strings, and queues pay and community setup on that
 * Handler. init picks the phone operator from the SIM subscriber id and resolves a5FinalPayType,
 * which onCreate then reads. Lifecycle forwarders pass each call to every non-null pay object and
 * the community object, while GLibPay.pay and GLibMenu.exitGame branch on the GLibConf app target.
 * All state is static: activity and m_handler must be set by onCreate before most nested helpers
 * run, and ISEXIT keeps exit flows from being posted twice.
 */
package com.raldador.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.paysdk.SDKCore;

import com.raldador.lib.community.GLibAchievementData;
import com.raldador.lib.community.GLibBduCommunity;
import com.raldador.lib.community.GLibChallengeDelegate;
import com.raldador.lib.community.GLibChallengeScoreData;
import com.raldador.lib.community.GLibCmCommunity;
import com.raldador.lib.community.GLibCtCommunity;
import com.raldador.lib.community.GLibCtSnsCommunity;
import com.raldador.lib.community.GLibGameScoreData;
import com.raldador.lib.community.GLibGioneeCommunity;
import com.raldador.lib.community.GLibKuGouCommunity;
import com.raldador.lib.community.GLibPpCommunity;
import com.raldador.lib.community.GLibSougouCommunity;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.data.GLibPrefsDataManager;
import com.raldador.lib.enums.GLibActSubType;
import com.raldador.lib.enums.GLibActType;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.lib.enums.GLibOperate;
import com.raldador.lib.enums.GLibPayType;
import com.raldador.lib.logincall.GLibBaiDuLogin;
import com.raldador.lib.logincall.GLibLoginUIDCallback;
import com.raldador.lib.logincall.GLibLoginUIDCallbackObject;
import com.raldador.lib.logincall.GLibUpCallback;
import com.raldador.lib.menu.GLibCommunityMenu;
import com.raldador.lib.menu.GLibMoreGamesMenu;
import com.raldador.lib.menu.GLibRecommendMenu;
import com.raldador.lib.pay.GLibAliPay;
import com.raldador.lib.pay.GLibAnZhiPay;
import com.raldador.lib.pay.GLibCmPay;
import com.raldador.lib.pay.GLibCtPay;
import com.raldador.lib.pay.GLibCuPay;
import com.raldador.lib.pay.GLibLovoPay;
import com.raldador.lib.pay.GLibMmwPay;
import com.raldador.lib.pay.GLibOppoPay;
import com.raldador.lib.pay.GLibPayCallback;
import com.raldador.lib.pay.GLibPayInfo;
import com.raldador.lib.pay.GLibWeChatPay;
import com.raldador.lib.pay.GLibXiaoMiPay;
import com.raldador.lib.sns.GLibShare;
import com.raldador.lib.sns.GLibSinaWeibo;
import com.raldador.lib.sns.GLibSnsBase;
import com.raldador.lib.sns.GLibSnsCallback;
import com.raldador.lib.sns.GLibSnsMsg;
import com.raldador.lib.sns.GLibTencentWeibo;
import com.raldador.lib.sns.GLibWeChat;
import com.raldador.lib.ui.GLibPhotoWallActivity;
import com.raldador.lib.ui.GLibThirdPayDialog;
import com.raldador.lib.userrecord.GLibUserRecordAPI;
import com.raldador.lib.userrecord.GLibUserRecordCB;
import com.raldador.lib.userrecord.GLibUserRecordData;
import com.raldador.lib.userrecord.UserPayBilling;
import com.raldador.lib.userrecord.UserPayBillingIm;
import com.raldador.lib.util.CodecUtil;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;
import com.huawei.android.sdk.drm.Drm;
import com.huizhi.asts.api.ActionTypeEnum;
import com.huizhi.asts.api.MobClientAgent;
import com.kugou.game.sdk.api.single.KGPlatform;
import com.kugou.game.sdk.api.single.SingleConfig;
import com.op.opglobalinterface.OPGlobalInterface;
import com.secneo.mmb.Helper;
import com.unicom.dcLoader.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member used by the game is static, so one shared set of channel objects, handler and
 * activity serves the whole process; only the package-scan and signature helpers further down are
 * instance methods.
 */
public class GLib {
	public static final String GLIB_LOG_TAG = "GLib";
	public static final boolean SENSITIVE_ENABLE = true;
	
	// UC要用的判断退出
	public static boolean ISEXIT = false;

	// 运营商类型：1移动 2联通 3电信
	public static int spPayType = 0;
	/**
	 * Score value reported through the UCGameSdk board upload in onPause; onCreate restores it
	 * from the preference "a5_game_uc_local_score" when that preference holds anything other than
	 * "0".
	 */
	public static int Uc_UploadMoney = 0;

	/**
	 * Text that onPause writes back to the "a5_game_uc_local_score" preference; it stays "0"
	 * unless other code changes it.
	 */
	public static String ucLocalScoreSave = "0";
	/**
	 * When true, onPause uploads Uc_UploadMoney and saves ucLocalScoreSave; when false, onPause
	 * skips both.
	 */
	public static boolean ucLocalScoreState = false;
	public static Bundle data = new Bundle();
	//---------------------------------用于微信支付--------------------------------
	public static com.raldador.lib.pay.GLibPay wechatPay;
	public static int wechatswitch;
	
	
	//---------------------------------用于支付宝支付--------------------------------
	public static com.raldador.lib.pay.GLibPay aliPay;
	
	//---------------------------------用于4399支付--------------------------------
	public static com.raldador.lib.pay.GLibPay a4399Pay;
	
	//----------------------------------游戏ID---------------------
	public static String str_gameid="";
	//----------------------------------支付相关的东东--------------------------
	private static boolean m_is_free_mode = false;
	/**
	 * Created in onCreate on the calling thread, so every post made through it runs on that
	 * thread's looper; any helper that posts before onCreate has run would dereference null.
	 */
	private static Handler m_handler = null;
	
	public static String wechatpaystr = "";
	public static int count = 0;
	public static int app_count = 0;
	/**
	 * Starts as OTHER and is overwritten by init from the SIM subscriber-id prefix; onCreate
	 * passes it to GLibUserRecordAPI.createInstance.
	 */
	private static GLibOperate operate = GLibOperate.OTHER;
	/**
	 * Set only in init's MIX branch, to the operator family whose pay type was chosen, or to CM
	 * when the default from GLibConf is used.
	 */
	public static GLibOperate gOperate = GLibOperate.OTHER;
	/**
	 * checkCrackApp compares lowercased installed package names against these entries, so each
	 * entry must itself be lowercase to ever match.
	 */
	public static final HashSet app_filter = new HashSet(); 
	
	/**
	 * Fills the filter once when the class loads, before any static method can run.
	 */
	static
	{
		app_filter.add("com.muzhiwan.gamehelper.memorymanager");
		app_filter.add("com.huluxia.gametools");
		app_filter.add("com.xiongmaoxia.gameassistant");
		app_filter.add("com.saitesoft.gamecheater");
		app_filter.add("cn.mc.sq");
		app_filter.add("com.paojiao.youxia");
		app_filter.add("org.sbtools.gamehack");
		app_filter.add("org.sbtools.gamespeed");
		app_filter.add("mobi.rimppi.ighjkq.ku");
		app_filter.add("com.kgfhjfdkfjfjj.model");
		app_filter.add("com.xxassistant");
	}
	/**
	 * Operator payment object. pay1, getPayType and getA5PayInfo call it directly, so it must be
	 * assigned before they run; onDestroy resets it to null.
	 */
	public static com.raldador.lib.pay.GLibPay	a5Pay;
	
	/**
	 * initCommunity assigns it in the BDU_MOBADS, PP and UC branches; the lifecycle forwarders
	 * skip it while it is null.
	 */
	static com.raldador.lib.community.GLibCommunity	a5Community;
	public static Activity				activity;
	public static Application myApp;
	public static Object getNetworkState;
	
	/**
	 * Reports the operator code of a5Pay, which can differ from GLibMenu.getPayType, since that
	 * one reads a5FinalPayType instead.
	 */
	public static final int getPayType(){
		Log.v(GLIB_LOG_TAG,"Operate:" + a5Pay.getOper());
		return a5Pay.getOper();
	}
	/**
	 * Refreshes the cached str_gameid from a5UserRecord on every call, so it needs onCreate to
	 * have created the user record first.
	 */
	public static String GetGameId(){
		str_gameid = a5UserRecord.GetGameId();
		Log.e(GLIB_LOG_TAG, "gameid : " + str_gameid);
		return str_gameid;
	}
	
	
	
    /**
     * Each SDK is set up in its own try block, so when one library is missing the rest still
     * initialize. Class.forName probes for a class before the code touches it: a missing class
     * then raises a ClassNotFoundException that the catch handles, instead of a linkage error when
     * the class is first used.
     */
    public static void InitApplication(Application app)
    {
        myApp = app;
        try {
            Class.forName("cn.uc.paysdk.SDKCore");
            SDKCore.registerEnvironment(myApp);
            // initUnicom sits inside the same try as the UC pay probe, so Unicom setup runs only
            // when cn.uc.paysdk.SDKCore is present and registerEnvironment returned normally.
            initUnicom(myApp);
        } catch (Exception  e) {
        	Log.e( GLIB_LOG_TAG+":Application ", "not found cn.uc.paysdk.SDKCore");
        }

        // initKuGou returns false when its SDK class is absent or any of its resource values fail
        // to parse, and in that case only a log line is written.
        if (!initKuGou(myApp)) {
        	Log.e( GLIB_LOG_TAG+":Application", "don't need initKuGou");
        }
        
        Log.e( GLIB_LOG_TAG+":Application", "百度2.0.2去除移动MM Application");

        try
        {
        	Class.forName("com.secneo.mmb.Helper");
            Helper.install(myApp);
        }
        catch( Exception  e)
        {
        	Log.e(GLIB_LOG_TAG+":Application ", "not mmbilling.3.1.9.jar.protected.jar ");
        }
        // A missing native library throws UnsatisfiedLinkError, which is an Error and not an
        // Exception, so this catch has to take Throwable.
        try {
            System.loadLibrary("megjb");
            Log.e(GLIB_LOG_TAG+":Application", "loading cm so compelete");
            } catch (Throwable e) {

            Log.e(GLIB_LOG_TAG+":Application ", "not fount cm so ");
        }

	}
    
	/**
	 * Order matters here: activity and m_handler must be set before the preference manager,
	 * resource lookups and the posted initializers use them, and a5UserRecord is created only
	 * after pay and community setup have been queued.
	 */
	public static void onCreate(Activity context)
	{
		// 埋点
        Log.i("GLib.oncreate.start",Long.toString(System.currentTimeMillis()));
		
		Log.e(GLIB_LOG_TAG, "GLib on Create");
		activity = context;
		m_handler = new Handler();
		
		// The preference manager has to be bound to the activity before the reads below run.
		GLibPrefsDataManager.getInstance().init( activity );
		String filesDir = activity.getFilesDir().getAbsolutePath();
		String firstRun = GLibPrefsDataManager.getInstance().getStrData("a5_game_first_run");
		Log.e("GLib.onCreate", "first play" + firstRun);
		// This is a three-state flag. On the first launch the value is empty, so "1" is stored. On
		// the second launch "1" becomes "0". From then on "0" is left unchanged.
		if (firstRun==null || firstRun.equals("")) {
			GLibPrefsDataManager.getInstance().saveStrData("a5_game_first_run", "1");
		}else{
			if (firstRun!=null && "1".equals(firstRun)) {
				GLibPrefsDataManager.getInstance().saveStrData("a5_game_first_run", "0");
			}
		}
		
		String Uctemp = GLibPrefsDataManager.getInstance().getStrData("a5_game_uc_local_score");
		// A missing value or "0" stores "0"; any other value is parsed as an int. For example, a
		// stored "150" gives Uc_UploadMoney 150. A value that is not numeric would throw
		// NumberFormatException out of onCreate.
		if (Uctemp == null || Uctemp.equals("0")) {
			GLibPrefsDataManager.getInstance().saveStrData("a5_game_uc_local_score", "0");
		}else{
			Uc_UploadMoney = Integer.parseInt(Uctemp);
			Log.e(GLIB_LOG_TAG, "onCreate：Uc_UploadMoney" + Uc_UploadMoney);
		}
		
		
	    String fileName = filesDir + "/a5_tmp";  
	    File newFile = new File(fileName);
	    // The "a5_tmp" file in the app's files directory is created once and left in place on
	    // later launches; a failed create is only printed.
	    if (!newFile.exists())  
	    {  
	        System.out.println("create temp file.");
            try {
				newFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}  
	    }  
	    else {
	        System.out.println("temp file is exist.");
		}
		
		Log.i(GLIB_LOG_TAG, "GLib init pay");
		// Boolean.parseBoolean returns true only for "true", ignoring case, so any other resource
		// text leaves pay in normal mode.
		m_is_free_mode = Boolean.parseBoolean(context.getString(CommUtils.getResString(context.getPackageName(),"glib_sms_free_mode")));
		
		// initPay and initCommunity only post runnables, so that work runs after onCreate returns
		// to the looper. Pay and community fields are therefore still unset for the rest of this
		// method.
		initPay();
		
		Log.i(GLIB_LOG_TAG, "GLib init community");
		initCommunity();
		Log.e(GLIB_LOG_TAG, "a5Op：" + operate);
		
        // The user record is created with operate and a5FinalPayType as they are at this moment.
        // Both come from init, so if init has not run, a5FinalPayType is null here.
        a5UserRecord=GLibUserRecordAPI.createInstance(activity, operate, a5FinalPayType);
        a5UserRecord.reportRun();
        GLibSns.init(context);
        // For HUIZHIGAME, a failed checkApp only shows a toast; the GameStart login action is
        // uploaded either way.
        if (GLibConf.getInstance().getAppFor() == GLibAppFor.HUIZHIGAME) {
        	if(!MobClientAgent.checkApp(context))
			{
				Toast.makeText(context, "该游戏检测结果为非官方包，可能被恶意修改。", Toast.LENGTH_SHORT).show();
			}
        	MobClientAgent.uploadAction(context, ActionTypeEnum.LOGIN, "GameStart");
		}else if (GLibConf.getInstance().getAppFor() == GLibAppFor.OP){
			OPGlobalInterface.opBillingServerStart(context);
		}
        
		// 埋点
        Log.i("GLib.oncreate.start",Long.toString(System.currentTimeMillis()));
	}
	
	public static void onStart()
	{
		
		// 埋点
        Log.i("GLib.onStart.start",Long.toString(System.currentTimeMillis()));
		Log.d(GLIB_LOG_TAG, "GLib onStart");
		// Only the pay objects created for the current channel are non-null, so each one is
		// checked before it is forwarded to.
		if(a5Pay != null)
			a5Pay.onStart();
		if (aliPay!=null) {
			aliPay.onStart();
		}
		if (wechatPay != null) {
			wechatPay.onStart();
		}
		if (a4399Pay != null) {
			a4399Pay.onStart();
		}
		if (oppoPay != null) {
			oppoPay.onStart();
		}
		if (anzhiPay != null) {
			anzhiPay.onStart();
		}
		if (xiaomiPay != null) {
			xiaomiPay.onStart();
		}
		if (iqiyiPay != null) {
			iqiyiPay.onStart();
		}
		if (meizuPay != null) {
			meizuPay.onStart();
		}
		if (gioneePay != null) {
			gioneePay.onStart();
		}
		if (huaweiPay != null) {
			huaweiPay.onStart();
		}
		if (vivoPay != null) {
			vivoPay.onStart();
		}
		if (yyhPay != null) {
			yyhPay.onStart();
		}
		if (qihooPay != null) {
			qihooPay.onStart();
		}
		if (lenovoPay != null) {
			lenovoPay.onStart();
		}
	// The community object is forwarded to after all pay objects, the same order used in the other
	// lifecycle methods.
	if(a5Community != null)
			a5Community.onStart();
	}
	
	public static void onResume()
	{
		Log.d(GLIB_LOG_TAG, "GLib onResume");
		if(a5Pay != null)
			a5Pay.onResume();
		if (aliPay!=null) {
			aliPay.onResume();
		}
		
		if (wechatPay != null) {
			wechatPay.onResume();
		}
		if (a4399Pay != null) {
			a4399Pay.onResume();
		}
		if (oppoPay != null) {
			oppoPay.onResume();
		}
		if (anzhiPay != null) {
			anzhiPay.onResume();
		}
		if (xiaomiPay != null) {
			xiaomiPay.onResume();
		}
		if (iqiyiPay != null) {
			iqiyiPay.onResume();
		}
		if (meizuPay != null) {
			meizuPay.onResume();
		}
		if (gioneePay != null) {
			gioneePay.onResume();
		}
		if (huaweiPay != null) {
			huaweiPay.onResume();
		}
		if (vivoPay != null) {
			vivoPay.onResume();
		}
		if (yyhPay != null) {
			yyhPay.onResume();
		}
		if (qihooPay != null) {
			qihooPay.onResume();
		}
		if (lenovoPay != null) {
			lenovoPay.onResume();
		}
		
		if(a5Community != null)
			a5Community.onResume();
	}
	
	/**
	 * The same requestCode, resultCode and data are handed to every non-null pay object in turn,
	 * with none filtered out, so each object also receives results started by the others.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.i(GLIB_LOG_TAG, "GLib onActivityResult be called");
		if(a5Pay != null)
		{
			Log.i(GLIB_LOG_TAG, "GLib onActivityResult for " + a5Pay.getOper() + " will be called");
			a5Pay.onActivityResult(requestCode, resultCode, data);
		}
		
		if(aliPay!=null){
			Log.i(GLIB_LOG_TAG, "GLib onActivityResult for " + aliPay.getOper() + " will be called");
			aliPay.onActivityResult(requestCode, resultCode, data);
		}
		
		if (wechatPay != null) {
			Log.i(GLIB_LOG_TAG, "GLib onActivityResult for " + wechatPay.getOper() + " will be called");
			wechatPay.onActivityResult(requestCode, resultCode, data);
		}
		if (a4399Pay != null) {
			Log.i(GLIB_LOG_TAG, "GLib onActivityResult for " + a4399Pay.getOper() + " will be called");
			a4399Pay.onActivityResult(requestCode, resultCode, data);
		}
		if (oppoPay != null) {
			Log.i( GLIB_LOG_TAG,"GLib onActivityResult for " + oppoPay.getOper()+" will be called");
			oppoPay.onActivityResult(requestCode, resultCode, data);
		}
		if (anzhiPay != null) {
			Log.i( GLIB_LOG_TAG,"GLib onActivityResult for"+anzhiPay.getOper()+"will be called");
			anzhiPay.onActivityResult(requestCode, resultCode, data);
		}
		if (xiaomiPay != null) {
			Log.i( GLIB_LOG_TAG,"GLib onActivityResult for"+xiaomiPay.getOper()+"will be called");
			xiaomiPay.onActivityResult(requestCode, resultCode, data);
		}
		if (iqiyiPay != null) {
			Log.i( GLIB_LOG_TAG,"GLib onActivityResult for"+iqiyiPay.getOper()+"will be called");
			iqiyiPay.onActivityResult(requestCode, resultCode, data);
		}
		if (meizuPay != null) {
			Log.i( GLIB_LOG_TAG,"GLib onActivityResult for"+meizuPay.getOper()+"will be called");
			meizuPay.onActivityResult(requestCode, resultCode, data);
		}
		if (gioneePay != null) {
			Log.i( GLIB_LOG_TAG,"GLib onActivityResult for"+gioneePay.getOper()+"will be called");
			gioneePay.onActivityResult(requestCode, resultCode, data);
		}
		if (huaweiPay != null) {
			Log.i( GLIB_LOG_TAG,"GLib onActivityResult for"+huaweiPay.getOper()+"will be called");
			huaweiPay.onActivityResult(requestCode, resultCode, data);
		}
		if (vivoPay != null) {
			Log.i( GLIB_LOG_TAG,"GLib onActivityResult for"+vivoPay.getOper()+"will be called");
			vivoPay.onActivityResult(requestCode, resultCode, data);
		}
		if (yyhPay != null) {
			Log.i( GLIB_LOG_TAG,"GLib onActivityResult for"+yyhPay.getOper()+"will be called");
			yyhPay.onActivityResult(requestCode, resultCode, data);
		}
		if (qihooPay != null) {
			Log.i( GLIB_LOG_TAG,"GLib onActivityResult for"+qihooPay.getOper()+"will be called");
			qihooPay.onActivityResult(requestCode, resultCode, data);
		}
		if (lenovoPay != null) {
			Log.i( GLIB_LOG_TAG, "GLib onActivityResult for"+lenovoPay.getOper()+"will be called");
			lenovoPay.onActivityResult(requestCode, resultCode, data);
		}
			
	}
	
	/**
	 * Pay and community objects are paused first; after that, when ucLocalScoreState is set, the
	 * score upload and the preference save run.
	 */
	public static void onPause()
	{
		Log.e(GLIB_LOG_TAG, "GLib onPause");
		if(a5Pay != null)
			a5Pay.onPause();
		if (aliPay!=null) {
			aliPay.onPause();
		}
		if (wechatPay != null) {
			wechatPay.onPause();
		}
		if (a4399Pay != null) {
			a4399Pay.onPause();
		}
		if (oppoPay != null) {
			oppoPay.onPause();
		}
		if (anzhiPay != null) {
			anzhiPay.onPause();
		}
		if (xiaomiPay != null) {
			xiaomiPay.onPause();
		}
		if (iqiyiPay != null) {
			iqiyiPay.onPause();
		}
		if (meizuPay != null) {
			meizuPay.onPause();
		}
		if (gioneePay != null) {
			gioneePay.onPause();
		}
		if (huaweiPay != null) {
			huaweiPay.onPause();
		}
		if (vivoPay != null) {
			vivoPay.onPause();
		}
		if (yyhPay != null) {
			yyhPay.onPause();
		}
		if (qihooPay != null) {
			qihooPay.onPause();
		}
		if (lenovoPay != null) {
			lenovoPay.onPause();
		}
		
		
		if(a5Community != null)
			a5Community.onPause();
		// uc游戏上传分数处理
		if(ucLocalScoreState)
		{
			// The score is stored as a string. For example, Uc_UploadMoney 150 gives
			// {"score":"150"}. If put throws, the method returns before the upload and the finish
			// log.
			JSONObject jsonBoard = new JSONObject();
			try {
				jsonBoard.put("score", "" + Uc_UploadMoney);
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putString("key_upload_board_data_json", jsonBoard.toString());
			UCGameSdk.defaultSdk().exec( "exec_upload_board_data", bundle, new cn.uc.gamesdk.sa.iface.callback.ICPCallback() {
				@Override
				public void callback(String message) throws JSONException {
					// This callback runs later, from the SDK, and saves ucLocalScoreSave again
					// only when it gets a non-null message.
					if (message != null) {
						try {
							//----------------------保存到数据库-------------------
							GLibPrefsDataManager.getInstance().saveStrData("a5_game_uc_local_score", ucLocalScoreSave);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			});
		Log.e("GLib_boolean_UC_SAVE",""+ucLocalScoreState);
		// This save happens right away, without waiting for the upload result, so the preference
		// ends up holding ucLocalScoreSave whether or not the callback ever fires.
		GLibPrefsDataManager.getInstance().saveStrData("a5_game_uc_local_score", ucLocalScoreSave);
		Log.e("GLib_UC_SAVE",ucLocalScoreSave);}
		
		Log.e(GLIB_LOG_TAG, "GLib onPause finish");
	}
	
	/**
	 * Mirrors onStart: each non-null pay object is stopped, then the community object.
	 */
	public static void onStop()
	{
		Log.e(GLIB_LOG_TAG, "GLib onStop");
		if(a5Pay != null)
			a5Pay.onStop();
		if (aliPay!=null) {
			aliPay.onStop();
		}
		
		if (wechatPay != null) {
			wechatPay.onStop();
		}
		if (a4399Pay != null) {
			a4399Pay.onStop();
		}
		if (oppoPay != null) {
			oppoPay.onStop();
		}
		if (anzhiPay != null) {
			anzhiPay.onStop();
		}
		if (xiaomiPay != null) {
			xiaomiPay.onStop();
		}
		if (iqiyiPay != null) {
			iqiyiPay.onStop();
		}
		if (meizuPay != null) {
			meizuPay.onStop();
		}
		if (gioneePay != null) {
			gioneePay.onStop();
		}
		if (huaweiPay != null) {
			huaweiPay.onStop();
		}
		if (vivoPay != null) {
			vivoPay.onStop();
		}
		if (yyhPay != null) {
			yyhPay.onStop();
		}
		if (qihooPay != null) {
			qihooPay.onStop();
		}
		if (lenovoPay != null) {
			lenovoPay.onStop();
		}
		
		
		if(a5Community != null)
			a5Community.onStop();
		
		Log.e(GLIB_LOG_TAG, "GLib onStop finish");
	}
		
	/**
	 * Social handlers are released first, then every pay object and the community object get
	 * onDestroy, and then the user record stops its requests and is released.
	 */
	public static void onDestroy()
	{
		Log.e(GLIB_LOG_TAG, "GLib onDestroy");
        GLibSns.destroy();
		if(a5Pay!=null)
			a5Pay.onDestroy();
		if (aliPay!=null) {
			aliPay.onDestroy();
		}
		if (wechatPay!=null) {
			wechatPay.onDestroy();
		}
		if (a4399Pay!=null) {
			a4399Pay.onDestroy();
		}
		if (oppoPay!=null) {
			oppoPay.onDestroy();
		}
		if (anzhiPay!=null) {
			anzhiPay.onDestroy();
		}
		if (xiaomiPay!=null) {
			xiaomiPay.onDestroy();
		}
		if (iqiyiPay != null) {
			iqiyiPay.onDestroy();
		}
		if (meizuPay != null) {
			meizuPay.onDestroy();
		}
		if (gioneePay != null) {
			gioneePay.onDestroy();
		}
		if (huaweiPay != null) {
			huaweiPay.onDestroy();
		}
		if (vivoPay != null) {
			vivoPay.onDestroy();
		}
		if (yyhPay != null) {
			yyhPay.onDestroy();
		}
		if (qihooPay != null) {
			qihooPay.onDestroy();
		}
		if (lenovoPay != null) {
			lenovoPay.onDestroy();
		}
		
		if(a5Community != null)
			a5Community.onDestroy();
		
		
		//精简上传方案
		if(a5UserRecord != null)
		{
			a5UserRecord.stopAllRequest();
			a5UserRecord.release();
		}
		// Clearing the fields makes later lifecycle forwarders skip these objects, and lets a new
		// onCreate and its posted initializers install fresh ones.
		a5Pay = null;
		aliPay = null;
		wechatPay = null;
		oppoPay = null;
		anzhiPay = null;
		xiaomiPay =null;
		iqiyiPay = null;
		meizuPay = null;
		gioneePay = null;
		huaweiPay = null;
		vivoPay = null;
		yyhPay = null;
		qihooPay = null;
		lenovoPay = null;
		a5Community = null;
		
		GLibNoticeControl.Destroy();
		Log.e(GLIB_LOG_TAG, "GLib onDestroy finish");
	}
	
	/**
	 * The activity is finished only if it is not already finishing; then the process kills its own
	 * pid and calls System.exit, so no code after exit should be expected to run.
	 */
	public static void exit()
	{
		Log.v(GLIB_LOG_TAG, "GLibActivity exit");
		
		if(activity != null)
			if(!activity.isFinishing()) 
				activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * Text for an about screen, read from string resources looked up by name through
	 * CommUtils.getResString. The THREESIXZERO target blanks the company, proxy company, mail and
	 * phone values.
	 */
	public static final class GLibAbout
	{
		public static final String getCompanyName()
		{  
			String companyName = activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_game_info_company_name"));
			return GLibConf.getInstance().getAppFor() == GLibAppFor.THREESIXZERO ? "" : companyName;
		}
		
		public static final boolean canDrawDesignTeam()
		{
			return GLibConf.getInstance().getAppFor() != GLibAppFor.THREESIXZERO;
		}
		
		/**
		 * Only the two CHINATELECOM targets get a disclaimer, built by formatting
		 * glib_app_info_disclainmer with the company name; every other target gets "".
		 */
		public static final String getDisClainmer()
		{
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINATELECOM || GLibConf.getInstance().getAppFor() == GLibAppFor.CHINATELECOM_SNS)
			{
				String format = activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_app_info_disclainmer"));
				String param = activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_game_info_company_name"));
				return StringUtil.format(format, param);				
			}
			else
			{
				return "";
			}
		}
		
		public static final String getServiceMail()
		{
			String serviceMail = activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_game_info_service_mail"));
			return GLibConf.getInstance().getAppFor() == GLibAppFor.THREESIXZERO ? "" : serviceMail;
		}
		
		public static final String getServiceCallNumber()
		{
			String serviceCallNumber = activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_game_info_service_call_number"));
			return GLibConf.getInstance().getAppFor() == GLibAppFor.THREESIXZERO ? "" : serviceCallNumber;
		}
		
		public static final String getGameVersionName()
		{
			return activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_app_info_version_name"));
		}
		
		public static final String getProxyCompanyName()
		{
			String companyName = activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_game_info_proxy_company_name"));
			return GLibConf.getInstance().getAppFor() == GLibAppFor.THREESIXZERO ? "" : companyName;
		}
		
		public static final String getGameName()
		{
			return activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_game_info_name"));
		}
		public static final String getGameType()
		{
			return activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_game_info_type"));
		}
	}
	/**
	 * Each ad call does nothing unless GLibConf reports the matching app target.
	 */
	public static final class GLibAdSet
	{
		public static void closeGioneeBannerAd()
		{
			// The close request also needs GLibGioneeCommunity.bannerShown, so it is skipped when
			// no banner is up.
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.JINLI && GLibGioneeCommunity.bannerShown)
			{
				GLibGioneeCommunity.getInstance().closeBanner();
			}
		}
		
		public static void gioneeBannerAd()
		{
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.JINLI)
			{
				GLibGioneeCommunity.getInstance().bannerAD();
			}
		}
		
		public static void gioneeInterstitialAd()
		{
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.JINLI)
			{
				GLibGioneeCommunity.getInstance().interstitialAD();
			}
		}
		
		public static void lenovoPopWindow()
		{
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.LENOVO)
			{
				GLibLovoPay.popWindow();
			}
		}
	}
	public static final class GLibHelp
	{
		public static final String getNetworkFlowDesc()
		{
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINAMOBILE)
			{
				return activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_app_info_network_flow_desc"));
			}
			else
			{
				return "";
			}
		}
	}
	/**
	 * This nested class has the same simple name as com.raldador.lib.pay.GLibPay, which is why the
	 * static pay fields of the outer class use the fully qualified type.
	 */
	public static final class GLibPay
	{
		
		public static final boolean canRemindBeforePay()
		{
			return false;
		}
		
		public static final String getSmsPrompt()
		{
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.HUAWEI)
			{
				return activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_app_info_sms_prompt"));
				
			}
			else
			{
				return "";
			}
		}
		
		/**
		 * isNeedsDrawPayUi returns false, so this returns null before a5Pay is touched, whatever
		 * feeIndex is.
		 */
		public static final GLibPayInfo getA5PayInfo(int feeIndex)
		{
			if ( !isNeedsDrawPayUi() )
				return null;
		
			return a5Pay.getA5PayInfo(feeIndex);
		}
		
		public static final boolean isNeedsDrawPayUi()
		{
			return false;
		}
		
		/**
		 * The single & does not short-circuit, so the confirm resource is still read, and activity
		 * still dereferenced, even though the left side is false.
		 */
		public static final boolean isPayUiNeedsConfirm()
		{
			
			return isNeedsDrawPayUi() & StringUtil.string2Boolean(activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_game_info_pay_needs_confirm")));
		}
		
		public static boolean needsSaveActiveInfoToServer()
		{
			return GLibConf.getInstance().getAppFor() == GLibAppFor.HUAWEI;
		}
		
		/**
		 * Checks run in this order: airplane mode reports code 2, free mode reports code 1, an
		 * existing meizuPay wins next, and then the presence of a SIM decides between the
		 * third-party dialog, pay1 and the per-channel switch. For example, a CU SIM gives
		 * spPayType 2; with glib_sim_is_showview set to "false", the call goes to pay1 and a5Pay.
		 */
		public static final void pay(int feeIndex, GLibPayCallback callback)
		{
			
			if(isAirplaneMode()){
				Toast.makeText(GLib.activity, "飞行模式下无法购买，请关闭飞行模式！", Toast.LENGTH_SHORT).show();
				callback.onPayResult(2, feeIndex);
				return;
			}
			
			if(m_is_free_mode){
				callback.onPayResult(1, feeIndex);
				return;
			}
			
			if (GLib.meizuPay !=null) {
				glibMeiZuPay( feeIndex, callback);
			} else {
				// spPayType is non-zero only when init matched a CM, CU or CT subscriber prefix,
				// so this branch means that an operator SIM was recognized.
				if (spPayType != 0) {
					if(isSimShowView()){
						showThirdView(feeIndex,  callback);
					}else {
						pay1(feeIndex, callback);
					}
				}else if(isNotSimShowView()){
					showThirdView(feeIndex,  callback);
				}else{
				// a5FinalPayType must already be set by init: a switch on a null enum throws
				// NullPointerException. Any channel not listed falls back to operator payment
				// through pay1.
				switch (GLib.a5FinalPayType) {
				case OPPO: // 支持OPPO支付
					// The OPPO channel needs a network connection; when offline, the same fee goes
					// to operator payment instead.
					if (GLib.getNetworkState() != 0) {
						oppopay(feeIndex, callback);
					} else {
						pay1(feeIndex, callback);
					}
					break;
				case A4399:
					m4399pay(feeIndex, callback);
					break;
				case ANZHI:
					glibAnZhiPay(feeIndex, callback);
					break;
				case XIAOMI:
					glibXiaoMiPay(feeIndex, callback);
					break;
				case IQIYI:
					glibIqiyiPay(feeIndex, callback);
					break;
				case MEIZU:
					glibMeiZuPay(feeIndex, callback);
					break;
				case GIONEE:
					glibGioneePay(feeIndex, callback);
					break;
				case HUAWEI:
					glibHuaWeiPay(feeIndex, callback);
					break;
				case VIVO:
					glibVivoPay(feeIndex, callback);
					break;
				case YYH:
					glibYyhPay(feeIndex, callback);
					break;
				case QIHOO:
					glibQihooPay(feeIndex, callback);
					break;
				case LENOVO:
					glibLenovoPay(feeIndex, callback);
					break;
				default:
					pay1(feeIndex, callback);
					break;
				}
			}
			}
			
			
			
		}
		
		/**
		 * The result from a5Pay is relayed unchanged to the caller's callback. a5Pay must be
		 * non-null when this runs.
		 */
		public static final void pay1(int feeIndex,GLibPayCallback callback){
			Log.e("GLib:pay1", "运营商支付");
			a5Pay.pay(feeIndex, new GLibPayCallback() {
				public void onPayResult(int nCode, int feeIndex) {
					callback.onPayResult(nCode, feeIndex);
				}
			});
		}
		
		
		/**
		 * This is the route for the dialog's second button. Only the OPPO app target with a
		 * connection pays, through oppoPay; every other case reports code 2 at once. It switches
		 * on the app target rather than on a5FinalPayType.
		 */
		public static final void secondPay( int feeIndex, GLibPayCallback callback)
		{
			
			
			if ( GLib.getNetworkState() != 0)
			{
				switch ( GLibConf.getInstance().getAppFor() )
				{
					
					case OPPO: // 支持OPPO支付
						GLib.oppoPay.pay(feeIndex, callback);
						break;
					default:
						callback.onPayResult( 2, feeIndex );
						break;
				}
			}
			else
			{
				callback.onPayResult( 2, feeIndex );
			}
		}
		
		
		
		/**
		 * When wechatPay is null, nothing happens and the callback is never called, so the caller
		 * receives no result.
		 */
		public static final void wechatpay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.wechatPay != null )
			{
				GLib.wechatPay.pay(feeIndex, callback);
			}
		}
		
		/**
		 * Like every channel wrapper below, this forwards through a relaying callback only when
		 * its channel field is non-null. When the field is null, no payment starts and the
		 * caller's callback is not invoked.
		 */
		public static final void m4399pay( int feeIndex, GLibPayCallback callback)
		{
			Log.e("GLib:m4399pay", "4399支付");
			if ( GLib.a4399Pay != null )
			{
				GLib.a4399Pay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		
		public static final void oppopay( int feeIndex, GLibPayCallback callback)
		{
			Log.e("GLib:oppopay", "Oppo支付");
			if ( GLib.oppoPay != null )
			{
				GLib.oppoPay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		public static final void glibAnZhiPay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.anzhiPay != null )
			{
				GLib.anzhiPay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		
		public static final void glibXiaoMiPay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.xiaomiPay != null )
			{
				GLib.xiaomiPay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		public static final void glibIqiyiPay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.iqiyiPay != null )
			{
				GLib.iqiyiPay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		public static final void glibMeiZuPay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.meizuPay != null )
			{
				GLib.meizuPay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		public static final void glibGioneePay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.gioneePay != null )
			{
				GLib.gioneePay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		public static final void glibHuaWeiPay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.huaweiPay != null )
			{
				GLib.huaweiPay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		public static final void glibVivoPay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.vivoPay != null )
			{
				GLib.vivoPay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		public static final void glibYyhPay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.yyhPay != null )
			{
				GLib.yyhPay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		public static final void glibQihooPay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.qihooPay != null )
			{
				GLib.qihooPay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		public static final void glibLenovoPay( int feeIndex, GLibPayCallback callback)
		{
			if ( GLib.lenovoPay != null )
			{
				GLib.lenovoPay.pay(feeIndex, new GLibPayCallback() {
					@Override
					public void onPayResult(int resultCode, int feeIndex) {
						
						callback.onPayResult(resultCode, feeIndex);
					}
				});
			}
		}
		
		
		/**
		 * The four credential resources are copied into GLibAliPay's static fields before paying,
		 * so the pay object reads current values. The copy happens even when aliPay is null and no
		 * payment follows.
		 */
		public static final void alipay( int feeIndex, GLibPayCallback callback)
		{
			//合作身份者id
			GLibAliPay.PARTNER = activity.getString(CommUtils.getResString(activity
					.getPackageName(), "glib_alipay_info_pid"));
			//商户私钥
			GLibAliPay.RSA_PRIVATE = activity.getString(CommUtils.getResString(activity
					.getPackageName(), "glib_alipay_info_rsa_private"));
			//支付宝公钥
			GLibAliPay.RSA_PUBLIC = activity.getString(CommUtils.getResString(activity
					.getPackageName(), "glib_alipay_info_rsa_public"));
			//支付宝账户
			GLibAliPay.SELLER = activity.getString(CommUtils.getResString(activity
					.getPackageName(), "glib_alipay_info_seller"));
			if ( GLib.aliPay != null )
			{
				GLib.aliPay.pay(feeIndex, callback);
			}
		}
		
		public static boolean isAirplaneMode(){
			// AIRPLANE_MODE_ON is read with a default of 0, so only a stored 1 counts as airplane
			// mode.
			return Settings.System.getInt(activity.getContentResolver(),Settings.System.AIRPLANE_MODE_ON, 0)==1;
		}
		
		private static boolean isSimShowView() 
		{  
			// This is an exact, case-sensitive comparison with "true", unlike the
			// Boolean.parseBoolean used for the free-mode flag.
			String isShow = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sim_is_showview"));
			return (isShow.equals("true"));  
		}  
		
		private static boolean isNotSimShowView() 
		{  
			String isShow = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_not_sim_is_showview"));
			return isShow.equals("true");  
		}
		
		/**
		 * 
		 * 显示第三方支付定制界面
		 * 
		 * @param feeIndex
		 * @param a5PayCallback
		 */
		private final static void showThirdView(int feeIndex,
				GLibPayCallback a5PayCallback) {
			// The fee and callback are stored both in GLibThirdPayDialog's static fields and in
			// each listener. The first button takes the normal route, the second goes to
			// secondPay, and cancel reports code 2.
			GLibThirdPayDialog.a5PayCallback = a5PayCallback;
			GLibThirdPayDialog.feeIndex = feeIndex;
			final GLibThirdPayDialog.Builder builder = new GLibThirdPayDialog.Builder(
					activity);
			builder.setFirstPayButtonClickListener(new OnFirstPayButtonClickListener(feeIndex,
							a5PayCallback));
			builder.setSecondPayButtonClickListener(new OnSecondPayButtonClickListener(feeIndex, a5PayCallback));
			builder.setCancelButtonClickListener(new OnCancelButtonClickListener(a5PayCallback, feeIndex));
			builder.create().show();
		}
		
	}

	public static final class GLibMenu
	{
		public static final boolean isBackToMainMenuNeedsConfirm()
		{
			return GLibConf.getInstance().getAppFor() == GLibAppFor.CHINAMOBILE;
		}
		
		/**
		 * Example: for the CHINAMOBILE target with a community that reports music disabled, the
		 * result is false whatever the resource says. Otherwise the glib_game_info_sound_effect
		 * resource, as read by StringUtil.string2Boolean, decides.
		 */
		public static final boolean isStartGameNeedsMusic()
		{
			boolean needs = true;
			
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINAMOBILE)
			{
				if(a5Community != null)
				{		
					needs = a5Community.isMusicEnabled();
				}
			}
			
			needs &= StringUtil.string2Boolean(activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_game_info_sound_effect")));
			
			return needs;
		}
		
		private static com.raldador.lib.menu.GLibMenu moreGamesMenu;
		/**
		 * The menu is built lazily and cached. For targets other than the four listed, null is
		 * returned and nothing is cached, so the check repeats on each call. The menu keeps the
		 * a5Community value it was built with.
		 */
		public static final com.raldador.lib.menu.GLibMenu getMoreGamesMenu()
		{
			if(moreGamesMenu == null)
			{
				if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINAMOBILE
						|| GLibConf.getInstance().getAppFor() == GLibAppFor.CHINATELECOM
						|| GLibConf.getInstance().getAppFor() == GLibAppFor.CHINATELECOM_SNS
						|| GLibConf.getInstance().getAppFor() == GLibAppFor.DKOO
						)
				{
					moreGamesMenu = new GLibMoreGamesMenu(activity,a5Community);
				}
			}
			return moreGamesMenu;
		}
		
		private static com.raldador.lib.menu.GLibMenu communityMenu;
		/**
		 * The community menu is built only when the CHINAMOBILE target can load the IChallenge
		 * class; otherwise the method returns null and tries again on the next call.
		 */
		public static final com.raldador.lib.menu.GLibMenu getCommunityMenu()
		{
			if(communityMenu == null)
			{
				if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINAMOBILE)
				{
					try{
						Class.forName("cn.emagsoftware.gamecommunity.callback.IChallenge");
						communityMenu = new GLibCommunityMenu(activity,a5Community);
					}
					catch(ClassNotFoundException e)
					{
						communityMenu = null;
					}
				}
			}
			return communityMenu;
		}
		
		private static com.raldador.lib.menu.GLibMenu recommendMenu;
		public static final com.raldador.lib.menu.GLibMenu getRecommendMenu()
		{
			if(recommendMenu == null)
			{
				if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINAMOBILE)
				{
					try{
						Class.forName("cn.emagsoftware.gamecommunity.callback.IChallenge");
						recommendMenu = new GLibRecommendMenu(activity,a5Community);
					}
					catch(ClassNotFoundException e)
					{
						recommendMenu = null;
					}
				}
			}
			return recommendMenu;
		}
		
		public static final void currencyExitUI() 
        {
				// ISEXIT is set before posting, so repeated back presses queue only one dialog.
				// The keep-playing button clears ISEXIT again. The notice button only dismisses
				// the dialog and leaves ISEXIT set.
				if(!ISEXIT)
				{
				ISEXIT = true;
				// The dialog is built inside a posted runnable, so it is created on m_handler's
				// thread after the current message finishes.
				m_handler.post(new Runnable()
				{
					
					public void run()
					{
		                GLibNoticeControl.Instance().HideNoticeForExit();

						final GLibExitConfirm exitDialog = new GLibExitConfirm(activity);
						
						exitDialog.setExitIt(new Button.OnClickListener(){
							@Override
							public void onClick(View v) {
							
								exitDialog.dismiss();
								exit();
							}
						});
						exitDialog.setGameIt(new Button.OnClickListener(){
							@Override
							public void onClick(View v) {
								
								exitDialog.dismiss();
			                    ISEXIT = false;
							}});						
						exitDialog.setNoticeIt(new Button.OnClickListener(){
							@Override
							public void onClick(View v) {
								
								exitDialog.dismiss();
							}});
						
						exitDialog.show();
					}	
				});
				}
		}
		/**
		 * When no CHINAMOBILE community was created, this goes straight to exit(), which ends the
		 * process without a confirmation.
		 */
		public static final void cmExit( )
		{
			 if (cmCommunity != null) {
				 cmCommunity.getExitCmd().action();
			 }else{
				 exit();
			 }
		}
		
		/**
		 * Each app target gets its own exit flow. The first group calls a5Community's exit command
		 * directly, so a5Community must be set for those targets. Most SDK flows are guarded by
		 * ISEXIT so they are posted only once, and any target not listed gets the generic
		 * confirmation dialog.
		 */
		public static final void exitGame()
		{
			Log.v(GLIB_LOG_TAG, "exitGame");
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINAMOBILE 
					|| GLibConf.getInstance().getAppFor() == GLibAppFor.CHINATELECOM
					|| GLibConf.getInstance().getAppFor() == GLibAppFor.BDU_MIX
					|| GLibConf.getInstance().getAppFor() == GLibAppFor.BDU_MOBADS
					|| GLibConf.getInstance().getAppFor() == GLibAppFor.KUGOU
					|| GLibConf.getInstance().getAppFor() == GLibAppFor.PP
					|| GLibConf.getInstance().getAppFor() == GLibAppFor.SOGOU)
			{
				a5Community.getExitCmd().action();
				
			}else if(GLibConf.getInstance().getAppFor() == GLibAppFor.UC)
			{
				if(!ISEXIT)
				{					
					ISEXIT = true;
					m_handler.post(new Runnable() 
					{						
						public void run()
						{
							GLibUCCommunity.getInstance().exit();
						}
					});
				}
			}
			else if(GLibConf.getInstance().getAppFor() == GLibAppFor.BDUSTORE)
			{
                if(!ISEXIT)
                {                    
                    ISEXIT = true;
                    m_handler.post(new Runnable() 
                    {                        
                        public void run()
                        {
                        	GLibBaiDuStoreCommunity.instance().exit(activity,new FeaturePlatExitCallback() {
                        		
                        		@Override
                        		public void execute() {
                        			exit();
                        		}
                        	});
                        }
                    });
                }
            }
			else if(GLibConf.getInstance().getAppFor() == GLibAppFor.OPPO)
			{
				// If the device is offline or the OPPO SDK was not initialized, the generic dialog
				// is used; otherwise the SDK's exit is posted, at most once.
				if (GLib.getNetworkState() == 0 || !GLibOppoPay.isOppoInit) 
				{
					currencyExitUI();

				} else
				{
					if (!ISEXIT&& GLibOppoPay.isOppoInit)
					{
						ISEXIT = true;
						m_handler.post(new Runnable()
						{
							public void run()
							{
								com.nearme.game.sdk.GameCenterSDK.getInstance() .doExitSDK(activity, new GLibNearmeExitCallback());
							}
						});
					}
				}
			}
			
			else if(GLibConf.getInstance().getAppFor() == GLibAppFor.ANZHI)
			{
				// Online and logged in, ANZHI runs the Aotter exit and then cmExit on the UI
				// thread. A back press that came from login only clears keyBackLogin.
				if(GLib.getNetworkState() != 0 && GLibAnZhiPay.loginFlag && !ISEXIT)
				{
	            	ISEXIT = true;
	            	m_handler.post(new Runnable()
	    	    	{
	    	    		 
	    	    		public void run()
	    	    		{

	    	    			// The posted runnable hands the work on again to the UI thread, so the
	    	    			// SDK exit and cmExit run there whichever thread m_handler belongs to.
	    	    			activity.runOnUiThread(new Runnable() {
	    	    				@Override
	    	    				public void run() {
	    	    					com.aotter.tpx.AotterExitListener.doExitOK();
	    	    					cmExit();}
	    					});
	    	    		 }	
	    	    	});
					
				}else if (GLibAnZhiPay.keyBackLogin) {
					GLibAnZhiPay.keyBackLogin=false;
				}else{
					currencyExitUI();
				}
			}
			
			else if(GLibConf.getInstance().getAppFor() == GLibAppFor.QBAO)
			{
				if (!ISEXIT)
				{					
					ISEXIT = true;
					m_handler.post(new Runnable() 
					{						
						public void run()
						{							
							GLibQbaoCommunity.requestExitPop();
						}
					});
				}
			}else if(GLibConf.getInstance().getAppFor() == GLibAppFor.BQU)
			{
                if(!ISEXIT)
                {                    
                    ISEXIT = true;
                    m_handler.post(new Runnable() 
                    {                        
                        public void run()
                        {
                        	GLibBQuCommunity.getInstance().popQuX(activity);
                        }
                    });
                }
            }else if(GLibConf.getInstance().getAppFor() == GLibAppFor.QIHOO){
            	if ( !ISEXIT)
				{					
					ISEXIT = true;
					m_handler.post(new Runnable() 
					{	
						public void run()
						{
		                    com.qihoo.gamecenter.sdk.matrix.Matrix.destroy(activity);
		                    exit();
						}
					});
				}
			}else if (GLibConf.getInstance().getAppFor() == GLibAppFor.GIONEE) {
				if (!ISEXIT)
				{
					ISEXIT = true;
					m_handler.post(new Runnable() {
						
						@Override
						public void run() {
							com.gionee.gameservice.GnGameManager.getInstance().exitGame();
						}
					});
					
				}
			} else if (GLibConf.getInstance().getAppFor() == GLibAppFor.JINLI) {
				// For JINLI and LENOVO, an ad or pop window is requested first, and the generic
				// confirmation dialog is shown right after it.
				GLibGioneeCommunity.getInstance().interstitialAD();
				currencyExitUI();
			} else if (GLibConf.getInstance().getAppFor() == GLibAppFor.LENOVO) {
				GLibLovoPay.popWindow();
				currencyExitUI();
			}
			
			else
			{
				currencyExitUI();
			}
		}


		/**
		 * This returns the numeric type of the resolved a5FinalPayType, not a5Pay's operator code
		 * as the outer getPayType does.
		 */
		public static final int getPayType()
		{
			Log.e(GLIB_LOG_TAG, "Operate:" + a5FinalPayType.getType());
			return a5FinalPayType.getType();
		}
		
	}
	
	public static final class GLibCommunity
	{
		public static final boolean needsAchievementSystem()
		{
			return GLibConf.getInstance().getAppFor()==GLibAppFor.CHINAMOBILE;
		}
		
		/**
		 * The IChallenge class is probed on every call, so the answer follows what is on the
		 * classpath at that moment.
		 */
		public static final boolean needsChallengeSystem()
		{
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINAMOBILE)
			{
				try
				{
					Class.forName("cn.emagsoftware.gamecommunity.callback.IChallenge");
					return true;
				}
				catch(ClassNotFoundException e)
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		
		/**
		 * Scores are submitted for CHINAMOBILE only when the community SDK is present, always for
		 * CHINATELECOM_SNS, and never for any other target.
		 */
		public static final boolean needsSubmitScoreOnExit()
		{	
			if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINAMOBILE)
			{
				try
				{
					Class.forName("cn.emagsoftware.gamecommunity.callback.IChallenge");
					return true;
				}
				catch(ClassNotFoundException e)
				{
					return false;
				}
			}
			else if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINATELECOM_SNS)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		
		public static final void openAchievement( GLibAchievementData data )
		{
			if(needsAchievementSystem())
				a5Community.openAchievement(data);
		}
		
		public static final void setChallengeDelegate( GLibChallengeDelegate delegate )
		{
			if(needsChallengeSystem())
				a5Community.setChallengeDelegate(delegate);
		}
		
		public static final void submitScore( GLibGameScoreData data )
		{
			if(needsSubmitScoreOnExit())
				a5Community.submitScore(data);
		}
		
		public static final void submitChallengeScore( GLibChallengeScoreData data )
		{
			if(needsChallengeSystem())
				a5Community.submitChallengeScore(data);
		}
		
		public static final void clearChallengeState()
		{
			if(needsChallengeSystem())
				a5Community.clearChallengeState();
		}
		
		

		
		/**
		 * isChange picks the pass subtype over the lose subtype, and the count is sent as text.
		 * For example, stage "3-2" with count 5 reports "5".
		 */
		public static final void reportEmigrated(String currentStage, int emigratedCount, boolean isChange)
		{	
	    	if(a5UserRecord != null)
	    	{
	    		if(isChange)
	        		a5UserRecord.reportRecordAct(GLibActType.ACTTYPE_CHUANGGUAN, GLibActSubType.ACTSUBTYPE_CHUANGGUAN_PASS, currentStage, ""+emigratedCount);
	        	else 
	    			a5UserRecord.reportRecordAct(GLibActType.ACTTYPE_CHUANGGUAN, GLibActSubType.ACTSUBTYPE_CHUANGGUAN_LOSE, currentStage, ""+emigratedCount);
	    	}
	    	else
	    	{
	    		Log.e(GLIB_LOG_TAG+"_"+"UserRecord", "UserRecord is null");
	    	}
		}
		
		
		/**
		 * Upload and download call a5UserRecord with no null check, so onCreate must have created
		 * it.
		 */
		public static final void uploadData(GLibUserRecordData data)
        {
			a5UserRecord.uploadData(data);			
        }
        
        public static final void downloadData(GLibUserRecordCB cb, String... params)
        {
			a5UserRecord.downloadData(cb, params);
        }

	}
	
	/**
	 * Each channel is one bit, and the glib_weibo_config resource holds the sum of the enabled
	 * bits. For example, 7 enables TENCENT, SINA and WECHAT. QQZONE has no handler here: with
	 * config 8, isAvaliable(8) is true, yet auth(8) returns false.
	 */
	public static class GLibSns
	{
		public static final int TENCENT = 1;
		public static final int SINA = 2;
		public static final int WECHAT = 4;
		public static final int QQZONE = 8;
		public static final int SHARE = 16;
		private static Activity fxactivity;
		private static int config = 0;
		private static SharedPreferences preference = null;
		private static HashMap manager = null;
		
		public static void init(Activity fxactivity)
		{
			GLibSns.fxactivity = fxactivity;
			preference = fxactivity.getSharedPreferences("glib_sns_config.xml", Context.MODE_PRIVATE);
			try
			{
				// A missing or non-numeric resource leaves config at 0, so no manager is created
				// and every auth or send call returns false.
				config = Integer.parseInt(fxactivity.getString(CommUtils.getResString(fxactivity.getPackageName(),"glib_weibo_config")));
			}
			catch(Exception e)
			{
				config = 0;
			}
			if(config > 0)
			{
				manager = new HashMap();
				if((config & TENCENT) > 0)
				{
					manager.put(TENCENT, new GLibTencentWeibo(fxactivity));
				}
				if((config & SINA) > 0)
				{
					manager.put(SINA, new GLibSinaWeibo(fxactivity));
				}
				if((config & WECHAT) > 0)
				{
					try
					{
						// A WeChat handler is registered only when the IWXAPI class loads;
						// otherwise its bit stays set in config but has no handler.
						Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
						manager.put(WECHAT, new GLibWeChat(fxactivity));
					}
					catch(ClassNotFoundException e)
					{
						Log.e(GLIB_LOG_TAG, "Class not found for Tencent WeChat");
					}
				}
				if((config & SHARE) > 0)
				{
					manager.put(SHARE, new GLibShare(fxactivity));
				}
			}
		}
		
		/**
		 * config is reset first, so auth and send return false before they would touch the cleared
		 * manager.
		 */
		public static void destroy()
		{
			config = 0;
			if(manager != null)
			{
				manager.clear();
				manager = null;
			}
		}
		
		public static SharedPreferences getPreference()
		{
			return preference;
		}
		
		public static boolean isAvaliable(int type)
		{
			// The result is true if any bit is shared. For example, type 3 with config 2 gives
			// true.
			return (config & type) > 0;
		}
		
		/**
		 * true only means a handler for the type exists and auth was started; the outcome arrives
		 * through the callback.
		 */
		public static boolean auth(int type, GLibSnsCallback callback)
		{
			if(config <= 0)
				return false;
			GLibSnsBase base = (GLibSnsBase) manager.get(type);
			if(base == null)
				return false;
			base.auth(callback);
			return true;
		}
		
		public static boolean send(GLibSnsMsg msg, int type, GLibSnsCallback callback)
		{
			if(config <= 0)
				return false;
			GLibSnsBase base = (GLibSnsBase) manager.get(type);
			if(base == null)
				return false;
			base.send(msg, callback);
			return true;
		}
	}
	
	/**
	 * Created on the UI thread by initCommunity for the CHINAMOBILE target; cmExit falls back to
	 * exit() while it is null.
	 */
	static GLibCmCommunity			cmCommunity;
    /**
     * Every request carries the user id, plus the game id as regionId, the version, activityType
     * and activityId, all taken from a5UserRecord. A game id that is not numeric makes
     * Integer.valueOf throw NumberFormatException.
     */
    public static final class GLibUp
    {
       private static Map  imageMapStr;
       private static Map  imageMapInt;       
    	 public static void imageInDataBase(int up, int paytype){   
     		Map mapUserInfo = new HashMap();
     		mapUserInfo.put("uid", a5UserRecord.getUserId());
     		Map mapActionInfo = new HashMap();
     		mapActionInfo.put("regionId", Integer.valueOf( a5UserRecord.GetGameId()));
     		mapActionInfo.put("version", a5UserRecord.getVersion());
     		mapActionInfo.put("activityType", paytype);
     		mapActionInfo.put("activityId", up);
     		// The shared GLibServer singleton keeps its key between calls, so each request sets it
     		// again first.
     		GLibServer.getInstance().setKey("info");
     		GLibServer.getInstance().requestUpLoadState(mapUserInfo,mapActionInfo);
        }
    	 public static void uploadinfo(int up, int paytype, String name, String number, String qq, String address) {
    			Map mapUserInfo = new HashMap();
    			mapUserInfo.put("uid", a5UserRecord.getUserId());
    			mapUserInfo.put("realNmae", name);
    			mapUserInfo.put("Phone", number);
    			mapUserInfo.put("qq", qq);
    			mapUserInfo.put("address", address);
    			Map mapActionInfo = new HashMap();
    			mapActionInfo.put("regionId", Integer.valueOf( a5UserRecord.GetGameId()));
    			mapActionInfo.put("version", a5UserRecord.getVersion());
    			mapActionInfo.put("activityType", paytype);
    			mapActionInfo.put("activityId", up);
    			GLibServer.getInstance().setKey("info");
    			GLibServer.getInstance().requestUpLoadAddress(mapUserInfo,mapActionInfo);
    	 } 
    	    
    	 public static void setUpCallback(GLibUpCallback callback){
    		if (callback!=null) {
    			GLibLoginUIDCallbackObject.getInstance().setUpCallback(callback);
    		}
    	 }
    	 /**
    	  * Must run before upLoadImage, which sends whatever these two maps hold: null if this was
    	  * never called, or the previous values.
    	  */
    	 public static void setUpLoadImageParams(int paytype, int up, String nick){
    		imageMapStr = new HashMap();
    	    imageMapStr.put("uid", a5UserRecord.getUserId());
    	    imageMapStr.put("nick", nick);
    	    imageMapInt = new HashMap();
    	    imageMapInt.put("regionId", Integer.valueOf( a5UserRecord.GetGameId()));
    	    imageMapInt.put("version", a5UserRecord.getVersion());
    	    imageMapInt.put("activityType", paytype);
    	    imageMapInt.put("activityId", up);
    	 }
    	 public static void upLoadImage(String filePath){
    		GLibServer.getInstance().setKey("info");
    		GLibServer.getInstance().setFileKey("payImage");
    		GLibServer.getInstance().requestUpLoadImage(imageMapStr,imageMapInt,filePath);
    	 }
    	 public static void selectImage() {
    	    	// FLAG_ACTIVITY_NEW_TASK makes the photo wall start in its own task rather than on
    	    	// top of the current activity's task.
    	    	Intent intent = new Intent(activity,GLibPhotoWallActivity.class);   
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   
                activity.startActivity(intent);
    	 }
     
    }
	/**
	 * Created in onCreate; GLibCommunity, GLibUp, GetGameId and reportRecordFeeWeChat all use it.
	 */
	public static GLibUserRecordAPI		a5UserRecord	= null;
	/**
	 * A separate GLibAnZhiPay instance, created by LoginSet.anzhiLogin only to run the login
	 * setup.
	 */
	static GLibAnZhiPay anzhi;
	public static com.raldador.lib.pay.GLibPay anzhiPay;
	public static com.raldador.lib.pay.GLibPay oppoPay;
	public static com.raldador.lib.pay.GLibPay xiaomiPay;
	public static com.raldador.lib.pay.GLibPay iqiyiPay;
	public static com.raldador.lib.pay.GLibPay meizuPay;
	public static com.raldador.lib.pay.GLibPay gioneePay;
	public static com.raldador.lib.pay.GLibPay huaweiPay;
	public static com.raldador.lib.pay.GLibPay vivoPay;
	public static com.raldador.lib.pay.GLibPay yyhPay;
	public static com.raldador.lib.pay.GLibPay qihooPay;
	public static com.raldador.lib.pay.GLibPay lenovoPay;
	public static int onlyAliPay = 0;
	/**
	 * Both runnables go to m_handler in this order, after the pay runnable that onCreate posted
	 * earlier, so pay fields such as iqiyiPay are read only after GLibPayInitRunnable has run.
	 */
	public static void initCommunity()
	{
        m_handler.post(new GLibCommunityInitRunnable());
        m_handler.post(new Runnable() 
        {
        	
		    public void run() 
		    {
		        // glib_itemname must be an integer string, or parseInt throws inside the posted
		        // runnable.
		        count = Integer.parseInt(activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_itemname")));
		        Log.e(GLIB_LOG_TAG+"_"+"GAMEID", "没有的数据"+count);
		        
		        if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINAMOBILE)
		        {
		        	// The CHINAMOBILE community is built on the UI thread. runOnUiThread runs it
		        	// at once if this runnable is already on that thread.
		        	activity.runOnUiThread(new Runnable()
		        			{
	        					public void run()
						        {
						        	boolean isPopGame = Boolean.parseBoolean(activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_cm_show_sms_login")));
						    		cmCommunity = new GLibCmCommunity(activity,a5UserRecord,isPopGame);
						    		cmCommunity.init();
						        }
					        });
		        	
		        }
		        else if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINATELECOM)
		        {
					GLibCtCommunity.getInstance().init(activity);
					GLibCtCommunity.getInstance().openBanner(Gravity.TOP);
		        }
		        else if(GLibConf.getInstance().getAppFor() == GLibAppFor.BDU_MIX)
		        {
		        	GLibBduCommunity.init();
		        }
		        else if(GLibConf.getInstance().getAppFor() == GLibAppFor.BDU_MOBADS)
		        {
		        	GLibBDuMobAdCommunity.getInstance().init(activity);
					GLibBDuMobAdCommunity.getInstance().openBanner(Gravity.TOP);
					a5Community = GLibBDuMobAdCommunity.getInstance();
		        }
		        else if(GLibConf.getInstance().getAppFor() == GLibAppFor.CHINATELECOM_SNS)
		        {
					GLibCtSnsCommunity.getInstance().init(activity);
					
					GLibCtSnsCommunity.getInstance().openBanner(Gravity.TOP);
		        }
		        else if(GLibConf.getInstance().getAppFor() == GLibAppFor.KUGOU)
		        {
					GLibKuGouCommunity.getInstance().open();
					
					try {
						Class.forName("com.kugou.game.sdk.api.single.SingleConfig");
						GLibKuGouCommunity.getInstance().openNotice();
					} catch (ClassNotFoundException e) {
						Log.e("GLib_KuGou", "Don't need open banner.");
					}
		        }
		        else if(GLibConf.getInstance().getAppFor() == GLibAppFor.PP)
		        {
					GLibPpCommunity.getInstance().onCreate(activity);
					a5Community = GLibPpCommunity.getInstance();	
		            // A non-zero login code calls onEntryGame on the PP community that was stored
		            // just above.
		            GLibPpCommunity.login(activity,new com.pp.sdk.sample.CallbackListener<String>(){
						@Override
						public void callback(int code, String arg1) 
						{
							//PP助手的登录和激活
					    	if(code != 0)
					    	{
					    		if(a5Community != null)
									a5Community.onEntryGame();
					    	}
						}
		            });	
		        }	
		        else if(GLibConf.getInstance().getAppFor() == GLibAppFor.UC)
		        {		
					GLibUCCommunity.getInstance().onCreate(activity);
					a5Community = GLibUCCommunity.getInstance();
					GLibUCCommunity.getInstance().login();
		        }
		        else if(GLibConf.getInstance().getAppFor() == GLibAppFor.SOGOU)
		        {		
		            // The banner flag comes from SingleConfig and is applied before init, which is
		            // why the check comes first.
		            if (SingleConfig.getInstance().isHasBanner() == true) {
		            	GLibSougouCommunity.getInstance(). setBannerDisplay(true);
                    }
		           GLibSougouCommunity.getInstance().init(activity, false);
					
		        }
		        else if(GLibConf.getInstance().getAppFor() == GLibAppFor.BDUSTORE)
		        {
		            GLibBaiDuStoreCommunity.instance().init(activity,new FeaturePlatLoginCallback()
		            {
		            	@Override
		            	public void execute(int code, String msg) 
		            	{
		            		Log.e(GLibBaiDuStoreCommunity.BAIDU_STORE_STAG,"initial login result:["+code+"]msg:["+msg+"]");
		            	}
		            });
		            
		        }
		        else if(GLibConf.getInstance().getAppFor() == GLibAppFor.OPPO)
		        {
		        	
		        	// The OPPO branch only probes for the pay activity class and logs a missing
		        	// one; it does no other setup.
		        	try {     
		            	 Class.forName("com.nearme.platform.opensdk.pay.PayActivity");		    	
		    	        } catch (ClassNotFoundException e) {
		    	       Log.e("OPPO初始化", "出现异常 :" + e.getMessage());
		    	        }
		        	
                 	
		        }
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.ANZHI)
                {
					// 安智初始化
					com.aotter.tpx.AotterSDK.init( new com.aotter.tpx.SDKParams(Integer
							.parseInt(activity.getString(CommUtils
									.getResString(activity.getPackageName(),
											"glib_anzhi_appkey"))), activity
							.getString(CommUtils.getResString(activity
									.getPackageName(), "glib_anzhi_securitykey")), activity
									.getString(CommUtils.getResString(activity
											.getPackageName(), "glib_anzhi_paykey")), (activity
													.getString(CommUtils.getResString(activity
															.getPackageName(), "is_anzhi_relase"))).equals("1")), activity);
					com.aotter.tpx.AotterSDK.setSdkLicence("ANZHI");//设置排版
					com.aotter.tpx.AotterSDK.setSpeedPhoneEnable(Boolean.parseBoolean(activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_anzhi_speedphone"))), activity); 
					com.aotter.tpx.AotterSDK.setPauseADEnable(Boolean.parseBoolean(activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_anzhi_pausead"))), activity);
					boolean ad=Boolean.parseBoolean(activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_show_anzhi_ad")));
					boolean ex=Boolean.parseBoolean(activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_show_anzhi_exitqr")));
					com.aotter.tpx.AotterSDK.setDialogEnable(ad,ex,activity);
					// The same is_anzhi_relase value that set the SDK's release flag above also
					// chooses startPongAry, or else a local PongSDK set up with due times of 1.
					if ((activity.getString(CommUtils.getResString(activity.getPackageName(), "is_anzhi_relase"))).equals("1")) {
					com.aotter.tpx.AotterSDK.startPongAry(activity);
					} else {
					com.aotter.tpx.pong.PongSDK.getIntance().onCreate(activity);
					com.aotter.tpx.pong.PongSDK.getIntance().setDueTimeOfClickDialogOnExit(1);
					com.aotter.tpx.pong.PongSDK.getIntance().setDueTimeOfClickRemoteNotification(1);
					}	
                }
               
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.IQIYI)
                {
                	iqiyiPay.onCreate();
                }
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.MEIZU)
                {
                	meizuPay.onCreate();
                }
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.GIONEE)
                {
                	gioneePay.onCreate();
                }
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.HUAWEI)
                {
                	huaweiDDM();
                }
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.YYH)
                {
                	yyhPay.onCreate();
                }
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.QIHOO)
                {
                	qihooPay.onCreate();
                }
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.LENOVO)
                {
                	lenovoPay.onCreate();
                }
                
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.QBAO)
                {
                	GLibQbaoCommunity.initSDK(activity);                        
                }
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.BQU)
                {
                	GLibBQuCommunity.getInstance().init(activity);
                }
                else if(GLibConf.getInstance().getAppFor() == GLibAppFor.JINLI){
                	GLibGioneeCommunity.getInstance().onCreate();
                }
                
		    }
        });

	}

	static GLibPayType a5FinalPayType = null;
	
	/**
	 * This only queues GLibPayInitRunnable, so the pay fields are still unset when the method
	 * returns.
	 */
	public static void initPay()
	{
		m_handler.post(new GLibPayInitRunnable());
	}
	
	public static void init(Activity activity)
	{
		String localPayType = null;
		CommUtils.getPhoneNumber(activity);
		// The method name is built by replacing characters and is then looked up on
		// TelephonyManager by reflection. Any failure, such as a missing method or a permission
		// error, is caught and leaves id empty.
		String methodName ="gxtSubscribxrId".replace("x", "e");
		String id = "";
		try {
			 TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
			 Method method= TelephonyManager.class.getMethod(methodName);
			 id = (String)method.invoke(tm);
			 Log.e( GLIB_LOG_TAG, "get imsi is OK "+id);
		} catch (Exception e) {
			 Log.e( GLIB_LOG_TAG, "get imsi is faild ");
			e.printStackTrace();
		}

		// The prefix of the subscriber id picks the operator. For example, "46001…" gives CU with
		// spPayType 2. An empty id leaves operate and spPayType as they were, and an unknown
		// prefix sets OTHER without changing spPayType.
		if ( !StringUtil.isEmptyStr(id) )
		{
			if ( id.startsWith("46000") || id.startsWith("46002") || id.startsWith("46007") || id.startsWith("46020"))
			{
				operate = GLibOperate.CM;
				spPayType = 1;
			}
			else if(id.startsWith("46001") || id.startsWith("46006"))
			{
				operate = GLibOperate.CU;
				spPayType = 2;
			}
			else if(id.startsWith("46003") || id.startsWith("46005") || id.startsWith("46011"))
			{
				operate = GLibOperate.CT;
				spPayType = 3;	
			}
			else
			{
				operate = GLibOperate.OTHER;
			}
		}
		
		Log.v( GLIB_LOG_TAG, "imsi:" + id );
		Log.v( GLIB_LOG_TAG, "opt:" + operate );
		
		//支付
        a5FinalPayType = GLibConf.getInstance().getAppFor().getPayType();
        String cumtServerPayType = null;
        
        // The server and local lists are fetched only when checkCumt finds exactly two configured
        // types with value 1 or 6.
        if(a5FinalPayType == GLibPayType.MIX && checkCumt(GLibConf.getInstance().getPayTypes()))
        {
			GLibCumtServer.getInstance().requestServerCumtPayType( activity, id );	//访问服务器获取支付方式
			
			cumtServerPayType = GLibCumtServer.getInstance().getCumtServerPayType();
			
			
			String str = (cumtServerPayType != null && cumtServerPayType.length()>0 ?  cumtServerPayType : "");
			Log.v("GLib.serverPayType", str );
			
			localPayType = GLibCumtServer.getInstance().localCumtPayType();
			
			str = (localPayType != null && localPayType.length()>0 ?  localPayType : "");
			Log.v("GLib.localPayType", str );
        }
		
        Log.v("GLib", "setting pay type:" + a5FinalPayType);
        
        //追加服务器设置的控制策略
        if(a5FinalPayType == GLibPayType.MIX)
        {
        	// With no recognized SIM, the first server type that is also configured wins, then the
        	// first local one. The configured default is used only when both lists are empty. If a
        	// non-empty list filters down to nothing, a5FinalPayType stays MIX.
        	if(operate == GLibOperate.OTHER)
        	{
        		// 验证服务器支付方式
				if(cumtServerPayType != null && cumtServerPayType.length()>0){
					GLibPayType[] ary = payTypeParse( cumtServerPayType);
		        	ary = comparePayTypes(ary);
		        	if(ary != null && ary.length>0){
		        		a5FinalPayType = ary[0];
		        	}
				}else if(localPayType != null && localPayType.length()>0){
					// 验证本地支付方式
					GLibPayType[] ary = payTypeParse( localPayType);
					ary = comparePayTypes(ary);
		        	if(ary != null && ary.length>0){
		        		a5FinalPayType = ary[0];
		        	}
				}else{
					a5FinalPayType = GLibConf.getInstance().getPayTypes()[ 0 ];
				}
        		Log.v(GLIB_LOG_TAG,"pay type can't detected,use "+a5FinalPayType + " for default.");
        		
        	} 
        	else
        	{
        		// Here the server list is used, or else the local one, or else the configured
        		// types. Each list is filtered against the configuration, and an empty result
        		// falls back to the configured types.
        		GLibPayType[] confTypes = GLibConf.getInstance().getPayTypes();
        		GLibPayType[] ary;
				if(cumtServerPayType != null && cumtServerPayType.length()>0){
					ary = comparePayTypes(payTypeParse( cumtServerPayType));
		        	if(ary == null || ary.length<=0){
		        		ary = confTypes;
		        	}
				}else if(localPayType != null && localPayType.length()>0){
					// 验证本地支付方式
					ary = comparePayTypes(payTypeParse( localPayType));
		        	if(ary == null || ary.length<=0)
				    {
		        		ary = confTypes;
				    }
				}else{
	        		ary = confTypes;
				}
	        	
	        	if(ary != null && ary.length>0)
	        	{
	        		// The first entry of ary in the SIM operator's family wins. For example,
	        		// operator CM with ary [CU, MM, CM] picks MM. The break only leaves the for
	        		// loop.
	        		switch (operate.getPayType())
	    			{
		    			case CM:
		        		{
		    				for(GLibPayType t : ary)
		    				{
		    					if (  t == GLibPayType.CM || t == GLibPayType.MM || t == GLibPayType.MMW)
		    					{
		    						a5FinalPayType = t;  
		    						gOperate = GLibOperate.CM;
		    						break;
		    					}
		    				}
		    				
		    				break;
		        		}
		    			case CU:
		    				for(GLibPayType t : ary)
		    				{
		    					if ( t==GLibPayType.CU )
		    					{
		    						a5FinalPayType = t;  
		    						gOperate = GLibOperate.CU;
		    						break;
		    					}
		    				}
		    				break;
		    			case CT:
		    				for(GLibPayType t : ary)
		    				{
		    					if ( t==GLibPayType.CT || t==GLibPayType.CTE )
		    					{
		    						a5FinalPayType = t;  
		    						gOperate = GLibOperate.CT;
		    						break;
		    					}
		    				}
		    				break;
		    			default:
		    				break;
	    			}
	        	}
		
						
				// If no entry matched the operator, the first configured type is used and gOperate
				// is set to CM.
				if(a5FinalPayType == GLibPayType.MIX)
				{
					a5FinalPayType = GLibConf.getInstance().getPayTypes()[ 0 ];
					gOperate = GLibOperate.CM;
					Log.v(GLIB_LOG_TAG,"pay type use default");
				}
			}
        	
        }
        Log.v("GLib", "final pay type:" + a5FinalPayType);
	}
	
	/**
	 * The server order is kept, and only types whose getType matches a configured type remain. For
	 * example, server [3,1] with config [1,2] gives [1]. A type listed twice in the configuration
	 * is added twice. An empty result returns null.
	 */
	private static GLibPayType[] comparePayTypes(GLibPayType[] serverArray)
	{
		GLibPayType[] conf = GLibConf.getInstance().getPayTypes();
		ArrayList list = new ArrayList();
		
		for(int i=0; i<serverArray.length; i++){
			for(int j=0; j<conf.length; j++){
				if(serverArray[i].getType() == conf[j].getType()){
					list.add(serverArray[i]);
				}
			}
		}
		
		if(list.isEmpty())
			return null;
		
		return (GLibPayType[]) list.toArray(new GLibPayType[0]);
	}
	/**
	 * Splits on commas and trims each part, skipping types already added. For example, "1, 3,1"
	 * gives [parse(1), parse(3)]. A part that is not numeric throws NumberFormatException to the
	 * caller.
	 */
	private static GLibPayType[] payTypeParse(String type){
		
		if(type==null || type.length()<=0){
			return null;
		}
		
		ArrayList list = new ArrayList();
		String[] ary = type.split( "," );
		int value = 0;
		for(int i=0; i<ary.length; i++)
		{
			value = Integer.parseInt( ary[i].trim() );
			if ( !list.contains( GLibPayType.parse(value) ) )
			{
				 list.add( GLibPayType.parse(value) );
			}
		}
		return (GLibPayType[]) list.toArray(new GLibPayType[0]);
	}
	
	/**
	 * Counts configured entries whose type is 1 or 6, and needs exactly two. For example, [1,6]
	 * and [1,1] pass, while [1] and [1,6,1] fail.
	 */
	private static boolean checkCumt(GLibPayType[] array){
		
		if(array == null || array.length <= 0)
			return false;
		
		int count = 0;
		for(int i = 0; i < array.length; i++){
			if(array[i].getType() == 1 || array[i].getType() == 6){
				count++;
			}
		}
		
		return count == 2;
	}
	public static final class GLibUpPayBilling
	{
		private static UserPayBillingIm upPayBilling;
		
		/**
		 * Only successful payments are uploaded, each through a new UserPayBilling; a failure only
		 * writes its fields to the log.
		 */
		public static void upPayInformation(int feeIndex,String feeName,int price,boolean bActivate,
				boolean bSuccess)
		{
			if(bSuccess)
			{
				Log.e("GLibUpPayBilling", "start");
				upPayBilling = new UserPayBilling();
				upPayBilling.upLoadBilling(feeIndex, feeName, price, bActivate, bSuccess);
				Log.e("GLibUpPayBilling", "end");
			}
			else
			{
				Log.e("up_paybilling_error","feeIndex="+feeIndex+
						",feeName="+feeName+",price="+price+",bActivate="+bActivate+
						",bSuccess="+bSuccess);
			}
		}
	}
	
	/**
	 * The fee index, order name and price are read from GLibWeChatPay's static fields, so they
	 * describe the most recent WeChat order. The activate flag is always sent as true.
	 */
	public static void reportRecordFeeWeChat(boolean success)
	{
		if(success)
		{
			a5UserRecord.reportRecordFeeWeChat(GLibWeChatPay.m_feeindex, GLibWeChatPay.mhtOrderName, GLibWeChatPay.m_price, true, true);
		}
		else
		{
			a5UserRecord.reportRecordFeeWeChat(GLibWeChatPay.m_feeindex, GLibWeChatPay.mhtOrderName, GLibWeChatPay.m_price, true, false);
		}
	}
	
	/**
	 * 渠道登录成功后把 UID 交给已注册的登录回调
	 */
	public static void doSmsLoginAction(String uid, String token, boolean isLogin)
	{
		// Only uid is forwarded, with result code 1, and only when a login callback has been
		// registered.
		if(GLibLoginUIDCallbackObject.getInstance().getLoginUIDCallback() != null)
			GLibLoginUIDCallbackObject.getInstance().getLoginUIDCallback().resultUID(1, uid);
	}
	
	public static final class LoginSet{
		public static String isLogin = "";
		
		/**
		 * Nothing happens unless the glib_is_login resource is exactly "true". The BDUSTORE and
		 * BDU_MIX targets share baiduLogin.
		 */
		public static void commonLogin(){
			
			isLogin = activity.getString(CommUtils.getResString(activity
					.getPackageName(), "glib_is_login"));
			
			
			if (isLogin.equals("true")) {
				commonInitLogin();
				switch (GLibConf.getInstance().getAppFor()) {
				case ANZHI:
					anzhiLogin();
					break;
				case XIAOMI:
					xiaomiLogin();
					break;
				case BDUSTORE:
				case BDU_MIX:
					baiduLogin();
					break;
				case QIHOO:
					qihooLogin();
					break;
				
				default:
					break;
				}
				
				
			}
		}
		
		
		
		public static void commonInitLogin(){
			// The posted call recomputes the local pay type and discards the result.
			m_handler.post(new Runnable()
	        {
	        	public void run() 
			        {
				       GLibCumtServer.getInstance().localCumtPayType();
			        }	
	        	});
		}
		
		public static void anzhiLogin(){
			Log.e("SDKLogin","SDK");
			// The login setup needs both an existing anzhiPay and a network connection; otherwise
			// the call does nothing.
			if (anzhiPay != null && 0!=getNetworkState()) {
				  anzhi=new GLibAnZhiPay();
                  anzhi.setActivity(activity);
                  anzhi.initInfo();
			}
		}
		
		 public static void xiaomiLogin(){ 
			Log.e("GLibLogin","xiaomi");
	        	GLibXiaoMiPay xiaomi=new GLibXiaoMiPay();
	        	xiaomi.setActivity(activity);
	        	xiaomi.login();	 
	      }
		
		public static void baiduLogin(){
			// The Baidu login starts only after GLibBaiDuLogin has set its initFlag.
			if (GLibBaiDuLogin.initFlag) {
				GLibBaiDuLogin.getInstance().bdLogin(activity);
				
			}
		}
		public static void qihooLogin(){
		}
		
		public static void setSDKLoginCallback(GLibLoginUIDCallback callback) {
			if (callback!=null) {
				GLibLoginUIDCallbackObject.getInstance().setLoginUIDCallback(callback);
			}
		}

		/**
		 * The switch has only a default branch, so this returns false for every app target.
		 */
		public static boolean isLogin() {// 判断是否已经登陆sdk
			boolean isInit = false;
			switch (GLibConf.getInstance().getAppFor()) {
			default:
				break;
			}
			return isInit;
		}
	}
		
		
		
	/**
	 * The DRM check runs only when glib_ddm is exactly "true", using the glib_ddm_id and
	 * glib_ddm_dk resources. The callback ignores ret.
	 */
	private static void huaweiDDM(){
		boolean ddm = (activity.getString(CommUtils.getResString(
				activity.getPackageName(), "glib_ddm")).equals("true"));

		if (ddm) {
			String appid = activity.getString(CommUtils.getResString(
					activity.getPackageName(), "glib_ddm_id"));
			String dk = activity.getString(CommUtils.getResString(
					activity.getPackageName(), "glib_ddm_dk"));
			
			Drm.check(activity, activity.getPackageName(), appid, dk,
					new com.huawei.android.sdk.drm.CheckObserver() {

						@Override
						public void onnylongstdkDrmCheckFinished(int ret) {
						}
					});
			
		}
		
	}

	private static void initUnicom(Application ctx)
	{
			// The Unicom loader class is probed first, so its absence is caught and logged without
			// stopping InitApplication.
			try{
	       		Class.forName("com.unicom.dcLoader.Utils");
	       		Utils.getInstances().initSDK(ctx, new GLibPayResultListener());
	    		Log.e( GLIB_LOG_TAG+":Application ", "unicom OK");
	       	}catch( Exception  e){
	       		Log.e( GLIB_LOG_TAG+":Application ", "not found com.unicom.dcLoader.Utils ");
	       	}
	}
	
	
	//		---------------------------酷狗-----------------------
	 private static boolean initKuGou(Application ctx) {
			// "landscape" maps to orientation 0 and "portrait" to 1, and any other value stays 0.
			// Merchant, app and game ids must be integer strings. Any exception, such as a missing
			// class, a bad number or a missing resource, returns false, while the init callbacks
			// only log.
			boolean isRequest = true;
			try {
				Class.forName("com.kugou.game.sdk.api.single.SingleConfig");
				int screenOrientationOption = 0, merchantId = 0, appId = 0, gamegId = 0;
				String apiKey = null, code = null;

				String value = ctx.getString(CommUtils
						.getResString(ctx.getPackageName(),
								"glib_game_info_screen_orientation"));
				if (value.equals("landscape")) {
					screenOrientationOption = 0;// 横屏
				} else if (value.equals("portrait")) {
					screenOrientationOption = 1;// 竖屏
				}

				value = ctx
						.getString(CommUtils.getResString(ctx.getPackageName(),
								"glib_kugou_merchantid"));
				merchantId = Integer.parseInt(value);

				value = ctx
						.getString(CommUtils.getResString(ctx.getPackageName(),
								"glib_kugou_appid"));
				appId = Integer.parseInt(value);

				apiKey = ctx.getString(CommUtils.getResString(
						ctx.getPackageName(), "glib_kugou_appkey"));

				value = ctx
						.getString(CommUtils.getResString(ctx.getPackageName(),
								"glib_kugou_gameid"));
				gamegId = Integer.parseInt(value);

				code = ctx.getString(CommUtils.getResString(ctx.getPackageName(),
						"glib_kugou_code"));

				SingleConfig config = new SingleConfig();

				config.setMerchantId(merchantId);
				config.setAppId(appId);
				config.setAppKey(apiKey);
				config.setGameId(gamegId);
				config.setSupportForceUpdate(false);
				config.setCode(code);
				config.setActivityOrientation(screenOrientationOption);

				Log.e(GLIB_LOG_TAG+":KuGou", "start init");

				KGPlatform.init(ctx, config, new KGPlatform.InitCallback() {

					@Override
					public void initSuccess() {
						Log.e(GLIB_LOG_TAG+":KuGou", "init success");
					}

					@Override
					public void initError(String errMsg) {
						Log.e(GLIB_LOG_TAG+":KuGou", "init failed");
					}
				});
				KGPlatform.setDebugMode(false);

			} catch (Exception e) {
				Log.e(GLIB_LOG_TAG+":Application ", "not found com.kugou.game.sdk.api.single.SingleConfig");
				isRequest = false;
			}

			return isRequest;
		}

    /**
     * Returns the label of the first installed package whose lowercased name is in app_filter, or
     * null if none matches. It is an instance method, so the caller needs a GLib object.
     */
    public String checkCrackApp(Context ctx) {
    	for ( PackageInfo info : ctx.getPackageManager().getInstalledPackages(0))
		{
			if ( GLib.app_filter.contains( info.packageName.toLowerCase()))
			{
				return info.applicationInfo.loadLabel(ctx.getPackageManager()).toString();
			}
			
		}
		return null;
	}
    
    
	/**
	 * The given name is matched exactly and case-sensitively against every installed package name.
	 */
	public boolean isAvaliable4Pn(Context ctx, String pn)
	{
		List<PackageInfo> pkgs = ctx.getPackageManager().getInstalledPackages(0);
		List<String> ary = new ArrayList<String>();
		if(pkgs != null)
		{
			for(int index=0; index<pkgs.size(); index++)
			{
				ary.add(pkgs.get(index).packageName);
			}
		}
		
		return ary.contains(pn);
	}
	
	public void isCrackApp(Context ctx){
		String crackName = checkCrackApp(ctx);
		if(crackName!=null){
			
			// The dialog cannot be cancelled with back; its only button has an empty handler, and
			// the AlertDialog closes when it is pressed. It is shown on GLib.activity, not on ctx.
			new AlertDialog.Builder(GLib.activity)
	    	      .setTitle("警告")
	    	      .setMessage("发现作弊应用：" + crackName + "\n请卸载该应用后再继续游戏。")
	    	      .setCancelable(false)
	    	      .setPositiveButton("关闭", new DialogInterface.OnClickListener() {				
	    				@Override
	    				public void onClick(DialogInterface arg0, int arg1) {
	    				}
	    			}).show();
		}
	}
	
	/**
	 * Hashes the string form of the package's first signature with CodecUtil.MD5; a missing
	 * package or missing signatures give null.
	 */
	public static String getSign(Context context, String pkg) {
        Signature[] arrSignature = getRawSignature(context, pkg);
        if (arrSignature == null || arrSignature.length == 0) {
            return null;
        }
        return CodecUtil.MD5(arrSignature[0].toString());
}
	
	/**
	 * Returns null for an empty name, an unknown package or a null PackageInfo; otherwise it
	 * returns the signatures array as reported.
	 */
	public static Signature[] getRawSignature(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (pi == null) {
                return null;
            }
            return pi.signatures;

        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

    }
	
	public static boolean getSignature(Context context, String packageName)
    {
        if (packageName == null || packageName.length() == 0)
        {
            return false;
        }
        PackageInfo pi = null;
        try
        {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        if (pi == null)
        {
            return false;
        }
        Signature[] arrySignatures = pi.signatures;
        if ((arrySignatures == null) || (arrySignatures.length == 0))
        {
            return false;
        }
        boolean bool = false;
        // Only the first signature's hashCode is checked, and the result is true only when it
        // equals the fixed value below.
        int hashCode = arrySignatures[0].hashCode();
        if (hashCode == -1301529970) 
        {
            bool = true;
            Log.e("GLib",""+hashCode);
        } else {
            bool = false;
        }
        return bool;
    }

	//------------------------------------------------------------------------------
		
	/**
	 * 
	 * 支付宝回调
	 * 
	 */
	
	public static void checkalipay(GLibPayCallback glibPayCallback){
		// Each call replaces aliPay with a new GLibAliPay and stores the callback in a static
		// field, so only the latest caller's callback is kept.
		aliPay = new GLibAliPay(activity);
		GLibAliPay.a5PayCallback = glibPayCallback;
		GLib.aliPay.check();
	}
	
	static void chooseSmsInitPay()
	{
		//这里选择运营商，移动，联通，电信
		String payarray = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_choose_cmcuctmmw"));
		String[] array = payarray.split(",");
		List<String> list = new ArrayList<String>();
		for(int i=0; i<array.length; i++)
			list.add(array[i]);
		
		// The SIM operator is preferred when the resource lists it, then CM, and otherwise the
		// first listed code is tried. For example, spPayType 2 with list "3" gives chooseInit(3)
		// and a GLibCtPay. For spPayType 1 the list "6,2" gives GLibMmwPay.
		switch(spPayType)
		{
			case 1:
			{
				if(list.contains("1")){
					a5Pay = new GLibCmPay(activity);
					Log.e(GLIB_LOG_TAG, "initPay SDKSMSPay: cm ");
				}else{
					if(list.contains("6")){
						a5Pay = new GLibMmwPay(activity);
					}else{
						if(!list.contains("1")){
							chooseInit( Integer.parseInt(list.get(0)));
						}
					}
				}
			}break;	
			case 2:	{
				Log.e(GLIB_LOG_TAG, "initPay SDKSMSPay: cu ");
				if(list.contains("2")){
					a5Pay = new GLibCuPay(activity);
					Log.e(GLIB_LOG_TAG, "initPay SDKSMSPay: 2 ");
				}else{
					if(list.contains("1")){
						a5Pay = new GLibCmPay(activity);
						Log.e(GLIB_LOG_TAG, "initPay SDKSMSPay: 1 ");
					}else{
						chooseInit( Integer.parseInt(list.get(0)));
						Log.e(GLIB_LOG_TAG, "initPay SDKSMSPay: first ");
					}
				}
	        }break;
			case 3:	{
				Log.e(GLIB_LOG_TAG, "initPay SDKSMSPay: ct ");
				if(list.contains("3")){
					a5Pay = new GLibCtPay(activity);
				}else{
					if(list.contains("1")){
						a5Pay = new GLibCmPay(activity);
					}else{
						chooseInit(Integer.parseInt(list.get(0)));
						}
					}
			}break;
			default:{
				Log.e(GLIB_LOG_TAG, "no sim");
				if(list.contains("1")){
					a5Pay = new GLibCmPay(activity);
					Log.e(GLIB_LOG_TAG, "choose cm");
				}else{
					chooseInit( Integer.parseInt(list.get(0)));
				}
			}
		}
	}
	/**
	 * Only codes 2 and 3 create a pay object; any other code leaves a5Pay unchanged.
	 */
	private static void chooseInit(int choose){
		if(choose==2)//联通
		{
			a5Pay = new GLibCuPay(activity);
		}
		if(choose==3)//电信
		{
			a5Pay = new GLibCtPay(activity);
		}
	}
	/**
	 * Closes the dialog, then tries the secondary route through secondPay.
	 */
	private static class OnSecondPayButtonClickListener implements
	DialogInterface.OnClickListener {
		private int payIndex;
		private GLibPayCallback payCallback;

		OnSecondPayButtonClickListener(int payIndex,
				GLibPayCallback payCallback) {
			this.payIndex = payIndex;
			this.payCallback = payCallback;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
			GLibPay.secondPay(payIndex, payCallback);
		}

	}

	/**
	 * The routing matches the end of GLibPay.pay, but without the meizuPay check and the show-view
	 * flags, since the dialog has already been shown.
	 */
	private static class OnFirstPayButtonClickListener implements
	DialogInterface.OnClickListener {
		private int payIndex;
		private GLibPayCallback payCallback;

		OnFirstPayButtonClickListener(int payIndex, GLibPayCallback payCallback) {
			this.payIndex = payIndex;
			this.payCallback = payCallback;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
			if (spPayType != 0)
				GLibPay.pay1(payIndex, payCallback);
			else {
				switch (a5FinalPayType) {
				case OPPO: // 支持OPPO支付
					if (GLib.getNetworkState() != 0) {
						GLibPay.oppopay(payIndex, payCallback);
					} else {
						GLibPay.pay1(payIndex, payCallback);
					}
					break;
				case A4399:
					GLibPay.m4399pay(payIndex, payCallback);
					break;
				case ANZHI:
					GLibPay.glibAnZhiPay(payIndex, payCallback);
					break;
				case XIAOMI:
					GLibPay.glibXiaoMiPay(payIndex, payCallback);
					break;
				case IQIYI:
					GLibPay.glibIqiyiPay(payIndex, payCallback);	
					break;
				case MEIZU:
					GLibPay.glibMeiZuPay(payIndex, payCallback);
					break;
				case GIONEE:
					GLibPay.glibGioneePay(payIndex, payCallback);
					break;
				case HUAWEI:
					GLibPay.glibHuaWeiPay(payIndex, payCallback);
					break;
				case VIVO:
					GLibPay.glibVivoPay(payIndex, payCallback);
					break;
				case YYH:
					GLibPay.glibYyhPay(payIndex, payCallback);	
					break;
				case QIHOO:
					GLibPay.glibQihooPay(payIndex, payCallback);
					break;
					
				case LENOVO:
					GLibPay.glibLenovoPay(payIndex, payCallback);
					break;

				default:
					GLibPay.pay1(payIndex, payCallback);
					break;
				}
			}
		}

	}

	private static class OnCancelButtonClickListener implements
	DialogInterface.OnClickListener {
		private GLibPayCallback payCallback;
		private int payIndex;

		OnCancelButtonClickListener(GLibPayCallback payCallback, int payIndex) {
			this.payCallback = payCallback;
			this.payIndex = payIndex;
		}

		/**
		 * Reports code 2 for the fee, the same code pay uses for airplane mode.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
			this.payCallback.onPayResult(2, payIndex);
		}
	}
	
    /**
     * Returns 0 when there is no activity or no available network, 1 for Wi-Fi, and 2 for any
     * other connected type. For example, mobile data gives 2.
     */
    public static int getNetworkState()
    {
            {
               if ( activity != null )
               {
                /***************wifi和 3g 检测 **********************/
                ConnectivityManager mgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = mgr.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    int typeNo = info.getType();
                    switch (typeNo) {
                        case ConnectivityManager.TYPE_WIFI:
                                 return 1 ;
                        default:
                                 return 2 ;
                    }
                } else {
                    return 0 ;
                }
               }
               else
               {
                return 0 ;
               }
          }
    }
    /**
     * When GLibStartActivity.INIT_FLAG is 0, this sends the launcher intent with CLEAR_TOP,
     * finishes the current activity and returns true. The package needs a launcher activity,
     * because a null intent would throw.
     */
    private static boolean isNeedRestart(Activity context) {
        boolean isNeed = true;
        Log.e("GLib", "GLib isNeedRestart " + (GLibStartActivity.INIT_FLAG == 0));
        if (GLibStartActivity.INIT_FLAG == 0) {
            isNeed = true;
            Intent intent =context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            context.finish();

        } else {
            isNeed = false;
        }
        return isNeed;
    }

	 /**
	  * The relaunch intent is sent first, and then exit() kills the current process.
	  */
	 public static void restartGame(Activity context) {
	        if (isNeedRestart(context)) {
	            exit();
	        }
	    }
}
