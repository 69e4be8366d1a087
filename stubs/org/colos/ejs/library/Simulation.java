// Stands in for EJS's Simulation: joins the model and its view and runs the update cycle.
package org.colos.ejs.library;

import java.net.URL;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
	protected TranslatorUtilClass translatorUtil;
	protected VideoUtilClass videoUtil;
	private Model model;
	private View view;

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

	public void addDescriptionPage (String title, String file, int width, int height) { }

	public String translateString (String key, String defaultValue) { return defaultValue; } // no translations ship

	protected void setViewLocale () { }
}
