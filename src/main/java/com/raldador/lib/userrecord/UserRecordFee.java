/*
 * Builds a "fee" record for one billing point. Setters store its id, name, price, pay type and two
 * flags, and putFields writes them under JSON keys, with bActivate and bSuccess renamed to
 * activate and success.
 */
package com.raldador.lib.userrecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计费点记录
 */
public class UserRecordFee extends UserRecord {
	private int feeId, price;
	private String feeName;
	private boolean bActivate, bSuccess;
	private byte payType;

	public UserRecordFee(UserRecordHeader header) {
		super("fee", header);
	}

	public void setbActivate(boolean b) {
		bActivate = b;
	}

	public void setbSuccess(boolean b) {
		bSuccess = b;
	}

	public void setFeeID(int feeID) {
		feeId = feeID;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setPayType(byte payType) {
		this.payType = payType;
	}

	@Override
	protected void putFields(JSONObject json) throws JSONException {
		json.put("feeId", feeId);
		// Fields left unset go out as 0 or false. A null feeName makes org.json drop the key.
		json.put("feeName", feeName);
		json.put("price", price);
		json.put("activate", bActivate);
		json.put("success", bSuccess);
		json.put("payType", payType);
	}
}
