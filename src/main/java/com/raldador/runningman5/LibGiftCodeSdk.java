/*
 * Wraps an optional gift-code library behind a lazily created singleton. setActivity checks by
 * reflection whether the library class can be loaded, and only then gets its instance and
 * initializes it with the inner callback. Until that succeeds, libGiftCode stays null and setCode,
 * sendCode and setCallBack do nothing. Results come back through the callback, which passes the
 * trimmed message and status to native game code.
 */
package com.raldador.runningman5;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.raldador.lib.opevents.giftcode.LibGiftCode;
import com.jalsavex.lib.cpp.GLibCpp;

// 礼品码SDK（初始化、设置Activity、设置领取码后直接发送、设置CallBack、发送点击事件、获取LibGiftCodeHandler、checkLibFortuneWheelSdk）
public class LibGiftCodeSdk {
	
	private static LibGiftCodeSdk sdk = null;
	private LibGiftCode libGiftCode = null;
	private LibGiftCodeHandler libGiftCodeHandler = null;
	
	// 本类使用到的全局变量
	private Activity activity = null;
	private String giftCode = null;
	private boolean _hasSdk = false; 
	private Handler _viewHandler = null;
	
	private LibGiftCodeSdk() {
		// The Handler is built with the no-argument constructor, so it binds to the Looper of
		// whichever thread first calls getInstance.
		libGiftCodeHandler = new LibGiftCodeHandler();
	}

	public static LibGiftCodeSdk getInstance() {
		if (sdk == null)
			sdk = new LibGiftCodeSdk();
		return sdk;
	}
	
	public void setActivity(Activity activity) {
		this.activity = activity;
		init();
	}
	
	private void init() {
		checkLibGiftCodeSdk();
		if (_hasSdk) {
	        libGiftCode = LibGiftCode.getInstance();
	        libGiftCode.init(activity, new LibGiftCodeCallBack());
		}
	}
	
	public void setCode(String code) {
		if (libGiftCode != null)
			libGiftCode.setGiftCode(code);
	}
	
	// 设置Cdk key后直接发送
	public void sendCode(String code){
		if (libGiftCode != null) {
			libGiftCode.setGiftCode(code);
			try {
				// Exceptions from starting the check are printed and swallowed here, whereas the
				// handler path at message 0 does not catch them.
				libGiftCode.startLoginCheckProcess();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setViewHandler(Handler viewHandler) {
		if (viewHandler != null) {
			this._viewHandler = viewHandler;
		}
	}
	
	public void setCallBack(LibGiftCode.CallBack callback) {
		if (libGiftCode != null)
			libGiftCode.setCallBack(callback);
	}
	
	public Handler getLibGiftCodeHandler() {
		return libGiftCodeHandler;
	}
	
	public boolean checkLibGiftCodeSdk() {
		try {
			Class.forName("com.raldador.lib.opevents.giftcode.LibGiftCode");
			_hasSdk = true;
		} catch (Exception e) {
			Log.e("checkLibFortuneWheelSdk", e.getLocalizedMessage());
			_hasSdk = false;
		}
		return _hasSdk;
	}
	
	/**
	 * Requires setViewHandler to have been given a non-null handler first, since _viewHandler
	 * starts as null.
	 */
	private void sendMessage(String message) {
		Message msg = _viewHandler.obtainMessage(0, message);
		_viewHandler.sendMessage(msg);
	}
	
	private class LibGiftCodeCallBack implements LibGiftCode.CallBack {

		@Override
		public void backMessage(int eventStatus, String message) {
			Log.e("Gift code Message", message);
			// 将礼品码结果回传给游戏层
			GLibCpp.onGiftCodeResult(message.trim(), eventStatus);
		}	
	}
	
	private class LibGiftCodeHandler extends Handler {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only message code 0 is handled; any other code is ignored.
			case 0: // 发送码
				if (libGiftCode != null)
					libGiftCode.startLoginCheckProcess();
				break;
			}
		}
	}

}
