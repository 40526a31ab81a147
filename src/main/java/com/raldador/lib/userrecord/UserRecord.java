/*
 * Base for records sent as JSON. getContent writes kind and header, then lets the subclass add its
 * own fields through putFields. On a JSONException the error is logged and the partly built object
 * is returned.
 */
package com.raldador.lib.userrecord;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录：内容为 JSON 对象 {"kind":…,"header":{…}, 各字段}，作为表单字段 data 发送
 */
public abstract class UserRecord {
	private String kind;
	private UserRecordHeader header;

	protected UserRecord(String kind, UserRecordHeader header) {
		this.kind = kind;
		this.header = header;
	}

	// 写入本类记录的字段
	protected abstract void putFields(JSONObject json) throws JSONException;

	public String getContent() {
		JSONObject json = new JSONObject();
		try {
			json.put("kind", kind);
			json.put("header", header.toJson());
			// Runs last, so a subclass field named kind or header would overwrite those entries.
			putFields(json);
		} catch (JSONException e) {
			Log.e("UserRecord", "getContent error: " + e.getMessage());
		}
		return json.toString();
	}
}
