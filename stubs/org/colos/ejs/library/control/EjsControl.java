// Stands in for EJS's EjsControl: the view's table of variables, its elements and its update cycle.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class EjsControl {
	private static int defaultScreen = 0;
	private final Simulation simulation;
	final String windowName;
	final Map<String, Object> table = new HashMap<String, Object> ();
	private final Map<String, Object> targets = new HashMap<String, Object> ();
	private final Map<String, List<String>> listeners = new HashMap<String, List<String>> ();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement> ();
	boolean updateSimulation = true;

	public EjsControl (Simulation simulation, String windowName, Frame frame) {
		this.simulation = simulation;
		this.windowName = windowName;
	}

	public static void setDefaultScreen (int screen) { defaultScreen = screen; }

	// Screen N where it exists, else the default one
	public static GraphicsConfiguration getScreen () {
		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment ();
		GraphicsDevice[] devices = environment.getScreenDevices ();
		return (defaultScreen >= 0 && defaultScreen < devices.length ? devices[defaultScreen] : environment.getDefaultScreenDevice ()).getDefaultConfiguration ();
	}

	public void addTarget (String name, Object target) { targets.put (name, target); }

	public void addListener (String variable, String action) {
		listeners.computeIfAbsent (variable, k -> new ArrayList<String> ()).add (action);
	}

	public void initialize () { }

	public void setUpdateSimulation (boolean update) { updateSimulation = update; }

	public void setUserCodebase (URL codebase) { }

	public void update () {
		((View) this).propagateValues ();
		for (ControlElement element : elements.values ()) element.update ();
		for (ControlElement element : elements.values ()) if (element.getObject () instanceof Window) ((Window) element.getObject ()).validate ();
	}

	public void reset () { }

	// A right-click on a plot opens the menu of description pages
	public void addElementsMenuEntries () {
		for (ControlElement element : elements.values ()) if (element.getObject () instanceof PlottingPanel2D) ((PlottingPanel2D) element.getObject ()).setComponentPopupMenu (simulation.getDescriptionMenu ());
	}

	public ControlElement addElement (ControlElement element, String name) {
		element.control = this;
		element.name = name;
		elements.put (name, element);
		return element;
	}

	public ControlElement getElement (String name) { return elements.get (name); }

	public Component getComponent (String name) {
		return ((RootPaneContainer) getElement (name).getObject ()).getContentPane ();
	}

	public void setValue (String name, Object value) { table.put (name, value); }

	public Value getValue (String name) { return new Value (table.get (name)); }

	public double getDouble (String name) { return ((Number) table.get (name)).doubleValue (); }

	public int getInt (String name) { return ((Number) table.get (name)).intValue (); }

	public String getString (String name) { return (String) table.get (name); }

	public boolean getBoolean (String name) { return (Boolean) table.get (name); }

	public Object getObject (String name) { return table.get (name); }

	// Runs "target.method()" or "method(\"argument\")" (on the simulation) by reflection
	Object invoke (String action) {
		int open = action.indexOf ('('), dot = action.indexOf ('.');
		Object target = dot >= 0 && dot < open ? targets.get (action.substring (0, dot)) : simulation;
		String method = action.substring (dot < open ? dot + 1 : 0, open).trim ();
		String argument = action.substring (open + 1, action.lastIndexOf (')')).trim ();
		try {
			if (argument.isEmpty ()) return target.getClass ().getMethod (method).invoke (target);
			return target.getClass ().getMethod (method, String.class).invoke (target, argument.substring (1, argument.length () - 1));
		} catch (ReflectiveOperationException exc) {
			throw new RuntimeException (action, exc);
		}
	}

	void variableChanged (String variable, Object value) {
		table.put (variable, value);
		((View) this).blockVariable (variable);
		for (String action : listeners.getOrDefault (variable, new ArrayList<String> ())) invoke (action);
	}

	public static class Value {
		private final Object object;

		Value (Object object) { this.object = object; }

		public Object getObject () { return object; }
	}
}
