// Stand-in for a carrier's game-community SDK (not the vendor's code): lets the game's community calls run here.
package cn.emagsoftware.gamecommunity.api;

import android.app.Activity;

import cn.emagsoftware.gamecommunity.callback.IChallenge;

public class GameCommunity {

	public interface IExitCallback {
		void onConfirmExit();
	}

	private static IChallenge challenge = null;

	public static void init(Activity activity, boolean showLogin) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	// The SDK's exit dialog: the player confirms.
	public static void exit(Activity activity, IExitCallback cb) {
		cb.onConfirmExit();
	}

	public static void openAchievement(Activity activity, String id) {
	}

	public static void submitScore(String id, long score) {
	}

	public static void setChallenge(IChallenge c) {
		challenge = c;
	}

	// The player starts a challenge in the community UI (a test calls this).
	public static void startChallenge() {
		if (challenge != null) {
			challenge.onChallengeStart();
		}
	}

	public static void submitChallengeScore(long score) {
	}

	public static void clearChallengeState() {
	}

	public static void openMoreGames(Activity activity) {
	}

	public static void openCommunity(Activity activity) {
	}

	public static void openRecommend(Activity activity) {
	}
}
