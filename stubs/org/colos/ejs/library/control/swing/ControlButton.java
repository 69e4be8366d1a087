// Stands in for EJS's ControlButton: a button that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
	private final JButton button = new JButton ();

	public ControlButton () {
		button.addActionListener (event -> {
			run ("action");
			finishAction ();
		});
	}

	public Object getObject () { return button; }

	protected void set (String property, Object value) {
		if (property.equals ("text")) button.setText (value.toString ());
		else super.set (property, value);
	}
}
