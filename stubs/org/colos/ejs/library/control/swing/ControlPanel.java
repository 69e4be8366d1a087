// Stands in for EJS's ControlPanel: a panel of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel ();
	private int[] insets = { 1, 1, 1, 1 };
	private Color borderColor = Color.BLACK;

	public Object getObject () { return panel; }

	protected void set (String property, Object value) {
		switch (property) {
		case "border": // top,left,bottom,right; anything else gives one pixel
			insets = value.toString ().matches ("\\d+,\\d+,\\d+,\\d+") ? toInts (value.toString ()) : new int[] { 1, 1, 1, 1 };
			break;
		case "borderColor": borderColor = toColor (value); break;
		// borderType is ignored, so every border is a matte line; EJS chooses the kind of border
		// from it.
		case "borderType": break;
		default: super.set (property, value); return;
		}
		panel.setBorder (BorderFactory.createMatteBorder (insets[0], insets[1], insets[2], insets[3], borderColor));
	}
}
