// Stands in for EJS's ControlPlottingPanel: the plot, which draws its elements and lets the user drag them.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.displayejs.ControlDrawable;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
	private final PlottingPanel2D panel = new PlottingPanel2D ();
	private final List<ControlDrawable> children = new ArrayList<ControlDrawable> ();
	private ControlDrawable dragged = null;
	private int index = -1;

	public ControlPlottingPanel () {
		MouseAdapter mouse = new MouseAdapter () {
			public void mousePressed (MouseEvent event) {
				dragged = null;
				for (int i = children.size () - 1; i >= 0 && dragged == null; i--) {
					index = children.get (i).pick (panel, event.getX (), event.getY ());
					if (index >= 0) dragged = children.get (i);
				}
			}

			public void mouseDragged (MouseEvent event) {
				if (dragged != null) dragged.drag (index, panel.pixelToX (event.getX ()), panel.pixelToY (event.getY ()));
			}
		};
		panel.addMouseListener (mouse);
		panel.addMouseMotionListener (mouse);
	}

	public Object getObject () { return panel; }

	protected void addChild (ControlElement child) {
		children.add ((ControlDrawable) child);
		panel.drawables.add ((Drawable) child.getObject ());
	}

	protected void update () {
		super.update ();
		panel.repaint ();
	}

	protected void set (String property, Object value) {
		switch (property) {
		case "minimumX": panel.minimumX = toDouble (value); break;
		case "maximumX": panel.maximumX = toDouble (value); break;
		case "minimumY": panel.minimumY = toDouble (value); break;
		case "maximumY": panel.maximumY = toDouble (value); break;
		case "square": panel.square = toBoolean (value); break;
		case "title": panel.title = value.toString (); break;
		case "titleX": panel.titleX = value.toString (); break;
		case "titleY": panel.titleY = value.toString (); break;
		case "majorTicksX": panel.ticksX = toBoolean (value); break;
		case "majorTicksY": panel.ticksY = toBoolean (value); break;
		default: super.set (property, value);
		}
		panel.repaint ();
	}
}
