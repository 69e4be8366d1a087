// Stands in for EJS's ControlParticleSet: a set of particles on a plotting panel.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticleSet extends ControlDrawable {
	protected InteractiveElement newElement () { return new InteractiveParticle (); }
}
