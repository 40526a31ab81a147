/*
 * Queues POST requests on a background thread that the constructor starts, sending each item's
 * content as the single form parameter "data". Each cycle the run loop takes one item from the
 * queue head. It sends the item once its nextExecTime has passed, otherwise puts it back at the
 * tail, then sleeps sleepTime ms. request tells the loop whether a failed item goes back on the
 * queue, and callbacks receive the response data through onFinished or onError.
 */
package com.raldador.lib.net;

import android.util.Log;

import com.raldador.lib.util.DateUtil;
import com.raldador.lib.util.StringUtil;
import com.raldador.lib.util.http.GLibHttpParameter;
import com.raldador.lib.util.http.GLibHttpResponse;
import com.raldador.lib.util.http.GLibPostRequest;

import java.util.Date;
import java.util.Vector;

/**
 * 提供简单队列的运行方式，遇到网络错误，可以重发
 */
public class GLibHttp implements Runnable {
	private static final int CONNECTIONTIMEOUT = 3000;  	//发送超时时间
	private static final int WAITFORNEXTEXEC = 5; 			//出现错误，下次执行时间间隔
	private boolean running = true; 
	/**
	 * One flag serves every queued item. Each call of the five-argument httpPost overwrites it, so
	 * the last caller's value governs retries of all pending requests.
	 */
	private boolean isRepeat = false; 							//网络错误后，是否循环发送   
	private int sleepTime = 0; 								//自身线程间隔
	/**
	 * Raw Vector whose methods are synchronized; httpPost adds from caller threads while only run
	 * removes.
	 */
	private Vector requestQueue;
	
	public GLibHttp(int sleepTime)
	{
		this.sleepTime = sleepTime;
		requestQueue = new Vector();
		
		new Thread(this).start();
	}
	
	private boolean request(GLibHttpData data, boolean isRepeat)
	{
		boolean requeue = false;
		
		// An empty URL skips the send and returns false, so the item is dropped without any
		// callback.
		if (StringUtil.isEmptyStr(data.getUrl()) == false)
		{
			GLibPostRequest httpPost = new GLibPostRequest(data.getUrl());
			httpPost.addParameter(new GLibHttpParameter("data", data.getContent()));
			GLibHttpResponse response = httpPost.doRequest(CONNECTIONTIMEOUT);
			if (response.isSuccess() == false)
			{
				// Retries only when the shared isRepeat flag is set and the callback opts in with
				// isRetry(). With no callback, the retry is delayed by WAITFORNEXTEXEC (5) minutes.
				requeue = isRepeat;
				if (data.getCallback() != null)
				{
					if(data.isRetry())
					{
						data.getCallback().onError(response.getData());
					}
					else
					{
						data.getCallback().onError(response.getData());
						requeue = false;
					}
				}
				else
				{
					// Only failures without a callback are delayed. A failed item that has a
					// callback keeps its old nextExecTime, so it is resent as soon as the loop
					// reaches it again, with onError called on each failure.
					data.nextExecTime = DateUtil.getMinuteAfter(new Date(), WAITFORNEXTEXEC);													
				}

				Log.v("GLib", response.getData());
			}
			else
			{
				if (data.getCallback() != null)
				{
					data.getCallback().onFinished(response.getData());
				}
				Log.v("GLib", response.getData());
			}
		}
		return requeue;
	}
	
	//放入等待队列
	public void httpPost(GLibHttpData data)
	{
		requestQueue.addElement(data);		
	}
	
	//放入等待队列  参数: url内容  GLibHttpCallback结果回调
	public void httpPost(String url, String content, GLibHttpCallback callback, boolean retry, boolean isRepeat)
	{
		this.isRepeat = isRepeat;
		httpPost(new GLibHttpData(url, content, callback, retry));
	}
	
	@Override
	public void run() {
		while (running){
			GLibHttpData data = null;
			if (!requestQueue.isEmpty())
			{
				data = (GLibHttpData)requestQueue.firstElement();
				requestQueue.removeElementAt(0);
				
				// An item that is not yet due goes back to the tail, so it does not block later
				// items. With a single item, the loop rechecks it every sleepTime ms.
				if (data.nextExecTime.before(new Date()))
				{			
					if (request(data, isRepeat) == true)
					{
						httpPost(data);
					}					
				}
				else
				{
					httpPost(data);
				}
			}

			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
			}

		}

	}	
	
	//停止请求
	public void stopAllHttp()
	{
		// The loop exits after its current cycle, and items still queued are never sent.
		running = false;
	}
}
