/*
 * Lazily created singleton that fetches a pay type from a server. requestServerCumtPayType stores
 * the activity and imsi, reads the URL from a string resource and initialises the prefs manager.
 * It then calls post, which builds a JSON body, encrypts it with RSAUtils.desCrypto under DES_KEY
 * and Base64-encodes it. Responses arrive in onFinished, which keeps pay_type and timetamp both in
 * fields and in preferences; localCumtPayType and localCumtTimeStamp read them back from
 * preferences. The activity field must be set by requestServerCumtPayType before checkConnection
 * or jstrUpload run, since both dereference it.
 */
package com.raldador.lib;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.raldador.lib.data.GLibPrefsDataManager;
import com.raldador.lib.net.GLibHttp;
import com.raldador.lib.net.GLibHttpCallback;
import com.raldador.lib.util.Base64;
import com.raldador.lib.secure.RSAUtils;
import com.raldador.lib.util.CommUtils;

import java.security.MessageDigest;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GLibCumtServer implements GLibHttpCallback {

	/**
	 * Milliseconds that requestServerCumtPayType blocks the calling thread after post returns.
	 */
	static final long WAITTIMEOUT = 2000;
	/**
	 * Shared instance, created on the first getInstance call and reused after that.
	 */
	private static GLibCumtServer cumtServer = null;
	private String url = "";
	private String DES_KEY = "";
	private String imsi = null;
	private Activity activity = null;
	private String cumtServerPayType = null;
	private String cumtServerTimeStamp = null;
	private GLibHttp http = null;

	public String getCumtServerPayType() {
		return cumtServerPayType;
	}

	public String getCumtServerTimeStamp() {
		return cumtServerTimeStamp;
	}

	private void setCumtServerPayType(String payType) {
		this.cumtServerPayType = payType;
	}

	private void setCumtServerTimeStamp(String timeStamp) {
		this.cumtServerTimeStamp = timeStamp;
	}

	private GLibCumtServer() {
		http = new GLibHttp(500);
	}

	/**
	 * Returns true only when there is an active network that is connected or connecting; no active
	 * network gives false.
	 */
	private boolean checkConnection() {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		boolean connected;
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			Log.v("GLib", "checkConnection: true");
			connected = true;
		} else {
			Log.v("GLib", "checkConnection: false");
			connected = false;
		}
		return connected;
	}

	public static GLibCumtServer getInstance() {
		if (cumtServer == null) {
			cumtServer = new GLibCumtServer();
		}
		return cumtServer;
	}

	/**
	 * Returns null if encoding or encryption throws, and that null is what post then passes to
	 * httpPost as the body.
	 */
	private String encrypt(String jstrUpload) {
		String code = null;

		try {
			byte[] bt = RSAUtils.desCrypto(jstrUpload.getBytes("utf-8"), DES_KEY);
			code = Base64.encode(bt);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return code;
	}

	/**
	 * Builds the request JSON with game_id from the glib_user_record_info_game_id string resource,
	 * the stored imsi, and the current epoch milliseconds under timetamp; a JSONException yields
	 * an empty string.
	 */
	private String jstrUpload() {
		JSONObject jobj = new JSONObject();
		String jstr = "";

		try {
			jobj.put("game_id", activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_user_record_info_game_id")));
			jobj.put("imsi", imsi);
			jobj.put("timetamp", new Date().getTime());
			jstr = jobj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jstr;
	}

	private String toMd5(String jstrUpload) {
		String code = "";

		try {
			MessageDigest md = MessageDigest.getInstance("");
			md.update(jstrUpload.getBytes("utf-8"));

			byte[] digest = md.digest();
			StringBuffer stringBuffer = new StringBuffer();

			for (int i = 0; i < digest.length; i++) {
				stringBuffer.append(Integer.toHexString(0xFF & digest[i]));
			}

			code = stringBuffer.toString().trim();
		} catch (Exception e) {
			Log.v("GLib", e.getMessage());
		}

		return code;
	}

	@Override
	public void onError(String error) {
		// fail
		Log.e("GLibCumtServer.requestOnError", error);
	}

	@Override
	public void onFinished(String result) {
		// success
		try {
			// Expects a JSON object with a string pay_type and a long timetamp. If pay_type parses
			// but timetamp is missing, the pay type field is updated, the timestamp field keeps
			// its old value, nothing is saved to preferences, and the exception is only logged.
			JSONObject jRoot = new JSONObject(result);
			String payType = jRoot.getString("pay_type");
			setCumtServerPayType(payType);
			String timeStamp = Long.toString(jRoot.getLong("timetamp"));
			setCumtServerTimeStamp(timeStamp);
			GLibPrefsDataManager.getInstance().saveStrData("glib_game_paytype", payType);
			GLibPrefsDataManager.getInstance().saveStrData("glib_game_paytype_server_timestamp", timeStamp);
		} catch (Exception e) {
			Log.e("GLibCumtServer.onFinish", e.getMessage());
		}
	}

	/**
	 * Reads the saved pay type from preferences, which outlive this object, unlike the in-memory
	 * fields filled by onFinished.
	 */
	public String localCumtPayType() {
		return GLibPrefsDataManager.getInstance().getStrData("glib_game_paytype");
	}

	public String localCumtTimeStamp() {
		return GLibPrefsDataManager.getInstance().getStrData("glib_game_paytype_server_timestamp");
	}

	public void post() {
		Log.i("GLib.cumtServer.post.start", Long.toString(System.currentTimeMillis()));
		http.httpPost(url, encrypt(jstrUpload()), this, true, false);
		Log.i("GLib.cumtServer.post.end", Long.toString(System.currentTimeMillis()));
	}

	public void requestServerCumtPayType(Activity activity, String imsi) {
		this.activity = activity;
		this.imsi = imsi;
		url = this.activity.getString(CommUtils.getResString(this.activity.getPackageName(), ""));
		Log.v("GLib.GLibCumtServer.requestServer", (url != null && url.length() > 0) ? url : "");
		// Initialised before post is called, since onFinished writes its results through this
		// manager.
		GLibPrefsDataManager.getInstance().init(this.activity);

		try {
			post();
			Thread.sleep(WAITTIMEOUT);
		} catch (Exception e) {
			Log.v("GLibCumtServer.requestServerCumtPayType", e.getMessage());
		}
	}
}
