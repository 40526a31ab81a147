/*
 * Builds an "upload" record with one string field, pData, which is written as an escaped JSON
 * string inside the record rather than as a nested object.
 */
package com.raldador.lib.userrecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传游戏数据记录，pData 为 GLibUserRecordData.toJson() 的文本
 */
public class UserRecordUpload extends UserRecord {
	private String pData;

	public UserRecordUpload(UserRecordHeader header) {
		super("upload", header);
	}

	public void setpData(String pData) {
		this.pData = pData;
	}

	@Override
	protected void putFields(JSONObject json) throws JSONException {
		json.put("pData", pData);
	}
}
