// Plain stand-in for OSP's ToolForData: no data tool ships with the program.
package org.opensourcephysics.tools;

public class ToolForData {
	public static void setTool (ToolForData tool) { }
}
