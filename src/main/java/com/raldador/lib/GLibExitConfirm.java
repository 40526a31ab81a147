/*
 * Builds, in code, a dialog without a title bar that holds a title line and a row of three equal
 * buttons, with labels taken from string resources looked up by name. The three setters attach the
 * caller's click listeners, so the dialog itself does nothing on click. A listener must dismiss
 * the dialog or act on the exit itself.
 */
package com.raldador.lib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldador.lib.util.CommUtils;

/**
 * The generic exit dialog: exit, keep playing and notice buttons. The caller sets what each button
 * does. Back does not close it, so only a button ends it.
 */
public class GLibExitConfirm extends Dialog {
	private Button exitButton;
	private Button gameButton;
	private Button noticeButton;

	public GLibExitConfirm(Activity activity) {
		super(activity);
		// Must come before setContentView; the window rejects a feature request once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Padding is in raw pixels, not density-independent units.
		layout.setPadding(30, 30, 30, 30);

		TextView title = new TextView(activity);
		title.setText(text(activity, "glib_exit_title"));
		title.setGravity(Gravity.CENTER);
		title.setTextSize(20);
		layout.addView(title);

		// 按钮一行：退出 / 继续游戏 / 公告
		LinearLayout buttons = new LinearLayout(activity);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		exitButton = button(activity, buttons, "glib_exit_exit", Color.RED);
		gameButton = button(activity, buttons, "glib_exit_game", Color.rgb(0, 128, 0));
		noticeButton = button(activity, buttons, "glib_exit_notice", Color.BLUE);
		layout.addView(buttons);

		setContentView(layout);
	}

	/**
	 * Turns a resource name such as glib_exit_title into its string, using the id that CommUtils
	 * finds in the app's package.
	 */
	private static String text(Activity activity, String name) {
		return activity.getString(CommUtils.getResString(activity.getPackageName(), name));
	}

	private static Button button(Activity activity, LinearLayout row, String name, int color) {
		Button button = new Button(activity);
		button.setText(text(activity, name));
		button.setTextColor(color);
		// Width 0 with weight 1 gives each of the three buttons a third of the row.
		row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	public void setExitIt(View.OnClickListener l) {
		exitButton.setOnClickListener(l);
	}

	public void setGameIt(View.OnClickListener l) {
		gameButton.setOnClickListener(l);
	}

	public void setNoticeIt(View.OnClickListener l) {
		noticeButton.setOnClickListener(l);
	}
}
