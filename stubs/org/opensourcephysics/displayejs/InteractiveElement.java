// Stands in for OSP's InteractiveElement: the base of the elements that a plot draws and the user may drag.
package org.opensourcephysics.displayejs;

import java.awt.Color;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public abstract class InteractiveElement implements Drawable {
	public double x = 0, y = 0, sizex = 1, sizey = 1, scalex = 1, scaley = 1;
	public Color color = Color.BLUE, secondaryColor = Color.BLACK;
	public float stroke = 1;
	public String text = "";
	public boolean enabled = true, visible = true;

	public boolean isInside (PlottingPanel2D panel, int px, int py) {
		return Math.abs (px - panel.xToPixel (x)) <= 5 && Math.abs (py - panel.yToPixel (y)) <= 5;
	}
}
