/*
 * Shares text through the system chooser. auth succeeds at once. send fires an ACTION_SEND text
 * intent and reports success as soon as the chooser starts, not when the user finishes sharing.
 */
package com.raldador.lib.sns;

import android.app.Activity;
import android.content.Intent;

import com.raldador.lib.GLib;

// 系统分享：用 Android 的分享选择框发送文本
public class GLibShare extends GLibSnsBase {

	public GLibShare(Activity activity) {
		super(activity);
	}

	@Override
	public void auth(GLibSnsCallback callback) {
		// 系统分享不需要授权
		callback.onSuccess(GLib.GLibSns.SHARE);
	}

	@Override
	public void send(GLibSnsMsg msg, GLibSnsCallback callback) {
		// GLibCpp 对该类型传入的 msg 为 null，此时分享游戏名
		String text = msg != null ? msg.getText() : GLib.GLibAbout.getGameName();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// A null title makes the chooser use the system's default title.
		activity.startActivity(Intent.createChooser(intent, null));
		callback.onSuccess(GLib.GLibSns.SHARE);
	}
}
