// Stands in for EJS's ControlParticle: a particle on a plotting panel.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlDrawable {
	public ControlParticle () { super (new InteractiveParticle ()); }
}
