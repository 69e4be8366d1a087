// Stands in for EJS's Simulation: joins the model and its view and runs the update cycle.
package org.colos.ejs.library;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
	protected TranslatorUtilClass translatorUtil;
	protected VideoUtilClass videoUtil;
	private Model model;
	private View view;
	private final JPopupMenu descriptionMenu = new JPopupMenu ();

	public static void setPathToLibrary (String path) { } // no EJS library is installed

	public void setUnderEjs (boolean underEjs) { }

	public void setCodebase (URL codebase) { }

	public void setModel (Model model) { this.model = model; }

	public Model getModel () { return model; }

	public void setView (View view) { this.view = view; }

	public View getView () { return view; }

	public void setFPS (int fps) { } // nothing plays this simulation

	public void setStepsPerDisplay (int steps) { }

	public void setAutoplay (boolean autoplay) { }

	/**
	 * Fixed at false in this stub, so isPaused is always true; EJS's own Simulation reports
	 * whether it has been set playing.
	 */
	public boolean isPlaying () { return false; }

	public boolean isPaused () { return !isPlaying (); }

	public void reset () {
		model._resetModel ();
		view.reset ();
		model._initializeModel ();
		model._updateModel ();
		view.update ();
	}

	public void updateAfterModelAction () {
		model._updateModel ();
		view.update ();
	}

	public void apply (String variable) { view.read (variable); }

	public void processArguments (String[] arguments) { } // the options are read by _common_initialization

	// One entry of the description menu: it opens the page in a window of its size
	public void addDescriptionPage (String title, String file, int width, int height) {
		JMenuItem entry = new JMenuItem (title);
		entry.addActionListener (event -> {
			JFrame window = new JFrame (title);
			try (InputStream page = ResourceLoader.getResource (file).openStream ()) {
				JEditorPane pane = new JEditorPane ("text/html", new String (page.readAllBytes (), StandardCharsets.UTF_8));
				pane.setEditable (false);
				pane.setCaretPosition (0);
				window.add (new JScrollPane (pane));
			} catch (IOException exc) {
				exc.printStackTrace ();
			}
			window.setSize (width, height);
			window.setVisible (true);
		});
		descriptionMenu.add (entry);
	}

	public JPopupMenu getDescriptionMenu () { return descriptionMenu; }

	public String translateString (String key, String defaultValue) { return defaultValue; } // no translations ship

	protected void setViewLocale () { }
}
