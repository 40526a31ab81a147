/*
 * Outcome of an auth or send, delivered by GLibSnsBase.answer or directly by GLibShare.
 */
package com.raldador.lib.sns;

// 分享/授权结果回调：成功带分享类型，失败带错误码和信息
public interface GLibSnsCallback {
	void onSuccess(int snsType);
	void onFail(int error, String msg);
}
