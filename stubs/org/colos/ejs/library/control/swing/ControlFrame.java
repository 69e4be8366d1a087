// Stands in for EJS's ControlFrame: a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame (EjsControl.getScreen ());
	private boolean exit = false;

	public ControlFrame () {
		frame.setDefaultCloseOperation (WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener (new WindowAdapter () {
			public void windowClosing (WindowEvent event) {
				if (exit) {
					run ("onExit");
					System.exit (0);
				}
				frame.setVisible (false);
				run ("onClosing");
				finishAction ();
			}
		});
	}

	public Object getObject () { return frame; }

	protected void set (String property, Object value) {
		switch (property) {
		case "title": frame.setTitle (value.toString ()); break;
		case "size": frame.setSize (toDimension (value.toString ())); break;
		case "exit": exit = toBoolean (value); break;
		case "location":
			int[] location = toInts (value.toString ());
			Rectangle screen = frame.getGraphicsConfiguration ().getBounds ();
			frame.setLocation (screen.x + location[0], screen.y + location[1]);
			break;
		case "visible": // the window named when the view was created is placed by another program
			boolean visible = toBoolean (value) && !isPlacedElsewhere ();
			if (frame.isVisible () != visible) frame.setVisible (visible);
			break;
		default: super.set (property, value);
		}
	}
}
