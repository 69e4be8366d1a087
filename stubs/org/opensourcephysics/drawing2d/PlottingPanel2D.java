// Stands in for OSP's PlottingPanel2D: a titled plot with fixed, numbered axes that draws its elements.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.display.Drawable;

public class PlottingPanel2D extends JPanel {
	private static final int LEFT = 55, RIGHT = 20, TOP = 30, BOTTOM = 45;
	public final List<Drawable> drawables = new ArrayList<Drawable> ();
	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	public boolean square = false, ticksX = false, ticksY = false;
	public String title = "", titleX = "", titleY = "";
	private double scaleX, scaleY;

	public PlottingPanel2D () { setBackground (Color.WHITE); }

	private void fit () {
		scaleX = (getWidth () - LEFT - RIGHT) / (maximumX - minimumX);
		scaleY = (getHeight () - TOP - BOTTOM) / (maximumY - minimumY);
		if (square) scaleX = scaleY = Math.min (scaleX, scaleY);
	}

	public double xToPixel (double x) {
		fit ();
		return LEFT + (getWidth () - LEFT - RIGHT) / 2.0 + (x - (minimumX + maximumX) / 2) * scaleX;
	}

	public double yToPixel (double y) {
		fit ();
		return TOP + (getHeight () - TOP - BOTTOM) / 2.0 - (y - (minimumY + maximumY) / 2) * scaleY;
	}

	public double pixelToX (int pixel) {
		fit ();
		return (minimumX + maximumX) / 2 + (pixel - LEFT - (getWidth () - LEFT - RIGHT) / 2.0) / scaleX;
	}

	public double pixelToY (int pixel) {
		fit ();
		return (minimumY + maximumY) / 2 - (pixel - TOP - (getHeight () - TOP - BOTTOM) / 2.0) / scaleY;
	}

	protected void paintComponent (Graphics graphics) {
		super.paintComponent (graphics);
		Graphics2D g = (Graphics2D) graphics;
		g.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int left = (int) xToPixel (minimumX), right = (int) xToPixel (maximumX), top = (int) yToPixel (maximumY), bottom = (int) yToPixel (minimumY);
		g.setColor (Color.BLACK);
		g.drawRect (left, top, right - left, bottom - top);
		g.drawString (title, (getWidth () - g.getFontMetrics ().stringWidth (title)) / 2, TOP - 10);
		g.drawString (titleX, (left + right - g.getFontMetrics ().stringWidth (titleX)) / 2, getHeight () - 8);
		DecimalFormat number = new DecimalFormat ("0.#");
		double stepX = tickStep (maximumX - minimumX), stepY = tickStep (maximumY - minimumY);
		for (double x = Math.ceil (minimumX / stepX) * stepX; ticksX && x <= maximumX + 1e-9; x += stepX) {
			int pixel = (int) xToPixel (x);
			g.drawLine (pixel, bottom, pixel, bottom - 5);
			g.drawString (number.format (x + 0.0), pixel - g.getFontMetrics ().stringWidth (number.format (x + 0.0)) / 2, bottom + 15);
		}
		for (double y = Math.ceil (minimumY / stepY) * stepY; ticksY && y <= maximumY + 1e-9; y += stepY) {
			int pixel = (int) yToPixel (y);
			g.drawLine (left, pixel, left + 5, pixel);
			g.drawString (number.format (y + 0.0), left - 5 - g.getFontMetrics ().stringWidth (number.format (y + 0.0)), pixel + 5);
		}
		Graphics2D rotated = (Graphics2D) g.create ();
		rotated.rotate (-Math.PI / 2);
		rotated.drawString (titleY, -(top + bottom + g.getFontMetrics ().stringWidth (titleY)) / 2, 15);
		rotated.dispose ();
		for (Drawable drawable : drawables) drawable.draw (this, (Graphics2D) g.create ());
	}

	// About ten numbered ticks: 1, 2 or 5 times a power of ten
	private static double tickStep (double range) {
		double power = Math.pow (10, Math.floor (Math.log10 (range / 10)));
		double step = range / 10 / power;
		return (step < 1.5 ? 1 : step < 3.5 ? 2 : step < 7.5 ? 5 : 10) * power;
	}
}
