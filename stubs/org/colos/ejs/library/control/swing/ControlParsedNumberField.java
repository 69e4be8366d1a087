// Stands in for EJS's ControlParsedNumberField: a number shown through a DecimalFormat pattern.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

/**
 * Text typed here is never read back into the variable, unlike EJS, whose field parses the input.
 */
public class ControlParsedNumberField extends ControlTextField {
	private DecimalFormat format = new DecimalFormat ();
	private double value = 0;

	protected void set (String property, Object value) {
		switch (property) {
		case "variable": this.value = toDouble (value); break;
		case "format": format = new DecimalFormat (value.toString ()); break;
		default: super.set (property, value); return;
		}
		field.setText (format.format (this.value));
	}
}
