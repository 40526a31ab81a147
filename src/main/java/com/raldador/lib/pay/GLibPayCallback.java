package com.raldador.lib.pay;

/**
 * feeIndex echoes the index given to pay. The result of check passes 0 instead.
 */
public interface GLibPayCallback {

	/**
	 * @param resultCode 1 成功，0 失败，2 取消，5 处理中
	 */
	void onPayResult(int resultCode, int feeIndex);
}
