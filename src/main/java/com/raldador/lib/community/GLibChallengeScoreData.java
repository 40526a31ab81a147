/*
 * Holds a challenge score that GLibCmCommunity submits to its SDK.
 */
package com.raldador.lib.community;

public class GLibChallengeScoreData {
	long score;

	public GLibChallengeScoreData(long score) {
		this.score = score;
	}
}
