/*
 * Draws a custom message box over an activity and reports button presses back to the caller.
 * _initialize builds the dialog: a full-screen transparent back panel, a dark dialog centred in it
 * with a title header and a description area, and a row of one or two touchable panels that act as
 * buttons. The callback target, the event name and the back panel are kept in fields so that
 * _pressedbutton_touch can later tear the dialog down and queue a call to the caller's
 * "<event>_Click" sub. _initialize must therefore run before any button touch arrives.
 */
package com.telrilio.italia.o;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cstmsgbox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built by the first instance and shared by every later
     * one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on its first call. Class globals are reset on every call,
     * which replaces all the panel wrapper fields with fresh, uninitialized objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.telrilio.italia.o.cstmsgbox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked reflectively. Otherwise it is raised as the
        // "class_globals" event; both paths end in the same reset.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.telrilio.italia.o.cstmsgbox.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set by _initialize and read only by _pressedbutton_touch to find the sub to call when the dialog
 * closes.
 */
public Object _callbackmodule = null;
/**
 * Owns the whole dialog tree, so removing it from the activity dismisses everything at once.
 */
public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _firstbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _nobutton = null;
public String _eventname = "";
public com.telrilio.italia.o.main _main = null;
/**
 * The back panel is registered with the "backPanel" prefix, so its touches arrive here; the body
 * does nothing with them.
 */
public String  _backpanel_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_callbackmodule = new Object();
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_firstbutton = new anywheresoftware.b4a.objects.PanelWrapper();
_nobutton = new anywheresoftware.b4a.objects.PanelWrapper();
_eventname = "";
return "";
}
/**
 * Both dialog sizes are in pixels. A _buttoncount other than 1 or 2 skips both button branches, so
 * the dialog has no button row content and cannot be closed from here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _callback,String _title,String _description,String _event,int _buttoncount,int _xlarghezzadialog,int _ylarghezzadialog) throws Exception{
// Remove a previously shown dialog before innerInitialize replaces _backpanel
if (_backpanel != null && _backpanel.IsInitialized()) { 
_backpanel.RemoveAllViews();
_backpanel.RemoveView();
 };
innerInitialize(_ba);
anywheresoftware.b4a.objects.PanelWrapper _pnltestatadlg = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltestoadlg = null;
int _txtsize = 0;
int _txtsize1 = 0;
int _ylpx = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnldescrizione = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldescrizione = null;
anywheresoftware.b4a.objects.PanelWrapper _panelcentro = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltestoyo = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltestoyo1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbuttondx = null;
// Stored for _pressedbutton_touch, which builds "<_event>_Click" from them.
_callbackmodule = _callback;
_eventname = _event;
_backpanel.Initialize(ba,"backPanel");
_backpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(0,255,255,255));
// Alpha 0 makes the full-screen back panel invisible while still covering the activity.
_activity.AddView(_backpanel.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,ba));
_dialogpanel.Initialize(ba,"");
_dialogpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Centres the dialog, truncating toward zero. For example, a 800 px wide back panel and a 600 px
// dialog give a left offset of (800-600)/2 = 100.
_backpanel.AddView(_dialogpanel.getObject(),(int) ((_backpanel.getWidth()-_xlarghezzadialog)/(double)2),(int) ((_backpanel.getHeight()-_ylarghezzadialog)/(double)2),_xlarghezzadialog,_ylarghezzadialog);
_pnltestatadlg = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltestoadlg = new anywheresoftware.b4a.objects.LabelWrapper();
_txtsize = 0;
_txtsize1 = 0;
// Header height depends on orientation; text sizes scale with it
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height) { 
_ylpx = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(90,ba)/(double)6);
// Worked example at scale 1 with a landscape screen 600 px tall: _ylpx = 540/6 = 90, and text size
// = 90*500/1000/3*2 + 2 = 32. In portrait the screen must be 1000 px tall to reach the same _ylpx,
// since 900/10 = 90.
_txtsize = (int) (_ylpx*500/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)/3*2+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
_txtsize1 = (int) (_ylpx*500/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)/3*2+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
 }else {
_ylpx = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(90,ba)/(double)10);
_txtsize = (int) (_ylpx*500/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)/3*2+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
_txtsize1 = (int) (_ylpx*500/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)/3*2+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
 };
_pnltestatadlg.Initialize(ba,"");
_pnltestatadlg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,19,220,242));
_dialogpanel.AddView(_pnltestatadlg.getObject(),0,0,_xlarghezzadialog,_ylpx);
_lbltestoadlg.Initialize(ba,"");
_lbltestoadlg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltestoadlg.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbltestoadlg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,19,220,242));
_lbltestoadlg.setTextSize(_txtsize);
_lbltestoadlg.setText(BA.ObjectToCharSequence("    "+_title));
// The label is 2 dip shorter than the header panel, leaving a cyan strip under the title.
_pnltestatadlg.AddView(_lbltestoadlg.getObject(),0,0,_xlarghezzadialog,_ylpx-anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
_pnldescrizione = new anywheresoftware.b4a.objects.PanelWrapper();
_lbldescrizione = new anywheresoftware.b4a.objects.LabelWrapper();
_pnldescrizione.Initialize(ba,"");
_pnldescrizione.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,128,128,128));
// The description fills the space between the header and the button row. For example, with a 400
// px dialog and _ylpx 90, its height is 400-180 = 220.
_dialogpanel.AddView(_pnldescrizione.getObject(),0,_ylpx,_xlarghezzadialog,_ylarghezzadialog-_ylpx*2);
_lbldescrizione.Initialize(ba,"");
_lbldescrizione.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbldescrizione.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255));
_lbldescrizione.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbldescrizione.setTextSize(_txtsize1);
_lbldescrizione.setText(BA.ObjectToCharSequence(_description));
// The label is 1 dip shorter than its grey panel, leaving a thin grey line above the buttons.
_pnldescrizione.AddView(_lbldescrizione.getObject(),0,0,_xlarghezzadialog,_ylarghezzadialog-_ylpx*2-anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
// One button: "Ok"
if (_buttoncount==1) { 
// Both buttons use the "pressedButton" prefix, so they share one touch handler and differ only by
// their tags.
_firstbutton.Initialize(ba,"pressedButton");
_firstbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_firstbutton.setTag("siButton");
_dialogpanel.AddView(_firstbutton.getObject(),0,_ylarghezzadialog-_ylpx,_xlarghezzadialog,_ylpx);
_lbltestoyo = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltestoyo.Initialize(ba,"");
_lbltestoyo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltestoyo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255));
_lbltestoyo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbltestoyo.setTextSize(_txtsize);
_lbltestoyo.setText(BA.ObjectToCharSequence("Ok"));
_firstbutton.AddView(_lbltestoyo.getObject(),0,0,_xlarghezzadialog,_ylpx);
 };
// Two buttons side by side: "Si" and "No"
if (_buttoncount==2) { 
_panelcentro = new anywheresoftware.b4a.objects.PanelWrapper();
_panelcentro.Initialize(ba,"");
_panelcentro.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,128,128,128));
_dialogpanel.AddView(_panelcentro.getObject(),0,_ylarghezzadialog-_ylpx,_xlarghezzadialog,_ylpx);
_firstbutton.Initialize(ba,"pressedButton");
_firstbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_firstbutton.setTag("siButton");
// Each button is half the width minus 1 dip. For example, a 600 px dialog at scale 1 gives a 299
// px "Si" button.
_panelcentro.AddView(_firstbutton.getObject(),0,0,(int) (_xlarghezzadialog/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),_ylpx);
_lbltestoyo1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltestoyo1.Initialize(ba,"");
_lbltestoyo1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltestoyo1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255));
_lbltestoyo1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbltestoyo1.setTextSize(_txtsize);
_lbltestoyo1.setText(BA.ObjectToCharSequence("Si"));
_firstbutton.AddView(_lbltestoyo1.getObject(),0,0,(int) (_xlarghezzadialog/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),_ylpx);
_lblbuttondx = new anywheresoftware.b4a.objects.LabelWrapper();
_nobutton.Initialize(ba,"pressedButton");
_nobutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_nobutton.setTag("noButton");
// Starting 1 dip past the centre leaves a 2 dip gap in which the grey _panelcentro shows as a
// divider; in the example above it is 299 to 301.
_panelcentro.AddView(_nobutton.getObject(),(int) (_xlarghezzadialog/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),0,(int) (_xlarghezzadialog/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),_ylpx);
_lblbuttondx.Initialize(ba,"");
_lblbuttondx.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblbuttondx.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255));
_lblbuttondx.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lblbuttondx.setTextSize(_txtsize);
_lblbuttondx.setText(BA.ObjectToCharSequence("No"));
_nobutton.AddView(_lblbuttondx.getObject(),0,0,(int) (_xlarghezzadialog/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),_ylpx);
 };
return "";
}
/**
 * Actions other than 0 and 1 change nothing. The click callback gets no arguments, so the
 * "siButton" and "noButton" tags do not reach the caller through this handler.
 */
public String  _pressedbutton_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _sender = null;
// The sender is whichever button panel was touched, so the colour changes below apply to that
// button only.
_sender = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// Action 0: finger down, highlight the button
if (_action==0) { 
_sender.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,19,220,242));};
// Action 1: finger up, close the dialog and notify the caller
if (_action==1) { 
_sender.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Removes the dialog before notifying the caller, so it is gone even when no callback sub exists.
_backpanel.RemoveAllViews();
_backpanel.RemoveView();
// The SubExists check means a caller without a matching sub is skipped instead of failing.
// CallSubDelayed runs the sub after the current touch event finishes rather than inside it.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callbackmodule,_eventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_callbackmodule,_eventname+"_Click");};
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for this dispatch, then reports every sub name as not handled by this
// delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
