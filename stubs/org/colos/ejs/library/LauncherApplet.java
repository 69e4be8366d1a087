// Stands in for EJS's LauncherApplet: the container that a web page would host.
package org.colos.ejs.library;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class LauncherApplet extends JPanel {
	public void captureWindow (Model model, String windowName) {
		setLayout (new BorderLayout ());
		add (model._getView ().getComponent (windowName));
	}
}
