package com.raldador.lib.community;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.raldador.lib.GLib;

class GLibBduCommunity$3$1$1
  implements IDKSDKCallBack
{

    final GLibBduCommunity$3$1 outer;

    GLibBduCommunity$3$1$1(GLibBduCommunity$3$1 owner)
    {
        super();
        outer = owner;
    }

    public void onResponse(String s)
    {
        if (GLib.getNetworkState() != 0 && GLib.spPayType == 1)
        {
            GLib.GLibMenu.cmExit();
        } else{
			if(outer.parent.community.activity!=null&&!outer.parent.community.activity.isFinishing()){
				outer.parent.community.activity.finish();
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
        }
    }
}
