/*
 * Sets up payment for the platform held in GLib.a5FinalPayType, in two passes. The switch builds
 * one object from GLib.activity: generic channels go into the shared GLib.a5Pay, while store
 * platforms get their own GLib field and then call GLib.chooseSmsInitPay(). After the switch,
 * onCreate runs on a5Pay, then on AliPay and WeChat when their switches equal 1, and last on each
 * non-null platform field, so those calls come after chooseSmsInitPay. Any exception ends the run
 * without logging and skips every later step.
 */
package com.raldador.lib;

import android.util.Log;

import com.raldador.lib.community.GLibBduCommunity;
import com.raldador.lib.enums.GLibPayType;
import com.raldador.lib.pay.GLib4399Pay;
import com.raldador.lib.pay.GLibAliPay;
import com.raldador.lib.pay.GLibAnZhiPay;
import com.raldador.lib.pay.GLibBQPay;
import com.raldador.lib.pay.GLibBduPay;
import com.raldador.lib.pay.GLibCmPay;
import com.raldador.lib.pay.GLibCtPay;
import com.raldador.lib.pay.GLibCtePay;
import com.raldador.lib.pay.GLibCuPay;
import com.raldador.lib.pay.GLibGioneePay;
import com.raldador.lib.pay.GLibHuaWeiPay;
import com.raldador.lib.pay.GLibIqiyiPay;
import com.raldador.lib.pay.GLibLovoPay;
import com.raldador.lib.pay.GLibMeizuPay;
import com.raldador.lib.pay.GLibMmPay;
import com.raldador.lib.pay.GLibMmwPay;
import com.raldador.lib.pay.GLibOppoPay;
import com.raldador.lib.pay.GLibQbaoPay;
import com.raldador.lib.pay.GLibQihooPay;
import com.raldador.lib.pay.GLibQqPay;
import com.raldador.lib.pay.GLibUcPay;
import com.raldador.lib.pay.GLibUumengPay;
import com.raldador.lib.pay.GLibVivoPay;
import com.raldador.lib.pay.GLibWeChatPay;
import com.raldador.lib.pay.GLibXiaoMiPay;
import com.raldador.lib.pay.GLibYyhPay;

class GLibPayInitRunnable implements Runnable {
	@Override
	public void run() {
		try{
			switch(GLib.a5FinalPayType){
			case CM:
				Log.e("GLib", "initPay :GLibcmPay ");
				GLib.a5Pay =new GLibCmPay(GLib.activity);
				break;
			case CU:
				GLib.a5Pay =new GLibCuPay(GLib.activity);
				break;
			case CT:
				GLib.a5Pay =new GLibCtPay(GLib.activity);
				break;
			case MM:
				GLib.a5Pay =new GLibMmPay();
				break;
			case MMW:
				GLib.a5Pay =new GLibMmwPay(GLib.activity);
				break;
			case CTE:
				GLib.a5Pay =new GLibCtePay(GLib.activity);
				break;
			case QQ:
				GLib.a5Pay=new GLibQqPay(GLib.activity);
				break;
			case BDU:
				// GLib.spPayType picks a carrier SMS channel for the mixed Baidu build: 1 gives CM
				// pay, 2 gives CU and 3 gives CT, each also setting GLib.a5Community to the Baidu
				// community; any other value uses Baidu pay alone. The a5Community set here is not
				// given onCreate in this method.
				switch(GLib.spPayType){//百度混服
				case 1:
					GLib.a5Pay =new GLibCmPay(GLib.activity);
					GLib.a5Community = new GLibBduCommunity(GLib.activity);
					break;
				case 2:
					GLib.a5Pay =new GLibCuPay(GLib.activity);
					GLib.a5Community = new GLibBduCommunity(GLib.activity);
					break;
				case 3:
					GLib.a5Pay =new GLibCtPay(GLib.activity);
					GLib.a5Community = new GLibBduCommunity(GLib.activity);
					break;
				default:
					GLib.a5Pay = new GLibBduPay(GLib.activity);
				}		 
				break;
			case UC:
				GLib.a5Pay = new GLibUcPay(GLib.activity);
				break;
			case OPPO:
				GLib.oppoPay = new GLibOppoPay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			case A4399:
				GLib.a4399Pay = new GLib4399Pay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			case ANZHI:
				GLib.anzhiPay= new GLibAnZhiPay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			case XIAOMI:
				GLib.xiaomiPay = new GLibXiaoMiPay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			case UUMENG:
				GLib.a5Pay = new GLibUumengPay(GLib.activity);
				break;
			case IQIYI:
				GLib.iqiyiPay = new GLibIqiyiPay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			case MEIZU:
				// With network state 0, meizuPay is not built, so only chooseSmsInitPay runs and
				// the onCreate check below skips Meizu.
				if(GLib.getNetworkState() != 0){
					GLib.meizuPay = new GLibMeizuPay(GLib.activity);
				}
				GLib.chooseSmsInitPay();
				break;
			case GIONEE:
				GLib.gioneePay = new GLibGioneePay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			case HUAWEI:
				GLib.huaweiPay = new GLibHuaWeiPay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			case QBAO:
				GLib.a5Pay = new GLibQbaoPay(GLib.activity);
				break;
			case VIVO:
				GLib.vivoPay = new GLibVivoPay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			case YYH:
				GLib.yyhPay = new GLibYyhPay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			case QIHOO:
				GLib.qihooPay = new GLibQihooPay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			case BQU:
				GLib.a5Pay = new GLibBQPay(GLib.activity);
				break;
			case LENOVO:
				GLib.lenovoPay = new GLibLovoPay(GLib.activity);
				GLib.chooseSmsInitPay();
				break;
			// Unmatched types leave every field as it was, so an a5Pay or platform field set
			// earlier still gets onCreate below.
			default:
				break;
			}
			if(GLib.a5Pay != null){
				GLib.a5Pay.onCreate();
			}
			Log.e("pay onCreat", "end");
			// AliPay and WeChat are built in addition to the main channel, not instead of it, and
			// only the exact value 1 turns each one on.
			if(GLib.onlyAliPay == 1){
				GLib.aliPay = new GLibAliPay(GLib.activity);
				GLib.aliPay.onCreate();
			}
			if(GLib.wechatswitch == 1){
				GLib.wechatPay = new GLibWeChatPay(GLib.activity);
				GLib.wechatPay.onCreate();
			}
			// These onCreate calls run in a fixed order after the switch; because the fields are
			// static and never cleared here, a field left over from an earlier run would be
			// initialized again as well.
			if(GLib.a4399Pay != null){
				GLib.a4399Pay.onCreate();
			}
			if(GLib.oppoPay != null){
				GLib.oppoPay.onCreate();
			}
			//安智接口初始化
			if(GLib.anzhiPay != null){
				GLib.anzhiPay.onCreate();
			}
			//小米接口初始化
			if(GLib.xiaomiPay != null){
				GLib.xiaomiPay.onCreate();
			}
			if(GLib.iqiyiPay != null){
				GLib.iqiyiPay.onCreate();
			}
			if(GLib.meizuPay != null){
				GLib.meizuPay.onCreate();
			}
			if(GLib.gioneePay != null){
				GLib.gioneePay.onCreate();
			}
			if(GLib.huaweiPay != null){
				GLib.huaweiPay.onCreate();
			}
			if(GLib.vivoPay != null){
				GLib.vivoPay.onCreate();
			}
			if(GLib.yyhPay != null){
				GLib.yyhPay.onCreate();
			}
			
			if(GLib.qihooPay != null){
				GLib.qihooPay.onCreate();
			}
			
			if(GLib.lenovoPay != null){
				GLib.lenovoPay.onCreate();
			}
		} catch(NullPointerException e){
			
		} catch(Exception e){
		
		}
	}
}
