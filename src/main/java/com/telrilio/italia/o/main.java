/*
 * Runs a multiple-choice quiz inside an Android activity that hosts the B4A runtime, where the
 * lifecycle callbacks forward to B4A event subs through processBA. activity_create sets up a
 * full-screen panel and a picker offering 10, 20 or 30 questions. The picker's event starts
 * sceltaOpzione1_Click, which asks myquiza for a flat list of "text-_-marker" entries in blocks of
 * _questioncount+1 (the question, then its answers) and lays out one question, five answer labels,
 * a next label and a score label. lblRisp_click records a choice only as a label background
 * colour, which lblNext_click reads back through _getcenterpixel to score, mark the choice and
 * advance one block. After the last block, a message box whose event is creaReport runs
 * creaReport_Click, which draws every question with icons. Nearly all quiz state lives in static
 * fields or fields of mostCurrent, so every sub assumes that instance is the live one.
 */
package com.telrilio.italia.o;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * Android activity that bridges platform callbacks to B4A subs. Static fields survive recreation
 * of the activity within the process. Instance fields are rebuilt by _globals each time a new
 * instance finishes its first layout.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Every B4A sub below reaches its views through it.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs only once for each onCreate, which resets
	 * it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as firstTime. It is true only for the first instance created in
	 * the process.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run _process_globals once per process, so the static timer is
     * not replaced when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances. Event raising,
	 * hooks and sub lookups all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout. It stays null until afterFirstLayout, and onResume
	 * uses that null to leave the first resume event to afterFirstLayout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into Android menu entries in onCreateOptionsMenu. While it
     * is null, no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity counted as running
     * and keeps mostCurrent.
     */
    public static boolean dontPause;
    private static byte[][] bb;

public Common __c = null;
/**
 * Raw "name;regions" strings that sceltaOpzione1_Click appends and hands to the quiz engine.
 */
public anywheresoftware.b4a.objects.collections.List _answeritems = null;
/**
 * Holds the picker choices "10", "20" and "30". The picker's selected index is read back from here
 * as the question total.
 */
public anywheresoftware.b4a.objects.collections.List _optionitems = null;
/**
 * Number of questions the user chose, parsed from _optionitems. It is used only in the score and
 * result texts.
 */
public static int _totalquestions = 0;
/**
 * Number of answer choices shown per question, set to 5 in sceltaOpzione1_Click. Each block in
 * _reportitems is this value plus one entry long.
 */
public static int _questioncount = 0;
public com.telrilio.italia.o.myquiza _quizengine = null;
public com.telrilio.italia.o.cstmsgbox _messagebox = null;
public com.telrilio.italia.o.cstoptionlist _optionpicker = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _questionlabel = null;
/**
 * Sized to _questioncount when a quiz starts. The same wrappers are reinitialized for the report
 * rows, so quiz and report never show at the same time.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _answerlabels = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _answericons = null;
/**
 * Backed by a bitmap the size of an answer label. _getcenterpixel paints label backgrounds onto it
 * to read their colour.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.LabelWrapper _nextlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _scorelabel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _reportscroll = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _questiondrawable = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _answerdrawable = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _resultdrawable = null;
/**
 * Flat list of "text-_-marker" strings in blocks of _questioncount+1 entries. Each block holds the
 * question ($Q_), then answers marked $T_ (correct) or $F_, and a chosen answer gets $S_ appended.
 */
public anywheresoftware.b4a.objects.collections.List _reportitems = null;
public static int _headerwidth = 0;
public static int _headerheight = 0;
public static int _optionwidth = 0;
public static int _optionheight = 0;
public static int _resultwidth = 0;
public static int _resultheight = 0;
public static int _optiongap = 0;
/**
 * Index of the current question entry in _reportitems. It always points at the start of a block
 * and grows by _questioncount+1 per answered question.
 */
public static int _currentindex = 0;
/**
 * Three-second timer that ends the double-press-to-exit window. It is created once per process in
 * _process_globals.
 */
public static anywheresoftware.b4a.objects.Timer _tempotimer = null;
public static String _currentanswertext = "";
public static int _correctcount = 0;
public static int _questionnumber = 0;
/**
 * Set once the report is drawn. From then on, lblNext_click ignores clicks.
 */
public static boolean _reportready = false;
public static String _currentchoicetext = "";
/**
 * Result of the latest split on "-_-". Index 0 is the text and index 1 is the marker, and the
 * field is overwritten by nearly every loop.
 */
public static String[] _currentparts = null;
public static int _primarycolor = 0;
public static int _titletextcolor = 0;
public static int _headerbackcolor = 0;
public static int _headertextcolor = 0;
public static int _answerbackcolor = 0;
public static int _optiontextcolor = 0;
public static int _selectedbackcolor = 0;
public static int _selectedtextcolor = 0;
public static int _resultbackcolor = 0;
public static int _resulttextcolor = 0;
public static int _scoretextcolor = 0;
public static int _rowbackcolor = 0;
public static int _reportbackcolor = 0;
public static int _rowtextcolor = 0;
public static int _answertextcolor = 0;
/**
 * Back presses counted since the timer was last reset. Two presses inside the timer window close
 * the activity.
 */
public static int _backpresscount = 0;
public static int _pickerwidth = 0;
public static int _reportwidth = 0;
public static int _reportheight = 0;
public static String _waittext = "";
public static String _nexttext = "";
public static String _separator = "";
public static String _emptytext = "";
public static String _nocorrecttext = "";
public static String _singularsuffix = "";
public static String _pluralsuffix = "";
public static String _reporttext = "";
public static String _exithint = "";

/**
 * Returns the class that is passed to the picker and message box as the module that owns their
 * event subs, such as sceltaOpzione1 and creaReport.
 */
public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Both cached flags are null until the first matching key event, then hold whether the B4A sub
     * exists, so the lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook gets the first chance to consume the key. If activity_keypress exists, Back on API 18
	 * and later is consumed at once and handled later on the main handler; other keys run the sub
	 * synchronously and fall through to the platform when it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// The posted runnable raises activity_keypress after this method returns.
				// Returning true here consumes Back whatever the sub later answers.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress and turns its answer into a consumed flag. When the sub returns false
	 * for Back, the activity is finished here instead of by the platform.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result from the event is treated as consumed. Only an explicit false lets the
			// key through.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown without the Back deferral: activity_keyup is raised only if it
     * exists, and a null or true result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open B4A message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, the process stays marked active and mostCurrent is kept, so
        // ResumeMessage and the subs still see this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A pause without finishing leaves this instance as previousOne for the next onCreate to
        // finish.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so that a later onCreate does not try to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		// Becomes current before anything else, because ResumeMessage and the subs check
		// mostCurrent.
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first resume after onCreate, so the resume event is left to
        // afterFirstLayout; later resumes are posted to run after this callback returns.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

/**
 * Raises "<eventName>_click" with the menu item's title as the event's sender, and always reports
 * the click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener{
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and later, items flagged addToBar get setShowAsAction(1), the platform
            // value that shows an item in the action bar when there is room.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with BA.cul so they match the lower-case sub names that
			// processBA looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is the platform's android.R.id.home, so the action bar home button raises
    // activity_actionbarhomeclick.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
	
    /**
     * Raises activity_windowfocuschanged only if that sub exists, passing the new focus flag.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the activity weakly so that a queued message does not keep a replaced instance alive.
	 * It raises activity_resume only if that instance is still mostCurrent when the message runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // mostCurrent is checked again after logging, and the event is skipped if another
            // instance has taken over.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to give this instance fresh wrappers and
		// reset the static quiz state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode,
			final String permissions[], final int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

/**
 * The first instance builds processBA and sets the device scale. A later instance finishes a
 * surviving previousOne instead. The activity counts as paused until its layout has a size.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {		
		    processBA = new BA(this.getApplicationContext(), null, null, "com.telrilio.italia.o", "com.telrilio.italia.o.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The no-title feature is requested before setContentView, as the platform requires window
		// features to be set first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Clears the shared activity BA so nothing uses the old instance's BA until
        // afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // The starter helper receives the layout waiter. When it returns true, the waiter is
        // posted here after a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins its layout params to the
	 * measured size and runs afterFirstLayout once. It stops if the activity went away while
	 * waiting.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. Process globals come first so _tempotimer exists, globals come next so
	 * the instance fields exist, then activity_create, then activity_resume. Each stage checks
	 * that this instance is still mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.telrilio.italia.o", "com.telrilio.italia.o.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for every new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised for the first instance and CREATE is raised with all
        // runtime objects before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.telrilio.italia.o.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this instance. In that case, no resume
		// event is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invalidating the options menu on API 11 and later makes menu items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Menu items are collected lazily and turned into real entries the next time the platform
	 * builds the options menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

/**
 * Runs _process_globals at most once per process, rethrowing its checked exception as unchecked.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

/**
 * The timer is static and created once per process, so an Initialize in a later activity_create
 * reuses the same object.
 */
public static String _process_globals() throws Exception {
    _tempotimer = new Timer();
    return "";
}

public static String _globals() throws Exception {
    // Every instance field gets a new unattached wrapper, and the static quiz counters are reset.
    // Views are only Initialized later, in activity_create and the resumable subs.
    mostCurrent._answeritems = new List();
    mostCurrent._optionitems = new List();
    _totalquestions = 0;
    _questioncount = 0;
    mostCurrent._quizengine = new myquiza();
    mostCurrent._messagebox = new cstmsgbox();
    mostCurrent._optionpicker = new cstoptionlist();
    mostCurrent._mainpanel = new PanelWrapper();
    mostCurrent._titlelabel = new LabelWrapper();
    mostCurrent._questionlabel = new LabelWrapper();
    // Both arrays start with length zero, so their fill loops do nothing until
    // sceltaOpzione1_Click resizes them to _questioncount.
    mostCurrent._answerlabels = new LabelWrapper[0];
    for (int i = 0; i < mostCurrent._answerlabels.length; i++) {
        mostCurrent._answerlabels[i] = new LabelWrapper();
    }
    mostCurrent._answericons = new ImageViewWrapper[0];
    for (int i = 0; i < mostCurrent._answericons.length; i++) {
        mostCurrent._answericons[i] = new ImageViewWrapper();
    }
    mostCurrent._canvas = new CanvasWrapper();
    mostCurrent._nextlabel = new LabelWrapper();
    mostCurrent._scorelabel = new LabelWrapper();
    mostCurrent._reportscroll = new ScrollViewWrapper();
    mostCurrent._questiondrawable = new ColorDrawable();
    mostCurrent._answerdrawable = new ColorDrawable();
    mostCurrent._resultdrawable = new ColorDrawable();
    _headerwidth = 0;
    _headerheight = 0;
    _optionwidth = 0;
    _optionheight = 0;
    _resultwidth = 0;
    _resultheight = 0;
    _optiongap = 0;
    _currentindex = 0;
    _currentanswertext = "";
    _correctcount = 0;
    _questionnumber = 0;
    _currentchoicetext = "";
    _reportready = false;
    _backpresscount = 0;
    // All colours are fully opaque. _answerbackcolor and _selectedbackcolor must stay different,
    // because lblNext_click tells selected from unselected labels only by comparing sampled pixels
    // with them.
    _primarycolor = Colors.ARGB(255, 4, 82, 116);
    _titletextcolor = Colors.ARGB(255, 255, 255, 255);
    _headerbackcolor = Colors.ARGB(255, 5, 134, 166);
    _headertextcolor = Colors.ARGB(255, 255, 255, 255);
    _answerbackcolor = Colors.ARGB(255, 48, 173, 194);
    _optiontextcolor = Colors.ARGB(255, 255, 255, 255);
    _selectedbackcolor = Colors.ARGB(255, 210, 217, 209);
    _selectedtextcolor = Colors.ARGB(255, 51, 51, 51);
    _resultbackcolor = Colors.ARGB(255, 191, 226, 240);
    _resulttextcolor = Colors.ARGB(255, 51, 51, 51);
    _scoretextcolor = Colors.ARGB(255, 255, 255, 255);
    _rowbackcolor = Colors.ARGB(255, 208, 218, 206);
    _reportbackcolor = Colors.ARGB(255, 81, 83, 91);
    _rowtextcolor = Colors.ARGB(255, 241, 220, 167);
    _answertextcolor = Colors.ARGB(255, 255, 255, 255);
    mostCurrent._reportitems = new List();
    // The text fields are emptied here and given their real values in activity_create.
    _currentparts = new String[0];
    _waittext = "";
    _nexttext = "";
    _separator = "";
    _emptytext = "";
    _nocorrecttext = "";
    _singularsuffix = "";
    _pluralsuffix = "";
    _reporttext = "";
    _exithint = "";
    _pickerwidth = 0;
    _reportwidth = 0;
    _reportheight = 0;
    return "";
}

/**
 * The timer event name "tempo" routes its ticks to _tempo_tick. The main panel covers the whole
 * activity and every later view is added to it.
 */
public static String _activity_create(boolean firstTime) throws Exception {
    _tempotimer.Initialize(processBA, "tempo", 3000L);
    mostCurrent._answeritems.Initialize();
    mostCurrent._quizengine._initialize(processBA);
    mostCurrent._mainpanel.Initialize(mostCurrent.activityBA, "");
    mostCurrent._mainpanel.setColor(_primarycolor);
    mostCurrent._activity.AddView(mostCurrent._mainpanel.getObject(), 0, 0,
            Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
    _waittext = "Attendere.....";
    _nexttext = "Avanti";
    _separator = "";
    _emptytext = "";
    _nocorrecttext = "Nessuna risposta esatta!";
    _singularsuffix = " risposta esatta su ";
    _pluralsuffix = " risposte esatte su ";
    _reporttext = "Creazione report.....";
    _exithint = "Tocca di nuovo per uscire";
    // Picker, result box width and result box height are taken as percentages of the current
    // screen: 80% of width, 80% of width and 30% of height.
    _pickerwidth = Common.PerXToCurrent(80.0F, mostCurrent.activityBA);
    _reportwidth = Common.PerXToCurrent(80.0F, mostCurrent.activityBA);
    _reportheight = Common.PerYToCurrent(30.0F, mostCurrent.activityBA);
    mostCurrent._optionitems.Initialize();
    mostCurrent._optionitems.AddAll(Common.ArrayToList(new String[]{"10", "20", "30"}));
    // The picker shows the three options under its title and raises sceltaOpzione1 when closed.
    // The -1 matches the index that sceltaOpzione1_Click treats as no choice.
    mostCurrent._optionpicker._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
            "Numero di domande...", "sceltaOpzione1", _pickerwidth, mostCurrent._optionitems, -1);
    return "";
}

public static String _activity_pause(boolean userClosed) throws Exception {
    return "";
}

public static String _activity_resume() throws Exception {
    return "";
}

/**
 * The first Back press shows the hint toast, starts the 3-second timer and consumes the key. A
 * second press before _tempo_tick resets the count stops the timer and finishes the activity.
 * Example: presses at 0 s and 1 s exit; presses at 0 s and 4 s both count as first presses.
 */
public static boolean _activity_keypress(int keyCode) throws Exception {
    if (keyCode == KeyCodes.KEYCODE_BACK) {
        _backpresscount = _backpresscount + 1;
        if (_backpresscount == 2) {
            _backpresscount = 0;
            _tempotimer.setEnabled(false);
            mostCurrent._activity.Finish();
            // Returns false after Finish, so HandleKeyDelayed also treats Back as unconsumed and
            // calls finish.
            return false;
        } else {
            _tempotimer.setEnabled(true);
            Common.ToastMessageShow(BA.ObjectToCharSequence(_exithint), false);
            return true;
        }
    }
    return false;
}

/**
 * Ends the exit window: the count goes back to zero and the timer stops, so it fires once per
 * first Back press.
 */
public static String _tempo_tick() throws Exception {
    _backpresscount = 0;
    _tempotimer.setEnabled(false);
    return "";
}

/**
 * Starts the report builder from state 0. The message box shown at the end of the quiz raises this
 * through its creaReport event name.
 */
public static void _creareport_click() throws Exception {
    new ResumableSub_creaReport_Click(null).resume(processBA, null);
}

/**
 * Starts the quiz setup from state 0 when the question-count picker raises its sceltaOpzione1
 * event.
 */
public static void _sceltaopzione1_click() throws Exception {
    new ResumableSub_sceltaOpzione1_Click(null).resume(processBA, null);
}

// Draws the view background on the helper canvas and samples one pixel of it.
public static int _getcenterpixel(ConcreteViewWrapper v) throws Exception {
    // The rectangle spans the whole canvas bitmap, which has the size of an answer label, so the
    // background is stretched over all of it. The canvas must have been initialized in
    // sceltaOpzione1_Click before this runs.
    CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
    rect.Initialize(0, 0, mostCurrent._canvas.getBitmap().getWidth(),
            mostCurrent._canvas.getBitmap().getHeight());
    mostCurrent._canvas.DrawDrawable(v.getBackground(), rect.getObject());
    CanvasWrapper.BitmapWrapper bitmap = mostCurrent._canvas.getBitmap();
    // Samples at a quarter of the width and height, truncated. For an 801x150 bitmap this reads
    // pixel (200, 37). The result is a plain ARGB int that callers compare with the colour fields.
    return bitmap.GetPixel((int) (mostCurrent._canvas.getBitmap().getWidth() / 4.0),
            (int) (mostCurrent._canvas.getBitmap().getHeight() / 4.0));
}

/**
 * Rewraps the label's native view as a generic view wrapper, which is the type _getcenterpixel
 * takes.
 */
private static ConcreteViewWrapper asView(LabelWrapper label) {
    return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
            (View) label.getObject());
}

public static String _lblnext_click() throws Exception {
    // Once the report is built, this label no longer does anything.
    if (!_reportready) {
        int k = 0;
        // Counts the answer labels still painted in the unselected colour. lblRisp_click repaints
        // all labels and then one as selected, so k equals _questioncount only when no answer was
        // chosen. Example: five untouched labels give k = 5, and the click is ignored.
        for (int i = 0; i <= _questioncount - 1; i++) {
            if (_getcenterpixel(asView(mostCurrent._answerlabels[i])) == _answerbackcolor) {
                k++;
            }
        }
        // nothing selected yet
        if (k == _questioncount) {
            return "";
        }
        // each entry is "text-_-marker"
        for (int i = _currentindex; i <= _currentindex + _questioncount; i++) {
            // The inclusive bound covers the question and all its answers: with _currentindex 0
            // and five answers, i runs 0 to 5. Every entry must contain "-_-", or index 1 does not
            // exist. The $T_ entry gives the correct text.
            _currentparts = Regex.Split("-_-", BA.ObjectToString(mostCurrent._reportitems.Get(i)));
            if (_currentparts[1].equals("$T_")) {
                _currentanswertext = _currentparts[0];
            }
        }
        // A point is scored when the label painted as selected shows exactly the correct text,
        // after trimming.
        for (int i = 0; i <= _questioncount - 1; i++) {
            if (_getcenterpixel(asView(mostCurrent._answerlabels[i])) == _selectedbackcolor
                    && mostCurrent._answerlabels[i].getText().trim().equals(_currentanswertext)) {
                _correctcount = _correctcount + 1;
            }
        }
        // lblRisp_click leaves at most one label selected, so this picks up the chosen answer's
        // text.
        for (int i = 0; i <= _questioncount - 1; i++) {
            if (_getcenterpixel(asView(mostCurrent._answerlabels[i])) == _selectedbackcolor) {
                _currentchoicetext = mostCurrent._answerlabels[i].getText().trim();
            }
        }
        // Appends $S_ to the marker of the entry whose text matches the choice, so $T_ becomes
        // $T_$S_ and $F_ becomes $F_$S_. The question entry is skipped even if its text happens to
        // match.
        for (int i = _currentindex; i <= _currentindex + _questioncount; i++) {
            _currentparts = Regex.Split("-_-", BA.ObjectToString(mostCurrent._reportitems.Get(i)));
            if (_currentparts[0].equals(_currentchoicetext.trim()) && !_currentparts[1].equals("$Q_")) {
                mostCurrent._reportitems.Set(i, _currentparts[0] + "-_-" + _currentparts[1] + "$S_");
            }
        }
        // The block count is the list size divided by _questioncount+1. Example: 60 entries make
        // 10 blocks; the label shows the next number up to 10, and after the tenth answer the
        // count reaches 11 and the label is left alone.
        _questionnumber = _questionnumber + 1;
        if (_questionnumber <= mostCurrent._reportitems.getSize() / (double) (_questioncount + 1)) {
            mostCurrent._scorelabel.setText(BA.ObjectToCharSequence(BA.NumberToString(_questionnumber) + _separator
                    + BA.NumberToString(_totalquestions)));
        }
        // Moves to the next block. Reaching exactly the list size means the last question was
        // answered.
        _currentindex = _currentindex + _questioncount + 1;
        if (_currentindex == mostCurrent._reportitems.getSize()) {
            // Clears the quiz views and shows one result message. Example with 10 questions: 0
            // correct shows the no-correct text, 1 gives "1 risposta esatta su 10", and 7 gives "7
            // risposte esatte su 10". Closing the box raises creaReport.
            mostCurrent._mainpanel.RemoveAllViews();
            if (_correctcount == 0) {
                mostCurrent._messagebox._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
                        _emptytext, _nocorrecttext, "creaReport", 1, _reportwidth, _reportheight);
            }
            if (_correctcount == 1) {
                mostCurrent._messagebox._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
                        _emptytext, BA.NumberToString(_correctcount) + _singularsuffix + BA.NumberToString(_totalquestions),
                        "creaReport", 1, _reportwidth, _reportheight);
            }
            if (_correctcount > 1) {
                mostCurrent._messagebox._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
                        _emptytext, BA.NumberToString(_correctcount) + _pluralsuffix + BA.NumberToString(_totalquestions),
                        "creaReport", 1, _reportwidth, _reportheight);
            }
            return "";
        }
        // Loads the next question's text and sizes the question label for it.
        _currentparts = Regex.Split("-_-", BA.ObjectToString(mostCurrent._reportitems.Get(_currentindex)));
        mostCurrent._questionlabel.setTextSize(_fittextsize(mostCurrent._questionlabel, _currentparts[0].trim()));
        // Starts at 100 as an upper cap. The first loop fits each answer on its own and keeps the
        // smallest size, clearing the text. Example: fitted sizes 18, 14, 22, 16 and 20 give 14
        // for all five in the second loop.
        int fsize = 100;
        for (int j = 0; j <= _questioncount - 1; j++) {
            _currentparts = Regex.Split("-_-", BA.ObjectToString(mostCurrent._reportitems.Get(_currentindex + j + 1)));
            // Resetting both colours also clears the previous selection before the next question.
            mostCurrent._answerlabels[j].setTextColor(_optiontextcolor);
            mostCurrent._answerlabels[j].setColor(_answerbackcolor);
            mostCurrent._answerlabels[j].setTextSize(_fittextsize(mostCurrent._answerlabels[j], _currentparts[0].trim()));
            if (mostCurrent._answerlabels[j].getTextSize() < fsize) {
                fsize = (int) mostCurrent._answerlabels[j].getTextSize();
            }
            mostCurrent._answerlabels[j].setText(BA.ObjectToCharSequence(""));
        }
        for (int j = 0; j <= _questioncount - 1; j++) {
            _currentparts = Regex.Split("-_-", BA.ObjectToString(mostCurrent._reportitems.Get(_currentindex + j + 1)));
            mostCurrent._answerlabels[j].setTextColor(_optiontextcolor);
            mostCurrent._answerlabels[j].setColor(_answerbackcolor);
            mostCurrent._answerlabels[j].setTextSize(fsize);
            mostCurrent._answerlabels[j].setText(BA.ObjectToCharSequence(_currentparts[0].trim()));
        }
    }
    return "";
}

/**
 * All answer labels are created with the event name lblRisp, so any of them routes here. The
 * choice exists only as background colour: every label goes back to the answer colours, then the
 * sender gets the selected colours.
 */
public static String _lblrisp_click() throws Exception {
    for (int i = 0; i <= _questioncount - 1; i++) {
        mostCurrent._answerlabels[i].setTextColor(_optiontextcolor);
        mostCurrent._answerlabels[i].setColor(_answerbackcolor);
    }
    LabelWrapper temp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
            (TextView) Common.Sender(mostCurrent.activityBA));
    temp.setTextColor(_selectedtextcolor);
    temp.setColor(_selectedbackcolor);
    return "";
}

// Returns a text size that lets the text fit the label's width and height.
public static int _fittextsize(LabelWrapper lbl, String baseText) throws Exception {
    // A 1-dip scratch bitmap is enough, because its canvas is used only for MeasureStringWidth.
    CanvasWrapper cImg = new CanvasWrapper();
    StringUtils sim = new StringUtils();
    CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
    bmp.InitializeMutable(Common.DipToCurrent(1), Common.DipToCurrent(1));
    cImg.Initialize2(bmp.getObject());
    Reflection ref = new Reflection();
    ref.Target = lbl.getObject();
    // Removes the label's padding and font padding before measuring, so the measured height is
    // compared with the label's full height. Both changes stay on the label after the call.
    ref.RunMethod4("setPadding", new Object[]{0, 0, 0, 0},
            new String[]{"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int"});
    ref.RunMethod4("setIncludeFontPadding", new Object[]{false}, new String[]{"java.lang.boolean"});
    String[] splitter;
    int index;
    // Picks the line with the most characters. Because the test is >=, a tie goes to the later
    // line. Example: "ab\ncde\nfg" picks index 1.
    if (baseText.contains("\n")) {
        splitter = Regex.Split("\n", baseText);
        index = 0;
        int max = 0;
        for (int i = 0; i <= splitter.length - 1; i++) {
            if (splitter[i].length() >= max) {
                max = splitter[i].length();
                index = i;
            }
        }
    } else {
        // Without a newline the split returns the whole text as its only element.
        splitter = Regex.Split("\n", baseText);
        index = 0;
    }
    // Every fit starts from size 72, whatever size the label had before.
    lbl.setTextSize(72.0F);
    // measure with the longest line
    lbl.setText(BA.ObjectToCharSequence(" " + splitter[index] + " "));
    // The first step is half of the label's size at 72, and each round halves it again.
    float checkedFontSize = lbl.getTextSize();
    int hVal = sim.MeasureMultilineTextHeight(lbl.getObject(), BA.ObjectToCharSequence(baseText));
    // Each round measures the full text's height at the current size, then moves the size by the
    // new half step: down if the text is taller than the label, up otherwise. Example: 72 too tall
    // moves to 36; 36 fits moves to 54. The loop runs while the step exceeds 1 or the text is
    // still too tall.
    while (checkedFontSize > 1.0F || hVal > lbl.getHeight()) {
        checkedFontSize = (float) (checkedFontSize / 2.0);
        hVal = sim.MeasureMultilineTextHeight(lbl.getObject(), BA.ObjectToCharSequence(baseText));
        if (hVal > lbl.getHeight()) {
            lbl.setTextSize(lbl.getTextSize() - checkedFontSize);
        } else {
            lbl.setTextSize(lbl.getTextSize() + checkedFontSize);
        }
    }
    // The size allowed by height, truncated to an int.
    int finalSize = (int) lbl.getTextSize();
    int a;
    // Scans sizes 2 to 80 and stops at the first one where the single padded line is wider than
    // the label. If none is wider, the loop ends with a at 81.
    for (a = 2; a <= 80; a++) {
        lbl.setTextSize(a);
        if (cImg.MeasureStringWidth(lbl.getText(), lbl.getTypeface(), a) > lbl.getWidth()) {
            break;
        }
    }
    // keep the smaller of the two sizes
    if (a > finalSize) {
        a = finalSize;
    }
    // The label gets its full original text back. Its text size is left at the last size tried, so
    // callers apply the returned value themselves.
    lbl.setText(BA.ObjectToCharSequence(baseText));
    // Keeps a 10% margin, truncated. Example: a = 20 returns 18, and a = 15 returns 13.
    return (int) (a * 0.9);
}

public static String decodeString(byte[] data, int key) throws Exception {
    new Runnable() {
        {
            int seed = key / 8 + 120151;
            if (main.bb == null) {
                main.bb = new byte[4][];
                main.bb[0] = BA.packageName.getBytes("UTF8");
                main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                        .getBytes("UTF8");
                if (main.bb[1].length == 0) {
                    main.bb[1] = "".getBytes("UTF8");
                }
                main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                        .getPackageInfo(BA.packageName, 0).versionCode};
            }
            main.bb[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
            for (int part = 0; part < 4; part++) {
                try {
                    for (int pos = 0; pos < data.length; pos++) {
                        data[pos] ^= main.bb[part][pos % main.bb[part].length];
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {}
    };
    return new String(data, "UTF8");
}

/**
 * Runs creaReport as a resumable state machine: resume loops over states until one returns, and
 * Sleep(0) re-enters it later at state 63. It rebuilds the report list with display markers,
 * measures every row, then draws all rows again with shared text sizes inside a scroll view.
 */
public static class ResumableSub_creaReport_Click extends BA.ResumableSub {
    /**
     * The limit and step pairs hold the bounds of each loop across states. _hpan is one question's
     * row height, _hlabel one line within it, and _htxtmin1 and _htxtmin2 are the smallest
     * question and answer sizes.
     */
    int limit121;
    int limit14;
    int limit54;
    int limit79;
    int limit99;
    int step121;
    int step14;
    int step54;
    int step79;
    int step99;
    List _tmplist = null;
    int _i = 0;
    int _hpan = 0;
    int _sline = 0;
    int _htotscroll = 0;
    String _stringatmp = "";
    int _n = 0;
    int _k = 0;
    int _hlabel = 0;
    int _wlblreport = 0;
    int _htxtmin1 = 0;
    int _htxtmin2 = 0;
    PanelWrapper _pnlback = null;
    PanelWrapper _pannello = null;
    LabelWrapper _lbltext = null;
    int _j = 0;
    main parent;

    public ResumableSub_creaReport_Click(main parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            switch (state) {
                case -1:
                    return;
                case 0:
                    // Shows the "Creazione report" text centred on the main panel, then yields
                    // with Sleep(0) so the label can be drawn before the long work below runs.
                    _headerwidth = Common.PerXToCurrent(100.0F, mostCurrent.activityBA);
                    _headerheight = Common.PerYToCurrent(10.0F, mostCurrent.activityBA);
                    mostCurrent._titlelabel.Initialize(mostCurrent.activityBA, "");
                    mostCurrent._titlelabel.setGravity(Gravity.CENTER);
                    mostCurrent._titlelabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    mostCurrent._titlelabel.setTextColor(_titletextcolor);
                    mostCurrent._titlelabel.setColor(Colors.Transparent);
                    mostCurrent._mainpanel.AddView(mostCurrent._titlelabel.getObject(),
                            (int) (mostCurrent._mainpanel.getWidth() / 2.0 - _headerwidth / 2.0),
                            (int) (mostCurrent._mainpanel.getHeight() / 2.0 - _headerheight / 2.0),
                            _headerwidth, _headerheight);
                    mostCurrent._titlelabel.setTextSize(_fittextsize(mostCurrent._titlelabel, _reporttext));
                    Common.Sleep(mostCurrent.activityBA, this, 0);
                    state = 63;
                    return;
                case 63:
                    state = 1;
                    // _tmplist receives one display string per report entry, in the same order.
                    _tmplist = new List();
                    _tmplist.Initialize();
                    continue;
                case 1:
                    state = 20;
                    step14 = 1;
                    // Walks every entry of _reportitems from 0 to size-1.
                    limit14 = mostCurrent._reportitems.getSize() - 1;
                    _i = 0;
                    state = 64;
                    continue;
                case 64:
                    state = 20;
                    if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {
                        state = 3;
                    }
                    continue;
                case 65:
                    state = 64;
                    _i += step14;
                    continue;
                case 3:
                    state = 4;
                    _currentparts = Regex.Split("-_-", BA.ObjectToString(mostCurrent._reportitems.Get(_i)));
                    continue;
                case 4:
                    state = 7;
                    // Markers map as follows: $Q_ and $F_ keep the plain text, $T_ adds $R_,
                    // $T_$S_ adds $Y_ and $F_$S_ adds $N_. Example: ["Q-_-$Q_", "A-_-$T_",
                    // "B-_-$F_$S_"] becomes ["Q", "A$R_", "B$N_"]. Each entry must carry exactly
                    // one of these markers, or the blocks in _tmplist shift.
                    if (_currentparts[1].equals("$Q_")) {
                        state = 6;
                    }
                    continue;
                case 6:
                    state = 7;
                    _tmplist.Add(_currentparts[0]);
                    continue;
                case 7:
                    state = 10;
                    if (_currentparts[1].equals("$T_")) {
                        state = 9;
                    }
                    continue;
                case 9:
                    state = 10;
                    _tmplist.Add(_currentparts[0] + "$R_");
                    continue;
                case 10:
                    state = 13;
                    if (_currentparts[1].equals("$F_")) {
                        state = 12;
                    }
                    continue;
                case 12:
                    state = 13;
                    _tmplist.Add(_currentparts[0]);
                    continue;
                case 13:
                    state = 16;
                    if (_currentparts[1].equals("$T_$S_")) {
                        state = 15;
                    }
                    continue;
                case 15:
                    state = 16;
                    _tmplist.Add(_currentparts[0] + "$Y_");
                    continue;
                case 16:
                    state = 19;
                    if (_currentparts[1].equals("$F_$S_")) {
                        state = 18;
                    }
                    continue;
                case 18:
                    state = 19;
                    _tmplist.Add(_currentparts[0] + "$N_");
                    continue;
                case 19:
                    state = 65;
                    continue;
                case 20:
                    state = 21;
                    // Each question gets a row 25% of the screen high, split into _questioncount+1
                    // lines. Example: 60 entries in blocks of 6 give a 10-row scroll panel, and a
                    // 600-pixel row gives 100-pixel lines.
                    _hpan = Common.PerYToCurrent(25.0F, mostCurrent.activityBA);
                    _sline = Common.DipToCurrent(1);
                    _htotscroll = (int) (mostCurrent._reportitems.getSize() / (double) (_questioncount + 1) * _hpan);
                    mostCurrent._titlelabel.RemoveView();
                    mostCurrent._reportscroll.Initialize(mostCurrent.activityBA, _htotscroll);
                    mostCurrent._mainpanel.AddView(mostCurrent._reportscroll.getObject(), 0, 0,
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                            Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._reportscroll.getPanel().setHeight(_htotscroll);
                    mostCurrent._reportscroll.getPanel().RemoveAllViews();
                    mostCurrent._reportscroll.setColor(_reportbackcolor);
                    _stringatmp = "";
                    _n = 0;
                    _k = 0;
                    _hlabel = (int) (_hpan / (double) (_questioncount + 1));
                    // Labels are the full width minus half a line, because they are placed half a
                    // line in from the left.
                    _wlblreport = (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - _hlabel / 2.0);
                    _htxtmin1 = 100;
                    _htxtmin2 = 100;
                    continue;
                case 21:
                    // first pass: measure the smallest text sizes
                    state = 40;
                    // Stepping by _questioncount+1 makes _i land on each question entry: 0, 6, 12
                    // and so on for five answers.
                    step54 = _questioncount + 1;
                    limit54 = _tmplist.getSize() - 1;
                    _i = 0;
                    state = 66;
                    continue;
                case 66:
                    state = 40;
                    if (step54 > 0 && _i <= limit54 || step54 < 0 && _i >= limit54) {
                        state = 23;
                    }
                    continue;
                case 67:
                    state = 66;
                    _i += step54;
                    continue;
                case 23:
                    state = 24;
                    continue;
                case 24:
                    state = 27;
                    // The last row gets no separator, so its inner panel fills the row. Example:
                    // 60 entries and five answers make 54 the last start index.
                    if (_i == _tmplist.getSize() - _questioncount - 1) {
                        state = 26;
                    }
                    continue;
                case 26:
                    state = 27;
                    _sline = 0;
                    continue;
                case 27:
                    state = 28;
                    _pnlback = new PanelWrapper();
                    _pnlback.Initialize(mostCurrent.activityBA, "");
                    _pnlback.setColor(_rowbackcolor);
                    // Rows are stacked at _k times _hpan. The inner panel is _sline shorter than
                    // its row-coloured back panel, which leaves a 1-dip line below each row.
                    mostCurrent._reportscroll.getPanel().AddView(_pnlback.getObject(), 0, _k * _hpan,
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _hpan);
                    _pannello = new PanelWrapper();
                    _pannello.Initialize(mostCurrent.activityBA, "");
                    _pannello.setColor(_reportbackcolor);
                    _pnlback.AddView(_pannello.getObject(), 0, 0,
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _hpan - _sline);
                    _lbltext = new LabelWrapper();
                    _lbltext.Initialize(mostCurrent.activityBA, "");
                    _lbltext.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER));
                    _lbltext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    _lbltext.setTextColor(_rowtextcolor);
                    _lbltext.setColor(Colors.Transparent);
                    _pannello.AddView(_lbltext.getObject(), (int) (_hlabel / 2.0), 0, _wlblreport, _hlabel);
                    // Fits the question's text to its label, and the next step keeps the smallest
                    // size seen over all questions.
                    _lbltext.setTextSize(_fittextsize(_lbltext, BA.ObjectToString(_tmplist.Get(_i))));
                    continue;
                case 28:
                    state = 31;
                    if (_lbltext.getTextSize() < _htxtmin1) {
                        state = 30;
                    }
                    continue;
                case 30:
                    state = 31;
                    _htxtmin1 = (int) _lbltext.getTextSize();
                    continue;
                case 31:
                    state = 32;
                    // The text is cleared after measuring, and the whole panel is emptied in state
                    // 40 anyway.
                    _lbltext.setText(BA.ObjectToCharSequence(""));
                    _n = 0;
                    continue;
                case 32:
                    state = 39;
                    step79 = 1;
                    // _j covers the answers that follow the question entry, _i+1 to
                    // _i+_questioncount, while _n indexes the answer label from 0.
                    limit79 = _i + 1 + (_questioncount - 1);
                    _j = _i + 1;
                    state = 68;
                    continue;
                case 68:
                    state = 39;
                    if (step79 > 0 && _j <= limit79 || step79 < 0 && _j >= limit79) {
                        state = 34;
                    }
                    continue;
                case 69:
                    state = 68;
                    _j += step79;
                    continue;
                case 34:
                    state = 35;
                    // The quiz's answer wrappers are reinitialized with new views for the report.
                    // The measured strings still include the $R_, $Y_ and $N_ suffixes, so sizes
                    // are fitted to slightly longer texts.
                    mostCurrent._answerlabels[_n].Initialize(mostCurrent.activityBA, "");
                    mostCurrent._answerlabels[_n].setTextColor(_answertextcolor);
                    mostCurrent._answerlabels[_n].setColor(Colors.Transparent);
                    mostCurrent._answerlabels[_n].setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER));
                    _stringatmp = BA.ObjectToString(_tmplist.Get(_j));
                    _pannello.AddView(mostCurrent._answerlabels[_n].getObject(), _hlabel,
                            _lbltext.getTop() + (_n + 1) * _hlabel, _wlblreport, _hlabel);
                    mostCurrent._answerlabels[_n].setTextSize(_fittextsize(mostCurrent._answerlabels[_n], _stringatmp));
                    continue;
                case 35:
                    state = 38;
                    if (mostCurrent._answerlabels[_n].getTextSize() < _htxtmin2) {
                        state = 37;
                    }
                    continue;
                case 37:
                    state = 38;
                    _htxtmin2 = (int) mostCurrent._answerlabels[_n].getTextSize();
                    continue;
                case 38:
                    state = 69;
                    mostCurrent._answerlabels[_n].setText(BA.ObjectToCharSequence(""));
                    _n++;
                    continue;
                case 39:
                    state = 67;
                    _k++;
                    continue;
                case 40:
                    // second pass: build the report with the common sizes
                    state = 41;
                    // Drops every measuring view and starts the rows again from the top, now using
                    // the shared sizes.
                    mostCurrent._reportscroll.getPanel().RemoveAllViews();
                    _k = 0;
                    _n = 0;
                    _sline = Common.DipToCurrent(1);
                    continue;
                case 41:
                    state = 62;
                    step99 = _questioncount + 1;
                    limit99 = _tmplist.getSize() - 1;
                    _i = 0;
                    state = 70;
                    continue;
                case 70:
                    state = 62;
                    if (step99 > 0 && _i <= limit99 || step99 < 0 && _i >= limit99) {
                        state = 43;
                    }
                    continue;
                case 71:
                    state = 70;
                    _i += step99;
                    continue;
                case 43:
                    state = 44;
                    continue;
                case 44:
                    state = 47;
                    // As in the first pass, only the last row loses its separator line.
                    if (_i == _tmplist.getSize() - _questioncount - 1) {
                        state = 46;
                    }
                    continue;
                case 46:
                    state = 47;
                    _sline = 0;
                    continue;
                case 47:
                    state = 48;
                    _pnlback = new PanelWrapper();
                    _pnlback.Initialize(mostCurrent.activityBA, "");
                    _pnlback.setColor(_rowbackcolor);
                    mostCurrent._reportscroll.getPanel().AddView(_pnlback.getObject(), 0, _k * _hpan,
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _hpan);
                    _pannello = new PanelWrapper();
                    _pannello.Initialize(mostCurrent.activityBA, "");
                    _pannello.setColor(_reportbackcolor);
                    _pnlback.AddView(_pannello.getObject(), 0, 0,
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _hpan - _sline);
                    _lbltext = new LabelWrapper();
                    _lbltext.Initialize(mostCurrent.activityBA, "");
                    _lbltext.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER));
                    _lbltext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    _lbltext.setTextColor(_rowtextcolor);
                    _lbltext.setColor(Colors.Transparent);
                    // Every question label uses the smallest size found, so all rows look alike.
                    _lbltext.setTextSize(_htxtmin1);
                    _lbltext.setText(BA.ObjectToCharSequence(_tmplist.Get(_i)));
                    _pannello.AddView(_lbltext.getObject(), (int) (_hlabel / 2.0), 0, _wlblreport, _hlabel);
                    _n = 0;
                    continue;
                case 48:
                    state = 61;
                    step121 = 1;
                    limit121 = _i + 1 + (_questioncount - 1);
                    _j = _i + 1;
                    state = 72;
                    continue;
                case 72:
                    state = 61;
                    if (step121 > 0 && _j <= limit121 || step121 < 0 && _j >= limit121) {
                        state = 50;
                    }
                    continue;
                case 73:
                    state = 72;
                    _j += step121;
                    continue;
                case 50:
                    state = 51;
                    mostCurrent._answerlabels[_n].Initialize(mostCurrent.activityBA, "");
                    mostCurrent._answerlabels[_n].setTextColor(_answertextcolor);
                    mostCurrent._answerlabels[_n].setColor(Colors.Transparent);
                    mostCurrent._answerlabels[_n].setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER));
                    // Each answer line gets an icon view. It stays empty when the answer carries
                    // no marker.
                    mostCurrent._answericons[_n].Initialize(mostCurrent.activityBA, "");
                    mostCurrent._answericons[_n].setGravity(Gravity.FILL);
                    _stringatmp = BA.ObjectToString(_tmplist.Get(_j));
                    continue;
                case 51:
                    state = 54;
                    // An icon is chosen by marker: $R_, the correct answer that was not chosen,
                    // shows x.png; $Y_, a correct choice, shows si.png; $N_, a wrong choice, shows
                    // no.png. The marker is then stripped from the stored entry.
                    if (_stringatmp.contains("$R_")) {
                        state = 53;
                    }
                    continue;
                case 53:
                    state = 54;
                    mostCurrent._answericons[_n].setBitmap(Common.LoadBitmap(File.getDirAssets(), "x.png").getObject());
                    // _stringatmp keeps the marker for the later checks, while the stripped text
                    // is written back to _tmplist and displayed in state 60.
                    _tmplist.Set(_j, _stringatmp.replace("$R_", ""));
                    continue;
                case 54:
                    state = 57;
                    if (_stringatmp.contains("$Y_")) {
                        state = 56;
                    }
                    continue;
                case 56:
                    state = 57;
                    mostCurrent._answericons[_n].setBitmap(Common.LoadBitmap(File.getDirAssets(), "si.png").getObject());
                    _tmplist.Set(_j, _stringatmp.replace("$Y_", ""));
                    continue;
                case 57:
                    state = 60;
                    if (_stringatmp.contains("$N_")) {
                        state = 59;
                    }
                    continue;
                case 59:
                    state = 60;
                    mostCurrent._answericons[_n].setBitmap(Common.LoadBitmap(File.getDirAssets(), "no.png").getObject());
                    _tmplist.Set(_j, _stringatmp.replace("$N_", ""));
                    continue;
                case 60:
                    state = 73;
                    // Answer text starts one line height in from the left. The icon is half a line
                    // square, inset a quarter line. Example: with 100-pixel lines, the icon is
                    // 50x50 at x = 25 and 25 below the top of its line.
                    mostCurrent._answerlabels[_n].setTextSize(_htxtmin2);
                    mostCurrent._answerlabels[_n].setText(BA.ObjectToCharSequence(_tmplist.Get(_j)));
                    _pannello.AddView(mostCurrent._answerlabels[_n].getObject(), _hlabel,
                            _lbltext.getTop() + (_n + 1) * _hlabel, _wlblreport, _hlabel);
                    _pannello.AddView(mostCurrent._answericons[_n].getObject(), (int) (_hlabel / 4.0),
                            (int) ((_lbltext.getTop() + (_n + 1) * _hlabel) + _hlabel / 4.0),
                            (int) (_hlabel / 2.0), (int) (_hlabel / 2.0));
                    _n++;
                    continue;
                case 61:
                    state = 71;
                    _k++;
                    continue;
                case 62:
                    state = -1;
                    // Setting the flag disables lblNext_click for the rest of this activity's
                    // life.
                    _reportready = true;
                    return;
                default:
                    continue;
            }
        }
    }
}

/**
 * Runs sceltaOpzione1 as a resumable state machine with one Sleep(0). It checks the picker result,
 * builds the question list, then lays out the question, the answers, the next label and the score
 * label.
 */
public static class ResumableSub_sceltaOpzione1_Click extends BA.ResumableSub {
    int limit112;
    int limit127;
    int step112;
    int step127;
    int _i = 0;
    CanvasWrapper.BitmapWrapper _bmp = null;
    int _corner = 0;
    int _htxtmin = 0;
    main parent;

    public ResumableSub_sceltaOpzione1_Click(main parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            switch (state) {
                case -1:
                    return;
                case 0:
                    state = 1;
                    continue;
                case 1:
                    state = 4;
                    // Index -1 means the picker closed without a choice, so the panel is removed
                    // and the activity finishes.
                    if (mostCurrent._optionpicker._selectedindex == -1) {
                        state = 3;
                    }
                    continue;
                case 3:
                    state = 4;
                    mostCurrent._mainpanel.RemoveAllViews();
                    mostCurrent._mainpanel.RemoveView();
                    mostCurrent._activity.Finish();
                    return;
                case 4:
                    state = 5;
                    _headerwidth = Common.PerXToCurrent(100.0F, mostCurrent.activityBA);
                    _headerheight = Common.PerYToCurrent(10.0F, mostCurrent.activityBA);
                    mostCurrent._titlelabel.Initialize(mostCurrent.activityBA, "");
                    mostCurrent._titlelabel.setGravity(Gravity.CENTER);
                    mostCurrent._titlelabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    mostCurrent._titlelabel.setTextColor(_titletextcolor);
                    mostCurrent._titlelabel.setColor(Colors.Transparent);
                    mostCurrent._mainpanel.AddView(mostCurrent._titlelabel.getObject(),
                            (int) (mostCurrent._mainpanel.getWidth() / 2.0 - _headerwidth / 2.0),
                            (int) (mostCurrent._mainpanel.getHeight() / 2.0 - _headerheight / 2.0),
                            _headerwidth, _headerheight);
                    // Shows the wait text and yields once with Sleep(0) before the list is built,
                    // re-entering at state 16.
                    mostCurrent._titlelabel.setTextSize(_fittextsize(mostCurrent._titlelabel, _waittext));
                    Common.Sleep(mostCurrent.activityBA, this, 0);
                    state = 16;
                    return;
                case 16:
                    state = 5;
                    // Every item is a "name;regions" string, with the name before the semicolon
                    // and a comma-separated list after it. The list is appended each time this
                    // state runs, since _answeritems is initialized only in activity_create.
                    mostCurrent._answeritems.Add("Adda;Lombardia");
                    mostCurrent._answeritems.Add("Adige;Trentino-Alto Adige, Veneto");
                    mostCurrent._answeritems.Add("Arno;Toscana");
                    mostCurrent._answeritems.Add("Brenta;Trentino-Alto Adige, Veneto");
                    mostCurrent._answeritems.Add("Dora Baltea;Piemonte, Valle d'Aosta");
                    mostCurrent._answeritems.Add("Isonzo;Friuli-Venezia Giulia");
                    mostCurrent._answeritems.Add("Mincio;Lombardia, Veneto");
                    mostCurrent._answeritems.Add("Oglio;Lombardia");
                    mostCurrent._answeritems.Add("Piave;Veneto");
                    mostCurrent._answeritems.Add("Tagliamento;Friuli-Venezia Giulia, Veneto");
                    mostCurrent._answeritems.Add("Tanaro;Piemonte");
                    mostCurrent._answeritems.Add("Tevere;Lazio, Toscana, Umbria");
                    mostCurrent._answeritems.Add("Ticino;Lombardia, Piemonte");
                    mostCurrent._answeritems.Add("Volturno;Campania, Molise");
                    mostCurrent._answeritems.Add("Po;Emilia-Romagna, Lombardia, Piemonte, Veneto");
                    mostCurrent._answeritems.Add("Agri;Basilicata");
                    mostCurrent._answeritems.Add("Aniene;Lazio");
                    mostCurrent._answeritems.Add("Bacchiglione;Veneto");
                    mostCurrent._answeritems.Add("Basento;Basilicata");
                    mostCurrent._answeritems.Add("Biferno;Molise");
                    mostCurrent._answeritems.Add("Bormida;Piemonte");
                    mostCurrent._answeritems.Add("Bradano;Basilicata");
                    mostCurrent._answeritems.Add("Calore;Campania");
                    mostCurrent._answeritems.Add("Chienti;Marche");
                    mostCurrent._answeritems.Add("Chiese;Lombardia, Trentino-Alto Adige");
                    mostCurrent._answeritems.Add("Crati;Calabria");
                    mostCurrent._answeritems.Add("Dora Riparia;Piemonte");
                    mostCurrent._answeritems.Add("Drava;Trentino-Alto Adige");
                    mostCurrent._answeritems.Add("Enza;Emilia-Romagna");
                    mostCurrent._answeritems.Add("Esino;Marche");
                    mostCurrent._answeritems.Add("Flumendosa;Sardegna");
                    mostCurrent._answeritems.Add("Fortore;Campania, Molise, Puglia");
                    mostCurrent._answeritems.Add("Garigliano;Campania, Lazio");
                    mostCurrent._answeritems.Add("Isarco;Trentino-Alto Adige");
                    mostCurrent._answeritems.Add("Liri;Abruzzo, Lazio");
                    mostCurrent._answeritems.Add("Livenza;Friuli-Venezia Giulia, Veneto");
                    mostCurrent._answeritems.Add("Maira;Piemonte");
                    mostCurrent._answeritems.Add("Metauro;Marche");
                    mostCurrent._answeritems.Add("Nera;Marche, Umbria");
                    mostCurrent._answeritems.Add("Ofanto;Basilicata, Campania, Puglia");
                    mostCurrent._answeritems.Add("Ombrone;Toscana");
                    mostCurrent._answeritems.Add("Panaro;Emilia-Romagna");
                    mostCurrent._answeritems.Add("Parma;Emilia-Romagna");
                    mostCurrent._answeritems.Add("Pescara;Abruzzo");
                    mostCurrent._answeritems.Add("Reno;Emilia-Romagna, Toscana");
                    mostCurrent._answeritems.Add("Sangro;Abruzzo");
                    mostCurrent._answeritems.Add("Savio;Emilia-Romagna");
                    mostCurrent._answeritems.Add("Scrivia;Liguria, Piemonte");
                    mostCurrent._answeritems.Add("Secchia;Emilia-Romagna, Lombardia");
                    mostCurrent._answeritems.Add("Sele;Campania");
                    mostCurrent._answeritems.Add("Serchio;Toscana");
                    mostCurrent._answeritems.Add("Serio;Lombardia");
                    mostCurrent._answeritems.Add("Sesia;Lombardia, Piemonte");
                    mostCurrent._answeritems.Add("Sile;Veneto");
                    mostCurrent._answeritems.Add("Taro;Emilia-Romagna");
                    mostCurrent._answeritems.Add("Tirso;Sardegna");
                    mostCurrent._answeritems.Add("Trebbia;Emilia-Romagna, Liguria");
                    mostCurrent._answeritems.Add("Trigno;Abruzzo, Molise");
                    mostCurrent._answeritems.Add("Tronto;Abruzzo, Lazio, Marche");
                    mostCurrent._answeritems.Add("Velino;Lazio, Umbria");
                    _i = 0;
                    // Fixes five choices per question, which also sets the label array sizes and
                    // the block size of _reportitems.
                    _questioncount = 5;
                    // Maps the picker index back to its option string and parses it. Example:
                    // index 1 gives 20 questions.
                    _totalquestions = (int) BA.ObjectToNumber(mostCurrent._optionitems.Get(mostCurrent._optionpicker._selectedindex));
                    mostCurrent._answerlabels = new LabelWrapper[_questioncount];
                    for (int i = 0; i < mostCurrent._answerlabels.length; i++) {
                        mostCurrent._answerlabels[i] = new LabelWrapper();
                    }
                    mostCurrent._answericons = new ImageViewWrapper[_questioncount];
                    for (int i = 0; i < mostCurrent._answericons.length; i++) {
                        mostCurrent._answericons[i] = new ImageViewWrapper();
                    }
                    mostCurrent._reportitems.Initialize();
                    // The rest of this class assumes the result is a list of "text-_-marker"
                    // blocks of _questioncount+1 entries, question first, as lblNext_click and
                    // creaReport_Click index it that way.
                    mostCurrent._reportitems.AddAll(mostCurrent._quizengine._buildquizlist(mostCurrent._answeritems,
                            _totalquestions, _questioncount));
                    mostCurrent._titlelabel.RemoveView();
                    _headerwidth = Common.PerXToCurrent(90.0F, mostCurrent.activityBA);
                    _headerheight = Common.PerYToCurrent(10.0F, mostCurrent.activityBA);
                    _optionwidth = Common.PerXToCurrent(80.0F, mostCurrent.activityBA);
                    _optionheight = Common.PerYToCurrent(9.0F, mostCurrent.activityBA);
                    _resultwidth = Common.PerXToCurrent(38.0F, mostCurrent.activityBA);
                    _resultheight = Common.PerYToCurrent(9.0F, mostCurrent.activityBA);
                    // Splits the height left after the header, the result box and all options into
                    // _questioncount+3 equal gaps. Example: a 1600 screen, header 160, result 144
                    // and five options of 144 leave 576, so each gap is 72.
                    _optiongap = (int) ((Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                            - (_headerheight + _resultheight + _questioncount * _optionheight))
                            / (double) (_questioncount + 3));
                    _bmp = new CanvasWrapper.BitmapWrapper();
                    // The sampling canvas matches an answer label's size, so _getcenterpixel
                    // stretches a label background over exactly that area.
                    _bmp.InitializeMutable(_optionwidth, _optionheight);
                    mostCurrent._canvas.Initialize2(_bmp.getObject());
                    // Zero percent of the width gives square corners on all three drawables.
                    _corner = Common.PerXToCurrent(0.0F, mostCurrent.activityBA);
                    mostCurrent._questiondrawable.Initialize(_headerbackcolor, _corner);
                    mostCurrent._answerdrawable.Initialize(_answerbackcolor, _corner);
                    mostCurrent._resultdrawable.Initialize(_resultbackcolor, _corner);
                    _currentindex = 0;
                    _currentparts = Regex.Split("-_-", BA.ObjectToString(mostCurrent._reportitems.Get(_currentindex)));
                    mostCurrent._questionlabel.Initialize(mostCurrent.activityBA, "");
                    mostCurrent._questionlabel.setGravity(Gravity.CENTER);
                    mostCurrent._questionlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    mostCurrent._questionlabel.setTextColor(_headertextcolor);
                    mostCurrent._questionlabel.setColor(_headerbackcolor);
                    mostCurrent._questionlabel.setBackground(mostCurrent._questiondrawable.getObject());
                    mostCurrent._mainpanel.AddView(mostCurrent._questionlabel.getObject(),
                            (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0 - _headerwidth / 2.0),
                            _optiongap, _headerwidth, _headerheight);
                    // The question label sits one gap below the top, and its size is fitted to the
                    // first question's text.
                    mostCurrent._questionlabel.setTextSize(_fittextsize(mostCurrent._questionlabel, _currentparts[0].trim()));
                    // Caps the shared answer size at 100, and the first loop lowers it to the
                    // smallest fitted size.
                    _htxtmin = 100;
                    continue;
                case 5:
                    // first pass: find the smallest text size of the answers
                    state = 12;
                    step112 = 1;
                    limit112 = _questioncount - 1;
                    _i = 0;
                    state = 17;
                    continue;
                case 17:
                    state = 12;
                    if (step112 > 0 && _i <= limit112 || step112 < 0 && _i >= limit112) {
                        state = 7;
                    }
                    continue;
                case 18:
                    state = 17;
                    _i += step112;
                    continue;
                case 7:
                    state = 8;
                    // These measuring labels get no event name. Their text is cleared after
                    // fitting, and state 14 reinitializes the wrappers with clickable views.
                    mostCurrent._answerlabels[_i].Initialize(mostCurrent.activityBA, "");
                    mostCurrent._answerlabels[_i].setGravity(Gravity.CENTER);
                    mostCurrent._answerlabels[_i].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    mostCurrent._answerlabels[_i].setTextColor(_optiontextcolor);
                    mostCurrent._answerlabels[_i].setColor(_answerbackcolor);
                    _currentparts = Regex.Split("-_-",
                            BA.ObjectToString(mostCurrent._reportitems.Get(_currentindex + (_i + 1))));
                    mostCurrent._answerlabels[_i].setBackground(mostCurrent._answerdrawable.getObject());
                    mostCurrent._mainpanel.AddView(mostCurrent._answerlabels[_i].getObject(),
                            (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0 - _optionwidth / 2.0),
                            _headerheight + _optionheight * _i + _optiongap * (_i + 1) + _optiongap,
                            _optionwidth, _optionheight);
                    mostCurrent._answerlabels[_i].setTextSize(_fittextsize(mostCurrent._answerlabels[_i], _currentparts[0].trim()));
                    continue;
                case 8:
                    state = 11;
                    if (mostCurrent._answerlabels[_i].getTextSize() < _htxtmin) {
                        state = 10;
                    }
                    continue;
                case 10:
                    state = 11;
                    _htxtmin = (int) mostCurrent._answerlabels[_i].getTextSize();
                    continue;
                case 11:
                    state = 18;
                    mostCurrent._answerlabels[_i].setText(BA.ObjectToCharSequence(""));
                    continue;
                case 12:
                    // second pass: show the answers with the common size
                    state = 15;
                    step127 = 1;
                    limit127 = _questioncount - 1;
                    _i = 0;
                    state = 19;
                    continue;
                case 19:
                    state = 15;
                    if (step127 > 0 && _i <= limit127 || step127 < 0 && _i >= limit127) {
                        state = 14;
                    }
                    continue;
                case 20:
                    state = 19;
                    _i += step127;
                    continue;
                case 14:
                    state = 20;
                    // The event name lblRisp routes clicks on these labels to _lblrisp_click.
                    mostCurrent._answerlabels[_i].Initialize(mostCurrent.activityBA, "lblRisp");
                    mostCurrent._answerlabels[_i].setGravity(Gravity.CENTER);
                    mostCurrent._answerlabels[_i].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    mostCurrent._answerlabels[_i].setTextColor(_optiontextcolor);
                    mostCurrent._answerlabels[_i].setColor(_answerbackcolor);
                    _currentparts = Regex.Split("-_-",
                            BA.ObjectToString(mostCurrent._reportitems.Get(_currentindex + (_i + 1))));
                    mostCurrent._answerlabels[_i].setTextSize(_htxtmin);
                    mostCurrent._answerlabels[_i].setText(BA.ObjectToCharSequence(_currentparts[0].trim()));
                    mostCurrent._answerlabels[_i].setBackground(mostCurrent._answerdrawable.getObject());
                    mostCurrent._mainpanel.AddView(mostCurrent._answerlabels[_i].getObject(),
                            (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0 - _optionwidth / 2.0),
                            _optiongap + (_headerheight + _optionheight * _i + _optiongap * (_i + 1)),
                            _optionwidth, _optionheight);
                    continue;
                case 15:
                    state = -1;
                    // The next label goes one gap below the last answer, and its event name
                    // lblNext routes to _lblnext_click. Example: answer 4 starts at 1168, so the
                    // next label starts at 1384 and ends at 1528, leaving one gap of 1600.
                    mostCurrent._nextlabel.Initialize(mostCurrent.activityBA, "lblNext");
                    mostCurrent._nextlabel.setGravity(Gravity.CENTER);
                    mostCurrent._nextlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    mostCurrent._nextlabel.setTextColor(_resulttextcolor);
                    mostCurrent._nextlabel.setColor(_resultbackcolor);
                    mostCurrent._nextlabel.setBackground(mostCurrent._resultdrawable.getObject());
                    mostCurrent._mainpanel.AddView(mostCurrent._nextlabel.getObject(),
                            (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0 - _resultwidth / 2.0),
                            mostCurrent._answerlabels[_questioncount - 1].getTop() + _optionheight + _optiongap,
                            _resultwidth, _resultheight);
                    mostCurrent._nextlabel.setTextSize(_fittextsize(mostCurrent._nextlabel, _nexttext));
                    mostCurrent._scorelabel.Initialize(mostCurrent.activityBA, "");
                    mostCurrent._scorelabel.setGravity(Gravity.CENTER);
                    mostCurrent._scorelabel.setTextColor(_scoretextcolor);
                    mostCurrent._scorelabel.setColor(Colors.Transparent);
                    // The score label shares the next label's top. Its left and width are a
                    // twelfth and a third of the spare width. Example: a 1000-wide screen with a
                    // 380 result width gives x 51 and width 206.
                    mostCurrent._mainpanel.AddView(mostCurrent._scorelabel.getObject(),
                            (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - _resultwidth) / 12.0),
                            mostCurrent._nextlabel.getTop(),
                            (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - _resultwidth) / 3.0),
                            _resultheight);
                    // Sized once for a two-digit sample, then set to show question 1 of the total.
                    mostCurrent._scorelabel.setTextSize(_fittextsize(mostCurrent._scorelabel, "00" + _separator + "00"));
                    mostCurrent._scorelabel.setText(BA.ObjectToCharSequence("1" + _separator
                            + BA.NumberToString(_totalquestions)));
                    // Resets the report flag and question counter, so lblNext_click starts a fresh
                    // count for this run.
                    _reportready = false;
                    _questionnumber = 1;
                    continue;
                default:
                    continue;
            }
        }
    }
}
}
