// Plain stand-in for EJS's ExternalApp: no external applications ship with the program.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
