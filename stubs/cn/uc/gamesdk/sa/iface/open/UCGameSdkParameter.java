// Stand-in for a channel SDK's UCGameSdkParameter (not the vendor's code): lets the game's calls run here.
package cn.uc.gamesdk.sa.iface.open;

// Keys of the pay order bundle.
public class UCGameSdkParameter {
	public static final String AMOUNT = "amount";
	public static final String ACCOUNT_ID = "account_id";
	public static final String CALLBACK_INFO = "callback_info";
	public static final String PAY_PERMISSION = "pay_permission";
	public static final String CP_ORDER_ID = "cp_order_id";
	public static final String NOTIFY_URL = "notify_url";
}
