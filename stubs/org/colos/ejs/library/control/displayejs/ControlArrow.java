// Stands in for EJS's ControlArrow: an arrow on a plotting panel.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlDrawable {
	public ControlArrow () { super (new InteractiveArrow ()); }
}
