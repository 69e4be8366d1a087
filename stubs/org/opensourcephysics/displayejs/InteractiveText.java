// Stands in for OSP's InteractiveText: a text centred at x, y.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveText extends InteractiveElement {
	public InteractiveText () { color = Color.BLACK; }

	public void draw (PlottingPanel2D panel, Graphics2D g) {
		if (!visible) return;
		g.setColor (color);
		g.drawString (text, (float) panel.xToPixel (x) - g.getFontMetrics ().stringWidth (text) / 2f, (float) panel.yToPixel (y) + g.getFontMetrics ().getAscent () / 2f - 1);
	}
}
