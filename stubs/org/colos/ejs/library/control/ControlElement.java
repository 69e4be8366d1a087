// Stands in for EJS's ControlElement: an element of the view whose properties are constants, variables or %…% expressions.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
	EjsControl control;
	String name;
	private String position;
	private final Map<String, String> properties = new LinkedHashMap<String, String> ();

	public abstract Object getObject ();

	public ControlElement setProperty (String property, String value) {
		properties.put (property, value);
		apply (property);
		return this;
	}

	protected void apply (String property) {
		String raw = properties.get (property);
		Object value;
		if (raw.startsWith ("%") && raw.endsWith ("%")) {
			String inner = raw.substring (1, raw.length () - 1);
			value = inner.contains ("(") ? control.invoke (inner) : control.table.get (inner);
		}
		else if (control.table.containsKey (raw)) value = control.table.get (raw);
		else value = raw.length () > 1 && raw.startsWith ("\"") && raw.endsWith ("\"") ? raw.substring (1, raw.length () - 1) : raw;
		set (property, value);
	}

	protected Iterable<String> properties () { return properties.keySet (); }

	protected void update () {
		for (String property : properties.keySet ()) {
			String raw = properties.get (property);
			if (raw.startsWith ("%") || control.table.containsKey (raw)) apply (property);
		}
	}

	// A user change: the value goes into the table (for an array, into its index), then to the model
	protected void write (String property, int index, Object value) {
		String variable = properties.get (property);
		Object old = control.table.get (variable);
		if (old.getClass ().isArray ()) {
			Array.set (old, index, value);
			value = old;
		}
		control.variableChanged (variable, value);
	}

	// The window named when the view was created (as getModelPane does) does not open by itself
	protected boolean isPlacedElsewhere () { return name.equals (control.windowName); }

	protected void run (String property) { control.invoke (properties.get (property)); }

	protected void finishAction () { if (control.updateSimulation) run ("_ejs_SecondAction_"); }

	protected void addChild (ControlElement child) {
		((Container) getObject ()).add ((Component) child.getObject (), child.position);
	}

	protected void set (String property, Object value) {
		switch (property) {
		case "parent": control.getElement (value.toString ()).addChild (this); break;
		case "position": position = value.toString ().substring (0, 1).toUpperCase () + value.toString ().substring (1); break;
		case "background": ((Component) getObject ()).setBackground (toColor (value)); break;
		case "foreground": ((Component) getObject ()).setForeground (toColor (value)); break;
		case "font": ((Component) getObject ()).setFont (toFont (value.toString ())); break;
		case "size": ((Component) getObject ()).setPreferredSize (toDimension (value.toString ())); break;
		case "layout": ((Container) getObject ()).setLayout (toLayout (value.toString ())); break;
		}
	}

	public static double toDouble (Object value) { return Double.parseDouble (value.toString ().trim ()); }

	public static boolean toBoolean (Object value) { return Boolean.parseBoolean (value.toString ().trim ()); }

	public static int[] toInts (String value) {
		String[] parts = value.split (",");
		int[] numbers = new int[parts.length];
		for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt (parts[i].trim ());
		return numbers;
	}

	public static Dimension toDimension (String value) {
		int[] size = toInts (value);
		return new Dimension (size[0], size[1]);
	}

	public static Color toColor (Object value) {
		if (value == null || value instanceof Color) return (Color) value;
		if (value.toString ().contains (",")) {
			int[] rgb = toInts (value.toString ());
			return new Color (rgb[0], rgb[1], rgb[2]);
		}
		try {
			return (Color) Color.class.getField (value.toString ().trim ().toUpperCase ()).get (null);
		} catch (ReflectiveOperationException exc) {
			throw new IllegalArgumentException ("Not a colour: " + value, exc);
		}
	}

	public static Font toFont (String value) {
		String[] parts = value.split (",");
		int style = parts[1].contains ("BOLD") ? Font.BOLD : parts[1].contains ("ITALIC") ? Font.ITALIC : Font.PLAIN;
		return new Font (parts[0], style, Integer.parseInt (parts[2].trim ()));
	}

	private static LayoutManager toLayout (String value) {
		String[] parts = value.split (":");
		if (parts[0].equals ("grid")) {
			int[] grid = toInts (parts[1]);
			return new GridLayout (grid[0], grid[1], grid[2], grid[3]);
		}
		if (parts.length == 1) return new BorderLayout ();
		int[] gaps = toInts (parts[1]);
		return new BorderLayout (gaps[0], gaps[1]);
	}
}
