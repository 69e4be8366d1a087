// Stands in for OSP's OSPRuntime: the look and feel, and the launcher mode.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	public static boolean isLauncherMode () { return false; } // this program has no launcher

	// name: the class name of a look and feel, or the name of an installed one
	public static void setLookAndFeel (boolean decorateWindows, String name) {
		JFrame.setDefaultLookAndFeelDecorated (decorateWindows);
		JDialog.setDefaultLookAndFeelDecorated (decorateWindows);
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels ()) if (info.getName ().equalsIgnoreCase (name)) name = info.getClassName ();
		try {
			UIManager.setLookAndFeel (name);
		} catch (Exception exc) {
			System.err.println ("Look and feel not found: " + name);
		}
	}
}
