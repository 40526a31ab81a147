/*
 * Sends a POST over HTTPS with no request body, appending the token and params to the base URL.
 * The joined response lines go to the callback's onFinished, or to onError when the body is empty
 * or anything throws.
 */
package com.raldador.lib.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class GLibHttpsPost 
{
	String _url = "";
	String _params = "";
	String _token = "";
	GLibHttpCallback _callback = null;
	
	public GLibHttpsPost(String url, String token, String params, GLibHttpCallback callback)
	{
		_url = url;
		_params = params;
		_token = token;
		
		_callback = callback;
	}
	
	public void sendHttpsPost() throws Exception
	{
		BufferedReader in = null;
		try {
			// 组装post url
			String url = this._url + _token + "&" + _params;
			// The URL is _url + _token + "&" + _params, so _url must end where the token begins.
			// Only the base _url is printed, which keeps the token and params out of the output.
			System.out.println("POST请求的URL为："+this._url);
			
			URL postUrl = new URL(url);
			
			// For a non-https URL this cast throws ClassCastException, which the catch turns into
			// onError.
			HttpsURLConnection conn = (HttpsURLConnection) postUrl.openConnection();
			
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("accept", "*/*");								// 设置接收所有的数据类型
			conn.setRequestProperty("connection", "Keep-Alive");					// 设置使用Keep-Alive连接
			conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");  
			conn.connect();
            
			// 读取服务器数据
			String responseStr = "";
			in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String tmpStr = "";
			while ((tmpStr = in.readLine()) != null) {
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
        } catch (Exception e) {
        	// getMessage() can be null, unlike the toString() used by GLibHttpPost. An exception
        	// thrown by onFinished in the try also ends up here.
        	_callback.onError(e.getMessage());
			Log.e("send https post error", "e = " + e);
        } finally {
        	if(in!=null){
        		in.close();
        	}
        }
	}
}
