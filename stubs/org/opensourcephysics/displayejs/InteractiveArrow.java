// Stands in for OSP's InteractiveArrow: a line with a head from x, y along sizex*scalex, sizey*scaley.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveArrow extends InteractiveElement {
	public void draw (PlottingPanel2D panel, Graphics2D g) {
		if (!visible) return;
		double x0 = panel.xToPixel (x), y0 = panel.yToPixel (y);
		double x1 = panel.xToPixel (x + sizex * scalex), y1 = panel.yToPixel (y + sizey * scaley);
		double length = Math.hypot (x1 - x0, y1 - y0), head = Math.min (4 + 3 * stroke, length / 2);
		if (length == 0) return;
		double ux = (x1 - x0) / length, uy = (y1 - y0) / length;
		g.setColor (color);
		g.setStroke (new BasicStroke (stroke));
		g.draw (new Line2D.Double (x0, y0, x1 - ux * head, y1 - uy * head));
		Path2D tip = new Path2D.Double ();
		tip.moveTo (x1, y1);
		tip.lineTo (x1 - ux * head - uy * head / 2, y1 - uy * head + ux * head / 2);
		tip.lineTo (x1 - ux * head + uy * head / 2, y1 - uy * head - ux * head / 2);
		tip.closePath ();
		g.setColor (secondaryColor);
		g.fill (tip);
	}
}
