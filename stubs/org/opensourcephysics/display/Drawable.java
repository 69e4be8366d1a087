// Stands in for OSP's Drawable: what a plotting panel draws.
package org.opensourcephysics.display;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public interface Drawable {
	void draw (PlottingPanel2D panel, Graphics2D g);
}
