// Plain stand-in for EJS's TranslatorUtilClass: no translations ship with the program.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
	public TranslatorUtilClass (Simulation simulation) { }
}
