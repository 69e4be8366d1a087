// Plain stand-in for EJS's VideoUtilClass: no video capture ships with the program.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
