// Stand-in for a channel SDK's CallbackListener (not the vendor's code): lets the game's calls run here.
package com.pp.sdk.sample;

public interface CallbackListener<T> {
	void callback(int code, T data);
}
