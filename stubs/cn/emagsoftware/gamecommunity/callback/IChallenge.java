// Stand-in for a carrier's game-community SDK's IChallenge (not the vendor's code): the SDK starts a challenge through it.
package cn.emagsoftware.gamecommunity.callback;

public interface IChallenge {
	void onChallengeStart();
}
