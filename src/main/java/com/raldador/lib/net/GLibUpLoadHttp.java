/*
 * Uploads one file together with a JSON text field as a multipart POST on an AsyncTask.
 * doInBackground writes the body by hand and wraps either the connection or the exception text in
 * a GLibHttpResponse. onPostExecute then passes that response's data to onFinished or onError on
 * the UI thread.
 */
package com.raldador.lib.net;

import android.os.AsyncTask;
import android.util.Log;

import com.raldador.lib.util.http.GLibHttpResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 上传文件：multipart/form-data POST，文本字段 key = json，文件字段 fileKey = 文件
 */
public class GLibUpLoadHttp extends AsyncTask<Void, Void, GLibHttpResponse> {
	private static final String TAG = "GLibUpLoadHttp";
	/**
	 * Milliseconds, applied separately to connecting and to reading.
	 */
	private static final int TIMEOUT = 10000;
	/**
	 * The body is framed by this marker, so the marker must not occur in the JSON or in the file
	 * bytes.
	 */
	private static final String BOUNDARY = "----GLibUpLoadBoundary";
	private String url, key, fileKey, json, filePath;
	private GLibHttpCallback callback;

	public GLibUpLoadHttp(String url, String key, String fileKey, String json, String filePath, GLibHttpCallback callback) {
		this.url = url;
		this.key = key;
		this.fileKey = fileKey;
		this.json = json;
		this.filePath = filePath;
		this.callback = callback;
	}

	@Override
	protected GLibHttpResponse doInBackground(Void... params) {
		HttpURLConnection conn = null;
		try {
			File file = new File(filePath);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = conn.getOutputStream();
			// Part headers: CRLF separates lines, and a blank line ends each header block before
			// the content.
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n"
					+ json + "\r\n--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + fileKey
					+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			FileInputStream in = new FileInputStream(file);
			byte[] buf = new byte[4096];
			int len;
			// Copies in 4096-byte chunks; read returns -1 at the end of the file.
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			in.close();
			// The trailing -- marks the last part.
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			// Built while the connection is still open; finally disconnects only after it returns.
			return new GLibHttpResponse(conn);
		} catch (Exception e) {
			Log.e(TAG, "upload error: " + e);
			return new GLibHttpResponse(e.toString());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(GLibHttpResponse response) {
		if (response.isSuccess()) {
			callback.onFinished(response.getData());
		} else {
			callback.onError(response.getData());
		}
	}
}
