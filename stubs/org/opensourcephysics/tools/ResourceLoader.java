// Stands in for OSP's ResourceLoader: the folders in which the program's resources are looked up.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String> ();

	public static void addSearchPath (String path) { searchPaths.add (path); }
}
