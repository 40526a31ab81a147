/*
 * Callback a channel runs once the player confirms leaving the game.
 */
package com.raldador.lib;

/** 渠道退出确认后的回调。 */
public interface FeaturePlatExitCallback {
	void execute();
}
