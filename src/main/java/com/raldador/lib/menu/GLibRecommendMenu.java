/*
 * Recommend button: shows the menu_recommend asset, and its command calls openRecommend on the
 * community given at construction, which is empty unless the channel overrides it.
 */
package com.raldador.lib.menu;

import android.app.Activity;

import com.raldador.lib.community.GLibCommand;
import com.raldador.lib.community.GLibCommunity;

// 推荐
public class GLibRecommendMenu extends GLibMenu {

	public GLibRecommendMenu(Activity activity, GLibCommunity community) {
		super(activity, community);
	}

	@Override
	public String getResPath() {
		return "glib/menu_recommend.png";
	}

	@Override
	public GLibCommand getCmd() {
		return new GLibCommand() {
			public void action() {
				community.openRecommend();
			}
		};
	}
}
