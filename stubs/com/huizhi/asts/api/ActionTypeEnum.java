// Stand-in for a channel SDK's ActionTypeEnum (not the vendor's code): lets the game's calls run here.
package com.huizhi.asts.api;

public enum ActionTypeEnum {
	LOGIN
}
