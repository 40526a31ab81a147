/*
 * Holds one queued HTTP request: target URL, body, callback and retry flag, all fixed at
 * construction. Only nextExecTime can change after construction; the rest is read through getters.
 */
package com.raldador.lib.net;

import java.util.Date;

/**
 * GLibHttp 队列中的一个请求
 */
public class GLibHttpData {
	// 下次执行时间，新请求立即执行
	public Date nextExecTime = new Date(0);
	private String url;
	private String content;
	private GLibHttpCallback callback;
	private boolean retry;

	public GLibHttpData(String url, String content, GLibHttpCallback callback, boolean retry) {
		this.url = url;
		this.content = content;
		this.callback = callback;
		this.retry = retry;
	}

	public String getUrl() {
		return url;
	}

	public String getContent() {
		return content;
	}

	public GLibHttpCallback getCallback() {
		return callback;
	}

	public boolean isRetry() {
		return retry;
	}
}
