/*
 * Turns a download answer, a JSON object of key-to-string pairs, into a GLibUserRecordData by
 * adding each pair in the object's iteration order.
 */
package com.raldador.lib.userrecord;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 解析下载数据的应答（key→value 的 JSON 对象）
 */
public class UserRecordDownloadDataParser {

	public static GLibUserRecordData parser(String result) throws JSONException {
		// Malformed text, or a root that is not an object, throws JSONException to the caller.
		JSONObject json = new JSONObject(result);
		GLibUserRecordData data = new GLibUserRecordData();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			data.addData(key, json.getString(key));
		}
		return data;
	}
}
