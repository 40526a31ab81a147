/*
 * Builds a choice dialog for one fee. create shows the fee name and price from GLibConf for the
 * static feeIndex and adds three buttons wired to the listeners set on the Builder. Cancelling
 * with the back key or an outside touch reports 2 through the static a5PayCallback. A button press
 * clears that cancel listener, runs its own listener and dismisses the dialog. Both statics must
 * be set before create, and a5PayCallback before any cancel.
 */
package com.raldador.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.pay.GLibPayCallback;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;

// 第三方支付选择框：话费支付、第三方支付、取消；返回键或点外面取消时回调 2
public class GLibThirdPayDialog extends Dialog {
	/**
	 * Read only when the dialog is cancelled, not when it is built.
	 */
	public static GLibPayCallback a5PayCallback;
	/**
	 * Read both when the fee text is built and when a cancel is reported.
	 */
	public static int feeIndex;

	public GLibThirdPayDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener firstListener;
		private DialogInterface.OnClickListener secondListener;
		private DialogInterface.OnClickListener cancelListener;

		public Builder(Context context) {
			this.context = context;
		}

		public void setFirstPayButtonClickListener(DialogInterface.OnClickListener listener) {
			this.firstListener = listener;
		}

		public void setSecondPayButtonClickListener(DialogInterface.OnClickListener listener) {
			this.secondListener = listener;
		}

		public void setCancelButtonClickListener(DialogInterface.OnClickListener listener) {
			this.cancelListener = listener;
		}

		public GLibThirdPayDialog create() {
			GLibThirdPayDialog dialog = new GLibThirdPayDialog(context);
			dialog.setTitle(context.getString(resId("glib_third_pay_title")));
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			TextView fee = new TextView(context);
			// 价格以分为单位，显示为元
			fee.setText(context.getString(resId("glib_third_pay_fee"), GLibConf.getInstance().getFeeName(feeIndex),
					StringUtil.string2Integer(GLibConf.getInstance().getFeeMoney(feeIndex)) / 100.0));
			layout.addView(fee);
			addButton(dialog, layout, "glib_third_pay_first", firstListener, DialogInterface.BUTTON_POSITIVE);
			addButton(dialog, layout, "glib_third_pay_second", secondListener, DialogInterface.BUTTON_NEUTRAL);
			addButton(dialog, layout, "glib_third_pay_cancel", cancelListener, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(layout);
			// An outside touch cancels the dialog and so triggers the cancel listener set below.
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface d) {
					a5PayCallback.onPayResult(2, feeIndex);
				}
			});
			return dialog;
		}

		private int resId(String name) {
			return CommUtils.getResString(context.getPackageName(), name);
		}

		/**
		 * Captures the listener as it is when create runs, so setters called after create have no
		 * effect on the buttons.
		 */
		private void addButton(final GLibThirdPayDialog dialog, LinearLayout layout, String name,
				final DialogInterface.OnClickListener listener, final int which) {
			Button button = new Button(context);
			button.setText(context.getString(resId(name)));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 按钮的监听自己回报结果（支付按钮会调用 cancel），先去掉取消回调以免再报 2
					dialog.setOnCancelListener(null);
					listener.onClick(dialog, which);
					dialog.dismiss();
				}
			});
			layout.addView(button);
		}
	}
}
