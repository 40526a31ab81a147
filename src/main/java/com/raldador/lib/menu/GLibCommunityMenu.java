/*
 * Menu button for the community page. Its image is the menu_community asset, and its command calls
 * the community's openCommunity, which does nothing unless a channel overrides it.
 */
package com.raldador.lib.menu;

import android.app.Activity;

import com.raldador.lib.community.GLibCommand;
import com.raldador.lib.community.GLibCommunity;

// 社区
public class GLibCommunityMenu extends GLibMenu {

	public GLibCommunityMenu(Activity activity, GLibCommunity community) {
		super(activity, community);
	}

	@Override
	public String getResPath() {
		return "glib/menu_community.png";
	}

	@Override
	public GLibCommand getCmd() {
		return new GLibCommand() {
			public void action() {
				community.openCommunity();
			}
		};
	}
}
