// Plain stand-in for EJS's ExternalAppsHandler: no external applications ship with the program.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
	public ExternalAppsHandler (Model model) { }

	public void resetIC () { }
}
