/*
 * Builds the shared community object in GLib.a5Community for the target chosen by GLibConf's app
 * setting, each one from GLib.activity, and then calls its onCreate. A separate GLib.cmCommunity
 * is also built when the glib_cm_exit string resource reads "true" and GLib.spPayType is 1. Any
 * exception, including a null pointer such as a missing GLib.activity, is logged under its own tag
 * and ends the run early, skipping the later steps.
 */
package com.raldador.lib;

import android.util.Log;

import com.raldador.lib.community.GLibBduCommunity;
import com.raldador.lib.community.GLibCmCommunity;
import com.raldador.lib.community.GLibCtCommunity;
import com.raldador.lib.community.GLibCtSnsCommunity;
import com.raldador.lib.community.GLibDkuCommunity;
import com.raldador.lib.community.GLibGioneeCommunity;
import com.raldador.lib.community.GLibKuGouCommunity;
import com.raldador.lib.community.GLibPpCommunity;
import com.raldador.lib.community.GLibSinaCommunity;
import com.raldador.lib.community.GLibSougouCommunity;
import com.raldador.lib.conf.GLibConf;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.lib.util.CommUtils;

class GLibCommunityInitRunnable implements Runnable {
	@Override
	public void run() {
		try{
			switch(GLibConf.getInstance().getAppFor()){
			case DKOO:
			    GLib.a5Community = new GLibDkuCommunity(GLib.activity);
			    break;
			case CHINATELECOM:
				GLib.a5Community =new GLibCtCommunity(GLib.activity);
				break;
			case CHINAMOBILE:
				GLib.a5Community =new GLibCmCommunity(GLib.activity);
				Log.e("GLib.initCommunity", "GLibCmCommunity");
				break;
			case CHINATELECOM_SNS:
				GLib.a5Community =new GLibCtSnsCommunity(GLib.activity);
				break;
			case SINA:
				GLib.a5Community =new GLibSinaCommunity(GLib.activity);
				break;
			case BDU_MIX:
				GLib.a5Community = new GLibBduCommunity(GLib.activity);
				break;
			case KUGOU:
				GLib.a5Community = new GLibKuGouCommunity(GLib.activity);
				break;
			case PP:
				GLib.a5Community = new GLibPpCommunity(GLib.activity);
				break;
			case JINLI:
				GLib.a5Community = new GLibGioneeCommunity(GLib.activity);
				break; 
			case SOGOU:
				GLib.a5Community = new GLibSougouCommunity(GLib.activity);
			// Targets without a case leave GLib.a5Community holding whatever it already held, so
			// an object set elsewhere still gets onCreate below.
			default:
				break;
			}
			
			//配置了移动退出且为移动短信支付时，初始化移动退出社区
			if(GLib.activity.getString(CommUtils.getResString(GLib.activity.getPackageName(),"glib_cm_exit")).equals("true")
					&& GLib.spPayType ==1 ){
				// This is a second instance beside a5Community, even in the CHINAMOBILE case, and
				// its onCreate is not called here.
				GLib.cmCommunity = new GLibCmCommunity(GLib.activity);
			}
			
			if(GLib.a5Community != null){
			GLib.a5Community.onCreate();
			}
		}
		catch(NullPointerException e){
			Log.e("GLib initCommunity NullPointer", "initCommunity null");
		}
		catch(Exception e){
			Log.e("GLib initCommunity Ex", "initCommunity exception");
		}
	}
}
