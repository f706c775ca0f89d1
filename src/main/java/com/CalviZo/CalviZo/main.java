/*
 * Runs a two-language vocabulary trainer as a single Android activity whose lifecycle callbacks
 * are turned into events on a BA runtime object, which dispatches them to the static
 * underscore-prefixed handlers further down. onCreate builds the process-wide processBA once, then
 * WaitForLayout polls until the root layout has a size, and afterFirstLayout creates the
 * per-activity BA, runs the global initializers and raises activity_create followed by
 * activity_resume. The handlers share static state: two parallel lists _l1 and _l2 holding word
 * pairs at equal indexes, the language names in _lang, the visible panel number in _currentpanel
 * and a snapshot of view texts in _sstate. Words are written to WordLearn.txt in internal storage
 * after each change, and the menu imports or exports the same file on external storage. Four
 * full-screen panels (main, editor, quiz, list) share the screen, and _showpanelnumber switches
 * between them.
 */
package com.CalviZo.CalviZo;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that is currently resumed; set in onCreate and onResume, cleared in onPause,
	 * and read by every static handler to reach the views, so handlers act on whichever instance
	 * is in front.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width; reset in every onCreate so each new
	 * instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it decides whether
	 * processBA is built and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so _process_globals runs once per process, keeping the word
     * lists across activity recreations.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it, and
     * being weak it does not keep that activity from being collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of looking up an activity_keypress handler; null means it has not been looked
     * up yet, and the lookup happens on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
// Visibility rests only on mostCurrent, which is non-null between onResume and onPause.
vis = vis | (main.mostCurrent != null);
return vis;}
	@Override
           public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and loads handler subs; later
        // creations reuse it and instead finish a stale instance left in previousOne.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.CalviZo.CalviZo", "com.CalviZo.CalviZo.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps the new instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		
        mostCurrent = this;
		// Cleared so nothing reaches the previous instance's activity BA until afterFirstLayout
		// installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the layout work is already done or when the activity has paused and
			// mostCurrent is null.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A zero width means the first layout pass has not happened yet, so the check is
            // re-posted every 5 ms until it has.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured pixel size before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one was polling; the stale
        // instance stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.CalviZo.CalviZo", "com.CalviZo.CalviZo.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the new activity's views are numbered from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.CalviZo.CalviZo.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run once and create the lists and name arrays; globals run for every
        // instance and create fresh view wrappers; activity_create needs both in place.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create so any later instance receives false and skips loading
		// data.
		isFirst = false;
		// An event handler may have let another instance become current; resume is raised only if
		// this one still is.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so the options menu is rebuilt after activity_create has
				// added its items; failures are only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are collected lazily here and only become real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled, through reflection, only when an
            // activity_actionbarhomeclick handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
            }
        catch (Exception e) {
			e.printStackTrace();
			}
        boolean res;  
        // A hook returning true takes over the menu; otherwise a null item list means no menu is
        // shown, and any collected items are added and the menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            res = true;  
		else if (menuItems == null)
			res =  false;
		else {
			for (final B4AMenuItem bmi : menuItems) {
				android.view.MenuItem mi = menu.add(bmi.title);
                if (bmi.drawable != null)
                    mi.setIcon(bmi.drawable);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					try {
                        if (bmi.addToBar) {
						// Set only for items marked addToBar.
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Event names are lowercased with BA.cul; for example MenuImportData becomes
				// menuimportdata, so a click raises menuimportdata_click, which reaches
				// _menuimportdata_click.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			res = true;
		}
        
		return res;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick; every other item goes to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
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
    // Always returns true so the menu is displayed after the hook has had a chance to change it.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name and raises name_click with the item's title as the sender;
	 * clicks are always reported as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key first; only after that is the activity_keypress
        // handler consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On newer platform versions the back key is handled from a posted runnable and
            // reported as consumed at once; other keys are handled inline and fall back to the
            // default when not consumed.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode,  event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);

        }

        public boolean runDirectly(int keyCode) {

            // A null or true result from the handler consumes the key; false on the back key
            // finishes the activity. For example _activity_keypress returns true while a panel
            // other than the main one is shown and false on the main panel, so back closes the app
            // only from there.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup as onKeyDown, cached in onKeyUpSubExist.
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran for this instance, so there is nothing
        // to pause.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as UserClosed; a back-key finish reports true, while an
        // orientation change reports false.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes WaitForLayout and ResumeMessage stop and marks no instance as
        // visible.
        mostCurrent = null;
        // Only an unfinished instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is still null on the first resume because afterFirstLayout raises
        // activity_resume itself; this check prevents raising it twice.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when the activity paused again before the message ran or when
			// another instance has taken over.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is forwarded to processBA first; the hook receives only the request and
		// result codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// The globals event reaches _globals, which builds new view wrappers for the current
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // Only the first permission is reported. A cancelled
        // request arrives with empty arrays and is reported as ("", false).
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Panel wrappers; each gets one layout file loaded in _activity_create.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan4 = null;
/**
 * Show the currently selected word pair; the first button's text also serves as the key whose
 * index in _l1 locates that pair for edit and remove.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _lang1button = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lang2button = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonremove = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonedit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonrandom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonquiz = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldatabase = null;
public anywheresoftware.b4a.objects.LabelWrapper _mainlabel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mainlabel2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editoredit1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editoredit2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _editorlabel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _editorlabel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _quizlabelquestion = null;
public anywheresoftware.b4a.objects.LabelWrapper _quizlabelword = null;
public anywheresoftware.b4a.objects.LabelWrapper _quizlabelscore = null;
public anywheresoftware.b4a.objects.EditTextWrapper _quizedit1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _listlabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _listeditfilter = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
/**
 * Editor mode read by _editorbuttonok_click: 0 none, 1 add a pair, 2 edit the selected pair, 3
 * rename the languages.
 */
public static int _editmode = 0;
/**
 * Visible panel number 1 to 4, or 0 before activity_create has run for the first time; it survives
 * recreation so resume reopens the same panel.
 */
public static int _currentpanel = 0;
/**
 * One-based quiz question counter; a value above 10 means the quiz has ended.
 */
public static int _question = 0;
public static int _score = 0;
/**
 * Index into _lang of the language the quiz answer must be given in.
 */
public static int _quizlang = 0;
/**
 * Index of the quizzed pair, valid in both lists.
 */
public static int _quizwordnumber = 0;
public static String[] _lang = null;
/**
 * Snapshot of view texts taken on pause; only slots 0 to 3 are written, and an empty slot 0 means
 * there is nothing to restore.
 */
public static String[] _sstate = null;
/**
 * Parallel lists: _l1 holds first-language words and _l2 the matching second-language words, so
 * every add, remove and set touches both at the same index.
 */
public static anywheresoftware.b4a.objects.collections.List _l1 = null;
public static anywheresoftware.b4a.objects.collections.List _l2 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public static void initializeProcessGlobals() {
             if (processGlobalsRun == false) {
	             processGlobalsRun = true;
                try {
		                // Checked exceptions from _process_globals are rethrown unchecked so this
		                // can be called without a throws clause.
		                main._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
            }
        }
public static String  _activity_click() throws Exception{
// The interstitial is shown only when it has finished loading; _iad_adclosed loads the next one.
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show();
 };  
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _pixels = 0;
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","YOUR_BANNER_AD_UNIT_ID",mostCurrent._bannerad.SIZE_SMART_BANNER);
_pixels = 0;
// banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_pixels = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_pixels = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_pixels = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// The banner sits at the bottom, with top equal to the full height minus the banner height; for
// example 1920 px high and 50 dip at density 3 (150 px) puts its top at 1770.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_pixels),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_pixels);
mostCurrent._bannerad.LoadAd();
mostCurrent._iad.Initialize(processBA,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._iad.LoadAd();
// All four panels share the panelsub event prefix and start hidden; activity_resume shows the one
// named by _currentpanel.
mostCurrent._pan1.Initialize(mostCurrent.activityBA,"panelsub");
mostCurrent._pan1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan2.Initialize(mostCurrent.activityBA,"panelsub");
mostCurrent._pan2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan3.Initialize(mostCurrent.activityBA,"panelsub");
mostCurrent._pan3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan4.Initialize(mostCurrent.activityBA,"panelsub");
mostCurrent._pan4.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each panel covers the full activity area, so only the visible one is seen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pan1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pan2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pan3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pan4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pan1.LoadLayout("Layout1",mostCurrent.activityBA);
mostCurrent._pan2.LoadLayout("LayoutEditor",mostCurrent.activityBA);
mostCurrent._pan3.LoadLayout("LayoutQuiz",mostCurrent.activityBA);
mostCurrent._pan4.LoadLayout("LayoutList",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem("Change Language titles","MenuLanguageChange");
mostCurrent._activity.AddMenuItem("Import from SDCard","MenuImportData");
mostCurrent._activity.AddMenuItem("Export to SDCard","MenuExportData");
mostCurrent._activity.AddMenuItem("Clear database","MenuClearData");
// Only the first creation sets default names, initializes the lists and loads the internal file;
// recreations keep the static lists and the current panel. _loaddata replaces the names when the
// file exists.
if (_firsttime) { 
_lang[(int) (0)] = "Indain";
_lang[(int) (1)] = "English";
_l1.Initialize();
_l2.Initialize();
_loaddata(anywheresoftware.b4a.keywords.Common.False);
// Ensures the first activity_resume shows the main panel.
_currentpanel = (int) (1);
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back on any panel but the main one returns to it and is consumed; on the main panel it returns
// false so the activity finishes.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pan1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_showpanelnumber((int) (1));
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The snapshot is written back by _restorestate, through _updateviewstates, when activity_resume
// runs on the recreated views.
_savestate();
return "";
}
public static String  _activity_resume() throws Exception{
_updateviewstates();
_showpanelnumber(_currentpanel);
return "";
}
public static String  _buttonadd_click() throws Exception{
// Opens the editor in add mode with both fields empty and the language names in the labels and
// hints.
mostCurrent._editorlabel1.setText(BA.ObjectToCharSequence("New "+_lang[(int) (0)]+" word:"));
mostCurrent._editorlabel2.setText(BA.ObjectToCharSequence("New "+_lang[(int) (1)]+" word:"));
mostCurrent._editoredit1.setHint("("+_lang[(int) (0)]+")");
mostCurrent._editoredit2.setHint("("+_lang[(int) (1)]+")");
mostCurrent._editoredit1.setText(BA.ObjectToCharSequence(""));
mostCurrent._editoredit2.setText(BA.ObjectToCharSequence(""));
_editmode = (int) (1);
_showpanelnumber((int) (2));
return "";
}
public static String  _buttonedit_click() throws Exception{
int _i = 0;
mostCurrent._editorlabel1.setText(BA.ObjectToCharSequence("Edit "+_lang[(int) (0)]+" word:"));
mostCurrent._editorlabel2.setText(BA.ObjectToCharSequence("Edit "+_lang[(int) (1)]+" word:"));
mostCurrent._editoredit1.setHint("("+_lang[(int) (0)]+")");
mostCurrent._editoredit2.setHint("("+_lang[(int) (1)]+")");
// The pair to edit is found by the index of the displayed first-language word and both fields are
// prefilled from that index.
_i = _l1.IndexOf(mostCurrent._lang1button.getText());
mostCurrent._editoredit1.setText(_l1.Get(_i));
mostCurrent._editoredit2.setText(_l2.Get(_i));
_editmode = (int) (2);
_showpanelnumber((int) (2));
return "";
}
public static String  _buttonquiz_click() throws Exception{
// A new quiz starts at question 1 with score 0; the quiz panel is shown before the first question
// is drawn.
_question = (int) (1);
_score = (int) (0);
_showpanelnumber((int) (3));
_nextquizquestion();
return "";
}
public static String  _buttonrandom_click() throws Exception{
int _n = 0;
_n = 0;
// Rnd with an exclusive upper bound yields an index from 0 to size minus 1.
_n = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_l1.getSize()));
mostCurrent._lang1button.setText(_l1.Get(_n));
mostCurrent._lang2button.setText(_l2.Get(_n));
return "";
}
public static String  _buttonremove_click() throws Exception{
// A short click only explains the gesture; removal happens on a long click.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Hold button down to remove item"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _buttonremove_longclick() throws Exception{
int _i = 0;
_i = 0;
// A negative index means the displayed word is not in the list, and nothing is removed.
_i = _l1.IndexOf(mostCurrent._lang1button.getText());
if (_i>=0) { 
_l1.RemoveAt(_i);
_l2.RemoveAt(_i);
// After a removal the first remaining pair is shown; when none remain, _updateviewstates shows
// (empty) instead.
if (_l1.getSize()>0) { 
mostCurrent._lang1button.setText(_l1.Get((int) (0)));
mostCurrent._lang2button.setText(_l2.Get((int) (0)));
 };
 };
_updateviewstates();
// The change is written to the internal file straight away.
_savedata(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _editorbuttonok_click() throws Exception{
String _se1 = "";
String _se2 = "";
int _i = 0;
int _i2 = 0;
_se1 = "";
_se2 = "";
_se1 = mostCurrent._editoredit1.getText().trim();
_se2 = mostCurrent._editoredit2.getText().trim();
// Both fields are trimmed; if either is empty a toast is shown and the editor stays open with its
// mode unchanged.
if (_se1.equals("") || _se2.equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Empty edit field(s)"),anywheresoftware.b4a.keywords.Common.False);
 }else {
 // add mode
if (_editmode==1) { 
// Duplicates are checked only against first-language words; for example adding cat again is
// refused even with a different translation.
_i = _l1.IndexOf(_se1);
if (_i>=0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_lang[(int) (0)]+" word '"+_se1+"' already in database"),anywheresoftware.b4a.keywords.Common.False);
// Returns early, leaving the editor open and the mode at 1 so the word can be corrected.
if (true) return "";
 };
_l1.Add((Object)(_se1));
_l2.Add((Object)(_se2));
mostCurrent._lang1button.setText(BA.ObjectToCharSequence(_se1));
mostCurrent._lang2button.setText(BA.ObjectToCharSequence(_se2));
// View states are refreshed first so the buttons become enabled once the list is no longer empty.
_updateviewstates();
_savedata(anywheresoftware.b4a.keywords.Common.False);
 };
 // edit mode
if (_editmode==2) { 
_i2 = 0;
// The index is looked up before the buttons are overwritten, since their old text is the key.
_i2 = _l1.IndexOf(mostCurrent._lang1button.getText());
_l1.Set(_i2,(Object)(_se1));
_l2.Set(_i2,(Object)(_se2));
mostCurrent._lang1button.setText(BA.ObjectToCharSequence(_se1));
mostCurrent._lang2button.setText(BA.ObjectToCharSequence(_se2));
_savedata(anywheresoftware.b4a.keywords.Common.False);
 };
 // language names edit mode
if (_editmode==3) { 
_lang[(int) (0)] = _se1;
_lang[(int) (1)] = _se2;
_savedata(anywheresoftware.b4a.keywords.Common.False);
_updateviewstates();
 };
// Every successful save resets the mode and returns to the main panel.
_editmode = (int) (0);
_showpanelnumber((int) (1));
 };
return "";
}
public static String  _globals() throws Exception{
// Runs for every new instance, replacing the view wrappers while the static word data stays
// untouched.
mostCurrent._pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lang1button = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lang2button = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonremove = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonrandom = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonquiz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labeldatabase = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mainlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mainlabel2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._editoredit1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editoredit2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editorlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._editorlabel2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._quizlabelquestion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._quizlabelword = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._quizlabelscore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._quizedit1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._listlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listeditfilter = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
return "";
}
public static String  _iad_adclosed() throws Exception{
// Loads the next interstitial as soon as one is closed, so a later activity click can show it.
mostCurrent._iad.LoadAd();
return "";
}
public static String  _lang1button_click() throws Exception{
mostCurrent._listview1.Clear();
// The list label holds a language name, which the filter and item click handlers compare with
// _lang to decide which list is shown.
mostCurrent._listlabel.setText(BA.ObjectToCharSequence(_lang[(int) (0)]));
mostCurrent._listeditfilter.setText(BA.ObjectToCharSequence(""));
_showpanelnumber((int) (4));
return "";
}
public static String  _lang2button_click() throws Exception{
mostCurrent._listview1.Clear();
mostCurrent._listlabel.setText(BA.ObjectToCharSequence(_lang[(int) (1)]));
mostCurrent._listeditfilter.setText(BA.ObjectToCharSequence(""));
_showpanelnumber((int) (4));
return "";
}
public static String  _listeditfilter_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
String _s = "";
String _w = "";
int _i = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l = _l1;
// Matching is case-insensitive; an empty filter lists every word, a one-letter filter matches word
// starts and a longer one matches anywhere. For example c matches cat but not ice, while ce
// matches ice.
_s = _new.toLowerCase();
if (mostCurrent._listlabel.getText().equals(_lang[(int) (1)])) { 
// The second list is used only when the label text equals the second language name; otherwise the
// first list is used.
_l = _l2;};
mostCurrent._listview1.Clear();
 // a single character matches the start of a word, longer filters match anywhere
{
final int step8 = 1;
// For an empty list the limit is -1 and the loop does not run.
final int limit8 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_w = BA.ObjectToString(_l.Get(_i)).toLowerCase();
if (_s.equals("")) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToString(_l.Get(_i)));
 }else if(_s.length()==1) { 
if (_w.startsWith(_s)) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToString(_l.Get(_i)));
 };
 }else {
if (_w.indexOf(_s)>=0) { 
mostCurrent._listview1.AddSingleLine(BA.ObjectToString(_l.Get(_i)));
 };
 };
 }
};
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
int _i = 0;
_i = 0;
if (mostCurrent._listlabel.getText().equals(_lang[(int) (0)])) { 
// The clicked word is mapped back to its index in the list being shown, and the first occurrence
// wins if a word appears twice; the whole pair at that index is then shown on the main panel.
_i = _l1.IndexOf(_value);
 }else {
_i = _l2.IndexOf(_value);
 };
mostCurrent._lang1button.setText(_l1.Get(_i));
mostCurrent._lang2button.setText(_l2.Get(_i));
_showpanelnumber((int) (1));
return "";
}
/**
 * Returns false when the file is missing, showing a message only for an external import; otherwise
 * it replaces the names and both lists with the file's contents and returns true.
 */
public static boolean  _loaddata(boolean _external) throws Exception{
String _dir = "";
int _n = 0;
int _i = 0;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _wr = null;
_dir = anywheresoftware.b4a.objects.streams.File.getDirInternal();
if (_external) { 
_dir = anywheresoftware.b4a.objects.streams.File.getDirRootExternal();};
if (anywheresoftware.b4a.objects.streams.File.Exists(_dir,"WordLearn.txt")==anywheresoftware.b4a.keywords.Common.False) { 
if (_external) { 
anywheresoftware.b4a.keywords.Common.Msgbox("WordLearn.txt not found in:\n"+_dir,"File Manager",mostCurrent.activityBA);};
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Both lists are cleared before reading, so a successful load replaces the data rather than adding
// to it.
_l1.Clear();
_l2.Clear();
_wr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_wr.Initialize((java.io.InputStream)(anywheresoftware.b4a.objects.streams.File.OpenInput(_dir,"WordLearn.txt").getObject()));
try {
 // file layout: two language names, word count, then alternating word pairs
_lang[(int) (0)] = _wr.ReadLine();
_lang[(int) (1)] = _wr.ReadLine();
// The count line is parsed as a double and truncated; for example 3 leads to reading 6 more lines
// as 3 alternating pairs.
_n = (int)(Double.parseDouble(_wr.ReadLine()));
if (_n>0) { 
{
final int step12 = 1;
final int limit12 = (int) (_n-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_l1.Add((Object)(_wr.ReadLine()));
_l2.Add((Object)(_wr.ReadLine()));
 }
};
mostCurrent._lang1button.setText(_l1.Get((int) (0)));
mostCurrent._lang2button.setText(_l2.Get((int) (0)));
// Clearing the snapshot keeps _restorestate from putting the old pair back over the freshly loaded
// one.
_sstate[(int) (0)] = "";
 };
} finally {
// The reader is closed in finally, even when a read or the count parse throws.
_wr.Close();
}
if (_external) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Imported WordLearn.txt from:\n"+_dir),anywheresoftware.b4a.keywords.Common.False);};
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _menucleardata_click() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _s = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("Delete all words in the database?");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("Note: The exported WordLearn.txt will not be deleted.");
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("Use Menu -> Import from SDCard to retrieve this database (if available)");
// Msgbox2 returns a number; it is compared as a string with DialogResponse.POSITIVE, so only
// Proceed clears the data.
_s = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_sb),BA.ObjectToCharSequence("Database manager"),"Proceed","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
if ((_s).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
_l1.Clear();
_l2.Clear();
_updateviewstates();
// The empty list is saved to the internal file, while the exported external file is left alone.
_savedata(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _menuexportdata_click() throws Exception{
// Writes the same file format to the external storage root.
_savedata(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _menuimportdata_click() throws Exception{
if (_loaddata(anywheresoftware.b4a.keywords.Common.True)) { 
// A successful import is also saved to internal storage so it persists without the external file.
_savedata(anywheresoftware.b4a.keywords.Common.False);
_updateviewstates();
 };
return "";
}
public static String  _menulanguagechange_click() throws Exception{
// Reuses the editor in mode 3, prefilled with the current language names.
mostCurrent._editorlabel1.setText(BA.ObjectToCharSequence("Language 1:"));
mostCurrent._editorlabel2.setText(BA.ObjectToCharSequence("Language 2:"));
mostCurrent._editoredit1.setHint("Name of language 1");
mostCurrent._editoredit2.setHint("Name of language 2");
mostCurrent._editoredit1.setText(BA.ObjectToCharSequence(_lang[(int) (0)]));
mostCurrent._editoredit2.setText(BA.ObjectToCharSequence(_lang[(int) (1)]));
_editmode = (int) (3);
_showpanelnumber((int) (2));
return "";
}
public static String  _nextquizquestion() throws Exception{
 // pick the language asked for at random
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (1000))<500) { 
_quizlang = (int) (0);
 }else {
_quizlang = (int) (1);
 };
// The index is drawn from _l2's size, which equals _l1's since the lists change together.
_quizwordnumber = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_l2.getSize());
mostCurrent._quizlabelquestion.setText(BA.ObjectToCharSequence(BA.NumberToString(_question)+"> What is "+_lang[_quizlang]+" for"));
mostCurrent._quizedit1.setHint("Enter "+_lang[_quizlang]+" word");
mostCurrent._quizedit1.setText(BA.ObjectToCharSequence(""));
mostCurrent._quizlabelscore.setText(BA.ObjectToCharSequence(BA.NumberToString(_score)+" out of 10 correct"));
// The word shown comes from the other language; for example with _quizlang 0 the second-language
// word is shown and the answer is checked against _l1.
if (_quizlang==0) { 
mostCurrent._quizlabelword.setText(_l2.Get(_quizwordnumber));};
if (_quizlang==1) { 
mostCurrent._quizlabelword.setText(_l1.Get(_quizwordnumber));};
return "";
}
public static String  _process_globals() throws Exception{
_editmode = (int) (0);
_currentpanel = (int) (0);
_question = 0;
_score = 0;
_quizlang = 0;
_quizwordnumber = 0;
// Both arrays are filled with empty strings so the equality checks in _restorestate and the name
// labels never meet null.
_lang = new String[(int) (2)];
java.util.Arrays.fill(_lang,"");
_sstate = new String[(int) (5)];
java.util.Arrays.fill(_sstate,"");
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l2 = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _quizbuttonhint_click() throws Exception{
String _w = "";
// After the quiz has ended, pressing hint returns to the main panel instead.
if (_question>10) { 
_showpanelnumber((int) (1));
 }else {
_w = "";
if (_quizlang==0) { 
_w = BA.ObjectToString(_l1.Get(_quizwordnumber));};
if (_quizlang==1) { 
_w = BA.ObjectToString(_l2.Get(_quizwordnumber));};
// The hint is the first character of the expected answer.
_w = BA.ObjectToString(BA.ObjectToChar(_w.charAt((int) (0))));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Word stars with '"+_w+"'"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _quizbuttonok_click() throws Exception{
String _s = "";
String _a = "";
if (_question>10) { 
_showpanelnumber((int) (1));
 }else {
_s = "";
if (_quizlang==0) { 
_s = BA.ObjectToString(_l1.Get(_quizwordnumber));};
if (_quizlang==1) { 
_s = BA.ObjectToString(_l2.Get(_quizwordnumber));};
// The note is stripped before comparing; for example dog (animal) becomes dog, which matches DOG
// since the comparison ignores case.
_s = _stripnotes(_s).trim();
_a = mostCurrent._quizedit1.getText().trim();
// An empty answer gets no toast and no point, but the question still advances.
if (anywheresoftware.b4a.keywords.Common.Not(_a.equals(""))) { 
if (_s.equalsIgnoreCase(_a)) { 
_score = (int) (_score+1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Correct"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Incorrect - Answer was '"+_s+"'"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
_question = (int) (_question+1);
// After the tenth answer the counter reaches 11 and the final score is shown; the next OK or hint
// press returns to the main panel.
if (_question>10) { 
mostCurrent._quizlabelquestion.setText(BA.ObjectToCharSequence("End of quiz"));
mostCurrent._quizlabelword.setText(BA.ObjectToCharSequence(""));
mostCurrent._quizedit1.setText(BA.ObjectToCharSequence(""));
mostCurrent._quizlabelscore.setText(BA.ObjectToCharSequence("Final score: "+BA.NumberToString(_score)+" out of 10"));
 }else {
_nextquizquestion();
 };
 };
return "";
}
public static String  _restorestate() throws Exception{
// Nothing to restore unless _savestate ran since the last restore or load.
if (_sstate[(int) (0)].equals("")) { 
if (true) return "";};
switch (_currentpanel) {
case 1: {
mostCurrent._lang1button.setText(BA.ObjectToCharSequence(_sstate[(int) (0)]));
mostCurrent._lang2button.setText(BA.ObjectToCharSequence(_sstate[(int) (1)]));
 break; }
case 2: {
mostCurrent._editorlabel1.setText(BA.ObjectToCharSequence(_sstate[(int) (0)]));
mostCurrent._editorlabel2.setText(BA.ObjectToCharSequence(_sstate[(int) (1)]));
mostCurrent._editoredit1.setText(BA.ObjectToCharSequence(_sstate[(int) (2)]));
mostCurrent._editoredit2.setText(BA.ObjectToCharSequence(_sstate[(int) (3)]));
 break; }
case 3: {
mostCurrent._quizlabelquestion.setText(BA.ObjectToCharSequence(_sstate[(int) (0)]));
mostCurrent._quizlabelword.setText(BA.ObjectToCharSequence(_sstate[(int) (1)]));
mostCurrent._quizedit1.setText(BA.ObjectToCharSequence(_sstate[(int) (2)]));
mostCurrent._quizlabelscore.setText(BA.ObjectToCharSequence(_sstate[(int) (3)]));
 break; }
case 4: {
mostCurrent._listlabel.setText(BA.ObjectToCharSequence(_sstate[(int) (0)]));
mostCurrent._listeditfilter.setText(BA.ObjectToCharSequence(_sstate[(int) (1)]));
 break; }
}
;
// Clearing slot 0 makes the restore happen once, so later _updateviewstates calls after edits do
// not bring back stale text.
_sstate[(int) (0)] = "";
return "";
}
public static String  _savedata(boolean _external) throws Exception{
String _dir = "";
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _wt = null;
int _i = 0;
_dir = anywheresoftware.b4a.objects.streams.File.getDirInternal();
// External saving falls back to a message and writes nothing when external storage is not
// writable.
if (_external) { 
_dir = anywheresoftware.b4a.objects.streams.File.getDirRootExternal();
if (anywheresoftware.b4a.objects.streams.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Cannot save WordLearn.txt to:\n"+_dir,"File Manager",mostCurrent.activityBA);
if (true) return "";
 };
 };
_wt = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Opened without append, so each save replaces the whole file.
_wt.Initialize((java.io.OutputStream)(anywheresoftware.b4a.objects.streams.File.OpenOutput(_dir,"WordLearn.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_wt.WriteLine(_lang[(int) (0)]);
_wt.WriteLine(_lang[(int) (1)]);
// Format matches _loaddata: two name lines, the count, then first- and second-language words
// alternating; for example two pairs give 7 lines.
_wt.WriteLine(BA.NumberToString(_l1.getSize()));
if (_l1.getSize()>0) { 
{
final int step7 = 1;
final int limit7 = (int) (_l1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_wt.WriteLine(BA.ObjectToString(_l1.Get(_i)));
_wt.WriteLine(BA.ObjectToString(_l2.Get(_i)));
 }
};
 };
_wt.Close();
if (_external) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Exported WordLearn.txt to:\n"+_dir),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _savestate() throws Exception{
// Only the views of the current panel are captured; with _currentpanel 0 nothing is written.
switch (_currentpanel) {
case 1: {
_sstate[(int) (0)] = mostCurrent._lang1button.getText();
_sstate[(int) (1)] = mostCurrent._lang2button.getText();
 break; }
case 2: {
_sstate[(int) (0)] = mostCurrent._editorlabel1.getText();
_sstate[(int) (1)] = mostCurrent._editorlabel2.getText();
_sstate[(int) (2)] = mostCurrent._editoredit1.getText();
_sstate[(int) (3)] = mostCurrent._editoredit2.getText();
 break; }
case 3: {
_sstate[(int) (0)] = mostCurrent._quizlabelquestion.getText();
_sstate[(int) (1)] = mostCurrent._quizlabelword.getText();
_sstate[(int) (2)] = mostCurrent._quizedit1.getText();
_sstate[(int) (3)] = mostCurrent._quizlabelscore.getText();
 break; }
case 4: {
_sstate[(int) (0)] = mostCurrent._listlabel.getText();
_sstate[(int) (1)] = mostCurrent._listeditfilter.getText();
 break; }
}
;
return "";
}
public static String  _showpanelnumber(int _n) throws Exception{
// All panels are hidden first, so a number outside 1 to 4 leaves none visible while still being
// stored in _currentpanel.
mostCurrent._pan1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan4.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (_n) {
case 1: {
mostCurrent._pan1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._pan2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._pan3.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
mostCurrent._pan4.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
_currentpanel = _n;
return "";
}
public static String  _stripnotes(String _s) throws Exception{
int _i = 0;
 // drops a trailing note in parentheses from a word
_i = 0;
// Only a parenthesis after the first character cuts the string; for example (x) stays unchanged
// because its index is 0.
_i = _s.indexOf("(");
if (_i>0) { 
_s = _s.substring((int) (0),_i);};
return _s;
}
public static String  _updateviewstates() throws Exception{
boolean _en = false;
_en = false;
_en = anywheresoftware.b4a.keywords.Common.False;
// Editing, removing, random, quiz and the list buttons are enabled only when the list holds at
// least one pair.
if (_l1.getSize()==0) { 
_en = anywheresoftware.b4a.keywords.Common.False;}
else {
_en = anywheresoftware.b4a.keywords.Common.True;};
mostCurrent._buttonedit.setEnabled(_en);
mostCurrent._buttonremove.setEnabled(_en);
mostCurrent._buttonrandom.setEnabled(_en);
mostCurrent._buttonquiz.setEnabled(_en);
mostCurrent._lang1button.setEnabled(_en);
mostCurrent._lang2button.setEnabled(_en);
if (_en==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lang1button.setText(BA.ObjectToCharSequence("(empty)"));
mostCurrent._lang2button.setText(BA.ObjectToCharSequence("(empty)"));
 }else 
{ 
// When the first button still shows the text Lang1, it and the second button are set to the first
// pair.
if (mostCurrent._lang1button.getText().equals("Lang1")) { 
mostCurrent._lang1button.setText(_l1.Get((int) (0)));
mostCurrent._lang2button.setText(_l2.Get((int) (0)));
 }}
;
mostCurrent._labeldatabase.setText(BA.ObjectToCharSequence("Words in database: "+BA.NumberToString(_l1.getSize())));
mostCurrent._mainlabel1.setText(BA.ObjectToCharSequence(_lang[(int) (0)]));
mostCurrent._mainlabel2.setText(BA.ObjectToCharSequence(_lang[(int) (1)]));
// The restore runs last so saved texts win over the defaults set above.
_restorestate();
return "";
}
}
