package com.raldador.lib.community;

import com.duoku.platform.single.DKPlatform;

class GLibBduCommunity$3$1
  implements Runnable
{

    final GLibBduCommunity$3 parent;

    GLibBduCommunity$3$1(GLibBduCommunity$3 owner)
    {
        super();
        parent = owner;
    }

    public void run()
    {
        DKPlatform.getInstance().exit(parent.community.activity, new GLibBduCommunity$3$1$1(this));
    }
}
