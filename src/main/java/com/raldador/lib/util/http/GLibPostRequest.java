/*
 * Collects name/value parameters and sends them in one POST as a URL-encoded UTF-8 form. The
 * answer, or any exception, becomes a GLibHttpResponse. doRequest blocks the calling thread until
 * the answer is read or a timeout passes, so it must not run on the main thread.
 */
package com.raldador.lib.util.http;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 以 UTF-8 表单（application/x-www-form-urlencoded）POST 参数
 */
public class GLibPostRequest {
	private static final String TAG = "GLibPostRequest";
	private String url;
	private List<GLibHttpParameter> params = new ArrayList<GLibHttpParameter>();

	public GLibPostRequest(String url) {
		this.url = url;
	}

	public void addParameter(GLibHttpParameter p) {
		params.add(p);
	}

	/**
	 * 发送请求，timeout 为连接和读取的超时（毫秒）
	 */
	public GLibHttpResponse doRequest(int timeout) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (GLibHttpParameter p : params) {
				// Ampersands go only between pairs. Parameters a=1 and b="x y" give "a=1&b=x+y",
				// and no parameters give an empty body.
				if (body.length() > 0) {
					body.append('&');
				}
				// A null name or value throws inside the try and becomes a failed response.
				body.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(timeout);
			// One timeout covers both connecting and each read. A value of 0 means wait without
			// limit.
			conn.setReadTimeout(timeout);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// The response is built before the finally block disconnects, because its constructor
			// still reads the stream.
			return new GLibHttpResponse(conn);
		} catch (Exception e) {
			Log.e(TAG, "doRequest error: " + e);
			// No exception escapes: its text becomes the data of a response whose success is
			// false.
			return new GLibHttpResponse(e.toString());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
