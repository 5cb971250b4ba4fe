/*
 * Helpers for wiring groups of Swing buttons.
 */
package com.telnerix.lib.gui;

import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

public class GuiUtil {

	/**
	 * Puts the buttons into one ButtonGroup, so that selecting one deselects the others.
	 */
	public static void groupButtons(AbstractButton[] buttons) {
		ButtonGroup group = new ButtonGroup();
		for (AbstractButton button : buttons) {
			group.add(button);
		}
	}

	/**
	 * Adds the same listener to each button.
	 */
	public static void addActionListener(ActionListener listener, AbstractButton[] buttons) {
		for (AbstractButton button : buttons) {
			button.addActionListener(listener);
		}
	}
}
