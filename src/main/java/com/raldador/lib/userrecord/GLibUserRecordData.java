/*
 * Keeps key/value pairs in insertion order in a LinkedHashMap. addData on a repeated key replaces
 * the value but keeps its original position. toJson serializes the map as a JSON object.
 */
package com.raldador.lib.userrecord;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 游戏数据（key→value）；GLibCpp 通过反射读取 Map 类型的字段
 */
public class GLibUserRecordData {
	private Map<String, String> data = new LinkedHashMap<String, String>();

	public GLibUserRecordData() {
	}

	public void addData(String key, String value) {
		data.put(key, value);
	}

	public String toJson() {
		return new JSONObject(data).toString();
	}
}
