/*
 * Builds the Swing window of a two-dimensional electric field simulation and keeps it in step with
 * the public fields of the model object. The constructor links view and model, resets the model,
 * and builds every element through createControl on the event dispatch thread. It then registers
 * one listener per model variable. Data moves both ways by variable name: propagateValues pushes
 * model fields to the view, and read(String) copies one named view variable back into the model.
 * Each variable has a boolean flag; blockVariable clears it, and read(String) and reset() set it
 * again. While a flag is clear, propagateValues does not overwrite that variable.
 */
package EP.EP_chapter16.EField_2D_v2a_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTextSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTextField;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Each model variable is wired by name in five places that must agree: a listener in the
 * constructor, a branch in read(String), a flag with a guarded setValue in propagateValues, a
 * branch in blockVariable, and the flag restore in reset(). If the read branch is left out, a
 * variable that has once been blocked is never sent again until reset(). If the propagateValues
 * line is left out, the view never receives the model's value.
 */
class EField_2D_v2aView extends EjsControl implements View {
	/**
	 * Simulation that owns this view. It is asked for the play and pause state in propagateValues,
	 * and for translated text whenever elements are built or reset.
	 */
	private EField_2D_v2aSimulation _simulation;
	/**
	 * Model whose public fields this class reads and writes directly. It is obtained by casting
	 * the simulation's model, so a model of any other class makes the constructor throw
	 * ClassCastException.
	 */
	private EField_2D_v2a _model;

	/**
	 * These component fields are assigned only in createControl, so they stay null until the
	 * constructor has built the elements. Each holds the object behind the element added under the
	 * same name.
	 */
	public Component MainWindow;
	public JPanel RightPanel;
	public JPanel ButtonsPanel;
	public JTextField redmessage;
	public JTextField bluemessage;
	public JCheckBox FieldFlag;
	public JSliderDouble numCharges;
	public JSliderDouble charge1Value;
	public JSliderDouble charge2Value;
	public JSliderDouble charge3Value;
	public JSliderDouble charge4Value;
	public JSliderDouble charge5Value;
	public JButton reset;
	public JButton instructions;
	/**
	 * Drawing area for the charges, the test charge, the field arrows and the charge labels.
	 */
	public PlottingPanel2D plottingPanel;
	public ElementSet arrowSet;
	public ElementSet charges;
	/**
	 * Test particle whose position is bound to xtest and ytest. The net field arrow below is drawn
	 * from the same point.
	 */
	public InteractiveParticle testcharge;
	public InteractiveArrow netField;
	public ElementSet Labels;
	public JPanel Table;
	public JTextField tf1;
	public JTextField units;
	public JTextField ExLabel;
	/**
	 * Ex, Ey and Enet are the table's value fields. Ex and Ey display the scalars Enetx and Enety,
	 * not the model arrays Ex and Ey that share their names.
	 */
	public JTextField Ex;
	public JTextField EyLabel;
	public JTextField Ey;
	public JTextField EnetLabel;
	public JTextField Enet;
	/**
	 * Separate top-level frame that holds the eight help lines below.
	 */
	public Component helpBox;
	public JTextField line1;
	public JTextField line2;
	public JTextField line2a;
	public JTextField line3;
	public JTextField line4;
	public JTextField line5;
	public JTextField line6;
	public JTextField line7;

	/**
	 * The order of steps matters. The model is reset before initialize() and the first update(),
	 * so the first values the view sees come from a freshly reset model. Simulation updates are
	 * switched off while the elements are built, and switched back on only after the elements
	 * exist.
	 */
	public EField_2D_v2aView(EField_2D_v2aSimulation _simulation, String _viewname, Frame _frame) {
		super(_simulation,_viewname,_frame);
		this._simulation = _simulation;
		// The back-reference assigned just below lets the model reach this view. It must be set
		// before _resetModel runs, in case that method uses it.
		_model = (EField_2D_v2a) _simulation.getModel();
		{ _model._view = this; }
		// Both objects are registered as targets named _simulation and _model. These are the names
		// used in element action strings such as _model._onExit() and
		// _model._method_for_reset_action().
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		_model._resetModel();
		initialize();
		setUpdateSimulation(false);
		// The codebase comes from the jnlp.codebase system property. When the property is absent
		// or not a valid URL, building the URL throws. The exception is swallowed and no codebase
		// is set.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { } 
		update();
		// Swing components must be created on the event dispatch thread. When the constructor
		// already runs there, the elements are built directly. Otherwise invokeAndWait blocks this
		// thread until createControl has finished on the dispatch thread.
		if (SwingUtilities.isEventDispatchThread()) createControl();
		  else {
		    // If createControl throws, or the wait is interrupted, the stack trace is printed and
		    // the constructor carries on with its remaining steps.
		    try {
		      SwingUtilities.invokeAndWait(new Runnable() {
		        public void run () { createControl(); }
		      });
		    } catch (InvocationTargetException exc) { exc.printStackTrace();
		    } catch (InterruptedException exception) { exception.printStackTrace(); }
		  }
		// Runs only once the elements exist. Menu entries for the elements are added, a second
		// update() runs with the elements in place, and only then are simulation updates turned
		// back on.
		addElementsMenuEntries();update();setUpdateSimulation(true);
		//---- Adding the listeners
		addListener("k","apply(\"k\")");
		// Listeners are registered last, one per model variable, each with an apply action that
		// names the same variable. The names must match the strings tested in read(String),
		// propagateValues and blockVariable exactly, including case, as with FieldFlag, Enet and
		// Vectorx.
		addListener("i","apply(\"i\")");
		addListener("i2","apply(\"i2\")");
		addListener("j","apply(\"j\")");
		addListener("vectorIndex","apply(\"vectorIndex\")");
		addListener("n","apply(\"n\")");
		addListener("nMax","apply(\"nMax\")");
		addListener("nVectors","apply(\"nVectors\")");
		addListener("nVectorsSq","apply(\"nVectorsSq\")");
		addListener("x","apply(\"x\")");
		addListener("xtest","apply(\"xtest\")");
		addListener("y","apply(\"y\")");
		addListener("ytest","apply(\"ytest\")");
		addListener("q","apply(\"q\")");
		addListener("qtest","apply(\"qtest\")");
		addListener("q0","apply(\"q0\")");
		addListener("q1","apply(\"q1\")");
		addListener("q2","apply(\"q2\")");
		addListener("q3","apply(\"q3\")");
		addListener("q4","apply(\"q4\")");
		addListener("Ex","apply(\"Ex\")");
		addListener("Ey","apply(\"Ey\")");
		addListener("Enetx","apply(\"Enetx\")");
		addListener("Enety","apply(\"Enety\")");
		addListener("Enet","apply(\"Enet\")");
		addListener("Fieldmag","apply(\"Fieldmag\")");
		addListener("Fieldx","apply(\"Fieldx\")");
		addListener("Fieldy","apply(\"Fieldy\")");
		addListener("Vectorx","apply(\"Vectorx\")");
		addListener("Vectory","apply(\"Vectory\")");
		addListener("posx","apply(\"posx\")");
		addListener("posy","apply(\"posy\")");
		addListener("chargeLabel","apply(\"chargeLabel\")");
		addListener("helpLabel","apply(\"helpLabel\")");
		// FieldFlag is both a model variable and the name of the check box bound to it. The arrow
		// set's visibility is bound to the same variable, so ticking the box shows or hides the
		// field arrows.
		addListener("FieldFlag","apply(\"FieldFlag\")");
		addListener("helpFlag","apply(\"helpFlag\")");
		addListener("zeroval","apply(\"zeroval\")");
		addListener("rSquared","apply(\"rSquared\")");
		addListener("feedback","apply(\"feedback\")");
		addListener("answerchoice","apply(\"answerchoice\")");
		addListener("scramble","apply(\"scramble\")");
		addListener("randnum","apply(\"randnum\")");
		// backgroundColor, colorball, colorVectors and backColor carry colour objects.
		// backgroundColor feeds the table labels' background, and colorball and colorVectors feed
		// the particle set and the arrow set.
		addListener("backgroundColor","apply(\"backgroundColor\")");
		addListener("movableflag","apply(\"movableflag\")");
		addListener("showlinesflag","apply(\"showlinesflag\")");
		addListener("redness","apply(\"redness\")");
		addListener("greenness","apply(\"greenness\")");
		addListener("blueness","apply(\"blueness\")");
		addListener("colorball","apply(\"colorball\")");
		addListener("colorVectors","apply(\"colorVectors\")");
		addListener("backColor","apply(\"backColor\")");
	}

	/**
	 * Reading every variable at once does nothing. Values return to the model only through
	 * read(String), one named variable at a time.
	 */
	public void read() { }
	/**
	 * Each branch is a separate if rather than else-if, so a name runs only the one branch it
	 * equals. An unknown or null name changes nothing, because the literal's equals returns false
	 * for null. After copying, a branch sets its variable's flag back to true, so a variable
	 * blocked by blockVariable is sent again on the next propagateValues.
	 */
	public void read(String _vname) {
		if("k".equals(_vname)) {
			// Scalars use the getter that matches the model field's type: getDouble for doubles,
			// getInt for ints, getBoolean for flags and getString for text.
			_model.k = getDouble("k");
			k_canBeChanged = true;
		}
		if("i".equals(_vname)) {
			_model.i = getInt("i");
			i_canBeChanged = true;
		}
		if("i2".equals(_vname)) {
			_model.i2 = getInt("i2");
			i2_canBeChanged = true;
		}
		if("j".equals(_vname)) {
			_model.j = getInt("j");
			j_canBeChanged = true;
		}
		if("vectorIndex".equals(_vname)) {
			_model.vectorIndex = getInt("vectorIndex");
			vectorIndex_canBeChanged = true;
		}
		if("n".equals(_vname)) {
			_model.n = getInt("n");
			n_canBeChanged = true;
		}
		if("nMax".equals(_vname)) {
			_model.nMax = getInt("nMax");
			nMax_canBeChanged = true;
		}
		if("nVectors".equals(_vname)) {
			_model.nVectors = getInt("nVectors");
			nVectors_canBeChanged = true;
		}
		if("nVectorsSq".equals(_vname)) {
			_model.nVectorsSq = getInt("nVectorsSq");
			nVectorsSq_canBeChanged = true;
		}
		if("x".equals(_vname)) {
			// Arrays are copied element by element into the model's existing array, so the model
			// keeps the same array object. Only the shorter length is copied. A 7-value view array
			// into a 5-slot model array copies indices 0 to 4. A 3-value view array copies indices
			// 0 to 2 and leaves indices 3 and 4 as they were.
			double[] tmpVal = (double[]) getValue("x").getObject();
			int len = tmpVal.length;
			// Clamping len to the model length keeps writes inside the model array when the view
			// array is longer. An empty view array copies nothing but still resets the flag.
			if(len>_model.x.length) len = _model.x.length;
			for(int i=0; i<len; i++) _model.x[i] = tmpVal[i];
			x_canBeChanged = true;
		}
		if("xtest".equals(_vname)) {
			_model.xtest = getDouble("xtest");
			xtest_canBeChanged = true;
		}
		if("y".equals(_vname)) {
			double[] tmpVal = (double[]) getValue("y").getObject();
			int len = tmpVal.length;
			if(len>_model.y.length) len = _model.y.length;
			for(int i=0; i<len; i++) _model.y[i] = tmpVal[i];
			y_canBeChanged = true;
		}
		if("ytest".equals(_vname)) {
			_model.ytest = getDouble("ytest");
			ytest_canBeChanged = true;
		}
		if("q".equals(_vname)) {
			double[] tmpVal = (double[]) getValue("q").getObject();
			int len = tmpVal.length;
			if(len>_model.q.length) len = _model.q.length;
			for(int i=0; i<len; i++) _model.q[i] = tmpVal[i];
			q_canBeChanged = true;
		}
		if("qtest".equals(_vname)) {
			_model.qtest = getDouble("qtest");
			qtest_canBeChanged = true;
		}
		if("q0".equals(_vname)) {
			_model.q0 = getDouble("q0");
			q0_canBeChanged = true;
		}
		if("q1".equals(_vname)) {
			_model.q1 = getDouble("q1");
			q1_canBeChanged = true;
		}
		if("q2".equals(_vname)) {
			_model.q2 = getDouble("q2");
			q2_canBeChanged = true;
		}
		if("q3".equals(_vname)) {
			_model.q3 = getDouble("q3");
			q3_canBeChanged = true;
		}
		if("q4".equals(_vname)) {
			_model.q4 = getDouble("q4");
			q4_canBeChanged = true;
		}
		if("Ex".equals(_vname)) {
			double[] tmpVal = (double[]) getValue("Ex").getObject();
			int len = tmpVal.length;
			if(len>_model.Ex.length) len = _model.Ex.length;
			for(int i=0; i<len; i++) _model.Ex[i] = tmpVal[i];
			Ex_canBeChanged = true;
		}
		if("Ey".equals(_vname)) {
			double[] tmpVal = (double[]) getValue("Ey").getObject();
			int len = tmpVal.length;
			if(len>_model.Ey.length) len = _model.Ey.length;
			for(int i=0; i<len; i++) _model.Ey[i] = tmpVal[i];
			Ey_canBeChanged = true;
		}
		if("Enetx".equals(_vname)) {
			_model.Enetx = getDouble("Enetx");
			Enetx_canBeChanged = true;
		}
		if("Enety".equals(_vname)) {
			_model.Enety = getDouble("Enety");
			Enety_canBeChanged = true;
		}
		if("Enet".equals(_vname)) {
			_model.Enet = getDouble("Enet");
			Enet_canBeChanged = true;
		}
		if("Fieldmag".equals(_vname)) {
			_model.Fieldmag = getDouble("Fieldmag");
			Fieldmag_canBeChanged = true;
		}
		if("Fieldx".equals(_vname)) {
			double[] tmpVal = (double[]) getValue("Fieldx").getObject();
			int len = tmpVal.length;
			if(len>_model.Fieldx.length) len = _model.Fieldx.length;
			for(int i=0; i<len; i++) _model.Fieldx[i] = tmpVal[i];
			Fieldx_canBeChanged = true;
		}
		if("Fieldy".equals(_vname)) {
			double[] tmpVal = (double[]) getValue("Fieldy").getObject();
			int len = tmpVal.length;
			if(len>_model.Fieldy.length) len = _model.Fieldy.length;
			for(int i=0; i<len; i++) _model.Fieldy[i] = tmpVal[i];
			Fieldy_canBeChanged = true;
		}
		if("Vectorx".equals(_vname)) {
			double[] tmpVal = (double[]) getValue("Vectorx").getObject();
			int len = tmpVal.length;
			if(len>_model.Vectorx.length) len = _model.Vectorx.length;
			for(int i=0; i<len; i++) _model.Vectorx[i] = tmpVal[i];
			Vectorx_canBeChanged = true;
		}
		if("Vectory".equals(_vname)) {
			double[] tmpVal = (double[]) getValue("Vectory").getObject();
			int len = tmpVal.length;
			if(len>_model.Vectory.length) len = _model.Vectory.length;
			for(int i=0; i<len; i++) _model.Vectory[i] = tmpVal[i];
			Vectory_canBeChanged = true;
		}
		if("posx".equals(_vname)) {
			double[] tmpVal = (double[]) getValue("posx").getObject();
			int len = tmpVal.length;
			if(len>_model.posx.length) len = _model.posx.length;
			for(int i=0; i<len; i++) _model.posx[i] = tmpVal[i];
			posx_canBeChanged = true;
		}
		if("posy".equals(_vname)) {
			double[] tmpVal = (double[]) getValue("posy").getObject();
			int len = tmpVal.length;
			if(len>_model.posy.length) len = _model.posy.length;
			for(int i=0; i<len; i++) _model.posy[i] = tmpVal[i];
			posy_canBeChanged = true;
		}
		if("chargeLabel".equals(_vname)) {
			// chargeLabel is a String array copied with the same clamped loop as the numeric
			// arrays. The Labels text set draws its entries at the charge positions.
			String[] tmpVal = (String[]) getValue("chargeLabel").getObject();
			int len = tmpVal.length;
			if(len>_model.chargeLabel.length) len = _model.chargeLabel.length;
			for(int i=0; i<len; i++) _model.chargeLabel[i] = tmpVal[i];
			chargeLabel_canBeChanged = true;
		}
		if("helpLabel".equals(_vname)) {
			// helpLabel is a single string. The instructions button takes its caption from it
			// through the %helpLabel% binding.
			_model.helpLabel = getString("helpLabel");
			helpLabel_canBeChanged = true;
		}
		if("FieldFlag".equals(_vname)) {
			_model.FieldFlag = getBoolean("FieldFlag");
			FieldFlag_canBeChanged = true;
		}
		if("helpFlag".equals(_vname)) {
			_model.helpFlag = getBoolean("helpFlag");
			helpFlag_canBeChanged = true;
		}
		if("zeroval".equals(_vname)) {
			_model.zeroval = getDouble("zeroval");
			zeroval_canBeChanged = true;
		}
		if("rSquared".equals(_vname)) {
			_model.rSquared = getDouble("rSquared");
			rSquared_canBeChanged = true;
		}
		if("feedback".equals(_vname)) {
			_model.feedback = getString("feedback");
			feedback_canBeChanged = true;
		}
		if("answerchoice".equals(_vname)) {
			_model.answerchoice = getInt("answerchoice");
			answerchoice_canBeChanged = true;
		}
		if("scramble".equals(_vname)) {
			_model.scramble = getDouble("scramble");
			scramble_canBeChanged = true;
		}
		if("randnum".equals(_vname)) {
			_model.randnum = getDouble("randnum");
			randnum_canBeChanged = true;
		}
		if("backgroundColor".equals(_vname)) {
			// backgroundColor and backColor are held as plain objects, so whatever object the view
			// stores is assigned as is.
			_model.backgroundColor = getObject("backgroundColor");
			backgroundColor_canBeChanged = true;
		}
		if("movableflag".equals(_vname)) {
			_model.movableflag = getBoolean("movableflag");
			movableflag_canBeChanged = true;
		}
		if("showlinesflag".equals(_vname)) {
			_model.showlinesflag = getBoolean("showlinesflag");
			showlinesflag_canBeChanged = true;
		}
		if("redness".equals(_vname)) {
			_model.redness = getInt("redness");
			redness_canBeChanged = true;
		}
		if("greenness".equals(_vname)) {
			_model.greenness = getInt("greenness");
			greenness_canBeChanged = true;
		}
		if("blueness".equals(_vname)) {
			_model.blueness = getInt("blueness");
			blueness_canBeChanged = true;
		}
		if("colorball".equals(_vname)) {
			// colorball and colorVectors are Object arrays bound to the colour of the particle set
			// and the arrow set. They are copied with the same clamped loop.
			Object[] tmpVal = (Object[]) getValue("colorball").getObject();
			int len = tmpVal.length;
			if(len>_model.colorball.length) len = _model.colorball.length;
			for(int i=0; i<len; i++) _model.colorball[i] = tmpVal[i];
			colorball_canBeChanged = true;
		}
		if("colorVectors".equals(_vname)) {
			Object[] tmpVal = (Object[]) getValue("colorVectors").getObject();
			int len = tmpVal.length;
			if(len>_model.colorVectors.length) len = _model.colorVectors.length;
			for(int i=0; i<len; i++) _model.colorVectors[i] = tmpVal[i];
			colorVectors_canBeChanged = true;
		}
		if("backColor".equals(_vname)) {
			_model.backColor = getObject("backColor");
			backColor_canBeChanged = true;
		}
	}
	/**
	 * One flag per model variable, all starting true. While a flag is false, propagateValues skips
	 * that variable, so the view keeps its own value instead of receiving the model's.
	 * blockVariable clears a flag, and read(String) for the same name or reset() sets it again.
	 */
	private boolean k_canBeChanged = true;
	private boolean i_canBeChanged = true;
	private boolean i2_canBeChanged = true;
	private boolean j_canBeChanged = true;
	private boolean vectorIndex_canBeChanged = true;
	private boolean n_canBeChanged = true;
	private boolean nMax_canBeChanged = true;
	private boolean nVectors_canBeChanged = true;
	private boolean nVectorsSq_canBeChanged = true;
	private boolean x_canBeChanged = true;
	private boolean xtest_canBeChanged = true;
	private boolean y_canBeChanged = true;
	private boolean ytest_canBeChanged = true;
	private boolean q_canBeChanged = true;
	private boolean qtest_canBeChanged = true;
	private boolean q0_canBeChanged = true;
	private boolean q1_canBeChanged = true;
	private boolean q2_canBeChanged = true;
	private boolean q3_canBeChanged = true;
	private boolean q4_canBeChanged = true;
	private boolean Ex_canBeChanged = true;
	private boolean Ey_canBeChanged = true;
	private boolean Enetx_canBeChanged = true;
	private boolean Enety_canBeChanged = true;
	private boolean Enet_canBeChanged = true;
	private boolean Fieldmag_canBeChanged = true;
	private boolean Fieldx_canBeChanged = true;
	private boolean Fieldy_canBeChanged = true;
	private boolean Vectorx_canBeChanged = true;
	private boolean Vectory_canBeChanged = true;
	private boolean posx_canBeChanged = true;
	private boolean posy_canBeChanged = true;
	private boolean chargeLabel_canBeChanged = true;
	private boolean helpLabel_canBeChanged = true;
	private boolean FieldFlag_canBeChanged = true;
	private boolean helpFlag_canBeChanged = true;
	private boolean zeroval_canBeChanged = true;
	private boolean rSquared_canBeChanged = true;
	private boolean feedback_canBeChanged = true;
	private boolean answerchoice_canBeChanged = true;
	private boolean scramble_canBeChanged = true;
	private boolean randnum_canBeChanged = true;
	private boolean backgroundColor_canBeChanged = true;
	private boolean movableflag_canBeChanged = true;
	private boolean showlinesflag_canBeChanged = true;
	private boolean redness_canBeChanged = true;
	private boolean greenness_canBeChanged = true;
	private boolean blueness_canBeChanged = true;
	private boolean colorball_canBeChanged = true;
	private boolean colorVectors_canBeChanged = true;
	private boolean backColor_canBeChanged = true;

	/**
	 * Pushes model state to the view by name. The playing and paused states are always sent first,
	 * and each model variable follows only if its flag is true. For example, after
	 * blockVariable("q0") every call still sends all other variables but skips q0, until
	 * read("q0") or reset() sets the flag again.
	 */
	public void propagateValues() {
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		if(k_canBeChanged) setValue("k",_model.k);
		if(i_canBeChanged) setValue("i",_model.i);
		if(i2_canBeChanged) setValue("i2",_model.i2);
		if(j_canBeChanged) setValue("j",_model.j);
		if(vectorIndex_canBeChanged) setValue("vectorIndex",_model.vectorIndex);
		// n and nVectorsSq feed the elementnumber bindings in createControl. n sets how many
		// charges and labels are drawn, and nVectorsSq sets how many field arrows are drawn.
		if(n_canBeChanged) setValue("n",_model.n);
		if(nMax_canBeChanged) setValue("nMax",_model.nMax);
		if(nVectors_canBeChanged) setValue("nVectors",_model.nVectors);
		if(nVectorsSq_canBeChanged) setValue("nVectorsSq",_model.nVectorsSq);
		if(x_canBeChanged) setValue("x",_model.x);
		if(xtest_canBeChanged) setValue("xtest",_model.xtest);
		if(y_canBeChanged) setValue("y",_model.y);
		if(ytest_canBeChanged) setValue("ytest",_model.ytest);
		if(q_canBeChanged) setValue("q",_model.q);
		if(qtest_canBeChanged) setValue("qtest",_model.qtest);
		if(q0_canBeChanged) setValue("q0",_model.q0);
		if(q1_canBeChanged) setValue("q1",_model.q1);
		if(q2_canBeChanged) setValue("q2",_model.q2);
		if(q3_canBeChanged) setValue("q3",_model.q3);
		if(q4_canBeChanged) setValue("q4",_model.q4);
		if(Ex_canBeChanged) setValue("Ex",_model.Ex);
		if(Ey_canBeChanged) setValue("Ey",_model.Ey);
		if(Enetx_canBeChanged) setValue("Enetx",_model.Enetx);
		if(Enety_canBeChanged) setValue("Enety",_model.Enety);
		if(Enet_canBeChanged) setValue("Enet",_model.Enet);
		if(Fieldmag_canBeChanged) setValue("Fieldmag",_model.Fieldmag);
		if(Fieldx_canBeChanged) setValue("Fieldx",_model.Fieldx);
		if(Fieldy_canBeChanged) setValue("Fieldy",_model.Fieldy);
		if(Vectorx_canBeChanged) setValue("Vectorx",_model.Vectorx);
		if(Vectory_canBeChanged) setValue("Vectory",_model.Vectory);
		if(posx_canBeChanged) setValue("posx",_model.posx);
		if(posy_canBeChanged) setValue("posy",_model.posy);
		if(chargeLabel_canBeChanged) setValue("chargeLabel",_model.chargeLabel);
		if(helpLabel_canBeChanged) setValue("helpLabel",_model.helpLabel);
		if(FieldFlag_canBeChanged) setValue("FieldFlag",_model.FieldFlag);
		if(helpFlag_canBeChanged) setValue("helpFlag",_model.helpFlag);
		if(zeroval_canBeChanged) setValue("zeroval",_model.zeroval);
		if(rSquared_canBeChanged) setValue("rSquared",_model.rSquared);
		if(feedback_canBeChanged) setValue("feedback",_model.feedback);
		if(answerchoice_canBeChanged) setValue("answerchoice",_model.answerchoice);
		if(scramble_canBeChanged) setValue("scramble",_model.scramble);
		if(randnum_canBeChanged) setValue("randnum",_model.randnum);
		if(backgroundColor_canBeChanged) setValue("backgroundColor",_model.backgroundColor);
		if(movableflag_canBeChanged) setValue("movableflag",_model.movableflag);
		if(showlinesflag_canBeChanged) setValue("showlinesflag",_model.showlinesflag);
		if(redness_canBeChanged) setValue("redness",_model.redness);
		if(greenness_canBeChanged) setValue("greenness",_model.greenness);
		if(blueness_canBeChanged) setValue("blueness",_model.blueness);
		if(colorball_canBeChanged) setValue("colorball",_model.colorball);
		if(colorVectors_canBeChanged) setValue("colorVectors",_model.colorVectors);
		if(backColor_canBeChanged) setValue("backColor",_model.backColor);
	}

	/**
	 * Marks one variable so that propagateValues stops sending it. Like read(String), it tests
	 * every name with separate ifs, so an unknown name has no effect, and blocking twice is the
	 * same as blocking once. Nothing here unblocks a variable; only read(String) and reset() do
	 * that.
	 */
	public void blockVariable(String _vname) {
		if("k".equals(_vname)) k_canBeChanged = false;
		if("i".equals(_vname)) i_canBeChanged = false;
		if("i2".equals(_vname)) i2_canBeChanged = false;
		if("j".equals(_vname)) j_canBeChanged = false;
		if("vectorIndex".equals(_vname)) vectorIndex_canBeChanged = false;
		if("n".equals(_vname)) n_canBeChanged = false;
		if("nMax".equals(_vname)) nMax_canBeChanged = false;
		if("nVectors".equals(_vname)) nVectors_canBeChanged = false;
		if("nVectorsSq".equals(_vname)) nVectorsSq_canBeChanged = false;
		if("x".equals(_vname)) x_canBeChanged = false;
		if("xtest".equals(_vname)) xtest_canBeChanged = false;
		if("y".equals(_vname)) y_canBeChanged = false;
		if("ytest".equals(_vname)) ytest_canBeChanged = false;
		if("q".equals(_vname)) q_canBeChanged = false;
		if("qtest".equals(_vname)) qtest_canBeChanged = false;
		if("q0".equals(_vname)) q0_canBeChanged = false;
		if("q1".equals(_vname)) q1_canBeChanged = false;
		if("q2".equals(_vname)) q2_canBeChanged = false;
		if("q3".equals(_vname)) q3_canBeChanged = false;
		if("q4".equals(_vname)) q4_canBeChanged = false;
		if("Ex".equals(_vname)) Ex_canBeChanged = false;
		if("Ey".equals(_vname)) Ey_canBeChanged = false;
		if("Enetx".equals(_vname)) Enetx_canBeChanged = false;
		if("Enety".equals(_vname)) Enety_canBeChanged = false;
		if("Enet".equals(_vname)) Enet_canBeChanged = false;
		if("Fieldmag".equals(_vname)) Fieldmag_canBeChanged = false;
		if("Fieldx".equals(_vname)) Fieldx_canBeChanged = false;
		if("Fieldy".equals(_vname)) Fieldy_canBeChanged = false;
		if("Vectorx".equals(_vname)) Vectorx_canBeChanged = false;
		if("Vectory".equals(_vname)) Vectory_canBeChanged = false;
		if("posx".equals(_vname)) posx_canBeChanged = false;
		if("posy".equals(_vname)) posy_canBeChanged = false;
		if("chargeLabel".equals(_vname)) chargeLabel_canBeChanged = false;
		if("helpLabel".equals(_vname)) helpLabel_canBeChanged = false;
		if("FieldFlag".equals(_vname)) FieldFlag_canBeChanged = false;
		if("helpFlag".equals(_vname)) helpFlag_canBeChanged = false;
		if("zeroval".equals(_vname)) zeroval_canBeChanged = false;
		if("rSquared".equals(_vname)) rSquared_canBeChanged = false;
		if("feedback".equals(_vname)) feedback_canBeChanged = false;
		if("answerchoice".equals(_vname)) answerchoice_canBeChanged = false;
		if("scramble".equals(_vname)) scramble_canBeChanged = false;
		if("randnum".equals(_vname)) randnum_canBeChanged = false;
		if("backgroundColor".equals(_vname)) backgroundColor_canBeChanged = false;
		if("movableflag".equals(_vname)) movableflag_canBeChanged = false;
		if("showlinesflag".equals(_vname)) showlinesflag_canBeChanged = false;
		if("redness".equals(_vname)) redness_canBeChanged = false;
		if("greenness".equals(_vname)) greenness_canBeChanged = false;
		if("blueness".equals(_vname)) blueness_canBeChanged = false;
		if("colorball".equals(_vname)) colorball_canBeChanged = false;
		if("colorVectors".equals(_vname)) colorVectors_canBeChanged = false;
		if("backColor".equals(_vname)) backColor_canBeChanged = false;
	}

	/**
	 * Creates every view element once, with each parent added before its children: the main
	 * window, the right panel and its button column, the plotting panel and what it draws, the
	 * field table, and finally the help frame and its lines. Each child names its parent by the
	 * string used when that parent was added. Properties given a model variable name, such as
	 * variable, x, y, sizex or visible, tie the element to that variable. The other properties are
	 * fixed settings.
	 */
	private void createControl() {
		// An invisible 100 by 100 frame is added first, ahead of the main window. It is the only
		// element created here without the _ejs_SecondAction_ setting.
		addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// The main window uses a border layout: the right panel goes east, the plotting panel in
		// the center and the field table south. Closing it exits and calls the model's _onExit.
		// reset() reapplies its title and visibility but not its size or location.
		MainWindow = (Component) addElement(new ControlFrame(),"MainWindow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.MainWindow.title","\"Electric Field in Two Dimensions\"")).setProperty("layout","border").setProperty("visible","true").setProperty("location","0,0").setProperty("size",_simulation.translateString("View.MainWindow.size","\"680,620\"")).getObject();
		RightPanel = (JPanel) addElement(new ControlPanel(),"RightPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","MainWindow").setProperty("layout","border:0,0").setProperty("size",_simulation.translateString("View.RightPanel.size","200,420")).getObject();
		// The button column is a grid with zero rows and one column, so its eleven children stack
		// one per row. They are the two colour messages, the field check box, the charge-count
		// slider, five charge sliders and the two buttons.
		ButtonsPanel = (JPanel) addElement(new ControlPanel(),"ButtonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","RightPanel").setProperty("layout","grid:0,1,0,0").setProperty("size",_simulation.translateString("View.ButtonsPanel.size","\"200,460\"")).getObject();
		// Read-only bold messages, red for positive and blue for negative, matching the colour key
		// in the first help line.
		redmessage = (JTextField) addElement(new ControlTextField(),"redmessage").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("value",_simulation.translateString("View.redmessage.value","Red means positive.")).setProperty("editable","false").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,16").getObject();
		bluemessage = (JTextField) addElement(new ControlTextField(),"bluemessage").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("value",_simulation.translateString("View.bluemessage.value","Blue means negative.")).setProperty("editable","false").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,16").getObject();
		FieldFlag = (JCheckBox) addElement(new ControlCheckBox(),"FieldFlag").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","FieldFlag").setProperty("selected","false").setProperty("text",_simulation.translateString("View.FieldFlag.text","\"Show field vectors\"")).getObject();
		// The count slider is bound to n over 1 to 5 with 5 ticks, giving one tick per whole
		// number, and closest is set. The five charge sliders below cover q0 to q4, one for each
		// possible charge.
		numCharges = (JSliderDouble) addElement(new ControlSlider(),"numCharges").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","n").setProperty("minimum","1").setProperty("maximum","5").setProperty("format",_simulation.translateString("View.numCharges.format","\"Number of charges = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","5").setProperty("closest","true").getObject();
		// Each charge slider spans -5.0 to 5.0 with 11 ticks. Ticks therefore fall every (5.0 -
		// (-5.0)) / (11 - 1) = 1.0, at -5, -4 and so on up to 5.
		charge1Value = (JSliderDouble) addElement(new ControlSlider(),"charge1Value").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q0").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.charge1Value.format","\"Charge on particle 1 = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","11").setProperty("closest","true").getObject();
		charge2Value = (JSliderDouble) addElement(new ControlSlider(),"charge2Value").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q1").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.charge2Value.format","\"Charge on particle 2 = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","11").setProperty("closest","true").getObject();
		charge3Value = (JSliderDouble) addElement(new ControlSlider(),"charge3Value").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q2").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.charge3Value.format","\"Charge on particle 3 = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","11").setProperty("closest","true").getObject();
		charge4Value = (JSliderDouble) addElement(new ControlSlider(),"charge4Value").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q3").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.charge4Value.format","\"Charge on particle 4 = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","11").setProperty("closest","true").getObject();
		charge5Value = (JSliderDouble) addElement(new ControlSlider(),"charge5Value").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q4").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.charge5Value.format","\"Charge on particle 5 = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","11").setProperty("closest","true").getObject();
		// Both buttons call model methods by name through the _model target registered in the
		// constructor. The instructions caption is bound to helpLabel rather than fixed.
		reset = (JButton) addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("text",_simulation.translateString("View.reset.text","Reset Simulation")).setProperty("action","_model._method_for_reset_action()").setProperty("background","BLACK").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,16").getObject();
		instructions = (JButton) addElement(new ControlButton(),"instructions").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("text",_simulation.translateString("View.instructions.text","%helpLabel%")).setProperty("action","_model._method_for_instructions_action()").setProperty("background","BLUE").setProperty("foreground","YELLOW").setProperty("font","Dialog,BOLD,16").getObject();
		// Autoscale is off and both axes run from -5 to 5 with square set. The visible region is
		// therefore always the same 10 by 10 area, wherever the charges are.
		plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","MainWindow").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-5.0").setProperty("maximumX","5.0").setProperty("minimumY","-5.0").setProperty("maximumY","5.0").setProperty("square","true").setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Electric Field in Two Dimensions\"")).setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","x-position (m)")).setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","y-position (m)")).setProperty("majorTicksY","true").getObject();
		// Draws nVectorsSq arrows. Arrow i starts at (posx[i], posy[i]), has components
		// (Fieldx[i], Fieldy[i]), and takes its colour from colorVectors. The whole set is shown
		// only while FieldFlag is true.
		arrowSet = (ElementSet) addElement(new ControlArrowSet(),"arrowSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("elementnumber","nVectorsSq").setProperty("x","posx").setProperty("y","posy").setProperty("sizex","Fieldx").setProperty("sizey","Fieldy").setProperty("visible","FieldFlag").setProperty("enabled","true").setProperty("style","ARROW").setProperty("color","colorVectors").setProperty("secondaryColor","colorVectors").setProperty("stroke","2").getObject();
		// Draws n particles of size 0.5 at (x[i], y[i]), coloured from colorball. Labels below
		// uses the same n, x and y, so each label sits on its charge.
		charges = (ElementSet) addElement(new ControlParticleSet(),"charges").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y").setProperty("sizex","0.5").setProperty("sizey","0.5").setProperty("enabled","true").setProperty("color","colorball").getObject();
		// The test charge is a 0.2-sized red particle at (xtest, ytest). The netField arrow uses
		// the same two variables as its origin, so it follows the test charge.
		testcharge = (InteractiveParticle) addElement(new ControlParticle(),"testcharge").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","xtest").setProperty("y","ytest").setProperty("sizex","0.2").setProperty("sizey","0.2").setProperty("enabled","true").setProperty("color","RED").getObject();
		// The arrow's components are Enetx and Enety, scaled by the values returned from two model
		// methods written as %...% expressions. It is disabled, and both its main and secondary
		// colour are the fixed RGB triple 192,64,192.
		netField = (InteractiveArrow) addElement(new ControlArrow(),"netField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","xtest").setProperty("y","ytest").setProperty("sizex","Enetx").setProperty("sizey","Enety").setProperty("scalex","%_model._method_for_netField_scalex()%").setProperty("scaley","%_model._method_for_netField_scaley()%").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","192,64,192").setProperty("secondaryColor","192,64,192").setProperty("stroke","2").getObject();
		Labels = (ElementSet) addElement(new ControlTextSet(),"Labels").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Labels.text","%chargeLabel%")).getObject();
		// The table is a grid of 4 rows and 2 columns with gaps of 3, filled in the order its
		// eight children are added. The rows are tf1 with units, then each label followed by its
		// value field for Ex, Ey and Enet.
		Table = (JPanel) addElement(new ControlPanel(),"Table").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","MainWindow").setProperty("layout","grid:4,2,3,3").setProperty("size",_simulation.translateString("View.Table.size","300,120")).setProperty("border","50").setProperty("borderType","MATTE").setProperty("borderColor","CYAN").getObject();
		tf1 = (JTextField) addElement(new ControlTextField(),"tf1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Table").setProperty("value",_simulation.translateString("View.tf1.value","\"Electric field\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.tf1.size","200,40")).setProperty("font","Dialog,BOLD,18").getObject();
		// units and the three label fields take their background from the backgroundColor
		// variable. tf1 and the value fields keep the default background.
		units = (JTextField) addElement(new ControlTextField(),"units").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Table").setProperty("value",_simulation.translateString("View.units.value","\"units are N/C\"")).setProperty("editable","false").setProperty("background","backgroundColor").setProperty("font","Dialog,BOLD,18").getObject();
		ExLabel = (JTextField) addElement(new ControlTextField(),"ExLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Table").setProperty("value",_simulation.translateString("View.ExLabel.value","\"x-component of the net field\"")).setProperty("editable","false").setProperty("background","backgroundColor").setProperty("font","Dialog,BOLD,18").getObject();
		// The value fields are read-only and show their bound variable with the 0.# pattern. For
		// example, 12.34 appears as 12.3 and 5.0 appears as 5.
		Ex = (JTextField) addElement(new ControlParsedNumberField(),"Ex").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Table").setProperty("variable","Enetx").setProperty("format",_simulation.translateString("View.Ex.format","\"0.#\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,18").getObject();
		EyLabel = (JTextField) addElement(new ControlTextField(),"EyLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Table").setProperty("value",_simulation.translateString("View.EyLabel.value","\"y-component of the net field\"")).setProperty("editable","false").setProperty("background","backgroundColor").setProperty("font","Dialog,BOLD,18").getObject();
		Ey = (JTextField) addElement(new ControlParsedNumberField(),"Ey").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Table").setProperty("variable","Enety").setProperty("format",_simulation.translateString("View.Ey.format","\"0.#\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,18").getObject();
		EnetLabel = (JTextField) addElement(new ControlTextField(),"EnetLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Table").setProperty("value",_simulation.translateString("View.EnetLabel.value","\"magnitude of the net field\"")).setProperty("editable","false").setProperty("background","backgroundColor").setProperty("font","Dialog,BOLD,18").getObject();
		Enet = (JTextField) addElement(new ControlParsedNumberField(),"Enet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Table").setProperty("variable","Enet").setProperty("format",_simulation.translateString("View.Enet.format","\"0.#\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,18").getObject();
		// The help frame has no parent and lays out its lines in one column. It is shown while
		// helpFlag is true, and closing it calls a model method, which is how the flag can be
		// cleared from the window.
		helpBox = (Component) addElement(new ControlFrame(),"helpBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.helpBox.title","Help")).setProperty("layout","grid:0,1,0,0").setProperty("visible","helpFlag").setProperty("onClosing","_model._method_for_helpBox_onClosing()").setProperty("location","9,29").setProperty("size",_simulation.translateString("View.helpBox.size","\"700,268\"")).getObject();
		line1 = (JTextField) addElement(new ControlTextField(),"line1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("value",_simulation.translateString("View.line1.value","\"Red indicates a positive charge, while blue indicates a negative charge.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16").getObject();
		// line2a is added between line2 and line3, so it appears between them in the one-column
		// grid.
		line2 = (JTextField) addElement(new ControlTextField(),"line2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("value",_simulation.translateString("View.line2.value","\"Set the number of charges present by adjusting the Number of charges slider\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16").getObject();
		line2a = (JTextField) addElement(new ControlTextField(),"line2a").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("value",_simulation.translateString("View.line2a.value","\"The small positive test charge measures the field at the test charge location.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16").getObject();
		line3 = (JTextField) addElement(new ControlTextField(),"line3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("value",_simulation.translateString("View.line3.value","\"That field is represented by the arrow on the test charge, and in the table at the bottom.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16").getObject();
		line4 = (JTextField) addElement(new ControlTextField(),"line4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("value",_simulation.translateString("View.line4.value","\"You can click-and-drag the charges (and the test charge) to move them around the screen.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16").getObject();
		line5 = (JTextField) addElement(new ControlTextField(),"line5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("value",_simulation.translateString("View.line5.value","\"Adjust the signs and magnitudes of the charges using the Charge on particle x sliders.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16").getObject();
		line6 = (JTextField) addElement(new ControlTextField(),"line6").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("value",_simulation.translateString("View.line6.value","\"The units on the charges are microcoulombs.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16").getObject();
		line7 = (JTextField) addElement(new ControlTextField(),"line7").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("value",_simulation.translateString("View.line7.value","\"Reset the simulation, to the original settings, using the Reset Simulation button.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16").getObject();
	}

	/**
	 * Reapplies the fixed settings from createControl to every element, using the same
	 * translateString keys and defaults, so any text changed in createControl must be changed here
	 * too. Properties bound to model variables are left out, such as the instructions caption, the
	 * set counts and positions, and the help frame's visibility. The layouts, the main window's
	 * size and the help frame's size and location are also left out.
	 */
	public void reset() {
		getElement("MainWindow").setProperty("title",_simulation.translateString("View.MainWindow.title","\"Electric Field in Two Dimensions\"")).setProperty("visible","true");
		getElement("RightPanel").setProperty("size",_simulation.translateString("View.RightPanel.size","200,420"));
		getElement("ButtonsPanel").setProperty("size",_simulation.translateString("View.ButtonsPanel.size","\"200,460\""));
		getElement("redmessage").setProperty("value",_simulation.translateString("View.redmessage.value","Red means positive.")).setProperty("editable","false").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,16");
		getElement("bluemessage").setProperty("value",_simulation.translateString("View.bluemessage.value","Blue means negative.")).setProperty("editable","false").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,16");
		// The check box's selected state goes back to false. Its checked state is also bound to
		// FieldFlag through the variable property.
		getElement("FieldFlag").setProperty("selected","false").setProperty("text",_simulation.translateString("View.FieldFlag.text","\"Show field vectors\""));
		getElement("numCharges").setProperty("minimum","1").setProperty("maximum","5").setProperty("format",_simulation.translateString("View.numCharges.format","\"Number of charges = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","5").setProperty("closest","true");
		getElement("charge1Value").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.charge1Value.format","\"Charge on particle 1 = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","11").setProperty("closest","true");
		getElement("charge2Value").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.charge2Value.format","\"Charge on particle 2 = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","11").setProperty("closest","true");
		getElement("charge3Value").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.charge3Value.format","\"Charge on particle 3 = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","11").setProperty("closest","true");
		getElement("charge4Value").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.charge4Value.format","\"Charge on particle 4 = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","11").setProperty("closest","true");
		getElement("charge5Value").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.charge5Value.format","\"Charge on particle 5 = #\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","11").setProperty("closest","true");
		getElement("reset").setProperty("text",_simulation.translateString("View.reset.text","Reset Simulation")).setProperty("background","BLACK").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,16");
		// Only the colours and font of the instructions button are restored, because its caption
		// comes from helpLabel.
		getElement("instructions").setProperty("background","BLUE").setProperty("foreground","YELLOW").setProperty("font","Dialog,BOLD,16");
		getElement("plottingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-5.0").setProperty("maximumX","5.0").setProperty("minimumY","-5.0").setProperty("maximumY","5.0").setProperty("square","true").setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Electric Field in Two Dimensions\"")).setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","x-position (m)")).setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","y-position (m)")).setProperty("majorTicksY","true");
		// Only fixed appearance is reapplied to the drawn sets. The charges get their 0.5 size
		// back, and the test charge its 0.2 size and red colour. Counts, positions, arrow sizes
		// and set colours stay bound to model variables.
		getElement("arrowSet").setProperty("enabled","true").setProperty("style","ARROW").setProperty("stroke","2");
		getElement("charges").setProperty("sizex","0.5").setProperty("sizey","0.5").setProperty("enabled","true");
		getElement("testcharge").setProperty("sizex","0.2").setProperty("sizey","0.2").setProperty("enabled","true").setProperty("color","RED");
		getElement("netField").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","192,64,192").setProperty("secondaryColor","192,64,192").setProperty("stroke","2");
		getElement("Labels").setProperty("enabled","false");
		getElement("Table").setProperty("size",_simulation.translateString("View.Table.size","300,120")).setProperty("border","50").setProperty("borderType","MATTE").setProperty("borderColor","CYAN");
		getElement("tf1").setProperty("value",_simulation.translateString("View.tf1.value","\"Electric field\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.tf1.size","200,40")).setProperty("font","Dialog,BOLD,18");
		// Unlike createControl, this sets no background for the label fields, because theirs is
		// bound to backgroundColor.
		getElement("units").setProperty("value",_simulation.translateString("View.units.value","\"units are N/C\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,18");
		getElement("ExLabel").setProperty("value",_simulation.translateString("View.ExLabel.value","\"x-component of the net field\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,18");
		getElement("Ex").setProperty("format",_simulation.translateString("View.Ex.format","\"0.#\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,18");
		getElement("EyLabel").setProperty("value",_simulation.translateString("View.EyLabel.value","\"y-component of the net field\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,18");
		getElement("Ey").setProperty("format",_simulation.translateString("View.Ey.format","\"0.#\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,18");
		getElement("EnetLabel").setProperty("value",_simulation.translateString("View.EnetLabel.value","\"magnitude of the net field\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,18");
		getElement("Enet").setProperty("format",_simulation.translateString("View.Enet.format","\"0.#\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,18");
		// Only the help frame's title is reapplied. Its visibility keeps following helpFlag.
		getElement("helpBox").setProperty("title",_simulation.translateString("View.helpBox.title","Help"));
		getElement("line1").setProperty("value",_simulation.translateString("View.line1.value","\"Red indicates a positive charge, while blue indicates a negative charge.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16");
		getElement("line2").setProperty("value",_simulation.translateString("View.line2.value","\"Set the number of charges present by adjusting the Number of charges slider\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16");
		getElement("line2a").setProperty("value",_simulation.translateString("View.line2a.value","\"The small positive test charge measures the field at the test charge location.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16");
		getElement("line3").setProperty("value",_simulation.translateString("View.line3.value","\"That field is represented by the arrow on the test charge, and in the table at the bottom.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16");
		getElement("line4").setProperty("value",_simulation.translateString("View.line4.value","\"You can click-and-drag the charges (and the test charge) to move them around the screen.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16");
		getElement("line5").setProperty("value",_simulation.translateString("View.line5.value","\"Adjust the signs and magnitudes of the charges using the Charge on particle x sliders.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16");
		getElement("line6").setProperty("value",_simulation.translateString("View.line6.value","\"The units on the charges are microcoulombs.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16");
		getElement("line7").setProperty("value",_simulation.translateString("View.line7.value","\"Reset the simulation, to the original settings, using the Reset Simulation button.\"")).setProperty("editable","false").setProperty("font","Dialog,BOLD,16");
		// Every flag is set true again, so anything blocked before the reset is sent by the next
		// propagateValues. The library's own reset runs last, after the elements and flags have
		// been restored.
		k_canBeChanged = true;
		i_canBeChanged = true;
		i2_canBeChanged = true;
		j_canBeChanged = true;
		vectorIndex_canBeChanged = true;
		n_canBeChanged = true;
		nMax_canBeChanged = true;
		nVectors_canBeChanged = true;
		nVectorsSq_canBeChanged = true;
		x_canBeChanged = true;
		xtest_canBeChanged = true;
		y_canBeChanged = true;
		ytest_canBeChanged = true;
		q_canBeChanged = true;
		qtest_canBeChanged = true;
		q0_canBeChanged = true;
		q1_canBeChanged = true;
		q2_canBeChanged = true;
		q3_canBeChanged = true;
		q4_canBeChanged = true;
		Ex_canBeChanged = true;
		Ey_canBeChanged = true;
		Enetx_canBeChanged = true;
		Enety_canBeChanged = true;
		Enet_canBeChanged = true;
		Fieldmag_canBeChanged = true;
		Fieldx_canBeChanged = true;
		Fieldy_canBeChanged = true;
		Vectorx_canBeChanged = true;
		Vectory_canBeChanged = true;
		posx_canBeChanged = true;
		posy_canBeChanged = true;
		chargeLabel_canBeChanged = true;
		helpLabel_canBeChanged = true;
		FieldFlag_canBeChanged = true;
		helpFlag_canBeChanged = true;
		zeroval_canBeChanged = true;
		rSquared_canBeChanged = true;
		feedback_canBeChanged = true;
		answerchoice_canBeChanged = true;
		scramble_canBeChanged = true;
		randnum_canBeChanged = true;
		backgroundColor_canBeChanged = true;
		movableflag_canBeChanged = true;
		showlinesflag_canBeChanged = true;
		redness_canBeChanged = true;
		greenness_canBeChanged = true;
		blueness_canBeChanged = true;
		colorball_canBeChanged = true;
		colorVectors_canBeChanged = true;
		backColor_canBeChanged = true;
		super.reset();
	}
}
