// Stands in for EJS's Model: the base of a generated model.
package org.colos.ejs.library;

public abstract class Model {
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;

	public abstract View _getView ();

	public abstract Simulation _getSimulation ();

	public abstract void _resetModel ();

	public abstract void _initializeModel ();

	public abstract void _updateModel ();

	public abstract void _freeMemory ();

	public boolean _isApplet () { return __theApplet != null; }

	public LauncherApplet _getApplet () { return __theApplet; }

	public void _reset () { _getSimulation ().reset (); }

	public void _onExit () { _freeMemory (); }
}
