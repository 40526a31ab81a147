/*
 * Holds the text to share; it is null until setText is called.
 */
package com.raldador.lib.sns;

// 分享消息（文本）
public abstract class GLibSnsMsg {
	private String text = null;

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
