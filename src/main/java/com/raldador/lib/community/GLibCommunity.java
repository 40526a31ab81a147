package com.raldador.lib.community;

import com.raldador.lib.GLib;

/**
 * A channel's community. Every call does nothing unless the channel overrides it; the exit is the
 * generic exit dialog.
 */
public abstract class GLibCommunity {

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	/**
	 * Music stays on unless a channel's community reports otherwise.
	 */
	public boolean isMusicEnabled() {
		return true;
	}

	/**
	 * Returns a new command each call, which opens the generic dialog through GLib.GLibMenu.
	 */
	public GLibCommand getExitCmd() {
		return new GLibCommand() {
			public void action() {
				GLib.GLibMenu.currencyExitUI();
			}
		};
	}

	// 菜单：更多游戏、社区、推荐
	public void openMoreGames() {
	}

	public void openCommunity() {
	}

	public void openRecommend() {
	}

	// 移动社区：成就、挑战、积分
	public void openAchievement(GLibAchievementData data) {
	}

	public void setChallengeDelegate(GLibChallengeDelegate delegate) {
	}

	public void submitScore(GLibGameScoreData data) {
	}

	public void submitChallengeScore(GLibChallengeScoreData data) {
	}

	public void clearChallengeState() {
	}

	/**
	 * Called when the player enters the game. GLibPpCommunity forwards it to its SDK.
	 */
	public void onEntryGame() {
	}
}
