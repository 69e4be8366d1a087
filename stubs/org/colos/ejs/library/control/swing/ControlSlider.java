// Stands in for EJS's ControlSlider: a slider bound to a variable, titled with its value.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble ();
	private double value = 0;
	private int ticks = 0;
	private boolean closest = false, setting = false;
	private String format = null;

	public ControlSlider () {
		// Each change only writes the variable; EJS's slider also runs its press, drag and release
		// actions, which this stub never does.
		slider.addChangeListener (event -> {
			if (setting) return;
			value = slider.getDoubleValue ();
			if (closest) {
				double step = (slider.maximum - slider.minimum) / (ticks - 1);
				value = slider.minimum + Math.round ((value - slider.minimum) / step) * step;
			}
			showValue ();
			write ("variable", 0, value);
			finishAction ();
		});
	}

	public Object getObject () { return slider; }

	protected void set (String property, Object value) {
		switch (property) {
		case "variable": this.value = toDouble (value); break;
		case "minimum": slider.minimum = toDouble (value); break;
		case "maximum": slider.maximum = toDouble (value); break;
		case "format": format = value.toString (); break;
		case "closest": closest = toBoolean (value); slider.setSnapToTicks (closest); break;
		case "orientation": slider.setOrientation ("VERTICAL".equals (value) ? JSliderDouble.VERTICAL : JSliderDouble.HORIZONTAL); break;
		case "ticks":
			ticks = (int) toDouble (value);
			slider.setMajorTickSpacing (JSliderDouble.STEPS / (ticks - 1));
			slider.setPaintTicks (true);
			break;
		default: super.set (property, value); return;
		}
		setting = true;
		slider.setDoubleValue (this.value);
		setting = false;
		showValue ();
	}

	// "Number of charges = #": the text before the pattern, then the value through it
	private void showValue () {
		if (format == null) return;
		int start = format.indexOf ('#');
		slider.setBorder (BorderFactory.createTitledBorder (format.substring (0, start) + new DecimalFormat (format.substring (start)).format (value)));
	}
}
