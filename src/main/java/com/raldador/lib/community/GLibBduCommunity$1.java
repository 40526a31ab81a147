package com.raldador.lib.community;

import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

class GLibBduCommunity$1
  implements IDKSDKCallBack
{

    final GLibBduCommunity community;
	
    GLibBduCommunity$1(GLibBduCommunity bduCommunity)
    {
        super();
        community = bduCommunity;
    }

    
    public void onResponse(String response)
    {
        Log.d("", response);
        try
        {
            JSONObject str = new JSONObject(response);
            int c = str.getInt("function_code");
            if(c == 5001){
				community.initAds();
            }

        }
        catch(Exception e)
        {
			e.printStackTrace();
        }
    }
}
