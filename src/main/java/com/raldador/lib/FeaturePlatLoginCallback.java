package com.raldador.lib;

/** 渠道登录结果的回调：code 为渠道返回码，msg 为原始返回内容。 */
public interface FeaturePlatLoginCallback {
	/**
	 * code comes from the response's function_code field; msg is the full JSON text.
	 */
	void execute(int code, String msg);
}
