/*
 * Builds an "act" record from two action ids, an action name and a pData string. putFields copies
 * them into the JSON object it is given, under fixed keys. The constructor passes the type "act"
 * and the shared header to UserRecord.
 */
package com.raldador.lib.userrecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作记录
 */
public class UserRecordAct extends UserRecord {
	private int act1Id, act2Id;
	private String actName, pData;

	public UserRecordAct(UserRecordHeader header) {
		super("act", header);
	}

	public void setAct1ID(int id) {
		act1Id = id;
	}

	public void setAct2ID(int id) {
		act2Id = id;
	}

	public void setActName(String name) {
		actName = name;
	}

	public void setpData(String pData) {
		this.pData = pData;
	}

	@Override
	protected void putFields(JSONObject json) throws JSONException {
		// Ids that were never set go out as 0. An unset actName or pData is null, and org.json's
		// put with a null value leaves that key out.
		json.put("act1Id", act1Id);
		json.put("act2Id", act2Id);
		json.put("actName", actName);
		json.put("pData", pData);
	}
}
