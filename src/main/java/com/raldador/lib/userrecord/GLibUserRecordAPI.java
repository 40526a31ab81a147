/*
 * Gathers device and game identity into one shared header when the instance is built, then creates
 * typed records (run, action, fee, upload, download) on that header and posts each one to a report
 * URL read from string resources. createInstance makes a single static instance, and getInstance
 * returns it until release clears it; before creation or after release, getInstance returns null.
 * The user id is worked out once and cached in private preferences, and the first-run flag is kept
 * the same way. All posting goes through one GLibHttp object, which is why stopAllRequest can
 * cancel requests through that same object.
 */
package com.raldador.lib.userrecord;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.raldador.lib.GLib;
import com.raldador.lib.enums.GLibActSubType;
import com.raldador.lib.enums.GLibActType;
import com.raldador.lib.enums.GLibOperate;
import com.raldador.lib.enums.GLibPayType;
import com.raldador.lib.net.GLibHttp;
import com.raldador.lib.net.GLibHttpCallback;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.UUID;

/**
 * 提供运营信息反馈的统一接口
 */
public class GLibUserRecordAPI {
	private static final int SLEEP_TIME = 500;
	/**
	 * Preference file and keys shared by getUserId (cached id) and reportRun (first-run flag), so
	 * both read and write the same private store.
	 */
	private static final String PREFS_FILE = "UserRecord_PREFS";
	private static final String PREFS_FIRST_RUN = "hasFirstRun";
	private static final String PREFS_USER_ID = "userID";

	/**
	 * Set only by createInstance and cleared only by release.
	 */
	private static GLibUserRecordAPI instance = null;

	/**
	 * Filled once by init and passed to every record built here, so each report carries the same
	 * game id, user id, version and op type.
	 */
	protected UserRecordHeader header;
	private Context context;
	private String gameId, reportUrl;
	private GLibHttp http;
	private GLibOperate op;
	private GLibPayType payType;

	/**
	 * init runs straight away, so resource strings, phone info and the user-id preference are all
	 * read at creation time.
	 */
	private GLibUserRecordAPI(Context context, GLibOperate op, GLibPayType payType) {
		this.context = context;
		this.op = op;
		this.payType = payType;
		http = new GLibHttp(SLEEP_TIME);
		init();
	}

	/**
	 * 创建一个本类的实例
	 * 
	 * @param context
	 *            上下文对象
	 * @param op
	 *            操作类型
	 * @param payType
	 *            计费类型
	 * @return 返回本类的实例
	 */
	public static GLibUserRecordAPI createInstance(Context context, GLibOperate op, GLibPayType payType) {
		// Only the first call's context, op and payType take effect; later calls return the
		// existing instance and ignore their arguments until release clears it.
		if (instance == null) {
			instance = new GLibUserRecordAPI(context, op, payType);
		}
		return instance;
	}

	/**
	 * 获取实例
	 * 
	 * @return 返回本类的实例
	 */
	public static GLibUserRecordAPI getInstance() {
		return instance;
	}

	/**
	 * 获取手机MAC地址，如果返回null表示获取失败
	 * 
	 * @param context
	 *            上下文对象
	 * @return 获取手机的Mac，如果返回null表示获取失败
	 */
	private String getMacAddress(Context context) {

		// 尝试获取WIFI的MAC地址（通过WIFI硬件模块）
		String macAddress = getMacByWiFi(context);
		// The WiFi source is tried first; the sysfs files are read only when it yields nothing.
		if (StringUtil.isEmptyStr(macAddress)) {
			// 尝试通过系统文件获取MAC地址
			macAddress = getMacBySys();

		}

		if (StringUtil.isEmptyStr(macAddress)) {
			return null;
		}

		// Strips line breaks and surrounding spaces, since an address read from a sysfs file ends
		// in a newline; for example "aa:bb:cc:dd:ee:ff\n" becomes "aa:bb:cc:dd:ee:ff".
		return macAddress.replaceAll("\n", "").trim();
	}

	/**
	 * 尝试通过系统文件获取MAC地址(先读wlan0，再读eth0)
	 * 
	 * @return 返回获取到的MAC地址，如果返回null表示获取失败
	 */
	private String getMacBySys() {
		// eth0 is read only when wlan0 is missing or gave no bytes. Any exception is logged and
		// whatever was read up to that point is returned, which may be null.
		String macAddress = null;
		try {
			if (new File("sys/class/net/wlan0/address").exists()) {
				FileInputStream is = new FileInputStream("sys/class/net/wlan0/address");
				byte[] buf = new byte[8129];
				// A single read into an 8129-byte buffer is enough for a short address line.
				int len = is.read(buf);
				is.close();
				if (len > 0) {
					macAddress = new String(buf, 0, len, "utf-8");

					Log.d("_macAdress_wlan0", macAddress);
				}
			}
			if (macAddress == null || macAddress.length() == 0) {
				if (new File("sys/class/net/eth0/address").exists()) {
					FileInputStream is = new FileInputStream("sys/class/net/eth0/address");
					byte[] buf = new byte[8129];
					int len = is.read(buf);
					is.close();
					if (len > 0) {
						macAddress = new String(buf, 0, len, "utf-8");

						Log.d("_macAdress_eth0", macAddress);
					}
				}
			}

		} catch (Exception e) {
			Log.e("_getMacBySys", e.getLocalizedMessage());
		}
		return macAddress;
	}

	/**
	 * 获取当前连接WIFI的MAC地址(通过WIFI硬件模块)
	 * 
	 * @param context
	 *            上下文对象
	 * @return 返回获取到的MAC地址，如果返回null表示获取失败
	 */
	private String getMacByWiFi(Context context) {
		String macAddress = null;
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (wifiManager != null) {
				// Any exception on this path is caught and logged, and the method then returns
				// null.
				macAddress = wifiManager.getConnectionInfo().getMacAddress();

				Log.d("_getMacByWiFi", macAddress);
			}
		} catch (Exception e) {
			Log.e("_getMacByWiFi", e.getLocalizedMessage());
		}
		return macAddress;
	}

	/**
	 * The game id, report URL and version come from string resources looked up by name through
	 * CommUtils.getResString. The version text is turned into an int by StringUtil.string2Integer,
	 * and op's value is narrowed to a byte.
	 */
	private void init() {
		gameId = context.getString(CommUtils.getResString(context.getPackageName(),
				"glib_user_record_info_game_id"));
		reportUrl = context.getString(CommUtils.getResString(context.getPackageName(),
				"glib_user_record_info_report_url"));
		header = new UserRecordHeader();
		header.setDpi(CommUtils.getDPI(context));
		header.setGameID(gameId);
		header.setLineNum(CommUtils.getPhoneNumber(context));
		header.setVersion(StringUtil.string2Integer(context.getString(CommUtils.getResString(context.getPackageName(),
				"glib_app_info_version"))));
		header.setUserID(getUserId());
		header.setOpType((byte) op.getValue());
		Log.e("userRecord", "init" + reportUrl);
	}

	private void report(UserRecord record, GLibHttpCallback callback, boolean retry) {
		// A record is dropped without a request when it is null or when the game id or URL is
		// empty, so any callback is never invoked in that case. Every caller in this class passes
		// retry as false.
		if (record != null && !StringUtil.isEmptyStr(gameId) && !StringUtil.isEmptyStr(reportUrl)) {
			http.httpPost(reportUrl, record.getContent(), callback, retry, true);
			Log.e("userRecord", "userRecord:   " + record.getContent());
		}
	}

	/**
	 * As a side effect, copies the header's game id into the static GLib.str_gameid. Returns "0"
	 * when the gameId field is empty; otherwise it returns the header value, which init set from
	 * that same field.
	 */
	public String GetGameId() {
		GLib.str_gameid = header.getGameId();
		if (StringUtil.isEmptyStr(gameId)) {
			return "0";
		} else {
			return GLib.str_gameid;
		}
	}

	/**
	 * 发送下载数据记录，该方法会将结果返回给回调接口对象httpCallback
	 * 
	 * @param httpCallback
	 *            回调接口对象，如果为null则不返回
	 * @param keys
	 *            请求数据的key列表
	 */
	public void downloadData(final GLibUserRecordCB httpCallback, String... keys) {
		// The requested keys travel in the download record; the server reply is parsed in the
		// callback below.
		UserRecordDownload uRecord = new UserRecordDownload(header);
		uRecord.setKeys(keys);
		report(uRecord, new GLibHttpCallback() {

			@Override
			public void onFinished(String result) {
				if (httpCallback != null) {
					GLibUserRecordData data = null;
					try {
						// A parse failure sends the raw server text to onError and returns, so
						// onFinished is called only with successfully parsed data. With a null
						// callback the reply is discarded.
						data = UserRecordDownloadDataParser.parser(result);
					} catch (Exception e) {
						// 解析失败时返回错误
						httpCallback.onError(result);
						return;
					}
					httpCallback.onFinished(data);
				}
			}

			@Override
			public void onError(String error) {
				if (httpCallback != null) {
					httpCallback.onError(error);
				}
			}
		}, false);
	}

	/**
	 * 获取用户唯一标码，获取方式如下：<br>
	 * <br>
	 * 1.配置文件中已保存的用户唯一标码<br>
	 * 2.UD=Settings.Secure.ANDROID_ID+A<br>
	 * 3.UD=TelephonyManager.getDeviceId()+D<br>
	 * 4.UD=MAC地址+M<br>
	 * 5.UD=UUID随机唯一数+U<br>
	 * 
	 * @return 返回用户唯一标码
	 */
	public String getUserId() {
		// A cached id always wins. Otherwise the fallback chain runs once and its result is saved,
		// so later calls return the same id even if the underlying sources change.
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		// 首先从配置文件中获取用户ID
		String userId = prefs.getString(PREFS_USER_ID, null);
		if (StringUtil.isEmptyStr(userId)) {
			// 获取android_id作Android平台系统唯一标识
			String androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			// The Android ID is used unless it is empty or equals the one fixed value compared
			// here; in either of those cases the code falls through to the phone's device id.
			if (!StringUtil.isEmptyStr(androidId) && !"9774d56d682e549c".equals(androidId)) {
				// 设备唯一标识+A
				userId = androidId + "A";
			} else {
				/* 获取手机的DeviceId作为设备唯一标识 */
				TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				String deviceId = phoneMgr.getDeviceId();
				if (!StringUtil.isEmptyStr(deviceId)) {
					// 设备唯一标识+D
					userId = deviceId + "D";
				} else {
					// The MAC address is tried only after both the Android ID and the device id
					// were unusable; the random UUID is the last resort.
					String macAddress = getMacAddress(context);
					if (!StringUtil.isEmptyStr(macAddress)) {
						// 以Mac地址作设备唯一标识+M
						userId = macAddress + "M";
					} else {
						// 生成唯一的UUID作为设备唯一标识
						UUID uuid = UUID.randomUUID();
						// The suffix letter marks the source: A, D, M or U. For example, a MAC of
						// 00:11:22:33:44:55 becomes "00:11:22:33:44:55M".
						// 设备唯一标识+U
						userId = uuid.toString().trim() + "U";
					}
				}

			}
			// 将用户唯一标识保存到配置文件中
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(PREFS_USER_ID, userId);
			// commit writes synchronously, and its boolean result is not checked.
			editor.commit();
		}

		return userId;
	}

	/**
	 * 获取记录上发包的版本号
	 */
	public int getVersion() {
		return header.getVersion();
	}

	/**
	 * 释放实例对象
	 */
	public void release() {
		// Only the static reference is cleared; pending HTTP work is not stopped. The next
		// createInstance builds a fresh instance and runs init again.
		instance = null;
	}

	/**
	 * 发送用户的操作信息记录，该方法不回返回结果
	 * 
	 * @param actType
	 *            一级操作类型
	 * @param actSubType
	 *            二级操作类型
	 * @param actName
	 *            操作名称
	 * @param pData
	 *            扩展数据
	 */
	public void reportRecordAct(GLibActType actType, GLibActSubType actSubType, String actName, String pData) {
		UserRecordAct act = new UserRecordAct(header);
		// The first-level and second-level ids come from the enums' getters.
		act.setAct1ID(actType.getType());
		act.setAct2ID(actSubType.getSubType());
		act.setActName(actName);
		act.setpData(pData);
		report(act, null, false);
	}

	/**
	 * 发送用户的计费点信息记录(通用)
	 * 
	 * @param feeID
	 *            第三方的计费点ID
	 * @param feeName
	 *            计费点名称
	 * @param price
	 *            计费点价格
	 * @param bActivate
	 *            是否为激活点
	 * @param bSuccess
	 *            计费是否成功
	 */
	public void reportRecordFee(int feeID, String feeName, int price, boolean bActivate, boolean bSuccess) {
		UserRecordFee fee = new UserRecordFee(header);
		fee.setbActivate(bActivate);
		fee.setbSuccess(bSuccess);
		fee.setFeeID(feeID);
		fee.setFeeName(feeName);
		fee.setPrice(price);
		// The generic fee stores payType's type minus one, narrowed to a byte; for example a type
		// of 3 is stored as 2. The three variants below instead hard-code 9, 15 and 10.
		fee.setPayType((byte) (payType.getType() - 1));
		report(fee, null, false);
	}

	/**
	 * 发送用户的计费点信息记录
	 * 
	 * （支付宝）
	 * 
	 * @param feeID
	 *            第三方的计费点ID
	 * @param feeName
	 *            计费点名称
	 * @param price
	 *            计费点价格
	 * @param bActivate
	 *            是否为激活点
	 * @param bSuccess
	 *            计费是否成功
	 */
	public void reportRecordFeeAli(int feeID, String feeName, int price, boolean bActivate, boolean bSuccess) {
		UserRecordFee fee = new UserRecordFee(header);
		fee.setbActivate(bActivate);
		fee.setbSuccess(bSuccess);
		fee.setFeeID(feeID);
		fee.setFeeName(feeName);
		fee.setPrice(price);
		fee.setPayType((byte) 9);
		report(fee, null, false);
	}

	/**
	 * 发送用户的计费点信息记录
	 * 
	 * （OPPO）
	 * 
	 * @param feeID
	 *            第三方的计费点ID
	 * @param feeName
	 *            计费点名称
	 * @param price
	 *            计费点价格
	 * @param bActivate
	 *            是否为激活点
	 * @param bSuccess
	 *            计费是否成功
	 */
	public void reportRecordFeeOPPO(int feeID, String feeName, int price, boolean bActivate, boolean bSuccess) {
		UserRecordFee fee = new UserRecordFee(header);
		fee.setbActivate(bActivate);
		fee.setbSuccess(bSuccess);
		fee.setFeeID(feeID);
		fee.setFeeName(feeName);
		fee.setPrice(price);
		fee.setPayType((byte) 15);
		report(fee, null, false);
	}

	/**
	 * 发送用户的计费点信息记录
	 * 
	 * （微信）
	 * 
	 * @param feeID
	 *            第三方的计费点ID
	 * @param feeName
	 *            计费点名称
	 * @param price
	 *            计费点价格
	 * @param bActivate
	 *            是否为激活点
	 * @param bSuccess
	 *            计费是否成功
	 */
	public void reportRecordFeeWeChat(int feeID, String feeName, int price, boolean bActivate, boolean bSuccess) {
		UserRecordFee fee = new UserRecordFee(header);
		fee.setbActivate(bActivate);
		fee.setbSuccess(bSuccess);
		fee.setFeeID(feeID);
		fee.setFeeName(feeName);
		fee.setPrice(price);
		fee.setPayType((byte) 10);
		report(fee, null, false);
	}

	/**
	 * 发送程序启动状态记录，该方法不回返回结果
	 */
	public void reportRun() {
		UserRecordRun run = new UserRecordRun(header);
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		String hasFirstRunVal = prefs.getString(PREFS_FIRST_RUN, null);
		// Only emptiness is checked, so any stored non-empty value counts as "already run". The
		// flag is written before the report is sent, so a failed report still marks the first run
		// as done.
		if (StringUtil.isEmptyStr(hasFirstRunVal)) {
			run.setbFirstRun(true);
			prefs.edit().putString(PREFS_FIRST_RUN, "true").commit();
		} else {
			run.setbFirstRun(false);
		}
		report(run, null, false);
	}

	/**
	 * 取消所有HTTP请求
	 */
	public void stopAllRequest() {
		if (http != null) {
			http.stopAllHttp();
		}
	}

	/**
	 * 发送游戏数据记录，该方法不回返回结果
	 * 
	 * @param userRecordData
	 *            记录的数据对象
	 */
	public void uploadData(GLibUserRecordData userRecordData) {
		UserRecordUpload upload = new UserRecordUpload(header);
		// The payload is whatever JSON text the data object produces.
		upload.setpData(userRecordData.toJson());
		report(upload, null, false);
	}

}
