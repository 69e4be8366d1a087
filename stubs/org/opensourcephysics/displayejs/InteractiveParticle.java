// Stands in for OSP's InteractiveParticle: a filled ellipse of sizex by sizey world units centred at x, y.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveParticle extends InteractiveElement {
	public void draw (PlottingPanel2D panel, Graphics2D g) {
		if (!visible) return;
		double left = panel.xToPixel (x - sizex / 2), top = panel.yToPixel (y + sizey / 2);
		Ellipse2D ellipse = new Ellipse2D.Double (left, top, panel.xToPixel (x + sizex / 2) - left, panel.yToPixel (y - sizey / 2) - top);
		g.setColor (color);
		g.fill (ellipse);
		g.setColor (Color.BLACK);
		g.draw (ellipse);
	}

	public boolean isInside (PlottingPanel2D panel, int px, int py) {
		return super.isInside (panel, px, py) || Math.abs (panel.pixelToX (px) - x) <= sizex / 2 && Math.abs (panel.pixelToY (py) - y) <= sizey / 2;
	}
}
