/*
 * Passes straight through: after setup it launches the game activity by class name and finishes,
 * so it never stays on screen.
 */
package com.raldador.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.raldador.lib.util.CommUtils;

/**
 * 启动界面：初始化 GLib（运营商与支付方式），然后启动 glib_game_activity 指定的游戏界面。
 */
public class GLibStartActivity extends Activity {
	// 0 表示启动界面尚未初始化，游戏界面会据此重新启动游戏
	public static int INIT_FLAG = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GLib.init(this);
		INIT_FLAG = 1;
		String game = getString(CommUtils.getResString(getPackageName(), "glib_game_activity"));
		Log.e(GLib.GLIB_LOG_TAG, "start " + game);
		Intent intent = new Intent();
		// The resource must hold a full class name in this app; a wrong name makes startActivity
		// throw.
		intent.setClassName(this, game);
		startActivity(intent);
		finish();
	}
}
