// Stands in for OSP's ResourceLoader: the folders in which the program's resources are looked up.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String> ();

	public static void addSearchPath (String path) { searchPaths.add (path); }

	// A relative name such as "./page.html", looked up on the classpath in each search path
	public static URL getResource (String name) {
		// Returns a URL, unlike OSP, whose getResource returns a Resource.
		for (String path : searchPaths) {
			URL url = ResourceLoader.class.getClassLoader ().getResource (path + name.replaceFirst ("^\\./", ""));
			if (url != null) return url;
		}
		return null;
	}
}
