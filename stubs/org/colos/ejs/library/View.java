// Stands in for EJS's View: what the runtime calls on a generated view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	void read (String variable);

	void propagateValues ();

	void blockVariable (String variable);

	void reset ();

	void update ();

	ControlElement getElement (String name);

	Component getComponent (String name);
}
