// Plain stand-in for OSP's ToolForDataFull: no data tool ships with the program.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
