/*
 * Turns either a finished HttpURLConnection or an error message into a success flag plus text. A
 * 200 answer's body is read fully as UTF-8, any other status gives "HTTP <code>", and the String
 * constructor stands for a request that never got an answer.
 */
package com.raldador.lib.util.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * HTTP 应答：HTTP 200 为成功，data 为应答内容或错误信息
 */
public class GLibHttpResponse {
	private boolean success;
	private String data;

	/**
	 * 读取连接的应答
	 */
	public GLibHttpResponse(HttpURLConnection conn) throws IOException {
		int code = conn.getResponseCode();
		success = code == HttpURLConnection.HTTP_OK;
		if (success) {
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			// Reads in 1 KB chunks until read returns -1, at the end of the stream.
			while ((len = in.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			in.close();
			data = bos.toString("UTF-8");
		} else {
			// A 404, for example, leaves success false and data "HTTP 404".
			data = "HTTP " + code;
		}
	}

	/**
	 * 请求失败
	 */
	public GLibHttpResponse(String error) {
		success = false;
		data = error;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getData() {
		return data;
	}
}
