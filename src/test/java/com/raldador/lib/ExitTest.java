/*
 * Checks the exit flow that GLibCpp.menuExitAction starts. Two calls in a row show only one
 * GLibExitConfirm dialog, and choosing to keep playing dismisses it so that a later call brings up
 * a new one. A channel set in the test also gets the dialog.
 */
package com.raldador.lib;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalsavex.lib.cpp.GLibCpp;
import com.raldador.lib.enums.GLibAppFor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	@Before
	public void setUp() throws Exception {
		reset();
	}

	@Test
	public void exitDialogKeepPlayingLetsALaterExitShowItAgain() throws Exception {
		startGame();
		GLibCpp.menuExitAction();
		GLibCpp.menuExitAction();
		// Idling runs the posted dialog work. Both calls are made before it so that the
		// single-dialog check covers a repeated tap.
		idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof GLibExitConfirm && dialog.isShowing());
		List<Button> buttons = buttons(dialog.getWindow().getDecorView(), new ArrayList<Button>());
		// buttons walks the decor view depth-first, so the indexes below follow the layout order
		// of the three buttons.
		assertEquals(3, buttons.size());

		buttons.get(1).performClick(); // keep playing (buttons.get(0), "exit", ends the JVM)
		// Keep playing must hide the dialog without ending the game.
		assertFalse(dialog.isShowing());
		GLibCpp.menuExitAction();
		idle();
		// A fresh dialog object must come up, so the dismissed one is not shown again.
		assertNotSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void bduMobadsExitShowsTheDialog() throws Exception {
		// The channel is set before start-up to check that it reaches the same dialog.
		channel(GLibAppFor.BDU_MOBADS);
		startGame();
		GLibCpp.menuExitAction();
		idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof GLibExitConfirm);
	}

	/**
	 * Collects every Button under view, depth-first in child order, into found and returns that
	 * list.
	 */
	private static List<Button> buttons(View view, List<Button> found) {
		if (view instanceof Button)
			found.add((Button) view);
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				buttons(((ViewGroup) view).getChildAt(i), found);
		return found;
	}
}
