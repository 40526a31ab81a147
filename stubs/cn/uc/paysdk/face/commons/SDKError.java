// Stand-in for a channel SDK's SDKError (not the vendor's code): lets the game's calls run here.
package cn.uc.paysdk.face.commons;

public class SDKError {
}
