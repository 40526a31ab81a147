/*
 * Singleton that sends data to server URLs read from string resources. Each request method merges
 * two maps into one JSON object through jstrUpload. The address and state requests post that JSON
 * with GLibHttpPost; the image request sends it with a file through GLibUpLoadHttp. The shared
 * callback stores the response in result, which is reset to an empty string on error. key and
 * fileKey are set through their setters before the requests that use them, and getInstance
 * refreshes activity from GLib.activity on every call.
 */
package com.raldador.lib;

import android.app.Activity;
import android.util.Log;

import com.raldador.lib.net.GLibHttp;
import com.raldador.lib.net.GLibHttpCallback;
import com.raldador.lib.net.GLibHttpPost;
import com.raldador.lib.net.GLibUpLoadHttp;
import com.raldador.lib.secure.RSAUtils;
import com.raldador.lib.util.Base64;
import com.raldador.lib.util.CommUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GLibServer implements GLibHttpCallback {
	private static String TAG = "GLibUpLoadServer";
	private static String upLoadImageUrl = "";
	private static String stateUrl = "";
	private static String addressInfoUrl = "";
	private static GLibServer server = null;
	private GLibHttp http = null;
	private String result = "";
	private String key = "", fileKey = "", DES_KEY = "";
	private Activity activity;

	private GLibServer() {
		http = new GLibHttp(500);
		this.activity = GLib.activity;
	}

	public static GLibServer getInstance() {
		if (server == null) {
			server = new GLibServer();
		}
		// Refreshed on each call, so requests resolve resources against whatever GLib.activity is
		// current, not the one seen at construction.
		server.activity = GLib.activity;
		return server;
	}

	private String encrypt(String jstrUpload) {
		String code = null;
		try {
			byte[] bt = RSAUtils.desCrypto(jstrUpload.getBytes("utf-8"), DES_KEY);
			code = Base64.encode(bt);
		} catch (Exception e) {
			Log.e(TAG, "Base64 error -------\n" + e.getMessage());
		}
		return code;
	}

	/**
	 * staticMap entries are put after map entries, so on a duplicate key the staticMap value wins.
	 * A non-String key makes the cast throw ClassCastException, which is not a JSONException and
	 * so reaches the caller's catch. A JSONException returns an empty string.
	 */
	private String jstrUpload(Map map, Map staticMap) {
		JSONObject jobj = new JSONObject();
		try {
			for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				jobj.put((String) entry.getKey(), entry.getValue());
			}
			for (Iterator iterator = staticMap.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				jobj.put((String) entry.getKey(), entry.getValue());
			}
			Log.e(TAG, "json = " + jobj.toString());
			return jobj.toString();
		} catch (JSONException e) {
			Log.e(TAG, "json error--------\n" + e.getMessage());
		}
		return "";
	}

	@Override
	public void onError(String error) {
		// fail
		setResult("");
		Log.e(TAG, "response onError : " + error);
	}

	@Override
	public void onFinished(String result) {
		// success
		setResult(result);
		Log.e(TAG, "-------------" + result);
	}

	public void requestUpLoadAddress(Map map, Map staticMap) {
		addressInfoUrl = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_upload_address"));
		try {
			String json = jstrUpload(map,staticMap);
			// With a non-empty key the body becomes a form field, for example key data and JSON
			// {"a":1} give &data={"a":1}; with an empty key the bare JSON is sent.
			if (!key.equals("")) {
				json = "&" + key + "=" + json;
			}
			GLibHttpPost post = new GLibHttpPost(addressInfoUrl, json, this);
			post.sendHttpPost();
			// Blocks the calling thread for 2000 ms after the post is sent.
			Thread.sleep(2000);
		} catch (Exception e) {
			Log.e(TAG, "requestUpLoadAddress error---------\n" + e.getMessage());
		}
	}

	public void requestUpLoadImage(Map map, Map staticMap, String filePath) {
		upLoadImageUrl = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_upload_upImage"));
		try {
			String json = jstrUpload(map,staticMap);
			// Unlike the address and state requests, the JSON goes without the &key= prefix, key
			// and fileKey are handed to GLibUpLoadHttp as separate values, and no sleep follows
			// execute.
			GLibUpLoadHttp post = new GLibUpLoadHttp(upLoadImageUrl, key, fileKey, json, filePath, this);
			post.execute();
		} catch (Exception e) {
			Log.e(TAG, "requestUpLoadImage error----------\n" + e.getMessage());
		}
	}

	public void requestUpLoadState(Map map, Map staticMap) {
		stateUrl = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_upload_state"));
		try {
			String json = jstrUpload(map,staticMap);
			if (!key.equals("")) {
				json = "&" + key + "=" + json;
			}
			GLibHttpPost post = new GLibHttpPost(stateUrl, json, this);
			post.sendHttpPost();
			Log.e(TAG + "up state", "post.url = " + stateUrl);
			Thread.sleep(2000);
		} catch (Exception e) {
			Log.e(TAG, "requestUpLoadState error----------\n" + e.getMessage());
		}
	}

	public void setFileKey(String fileKey) {
		this.fileKey = fileKey;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Holds the latest response body; it is empty before any response arrives and after an error.
	 */
	public String getResult() {
		return result;
	}

}
