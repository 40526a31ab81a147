package com.raldador.lib.community;

/**
 * Called when the community starts a challenge.
 */
public interface GLibChallengeDelegate {
	/**
	 * Called once for each challenge start reported by the community SDK.
	 */
	void challenge();
}
