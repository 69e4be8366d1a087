// Stands in for EJS's ControlCheckBox: a box bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
	private final JCheckBox box = new JCheckBox ();

	public ControlCheckBox () {
		// Only writes the variable; EJS's check box also runs its action, actionon and actionoff
		// properties, which this stub never runs.
		box.addActionListener (event -> {
			write ("variable", 0, box.isSelected ());
			finishAction ();
		});
	}

	public Object getObject () { return box; }

	protected void set (String property, Object value) {
		switch (property) {
		case "variable": case "selected": box.setSelected (toBoolean (value)); break;
		case "text": box.setText (value.toString ()); break;
		default: super.set (property, value);
		}
	}
}
