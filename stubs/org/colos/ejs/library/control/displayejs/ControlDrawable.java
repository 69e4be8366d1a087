// Stands in for EJS's drawable control elements: one element, or a set of them, on a plotting panel.
package org.colos.ejs.library.control.displayejs;

import java.lang.reflect.Array;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public abstract class ControlDrawable extends ControlElement {
	private final Object object;
	private final List<InteractiveElement> elements;

	protected ControlDrawable (InteractiveElement element) {
		object = element;
		elements = List.of (element);
	}

	protected ControlDrawable () {
		ElementSet set = new ElementSet ();
		object = set;
		elements = set.elements;
	}

	protected InteractiveElement newElement () { return null; } // a set makes its elements

	public Object getObject () { return object; }

	protected void set (String property, Object value) {
		if (property.equals ("parent")) super.set (property, value);
		else if (property.equals ("elementnumber")) {
			int number = (int) toDouble (value);
			if (number == elements.size ()) return;
			while (elements.size () > number) elements.remove (elements.size () - 1);
			while (elements.size () < number) elements.add (newElement ());
			for (String other : properties ()) if (!other.equals ("parent") && !other.equals ("elementnumber")) apply (other);
		}
		else for (int i = 0; i < elements.size (); i++) set (elements.get (i), property, value.getClass ().isArray () ? Array.get (value, i) : value);
	}

	private static void set (InteractiveElement element, String property, Object value) {
		switch (property) {
		case "x": element.x = toDouble (value); break;
		case "y": element.y = toDouble (value); break;
		case "sizex": element.sizex = toDouble (value); break;
		case "sizey": element.sizey = toDouble (value); break;
		case "scalex": element.scalex = toDouble (value); break;
		case "scaley": element.scaley = toDouble (value); break;
		case "color": element.color = toColor (value); break;
		case "secondaryColor": element.secondaryColor = toColor (value); break;
		case "stroke": element.stroke = (float) toDouble (value); break;
		case "text": element.text = value.toString (); break;
		case "enabled": element.enabled = toBoolean (value); break;
		case "visible": element.visible = toBoolean (value); break;
		}
	}

	// The index of the topmost element that the user may drag at this pixel, or -1
	public int pick (PlottingPanel2D panel, int px, int py) {
		for (int i = elements.size () - 1; i >= 0; i--) {
			InteractiveElement element = elements.get (i);
			if (element.enabled && element.visible && element.isInside (panel, px, py)) return i;
		}
		return -1;
	}

	public void drag (int index, double x, double y) {
		write ("x", index, x);
		write ("y", index, y);
		finishAction ();
	}
}
