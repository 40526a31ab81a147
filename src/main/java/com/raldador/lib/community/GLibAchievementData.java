/*
 * Carries the achievement id that GLibCmCommunity.openAchievement hands to its SDK.
 */
package com.raldador.lib.community;

public class GLibAchievementData {
	String id;

	public GLibAchievementData(String id) {
		this.id = id;
	}
}
