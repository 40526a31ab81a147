/*
 * Builds and signs an order request for one fee item and passes it to an InitialPayTask of the
 * owning GLibVivoPay. With no network, run reports back at once and sends nothing. Otherwise it
 * shows a progress dialog and stores the callback and fee index on static fields of GLibVivoPay.
 * It then reads the item's name and price from GLibConf, signs the order fields, and executes the
 * task with those fields plus the signature.
 */
package com.raldador.lib.pay;

import android.app.ProgressDialog;

import com.raldador.lib.GLib;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.util.StringUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class GLibVivoPayRunnable implements Runnable {

    private final GLibPayCallback payCallback;
    private final int feeIndex;
    /**
     * Supplies the activity for the dialog, the signing method and the task that sends the order.
     */
    final GLibVivoPay vivoPay;


    GLibVivoPayRunnable(final GLibVivoPay vivoPay,final GLibPayCallback payCallback, final int feeIndex){
        this.vivoPay = vivoPay;
        this.payCallback = payCallback;
        this.feeIndex = feeIndex;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // 判断网络状态，无网络则回调支付失败
        if (GLib.getNetworkState() == 0) {
            // Result code 0 goes straight to the caller with the fee index, and no dialog is
            // shown.
            payCallback.onPayResult(0, feeIndex);
        } else {

            // 显示加载框并发起下单请求
            GLibVivoPay.pd = ProgressDialog.show(vivoPay.activity, "", "\u652f\u4ed8\u52a0\u8f7d\u4e2d....");

            // These statics are shared by every runnable, so starting another payment replaces the
            // stored callback and index.
            GLibVivoPay.glibPayCallback = payCallback;

            GLibVivoPay.index = feeIndex;
            String cpOrder = StringUtil.getCpOrder(feeIndex);
            String orderTitle = GLibConf.getInstance()
                    .getFeeName(feeIndex);
            String orderDesc = GLibConf.getInstance()
                    .getFeeName(feeIndex);
            // Float.parseFloat throws if the configured amount is not numeric. For example, "600"
            // is divided by 100 below and formatted as 6.00.
            float price = Float.parseFloat(GLibConf.getInstance()
                    .getFeeMoney(feeIndex)); // 单位：分
            // Locale.US keeps the decimal separator a dot whatever the device locale is.
            DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
            String orderAmount = df.format(price / 100);
            String orderTime = StringUtil.getTime();

            Map<String,String> paramsMap = new HashMap<String, String>();

            paramsMap.put("notifyUrl", "http://www.notify.example");
            paramsMap.put("orderAmount", orderAmount);
            paramsMap.put("orderDesc", orderDesc);
            paramsMap.put("orderTitle", orderTitle);
            paramsMap.put("orderTime", orderTime);
            paramsMap.put("storeId", GLibVivoPay.storeId);
            paramsMap.put("appId", GLibVivoPay.appId);
            paramsMap.put("storeOrder", cpOrder);
            paramsMap.put("version", "1.0");


            // The map leaves out signature and signMethod, so the signature covers only the nine
            // order fields sent alongside it.
            String signature = vivoPay.getVivoSign(paramsMap, GLibVivoPay.signKey);

            // These values must match paramsMap exactly, or the sent fields will not agree with
            // the signature.
            NameValuePair[] params = new NameValuePair[]{
                    new BasicNameValuePair("notifyUrl", "http://www.notify.example"),
                    new BasicNameValuePair("orderAmount", orderAmount),
                    new BasicNameValuePair("orderDesc", orderDesc),
                    new BasicNameValuePair("orderTitle", orderTitle),
                    new BasicNameValuePair("orderTime", orderTime),
                    new BasicNameValuePair("signature", signature),
                    new BasicNameValuePair("signMethod", "MD5"),
                    new BasicNameValuePair("storeId", GLibVivoPay.storeId),
                    new BasicNameValuePair("appId", GLibVivoPay.appId),
                    new BasicNameValuePair("storeOrder", cpOrder),
                    new BasicNameValuePair("version", "1.0") };

            // InitialPayTask is an inner class of GLibVivoPay, so it is created through the
            // vivoPay instance.
            vivoPay.new InitialPayTask(orderTitle,orderDesc,orderAmount).execute(params);
        }
    }


}
