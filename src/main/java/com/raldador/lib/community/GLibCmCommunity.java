/*
 * Routes the community calls of GLibCommunity to the China Mobile GameCommunity SDK, each using
 * the activity from the constructor. init starts the SDK and passes isPopGame, which is false
 * unless the three-argument constructor sets it. The exit command shows the SDK's exit dialog on
 * the UI thread and ends the game only when the player confirms.
 */
package com.raldador.lib.community;

import android.app.Activity;
import android.util.Log;

import cn.emagsoftware.gamecommunity.api.GameCommunity;
import cn.emagsoftware.gamecommunity.callback.IChallenge;

import com.raldador.lib.GLib;
import com.raldador.lib.userrecord.GLibUserRecordAPI;

/**
 * CHINAMOBILE community: music flag, exit, achievements, scores and challenges through its SDK.
 */
public class GLibCmCommunity extends GLibCommunity {
	private static final String TAG = "GLibCmCommunity";
	private Activity activity;
	private boolean isPopGame = false;

	public GLibCmCommunity(Activity activity) {
		this.activity = activity;
	}

	public GLibCmCommunity(Activity activity, GLibUserRecordAPI userRecord, boolean isPopGame) {
		this(activity);
		this.isPopGame = isPopGame;
	}

	// 初始化移动社区
	public void init() {
		Log.e(TAG, "init, isPopGame = " + isPopGame);
		GameCommunity.init(activity, isPopGame);
	}

	@Override
	public boolean isMusicEnabled() {
		return GameCommunity.isMusicEnabled();
	}

	// 移动社区的退出框，确认后退出游戏
	@Override
	public GLibCommand getExitCmd() {
		return new GLibCommand() {
			public void action() {
				// runOnUiThread runs the code at once when already on the UI thread, and otherwise
				// posts it there.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						GameCommunity.exit(activity, new GameCommunity.IExitCallback() {
							public void onConfirmExit() {
								// Only confirmation is handled; cancelling reaches no code here.
								GLib.exit();
							}
						});
					}
				});
			}
		};
	}

	@Override
	public void openMoreGames() {
		GameCommunity.openMoreGames(activity);
	}

	@Override
	public void openCommunity() {
		GameCommunity.openCommunity(activity);
	}

	@Override
	public void openRecommend() {
		GameCommunity.openRecommend(activity);
	}

	@Override
	public void openAchievement(GLibAchievementData data) {
		// Reads the package-private id, which is why the data classes share this package.
		GameCommunity.openAchievement(activity, data.id);
	}

	// 社区发起挑战时通知游戏
	@Override
	public void setChallengeDelegate(final GLibChallengeDelegate delegate) {
		GameCommunity.setChallenge(new IChallenge() {
			public void onChallengeStart() {
				// The delegate runs on whatever thread the SDK uses for onChallengeStart.
				delegate.challenge();
			}
		});
	}

	@Override
	public void submitScore(GLibGameScoreData data) {
		GameCommunity.submitScore(data.id, data.score);
	}

	@Override
	public void submitChallengeScore(GLibChallengeScoreData data) {
		GameCommunity.submitChallengeScore(data.score);
	}

	@Override
	public void clearChallengeState() {
		GameCommunity.clearChallengeState();
	}
}
