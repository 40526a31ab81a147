/*
 * Process-wide holder for the login-UID callback and the GLibUpCallback, which the app registers
 * and login handlers read back through getInstance().
 */
package com.raldador.lib.logincall;

public class GLibLoginUIDCallbackObject {
	// 回调实例：外界注册回调，登录成功后，返回UID，若登录失败，返回0
	private GLibLoginUIDCallback loginUIDCallback = null;
	private GLibUpCallback upCallback = null;
	
	// 单例模式
	private static GLibLoginUIDCallbackObject instance = null;
	
	/**
	 * Created on the first call. The setters replace any earlier callback, and the getters return
	 * null until one is set.
	 */
	public static GLibLoginUIDCallbackObject getInstance() {
		if (instance == null) {
			instance = new GLibLoginUIDCallbackObject();
		}
		return instance;
	}
	
	public GLibLoginUIDCallback getLoginUIDCallback()
	{
		return this.loginUIDCallback;
	}
	
	public GLibUpCallback getUpCallback()
	{
		return this.upCallback;
	}
	
	public void setLoginUIDCallback(GLibLoginUIDCallback loginUIDCallback)
	{
		this.loginUIDCallback = loginUIDCallback;
	}

	public void setUpCallback(GLibUpCallback upCallback)
	{
		this.upCallback = upCallback;
	}
}
