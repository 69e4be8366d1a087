// Stands in for EJS's ControlTextField: a line of text.
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlTextField extends ControlElement {
	/**
	 * This stub adds no listener, so typed text is never written back, unlike EJS's field, which
	 * writes its variable when Enter is pressed.
	 */
	protected final JTextField field = new JTextField ();

	public Object getObject () { return field; }

	protected void set (String property, Object value) {
		switch (property) {
		case "value": field.setText (value.toString ()); break;
		case "editable": field.setEditable (toBoolean (value)); break;
		default: super.set (property, value);
		}
	}
}
