/*
 * Single-method callback for an upload's result code and string value.
 */
package com.raldador.lib.logincall;

// 上传回调：返回结果码和内容（如压缩后的图片路径）
public interface GLibUpCallback {
	void onResult(int code, String value);
}
