// Stand-in for a channel SDK's CPInfo (not the vendor's code): lets the game's calls run here.
package com.yyh.sdk;

public class CPInfo {
	public boolean needAccount;
	public String appid;
	public String privateKey;
	public String publicKey;
	public int orientation;
}
