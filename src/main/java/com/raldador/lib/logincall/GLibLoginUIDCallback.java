/*
 * Single-method callback: one call carries the result code and the UID string.
 */
package com.raldador.lib.logincall;

// 登录回调：登录成功返回结果码和 UID，失败返回 0
public interface GLibLoginUIDCallback {
	void resultUID(int result, String uid);
}
