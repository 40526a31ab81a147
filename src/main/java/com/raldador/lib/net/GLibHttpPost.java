/*
 * Sends one form-encoded POST of a caller-built parameter string and reports the outcome to a
 * GLibHttpCallback on the calling thread. sendHttpPost writes the params, joins the response
 * lines, then calls onFinished with the body, or onError with "response null" when the body is
 * empty. Any exception, including the IOException that getInputStream throws for error statuses,
 * reaches onError as its toString().
 */
package com.raldador.lib.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GLibHttpPost 
{
	String _url = "";
	String _key = "";
	String _params = "";
	String _token = "";
	GLibHttpCallback _callback = null;
	
	public GLibHttpPost(String url, String params, GLibHttpCallback callback)
	{
		_url = url;
		_params = params;
		
		_callback = callback;
	}
	
	public GLibHttpPost(String url, String token, String params, GLibHttpCallback callback)
	{
		_url = url;
		_params = params;
		_token = token;
		
		_callback = callback;
	}
	
	public void sendHttpPost() throws Exception
	{
		BufferedReader br = null;
		DataOutputStream dos = null;
	    HttpURLConnection conn = null;
		
		String responseStr = "";
		
		try {
			URL postUrl = new URL(_url);
			
			conn = (HttpURLConnection) postUrl.openConnection();  
			conn.setRequestMethod("POST");  
			// Only a 2 s read timeout is set here; no connect timeout is configured.
			conn.setReadTimeout(2000);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("accept", "*/*");								// 设置接收所有的数据类型
			conn.setRequestProperty("connection", "Keep-Alive");					// 设置使用Keep-Alive连接
			conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");  
			conn.connect();
			
			Log.e("GLibHttpPost", "params -------- " + _params);

			dos = new DataOutputStream(conn.getOutputStream());
			// getBytes() uses the platform default charset, and nothing here encodes the string,
			// so params must already be a URL-encoded key=value form.
			dos.write(_params.getBytes());
			dos.flush();
			dos.close();
			
			// 读取服务器数据
			String tmpStr = "";
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			// readLine drops line breaks, so a multi-line body reaches the callback joined into
			// one line.
			while ((tmpStr = br.readLine()) != null) {
				responseStr += tmpStr;
			}
			
			if(!responseStr.equals(""))
			{
				_callback.onFinished(responseStr);
			}
			else
			{
				_callback.onError("response null");
			}
						
			br.close();
			
		} catch (Exception e) {
			Log.e("send https post error", "e = " + e);
			// The callbacks run inside the try, so an exception thrown by onFinished also lands
			// here and triggers onError for the same request.
			_callback.onError(e.toString());
		} finally {
	        	// An exception from close here leaves sendHttpPost, which is why the method
	        	// declares throws Exception.
	        	if(br!=null){
	        		br.close();
	        	}
	        	if(dos!=null){
	        		dos.close();
	        	}
		}
	}

}
