// Stand-in for a channel SDK's UCCallbackListener (not the vendor's code): lets the game's calls run here.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int actionCode, T data);
}
