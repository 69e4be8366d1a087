// Stands in for OSP's ElementSet: a set of elements drawn together.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ElementSet implements Drawable {
	public final List<InteractiveElement> elements = new CopyOnWriteArrayList<InteractiveElement> ();

	public void draw (PlottingPanel2D panel, Graphics2D g) {
		for (InteractiveElement element : elements) element.draw (panel, (Graphics2D) g.create ());
	}
}
