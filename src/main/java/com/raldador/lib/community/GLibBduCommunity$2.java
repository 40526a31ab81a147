package com.raldador.lib.community;

import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

class GLibBduCommunity$2
  implements IDKSDKCallBack
{

    final GLibBduCommunity community;

    GLibBduCommunity$2(GLibBduCommunity bduCommunity)
    {
        super();
        community = bduCommunity;
    }

    public void onResponse(String response)
    {
        Log.d("", (new StringBuilder("bggameInit success")).append(response).toString());
        Log.d("", (new StringBuilder("activity")).append(community.activity).toString());
    }
}
