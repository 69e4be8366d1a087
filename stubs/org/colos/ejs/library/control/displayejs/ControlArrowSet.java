// Stands in for EJS's ControlArrowSet: a set of arrows on a plotting panel.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrowSet extends ControlDrawable {
	protected InteractiveElement newElement () { return new InteractiveArrow (); }
}
