/*
 * One-method contract for sending a fee result; UserPayBilling implements it.
 */
package com.raldador.lib.userrecord;

/**
 * 上报计费结果
 */
public interface UserPayBillingIm {
	void upLoadBilling(int feeIndex, String feeName, int price, boolean bActivate, boolean bSuccess);
}
