/*
 * Builds a "download" record whose only field is the list of requested keys, written as a JSON
 * array in the order setKeys received them.
 */
package com.raldador.lib.userrecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载游戏数据记录，keys 为请求数据的 key 列表
 */
public class UserRecordDownload extends UserRecord {
	private String[] keys;

	public UserRecordDownload(UserRecordHeader header) {
		super("download", header);
	}

	public void setKeys(String[] keys) {
		this.keys = keys;
	}

	@Override
	protected void putFields(JSONObject json) throws JSONException {
		JSONArray array = new JSONArray();
		// setKeys must run before putFields: a null keys array throws NullPointerException here,
		// and an empty one gives [].
		for (String key : keys) {
			array.put(key);
		}
		json.put("keys", array);
	}
}
