/*
 * Builds a "run" record for a game start, whose single field firstRun stays false until
 * setbFirstRun sets it.
 */
package com.raldador.lib.userrecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动记录
 */
public class UserRecordRun extends UserRecord {
	private boolean bFirstRun;

	public UserRecordRun(UserRecordHeader header) {
		super("run", header);
	}

	public void setbFirstRun(boolean b) {
		bFirstRun = b;
	}

	@Override
	protected void putFields(JSONObject json) throws JSONException {
		json.put("firstRun", bFirstRun);
	}
}
