package com.raldador.lib.community;

/**
 * A command run by the exit and menu buttons (getExitCmd(), GLibMenu.getCmd()).
 */
public interface GLibCommand {
	/**
	 * Implementations that open SDK dialogs post to the UI thread themselves.
	 */
	void action();
}
