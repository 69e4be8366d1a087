/*
 * Paints the model's plotting panel into a 575 × 575 image and checks colours at points mapped by
 * the panel's own xToPixel and yToPixel. It also sends press, drag and release events as a user
 * would, then reads the model and the table. start builds a fresh model for each test, and close
 * disposes every frame. pixelX sizes the panel before mapping and pixelY does not, so the x
 * coordinate must be mapped first.
 */
package EP.EP_chapter16.EField_2D_v2a_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

// The plot: what it draws, and the charges dragged with the mouse
class EField_2D_v2aPlotTest {
	static final Color WHITE = Color.WHITE, PURPLE = new Color (192, 64, 192);
	EField_2D_v2a model;
	PlottingPanel2D plot;

	@BeforeEach
	void start () {
		model = new EField_2D_v2a (new String[0]);
		plot = model._view.plottingPanel;
	}

	@AfterEach
	void close () {
		for (Frame frame : Frame.getFrames ()) frame.dispose ();
	}

	// 575 × 575 pixels: 50 pixels a unit, so that whole and half units fall on whole pixels
	int pixelX (double x) {
		// xToPixel depends on the panel's current size, so the size is fixed before each
		// conversion.
		plot.setSize (575, 575);
		return (int) Math.round (plot.xToPixel (x));
	}

	/**
	 * Sets no size: Java evaluates arguments left to right, so in drawnAt and drag the pixelX call
	 * just before has already sized the panel.
	 */
	int pixelY (double y) { return (int) Math.round (plot.yToPixel (y)); }

	BufferedImage paint () {
		plot.setSize (575, 575);
		BufferedImage image = new BufferedImage (575, 575, BufferedImage.TYPE_INT_RGB);
		plot.paint (image.createGraphics ());
		return image;
	}

	// Whether the colour stands within two pixels of the point
	static boolean near (BufferedImage image, int px, int py, Color colour) {
		// Scans the 5 × 5 block around the point; getRGB throws for a point within two pixels of
		// the image's edge.
		for (int i = px - 2; i <= px + 2; i++) for (int j = py - 2; j <= py + 2; j++) if (image.getRGB (i, j) == colour.getRGB ()) return true;
		return false;
	}

	boolean drawnAt (BufferedImage image, double x, double y, Color colour) { return near (image, pixelX (x), pixelY (y), colour); }

	void drag (double fromX, double fromY, double toX, double toY) {
		// dispatchEvent runs the panel's mouse listeners on this thread, so the model has moved
		// before drag returns.
		plot.dispatchEvent (new MouseEvent (plot, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, pixelX (fromX), pixelY (fromY), 1, false, MouseEvent.BUTTON1));
		plot.dispatchEvent (new MouseEvent (plot, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, pixelX (toX), pixelY (toY), 1, false, MouseEvent.BUTTON1));
		plot.dispatchEvent (new MouseEvent (plot, MouseEvent.MOUSE_RELEASED, 0, 0, pixelX (toX), pixelY (toY), 1, false, MouseEvent.BUTTON1));
	}

	// How many pixels of the column are not white, within six pixels of the point
	int ink (BufferedImage image, int px, int py) {
		int count = 0;
		for (int j = py - 6; j <= py + 6; j++) if (image.getRGB (px, j) != WHITE.getRGB ()) count++;
		return count;
	}

	@Test
	void startDrawsTheChargeTheTestChargeAndTheNetField () {
		BufferedImage image = paint ();
		// The charge sits at (-2.5, 0), but its black label covers the centre, so its red is
		// looked for 0.2 units to the left.
		assertTrue (drawnAt (image, -2.7, 0, new Color (250, 0, 0)));
		assertTrue (drawnAt (image, -2.5, 0, Color.BLACK), "the label 1");
		assertFalse (drawnAt (image, 2.3, 0, new Color (250, 0, 0)), "one charge only");
		assertTrue (drawnAt (image, 0, 0.5, Color.RED));
		// The field at (0, 0.5) is (6788.6, 1357.7), direction (0.98, 0.20); 0.35 units along it
		// gives (0.34, 0.57), and the same distance behind gives (-0.34, 0.43).
		assertTrue (drawnAt (image, 0.34, 0.57, PURPLE), "the arrow points away from the charge");
		assertFalse (drawnAt (image, -0.34, 0.43, PURPLE));
	}

	@Test
	void fieldVectorsAppearWhileTickedAndPointAwayFromPositiveCharges () {
		assertEquals (WHITE.getRGB (), paint ().getRGB (pixelX (3), pixelY (3)));
		model._view.FieldFlag.doClick ();
		BufferedImage image = paint ();
		for (int x = -5; x <= 5; x++) for (int y = -5; y <= 5; y++) assertNotEquals (WHITE.getRGB (), image.getRGB (pixelX (x), pixelY (y)), x + "," + y);
		assertEquals (new Color (228, 228, 228).getRGB (), image.getRGB (pixelX (4), pixelY (0)), "weak field, light grey");
		assertEquals (Color.BLACK.getRGB (), image.getRGB (pixelX (-2), pixelY (0)), "strong field, dark");
		// The head is wider than the tail, so a +x arrow leaves more ink 0.3 units right of the
		// origin than 0.3 left.
		assertTrue (ink (image, pixelX (0.3), pixelY (0)) > ink (image, pixelX (-0.3), pixelY (0)), "the head at 0,0 points away");
		model._view.FieldFlag.doClick ();
		assertEquals (WHITE.getRGB (), paint ().getRGB (pixelX (3), pixelY (3)));
	}

	@Test
	void draggingTheTestChargeAndAChargeMovesThemAndTheTableFollows () {
		// At (1, 1) the test charge is 3.5 right of and 1 above the charge, so r² = 13.25, |E| =
		// 45000 / 13.25 = 3396.2 (9×10⁹ × 5 µC = 45000) and Ex = 3396.2 × 3.5 / 3.64 = 3265.6.
		drag (0, 0.5, 1, 1);
		assertEquals (1.0, model.xtest);
		assertEquals (1.0, model.ytest);
		assertEquals ("3265.6", model._view.Ex.getText ());
		assertEquals ("933", model._view.Ey.getText ());
		assertEquals ("3396.2", model._view.Enet.getText ());
		// The offset becomes (2, 2), so r² = 8, |E| = 45000 / 8 = 5625 and Ex = 5625 / √2 =
		// 3977.5.
		drag (-2.5, 0, -1, -1);
		assertEquals (-1.0, model.x[0]);
		assertEquals (-1.0, model.y[0]);
		assertEquals ("3977.5", model._view.Ex.getText ());
		assertEquals ("5625", model._view.Enet.getText ());
		assertTrue (drawnAt (paint (), -1.2, -1, new Color (250, 0, 0)));
		// Nothing draggable lies at (-4, 4), so the press picks nothing and the test charge stays
		// at (1, 1).
		drag (-4, 4, 2, 2);
		assertEquals (1.0, model.xtest, "nothing to drag there");
	}
}
