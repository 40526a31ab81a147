/*
 * More-games button: shows the menu_more_games asset and runs the community's openMoreGames, which
 * does nothing in GLibCommunity unless a channel overrides it. Each getCmd call returns a new
 * command.
 */
package com.raldador.lib.menu;

import android.app.Activity;

import com.raldador.lib.community.GLibCommand;
import com.raldador.lib.community.GLibCommunity;

// 更多游戏
public class GLibMoreGamesMenu extends GLibMenu {

	public GLibMoreGamesMenu(Activity activity, GLibCommunity community) {
		super(activity, community);
	}

	@Override
	public String getResPath() {
		return "glib/menu_more_games.png";
	}

	@Override
	public GLibCommand getCmd() {
		return new GLibCommand() {
			public void action() {
				community.openMoreGames();
			}
		};
	}
}
