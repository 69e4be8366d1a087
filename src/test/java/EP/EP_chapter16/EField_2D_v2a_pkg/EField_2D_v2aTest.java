/*
 * Drives the main window through its controls and checks the model fields and the table text that
 * follow. It covers the start state, the sliders, the field-vector box, Reset, the help window,
 * embedding through getModelPane, page switching, the description menu and the command-line
 * options. start builds a fresh model and keeps its view, and close disposes every frame. Tests
 * that build their own model call close first, so the start model's windows are gone.
 */
package EP.EP_chapter16.EField_2D_v2a_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.EjsControl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The jobs of the main window: start, sliders, the box, Reset, Help, embedding, pages, options
class EField_2D_v2aTest {
	EField_2D_v2a model;
	EField_2D_v2aView view;

	@BeforeEach
	void start () {
		model = new EField_2D_v2a (new String[0]);
		view = model._view;
	}

	@AfterEach
	void close () {
		for (Frame frame : Frame.getFrames ()) frame.dispose ();
	}

	/**
	 * Each slider shows its value in a titled border, so the tests read the value from the
	 * border's title.
	 */
	static String title (Component slider) { return ((TitledBorder) ((JComponent) slider).getBorder ()).getTitle (); }

	void assertTable (String x, String y, String magnitude) {
		assertEquals (x, view.Ex.getText ());
		assertEquals (y, view.Ey.getText ());
		assertEquals (magnitude, view.Enet.getText ());
	}

	/**
	 * The state after start and after Reset: one charge at (-2.5, 0), the test charge at y = 0.5,
	 * all five charge sliders at 5, the box unticked and help hidden.
	 */
	void assertAsAtStart () {
		assertEquals (1, model.n);
		// The test charge is 2.5 right of and 0.5 above the 5 µC charge, so r² = 6.5, |E| = 45000
		// / 6.5 = 6923.1 and Ex = 6923.1 × 2.5 / 2.55 = 6788.6.
		assertTable ("6788.6", "1357.7", "6923.1");
		assertEquals ("Number of charges = 1", title (view.numCharges));
		for (JComponent slider : new JComponent[] { view.charge1Value, view.charge2Value, view.charge3Value, view.charge4Value, view.charge5Value })
			assertTrue (title (slider).endsWith (" = 5"), title (slider));
		assertFalse (view.FieldFlag.isSelected ());
		assertFalse (view.helpBox.isVisible ());
		assertEquals ("Show Help", view.instructions.getText ());
		assertEquals (-2.5, model.x[0]);
		assertEquals (0.5, model.ytest);
	}

	@Test
	void startShowsTheWindowWithItsPanelAndTable () {
		JFrame main = (JFrame) view.MainWindow;
		assertTrue (main.isVisible ());
		assertEquals ("Electric Field in Two Dimensions", main.getTitle ());
		assertEquals (680, main.getWidth ());
		assertEquals (620, main.getHeight ());
		assertEquals ("Red means positive.", view.redmessage.getText ());
		assertEquals (Color.RED, view.redmessage.getForeground ());
		assertEquals ("Blue means negative.", view.bluemessage.getText ());
		assertEquals (Color.BLUE, view.bluemessage.getForeground ());
		assertEquals ("Show field vectors", view.FieldFlag.getText ());
		assertEquals ("Reset Simulation", view.reset.getText ());
		assertEquals (Color.BLACK, view.reset.getBackground ());
		assertEquals (Color.YELLOW, view.instructions.getForeground ());
		assertEquals (Color.BLUE, view.instructions.getBackground ());
		assertEquals ("Electric field", view.tf1.getText ());
		assertEquals ("units are N/C", view.units.getText ());
		assertEquals ("x-component of the net field", view.ExLabel.getText ());
		assertEquals (new Color (220, 220, 220), view.units.getBackground ());
		assertAsAtStart ();
	}

	@Test
	void numberOfChargesSliderSetsNAndSnapsToTheClosestTick () {
		// 2.3 lies closest to the tick at 2, so n becomes 2; the x-components then cancel and y
		// doubles to about 2 × 1357.7 = 2715.5.
		view.numCharges.setDoubleValue (2.3);
		assertEquals (2, model.n);
		assertEquals ("Number of charges = 2", title (view.numCharges));
		assertTable ("0", "2715.5", "2715.5");
	}

	@Test
	void chargeSliderSetsTheChargeAndItsColour () {
		// A negative charge reverses both components and keeps the magnitude; 0 turns the ball
		// grey and zeroes the field.
		view.charge1Value.setDoubleValue (-5);
		assertEquals ("Charge on particle 1 = -5", title (view.charge1Value));
		assertTable ("-6788.6", "-1357.7", "6923.1");
		assertEquals (new Color (100, 100, 250), model.colorball[0]);
		view.charge1Value.setDoubleValue (0);
		assertEquals (new Color (200, 200, 200), model.colorball[0]);
		assertTable ("0", "0", "0");
	}

	@Test
	void fieldVectorsBoxFollowsFieldFlagBothWays () {
		view.FieldFlag.doClick ();
		assertTrue (model.FieldFlag);
		view.FieldFlag.doClick ();
		assertFalse (model.FieldFlag);
		// A change made on the model side reaches the box only once updateAfterModelAction pushes
		// the model to the view.
		model.FieldFlag = true;
		model._simulation.updateAfterModelAction ();
		assertTrue (view.FieldFlag.isSelected ());
	}

	@Test
	void resetBringsEverythingBack () {
		view.numCharges.setDoubleValue (4);
		view.charge2Value.setDoubleValue (-3);
		view.FieldFlag.doClick ();
		view.instructions.doClick ();
		// These are set on the model with no view update, and Reset must restore them too.
		model.xtest = 3;
		model.x[0] = 1;
		view.reset.doClick ();
		assertAsAtStart ();
		assertEquals (5.0, model.q1);
	}

	@Test
	void helpOpensAndClosesByItsButtonAndByItsWindow () {
		JFrame help = (JFrame) view.helpBox;
		view.instructions.doClick ();
		assertTrue (help.isVisible ());
		assertEquals ("Help", help.getTitle ());
		assertEquals (8, help.getContentPane ().getComponentCount ());
		assertEquals ("The units on the charges are microcoulombs.", view.line6.getText ());
		assertEquals ("Hide Help", view.instructions.getText ());
		view.instructions.doClick ();
		assertFalse (help.isVisible ());
		assertEquals ("Show Help", view.instructions.getText ());
		view.instructions.doClick ();
		// Closing through the window's own close event must clear helpFlag and relabel the button,
		// just as the button does.
		help.dispatchEvent (new WindowEvent (help, WindowEvent.WINDOW_CLOSING));
		assertFalse (help.isVisible ());
		assertFalse (model.helpFlag);
		assertEquals ("Show Help", view.instructions.getText ());
	}

	@Test
	void tableKeepsItsFourRowsReadable () {
		Insets insets = view.Table.getBorder ().getBorderInsets (view.Table);
		assertEquals (new Insets (1, 1, 1, 1), insets);
	}

	@Test
	void modelPaneHoldsThePanelsAndNoWindowOpens () {
		// Disposed frames stay in getFrames but are not visible, so disposing the start model's
		// frames leaves the check below with only getModelPane's.
		close ();
		JComponent pane = EField_2D_v2a.getModelPane (new String[0], new JFrame ());
		assertEquals (3, pane.getComponentCount ());
		for (Frame frame : Frame.getFrames ()) assertFalse (frame.isVisible ());
		// The third panel's eighth component is the table's magnitude field, already holding the
		// start value.
		JTextField magnitude = (JTextField) ((JComponent) pane.getComponent (2)).getComponent (7);
		assertEquals ("6923.1", magnitude.getText ());
		assertFalse (SwingUtilities.getWindowAncestor (pane).isVisible ());
	}

	@Test
	void pagesSwitchOnAndOff () {
		// With this page off, the test expects the slider change to leave the table at its start
		// values.
		model._setPageEnabled ("Cons Page", false);
		view.charge1Value.setDoubleValue (-5);
		assertTable ("6788.6", "1357.7", "6923.1");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream ();
		// The warning is printed to System.out, so it is captured in a buffer, and the stream is
		// restored before the assertion.
		System.setOut (new PrintStream (printed));
		model._setPageEnabled ("Other Page", false);
		System.setOut (out);
		assertEquals ("_setPageEnabled() warning. Page not found: Other Page", printed.toString ().trim ());
	}

	@Test
	void rightClickOnThePlotOpensTheDescriptionPages () throws Exception {
		close ();
		EField_2D_v2a._common_initialization (new String[0]);
		view = new EField_2D_v2a (new String[0])._view;
		// A press on button 3 with the popup flag set counts as a right-click, which shows the
		// menu that addElementsMenuEntries gave the panel.
		view.plottingPanel.dispatchEvent (new MouseEvent (view.plottingPanel, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 100, 1, true, MouseEvent.BUTTON3));
		JPopupMenu menu = view.plottingPanel.getComponentPopupMenu ();
		assertTrue (menu.isVisible ());
		assertEquals ("Electric Field in Two Dimensions", ((JMenuItem) menu.getComponent (0)).getText ());
		((JMenuItem) menu.getComponent (1)).doClick ();
		// The page window opened last, so it is the last frame in getFrames.
		JFrame page = (JFrame) Frame.getFrames ()[Frame.getFrames ().length - 1];
		assertEquals ("Activities", page.getTitle ());
		assertEquals (new Dimension (558, 355), page.getSize ());
		JEditorPane text = (JEditorPane) ((JScrollPane) page.getContentPane ().getComponent (0)).getViewport ().getView ();
		assertTrue (text.getDocument ().getText (0, text.getDocument ().getLength ()).contains ("Tick Show field vectors"));
	}

	@Test
	void lookAndFeelOptionTakesAnInstalledName () throws Exception {
		String before = UIManager.getLookAndFeel ().getClass ().getName ();
		// Nimbus comes with Java's Swing, so it can be named. The look and feel is global, so it
		// is restored afterwards.
		EField_2D_v2a._common_initialization (new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
		assertEquals ("Nimbus", UIManager.getLookAndFeel ().getName ());
		assertFalse (JFrame.isDefaultLookAndFeelDecorated ());
		UIManager.setLookAndFeel (before);
	}

	@Test
	void screenOptionNamingNoScreenOpensOnTheDefaultOne () {
		close ();
		// -1 names no screen, and EjsControl.getScreen falls back to the default device for any
		// index outside 0 to the device count minus one.
		System.setProperty ("screen", "-1");
		EField_2D_v2a._common_initialization (new String[0]);
		System.clearProperty ("screen");
		try {
			assertTrue (new EField_2D_v2a (new String[0])._view.MainWindow.isVisible ());
		} finally {
			// The default screen is static and outlives the test, so it is set back to 0 even if
			// the assertion fails.
			EjsControl.setDefaultScreen (0);
		}
	}
}
