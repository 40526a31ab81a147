/*
 * Forwards each billing result unchanged to reportRecordFee on the shared GLibUserRecordAPI
 * instance.
 */
package com.raldador.lib.userrecord;

/**
 * 通过运营记录接口上报计费结果
 */
public class UserPayBilling implements UserPayBillingIm {

	public UserPayBilling() {
	}

	@Override
	public void upLoadBilling(int feeIndex, String feeName, int price, boolean bActivate, boolean bSuccess) {
		GLibUserRecordAPI.getInstance().reportRecordFee(feeIndex, feeName, price, bActivate, bSuccess);
	}
}
