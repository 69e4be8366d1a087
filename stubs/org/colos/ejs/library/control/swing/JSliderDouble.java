// Stands in for EJS's JSliderDouble: a JSlider for double values.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
	static final int STEPS = 1000;
	double minimum = 0, maximum = 1;

	public JSliderDouble () { super (0, STEPS, 0); }

	public double getDoubleValue () { return minimum + (maximum - minimum) * getValue () / STEPS; }

	public void setDoubleValue (double value) { setValue ((int) Math.round (STEPS * (value - minimum) / (maximum - minimum))); }
}
