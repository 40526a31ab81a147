/*
 * Callback for a data download: onFinished gets the data, onError gets a message.
 */
package com.raldador.lib.userrecord;

/**
 * 下载数据的结果回调
 */
public interface GLibUserRecordCB {
	void onFinished(GLibUserRecordData data);

	void onError(String error);
}
