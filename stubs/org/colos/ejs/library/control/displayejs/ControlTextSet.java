// Stands in for EJS's ControlTextSet: a set of texts on a plotting panel.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlTextSet extends ControlDrawable {
	protected InteractiveElement newElement () { return new InteractiveText (); }
}
