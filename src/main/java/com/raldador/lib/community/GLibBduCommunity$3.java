package com.raldador.lib.community;

class GLibBduCommunity$3
  implements GLibCommand
{

    final GLibBduCommunity community;

    GLibBduCommunity$3(GLibBduCommunity bduCommunity)
    {
        super();
        community = bduCommunity;
    }

    public void action()
    {
        community.activity.runOnUiThread(new GLibBduCommunity$3$1(this));
    }
}
