// Stand-in for a channel SDK's ContainerActivity (not the vendor's code): lets the game's calls run here.
package com.qihoo.gamecenter.sdk.activity;

public class ContainerActivity {
}
