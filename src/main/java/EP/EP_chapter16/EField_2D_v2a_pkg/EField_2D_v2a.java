/*
 * Computes and displays the electric field of up to five point charges in a plane, both at a
 * movable test point and on an 11 by 11 grid of arrows. The static entry points apply shared
 * start-up settings and then build the model. The model's constructor creates the simulation,
 * which in turn builds the view and resets the model. _resetModel allocates every array from nMax
 * and nVectorsSq, _initialization1 places the charges and grid points, and _constraints1
 * recomputes all fields and colors from the shared public fields on each update.
 */
package EP.EP_chapter16.EField_2D_v2a_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Keeps every simulation quantity in public fields that the reset, initialization, constraint and
 * action methods all read and overwrite.
 */
public class EField_2D_v2a
	extends Model
{
//-----------------------------------------------------------------------------------------------
// Constructor routines
//-----------------------------------------------------------------------------------------------

	public static String _getEjsModel () { return "/EP/EP_chapter16/EField_2D_v2a.xml"; }
	
	public static String _getModelDirectory () { return "EP/EP_chapter16/"; }
	
	public static Dimension _getEjsAppletDimension () { return new Dimension (680, 643); }
	
	public static Set<String> _getEjsResources () { return new HashSet<String>(); }
	
	public EField_2D_v2aSimulation _simulation = null;
	public EField_2D_v2aView _view = null;
	public EField_2D_v2a _model = this;
	
	/**
	 * Runs before any model exists. The '-_lookAndFeel' option consumes the following argument as
	 * the look-and-feel name. The decorate flags only take effect when a look and feel was given.
	 * It then adds the model directory to the resource search path and sets the library path.
	 */
	public static boolean _common_initialization (String[] theArguments)
	{
		String _theLookAndFeel = null;
		boolean _decorateWindows = true;
		if (theArguments != null)
		{
			for (int _i = 0; _i < theArguments.length; _i++)
			{
				if (theArguments[_i].equals ("-_lookAndFeel"))
				{
					_i++;
					_theLookAndFeel = theArguments[_i];
				}
				else if (theArguments[_i].equals ("-_decorateWindows")) _decorateWindows = true;
				else if (theArguments[_i].equals ("-_doNotDecorateWindows")) _decorateWindows = false;
			}
		}
		if (_theLookAndFeel != null) OSPRuntime.setLookAndFeel (_decorateWindows, _theLookAndFeel);
		ResourceLoader.addSearchPath (EField_2D_v2a._getModelDirectory ());
		boolean _specifiedPath = false;
		// When the osp_ejs property exists the library path is set here; otherwise, or if this
		// throws, the check below sets the same path.
		try {if (System.getProperty ("osp_ejs") != null) { Simulation.setPathToLibrary ("C:/Documents and Settings/user/Desktop/Desktop Docs/EJS_4.2.7/bin/config/"); _specifiedPath = true; } } 
		catch (Exception _exc) { _specifiedPath = false; }
		// A missing or non-numeric screen property makes parseInt throw, and the empty catch
		// leaves the default screen unchanged.
		try {EjsControl.setDefaultScreen (Integer.parseInt (System.getProperty ("screen")));} catch (Exception _exc) {}
		if (!_specifiedPath) Simulation.setPathToLibrary ("C:/Documents and Settings/user/Desktop/Desktop Docs/EJS_4.2.7/bin/config/");
		return true;
	} // _common_initialization
	
	/**
	* Main method to start execution from the command line
	* by creating a model and a simulation.
	* @param theArguments String[]: the arguments passed from the command line
	*/
	public static void main (String[] theArguments)
	{
		if (!_common_initialization (theArguments))
		{
			if (OSPRuntime.isLauncherMode ()) return;
			System.exit (-1);
		}
		new EField_2D_v2a (theArguments);
	} // main
	
	/**
	* Utility method that returns a JComponent containing the simulation main window
	* for use in another application or applet.
	* @param theArguments String[]: the arguments passed from the command line
	* @param theFrame JFrame: the frame for the application or main applet element for the applet
	* @return JComponent: the JComponent containing the simulation main window
	*/
	public static JComponent getModelPane (String[] theArguments, JFrame theFrame)
	{
		if (!_common_initialization (theArguments)) return null;
		// With a window name and parent frame, the simulation builds its view for that frame;
		// resetFirst true makes it turn autoplay off before resetting.
		EField_2D_v2a _model = new EField_2D_v2a ("MainWindow", theFrame, null, null, theArguments, true);
		// Looks up the component by the same name that the simulation reports as its main window.
		return (JComponent) (_model._getView ().getComponent ("MainWindow"));
	} // getModelPane
	
	/**
	* Creates a model and a simulation without arguments.
	*/
	public EField_2D_v2a (){ this (null, null, null, null, null, false); } // constructor
	
	/**
	* Creates a model and a simulation with the given arguments.
	*
	* @param theArguments String[]: the arguments
	*/
	public EField_2D_v2a (String[] theArguments){ this (null, null, null, null, theArguments, true); } // constructor
	
	/**
	* Creates a model and a simulation, as well as the requested view.
	*
	* @param windowName String: the name of the window to create
	* @param frame Frame: the parent of this window
	* @param codeBase URL: the source for the application
	* @param anApplet LauncherApplet: the launcher applet if the model is used as an applet
	* @param theArguments String[]: the parameters passed as arguments
	* @param resetFirst boolean
	*/
	public EField_2D_v2a (String windowName, Frame frame, URL codeBase, LauncherApplet anApplet, String[] theArguments, boolean resetFirst)
	{
		__theArguments = theArguments;
		__theApplet = anApplet;
		NumberFormat _numberFormat = NumberFormat.getInstance ();
		if (_numberFormat instanceof DecimalFormat) ((DecimalFormat) _numberFormat).getDecimalFormatSymbols ().setDecimalSeparator ('.');
		// The simulation constructor also assigns _simulation and _view on this model and calls
		// reset before it returns.
		_simulation = new EField_2D_v2aSimulation (this, windowName, frame, codeBase, resetFirst);
		_view = (EField_2D_v2aView) _simulation.getView ();
		// Arguments are processed only after the simulation and view exist.
		_simulation.processArguments (theArguments);
	} // constructor
	
	public View _getView () { return _view; } // _getView
	
	public Simulation _getSimulation () { return _simulation; } // _getSimulation
	
	public int _getPreferredStepsPerDisplay () { return 1; } // _getPreferredStepsPerDisplay
	
	/**
	 * Restores every variable to its start value and reallocates the arrays. Per-charge arrays get
	 * nMax (5) entries and grid arrays get nVectorsSq (11 * 11 = 121) entries. Setting both page
	 * flags to true undoes any earlier _setPageEnabled call.
	 */
	public void _resetModel ()
	{
		// --------------------------
		// Initialization of page Init Page
		// --------------------------
		_isEnabled_initialization1 = true;
		// --------------------------
		// Initialization of page Cons Page
		// --------------------------
		_isEnabled_constraints1 = true;
		// --------------------------
		// Initialization of the variables
		// --------------------------
		k = 9*1e3;
		i = 0;
		i2 = 0;
		j = 0;
		vectorIndex = 0;
		n = 1;
		nMax = 5;
		nVectors = 11;
		// Recomputed here because nVectors was just reset; every grid array below uses this
		// length.
		nVectorsSq = nVectors * nVectors;
		// The starting coordinates of -2.0 are replaced by _initialization1 with distinct
		// positions.
		x = new double[nMax];
		for (int _i = 0; _i < nMax; _i++)
		{
			x[_i] = -2.0;
		}
		xtest = 0;
		y = new double[nMax];
		for (int _i = 0; _i < nMax; _i++)
		{
			y[_i] = -2.0;
		}
		ytest = 0.5;
		q = new double[nMax];
		for (int _i = 0; _i < nMax; _i++)
		{
			q[_i] = 5.0;
		}
		qtest = 1.0;
		q0 = 5;
		q1 = 5;
		q2 = 5;
		q3 = 5;
		q4 = 5;
		Ex = new double[nMax];
		for (int _i = 0; _i < nMax; _i++)
		{
			Ex[_i] = 0;
		}
		Ey = new double[nMax];
		for (int _i = 0; _i < nMax; _i++)
		{
			Ey[_i] = 0;
		}
		Enetx = 0;
		Enety = 0;
		Enet = 0;
		Fieldmag = 0;
		Fieldx = new double[nVectorsSq];
		for (int _i = 0; _i < nVectorsSq; _i++)
		{
			Fieldx[_i] = 0;
		}
		Fieldy = new double[nVectorsSq];
		for (int _i = 0; _i < nVectorsSq; _i++)
		{
			Fieldy[_i] = 0;
		}
		Vectorx = new double[nVectorsSq];
		for (int _i = 0; _i < nVectorsSq; _i++)
		{
			Vectorx[_i] = 0;
		}
		Vectory = new double[nVectorsSq];
		for (int _i = 0; _i < nVectorsSq; _i++)
		{
			Vectory[_i] = 0;
		}
		posx = new double[nVectorsSq];
		for (int _i = 0; _i < nVectorsSq; _i++)
		{
			posx[_i] = 0;
		}
		posy = new double[nVectorsSq];
		for (int _i = 0; _i < nVectorsSq; _i++)
		{
			posy[_i] = 0;
		}
		chargeLabel = new String[nMax];
		for (int _i = 0; _i < nMax; _i++)
		{
			chargeLabel[_i] = "";
		}
		helpLabel = "Show Help";
		FieldFlag = false;
		helpFlag = false;
		zeroval = 0;
		rSquared = 1.0;
		feedback = "Look for feedback here";
		answerchoice = 1;
		scramble = 1.0;
		randnum = 0;
		movableflag = true;
		showlinesflag = false;
		redness = 220;
		greenness = 220;
		blueness = 220;
		// Color slots start as null and are filled by _constraints1, colorball only for the first
		// n charges.
		colorball = new Object[nMax];
		colorVectors = new Object[nVectorsSq];
	} // _resetModel
	
//-----------------------------------------------------------------------------------------------
// Initialization routines
//-----------------------------------------------------------------------------------------------
	
	public void _initializeSolvers () // _initializeSolvers
	{
	} // _initializeSolvers
	
	/**
	 * The Init Page code runs only while that page is enabled.
	 */
	public void _initializeModel () // _initializeModel
	{
		if (_isEnabled_initialization1) _initialization1 ();
		_initializeSolvers ();
	} // _initializeModel
	
//-----------------------------------------------------------------------------------------------
// Step routine
//-----------------------------------------------------------------------------------------------
	
	public void _resetSolvers () // _resetSolvers
	{
		_external.resetIC ();
	} // _resetSolvers
	
	public void _stepModel ()
	{
	} // _stepModel
	
//-----------------------------------------------------------------------------------------------
// Update routine
//-----------------------------------------------------------------------------------------------
	
	public void _updateModel ()
	{
		// Each update recomputes fields and colors from the current positions and charges, unless
		// the Cons Page was disabled.
		if (_isEnabled_constraints1) _constraints1 ();
	} // _updateModel
	
	/**
	 * Drops the array references and requests a garbage collection. _initialization1 and
	 * _constraints1 index these arrays, so they throw NullPointerException until _resetModel
	 * allocates them again.
	 */
	public void _freeMemory()
	{
		x = null;
		y = null;
		q = null;
		Ex = null;
		Ey = null;
		Fieldx = null;
		Fieldy = null;
		Vectorx = null;
		Vectory = null;
		posx = null;
		posy = null;
		chargeLabel = null;
		colorball = null;
		colorVectors = null;
		System.gc();
	} // _freeMemory
	
//-----------------------------------------------------------------------------------------------
// External applications
//-----------------------------------------------------------------------------------------------
	
	public String _externalInitCommand (String appName)
	{
		return null;
	} // f:_externalInitCommand
	
	public void _externalSetValues (boolean isNew, ExternalApp app)
	{
	} // f:_externalSetValues
	
	public void _externalGetValues (boolean init, ExternalApp app) {} // f:_externalGetValues
	
	private ExternalAppsHandler _external = new ExternalAppsHandler (this);
	/**
	 * Coulomb's constant of 9e9 N·m²/C² scaled by 1e-6, which matches the microcoulomb charge
	 * units stated in the help text.
	 */
	public double k = 9*1e3;	
	public int i = 0, i2 = 0, j = 0;
	public int vectorIndex = 0;
	/**
	 * n is how many charges are active, counted from the start of the per-charge arrays. nMax
	 * bounds those arrays and nVectors is the side of the arrow grid.
	 */
	public int n = 1, nMax = 5, nVectors = 11, nVectorsSq = nVectors*nVectors;
	public double[] x,y,q,Ex,Ey,Fieldx,Fieldy,Vectorx,Vectory,posx,posy;
	public double xtest = 0, ytest = 0.5, qtest = 1.0;
	/**
	 * _constraints1 copies these into q on every update, so they override the 5.0 that
	 * _initialization1 writes into q.
	 */
	public double q0 = 5, q1 = 5, q2 = 5, q3=5, q4=5;
	public double Enetx = 0, Enety = 0, Enet = 0, Fieldmag = 0;
	public String[] chargeLabel;
	public String helpLabel = "Show Help";
	public boolean FieldFlag = false;
	public boolean helpFlag = false;
	public double zeroval = 0;
	public double rSquared = 1.0;
	public String feedback = "Look for feedback here";
	public int answerchoice = 1;
	public double scramble = 1.0, randnum = 0;
	public Object backgroundColor = null;
	public boolean movableflag = true;
	public boolean showlinesflag = false;
	/**
	 * Shared scratch color components. _initialization1 reads them for the background, and
	 * _constraints1 overwrites them for each arrow and charge. They are 220 each only right after
	 * _resetModel.
	 */
	public int redness=220, greenness=220, blueness=220;
	public Object[] colorball,colorVectors;
	public Object backColor = null;
	static {
	     ToolForData.setTool(new ToolForDataFull()); // set the ToolForData
	     }
	// --------------------------
	// Enabled variable
	// --------------------------
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_constraints1 = true;
	
	// --------------------------
	// Set Page Enabled
	// --------------------------
	
	public void _setPageEnabled(String pageName, boolean enabled) {
		// Both names are checked independently; an unknown name only prints a warning and changes
		// no flag.
		boolean found = false;
		if ("Init Page".equals(pageName)) {
			found = true;
			_isEnabled_initialization1 = enabled;
		}
		if ("Cons Page".equals(pageName)) {
			found = true;
			_isEnabled_constraints1 = enabled;
		}
		if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
	}
	
//-----------------------------------------------------------------------------------------------
// Initialization methods for each page
//-----------------------------------------------------------------------------------------------
	
	// --------------------------
	// Initialization of page Init Page
	// --------------------------
	public void _initialization1 () // Init Page
	{
// The background takes whatever component values are held at this moment.
backColor = new Color(redness,greenness,blueness);
backgroundColor = backColor;
x[0] = -2.5;
y[0] = 0.0;
x[1] = 2.5;
y[1] = 0.0;
x[2] = 0;
y[2] = 1.5;
x[3] = -1.5;
y[3] = -1.5;
x[4] = 1.5;
y[4] = -1.5;
chargeLabel[0] = "1";
chargeLabel[1] = "2";
chargeLabel[2] = "3";
chargeLabel[3] = "4";
chargeLabel[4] = "5";
	// This value lasts only until the next update, when _constraints1 copies q0 to q4 into q.
	for(i=0;i<nMax;i++){
		q[i] = 5.0;}
	// Places grid points at integer coordinates from -5 to 5, with the index running fastest along
	// x. For example, i = 3 and j = 2 give index 3 + 11 * 2 = 25 at (-2, -3).
	for(i=0;i<nVectors;i++){
		for(j=0;j<nVectors;j++) {
			vectorIndex = i + nVectors * j; 
			Vectorx[vectorIndex] = -5 + i; 
			Vectory[vectorIndex] = -5 + j;  } }
			
	} // _initialization1
	
	// --------------------------
	// Constraints of page Cons Page
	// --------------------------
	public void _constraints1 () // Cons Page
	{
		// All five slots are copied even when n is smaller, so inactive charges keep their values
		// for when n grows.
		q[0] = q0;
		q[1] = q1;
		q[2] = q2;
		q[3] = q3;
		q[4] = q4;

		// The sums restart from zero so that field from earlier updates does not accumulate.
		Enetx = 0.0;
		Enety = 0.0;
	
		// Only the first n charges contribute, using E = k q (test - source) / r³. For charge 0 at
		// (-2.5, 0) with q = 5 and the test point at (0, 0.5): r² = 6.5, r³ ≈ 16.57, Ex ≈ 45000 *
		// 2.5 / 16.57 ≈ 6789 and Ey ≈ 1358. A zero distance gives infinite or NaN components under
		// double arithmetic rather than an exception.
		for(i = 0; i < n; i++) {
 			rSquared = (x[i]-xtest) *(x[i]-xtest) + (y[i]-ytest)*(y[i]-ytest);
			Ex[i] = k*q[i]*(xtest-x[i])/(rSquared*Math.sqrt(rSquared)); 
			Ey[i] = k*q[i]*(ytest-y[i])/(rSquared*Math.sqrt(rSquared));  
			Enetx += Ex[i];
			Enety += Ey[i];}
  
		Enet = Math.sqrt(Enetx*Enetx+Enety*Enety); 
		
	
		// The grid sums are cleared for the same reason before they accumulate.
		for(i=0;i<nVectors;i++){
			for(j=0;j<nVectors;j++){
				vectorIndex = i + nVectors * j;
				Fieldx[vectorIndex]=0; 
				Fieldy[vectorIndex]=0; } }
	

		// Adds each active charge's field at every grid point with the same inverse-cube form as
		// the test point.
		for(i2 = 0; i2 < n; i2++ ) {
			for(i=0;i<nVectors;i++){
				for(j=0;j<nVectors;j++){
					vectorIndex = i + nVectors * j;

			 rSquared = (x[i2]-Vectorx[vectorIndex]) *(x[i2]-Vectorx[vectorIndex]) + (y[i2]-Vectory[vectorIndex])*(y[i2]-Vectory[vectorIndex]);

						Fieldx[vectorIndex]=Fieldx[vectorIndex]+ k*q[i2]*(Vectorx[vectorIndex]-x[i2])/(rSquared*Math.sqrt(rSquared)); 
						Fieldy[vectorIndex]=Fieldy[vectorIndex]+ k*q[i2]*(Vectory[vectorIndex]-y[i2])/(rSquared*Math.sqrt(rSquared)); }  } }
       
    
    	for(i=0;i<nVectors;i++){
			for(j=0;j<nVectors;j++){
				vectorIndex = i + nVectors * j;

				Fieldmag = Math.sqrt(Fieldx[vectorIndex]*Fieldx[vectorIndex] + Fieldy[vectorIndex]*Fieldy[vectorIndex]);  
				
				// Non-zero fields are rescaled to a fixed length of 0.8, so the arrows show
				// direction only; a zero field stays a zero vector.
				if(Fieldmag >0) {
   					Fieldx[vectorIndex]=0.8*Fieldx[vectorIndex]/Fieldmag;
   					Fieldy[vectorIndex]=0.8*Fieldy[vectorIndex]/Fieldmag;  }
			
			// Starts half an arrow before the grid point, so an arrow with components Fieldx,
			// Fieldy from here is centered on it. For a field along +x the start is Vectorx - 0.4.
			posx[vectorIndex] = Vectorx[vectorIndex] - 0.5*Fieldx[vectorIndex];
			posy[vectorIndex] = Vectory[vectorIndex] - 0.5*Fieldy[vectorIndex];
				
			// Brightness uses the magnitude before rescaling, capped at 10000. For example, 5000
			// N/C gives 255 - 127 = 128 (mid grey), and 10000 or more gives black.
			Fieldmag = Math.min(10000,Fieldmag) ;
			redness = 255 - (int)(255*Fieldmag/10000);
			colorVectors[vectorIndex] = new Color(redness,redness,redness);} }

        for(i=0;i<n;i++) {
        	// Each active charge is colored by the sign of q, and a zero charge is grey.
        	if(q[i]>0) {
				redness = 250; greenness = 0; blueness = 0;
				colorball[i] = new Color(redness,greenness,blueness);}
			else if (q[i]<0) {
				redness = 100; greenness = 100; blueness = 250;
				colorball[i] = new Color(redness,greenness,blueness);}
			else {
				redness = 200; greenness = 200; blueness = 200;
				colorball[i] = new Color(redness,greenness,blueness);} }
	} // _constraints1
	
//-----------------------------------------------------------------------------------------------
// Custom methods
//-----------------------------------------------------------------------------------------------
	
	public void _method_for_reset_action()
	{
_reset(); 
	} // _method_for_reset_action
	
	public void _method_for_instructions_action()
	{
// Toggles the help flag and keeps the button label matched to it.
if(helpFlag) {
	helpFlag = false;
	helpLabel = "Show Help";}
else {
	helpFlag = true;
	helpLabel = "Hide Help";}
	} // _method_for_instructions_action
	
	/**
	 * A constant factor of 1e-4, equal to the y factor, so both net-field components are scaled
	 * alike.
	 */
	public double _method_for_netField_scalex()
	{
		return 0.0001		;
	} // _method_for_netField_scalex
	
	public double _method_for_netField_scaley()
	{
	return 0.0001;
	} // _method_for_netField_scaley
	
	public void _method_for_helpBox_onClosing()
	{
// Keeps the flag and label consistent when the help window is closed directly instead of through
// the toggle.
helpFlag = false;
helpLabel = "Show Help"; 
	} // _method_for_helpBox_onClosing
	
} // end of class EField_2D_v2a
