package com.raldador.lib.menu;

import android.app.Activity;

import com.raldador.lib.community.GLibCommand;
import com.raldador.lib.community.GLibCommunity;

/**
 * A menu button of the game: its image (a path under assets) and the command it runs through the
 * community.
 */
public abstract class GLibMenu {
	protected GLibCommunity community;

	/**
	 * The activity is not kept. Subclasses reach only the community.
	 */
	public GLibMenu(Activity activity, GLibCommunity community) {
		this.community = community;
	}

	public abstract String getResPath();

	public abstract GLibCommand getCmd();
}
