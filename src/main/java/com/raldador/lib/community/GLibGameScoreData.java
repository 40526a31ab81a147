/*
 * Pairs a leaderboard id with a score for the communities' submitScore.
 */
package com.raldador.lib.community;

public class GLibGameScoreData {
	String id;
	long score;

	public GLibGameScoreData(String id, long score) {
		this.id = id;
		this.score = score;
	}
}
