/*
 * Holds the device and game details that every record carries. Setters fill them, and the
 * package-private toJson turns them into a JSON object. Only gameId and version have getters.
 */
package com.raldador.lib.userrecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录头：每条记录都带的设备和游戏信息
 */
public class UserRecordHeader {
	private int dpi;
	private String gameId;
	private String lineNum;
	private int version;
	private String userId;
	private byte opType;

	public UserRecordHeader() {
	}

	public void setDpi(int dpi) {
		this.dpi = dpi;
	}

	public void setGameID(String gameId) {
		this.gameId = gameId;
	}

	public void setLineNum(String lineNum) {
		this.lineNum = lineNum;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setUserID(String userId) {
		this.userId = userId;
	}

	public void setOpType(byte opType) {
		this.opType = opType;
	}

	public String getGameId() {
		return gameId;
	}

	public int getVersion() {
		return version;
	}

	/**
	 * Builds a new object on each call, so a caller may add fields to it without touching later
	 * calls. An unset gameId, lineNum or userId is left out, because org.json drops null values.
	 */
	JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("dpi", dpi);
		json.put("gameId", gameId);
		json.put("lineNum", lineNum);
		json.put("version", version);
		json.put("userId", userId);
		json.put("opType", opType);
		return json;
	}
}
