/*
 * Receives either an error text or the finished response body.
 */
package com.raldador.lib.net;

/**
 * HTTP 请求结果回调
 */
public interface GLibHttpCallback {
	void onError(String error);

	void onFinished(String result);
}
