/*
 * Shows a modal single-choice list as a dialog on top of an activity and reports the choice back
 * to its owner. _initialize builds a full-screen overlay holding a centred dialog: a title bar, a
 * scrollable list of rows that each have a label and a radio button, and an Ok bar. Row height and
 * the number of visible rows depend on orientation. Tapping a row or its button leaves only that
 * row's button checked. Releasing Ok stores the checked index in _selectedindex, removes the
 * overlay and posts the owner's <eventname>_Click sub, where the owner can read _selectedindex.
 */
package com.telrilio.italia.o;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cstoptionlist  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances. loadHtSubs fills it on the first instance's first
     * initialization, and each later BA receives it, so the reflection scan runs once per class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, but runs _class_globals on every call:
     * directly by reflection in shell mode, otherwise as an event. Because that resets every field
     * to fresh empty wrappers, state from a previous dialog is lost here.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.telrilio.italia.o.cstoptionlist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cstoptionlist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _eventsender and _eventname name the owner module and the sub prefix; _okbutton_touch calls
 * <_eventname>_Click on _eventsender.
 */
public Object _eventsender = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _overlaypanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _okbuttonpanel = null;
/**
 * _radioitempanels and _radiobuttons are parallel arrays. Index i holds row i's panel and its
 * button, both tagged with i, and after _initialize their length equals the item count.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _radioitempanels = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper[] _radiobuttons = null;
/**
 * Result the owner reads after its _Click sub fires: the index of the checked item, or -1 when
 * none was checked.
 */
public int _selectedindex = 0;
public com.telrilio.italia.o.main _main = null;
/**
 * Touch handler for the full-screen overlay, registered under the event name backPanel; it does
 * nothing with the touch.
 */
public String  _backpanel_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Field reset run from innerInitialize. The arrays become zero length, so the fill loops that
 * follow do not run.
 */
public String  _class_globals() throws Exception{
_eventsender = new Object();
_eventname = "";
_overlaypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_okbuttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_radioitempanels = new anywheresoftware.b4a.objects.PanelWrapper[0];
{
int d0 = _radioitempanels.length;
for (int i0 = 0;i0 < d0;i0++) {
_radioitempanels[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_radiobuttons = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper[0];
{
int d0 = _radiobuttons.length;
for (int i0 = 0;i0 < d0;i0++) {
_radiobuttons[i0] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
}
}
;
_selectedindex = 0;
return "";
}
/**
 * Builds and shows the dialog on _activity, centred and _dialogwidth pixels wide. Items are shown
 * by their string form. The button at _selectedradioindex starts checked; an index outside
 * 0..size-1 leaves all buttons unchecked.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _evtsender,String _title,String _evtname,int _dialogwidth,anywheresoftware.b4a.objects.collections.List _items,int _selectedradioindex) throws Exception{
// remove a dialog that is still shown, before innerInitialize replaces _overlaypanel
if (_overlaypanel != null && _overlaypanel.IsInitialized()) { 
_overlaypanel.RemoveAllViews();
_overlaypanel.RemoveView();
 };
innerInitialize(_ba);
anywheresoftware.b4a.objects.PanelWrapper _dialog = null;
anywheresoftware.b4a.objects.PanelWrapper _titlepanel = null;
anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
anywheresoftware.b4a.objects.LabelWrapper _oklabel = null;
int _backcolor = 0;
int _listbackcolor = 0;
int _divheight = 0;
int _dialogheight = 0;
int _titleheight = 0;
int _itemheight = 0;
int _maxvisibleitem = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _lstradiomodal = null;
int _totalheight = 0;
int _textsize = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblitemmodal = null;
_dialog = new anywheresoftware.b4a.objects.PanelWrapper();
_titlepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_oklabel = new anywheresoftware.b4a.objects.LabelWrapper();
_lstradiomodal = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The arrays are sized to the item count here, after innerInitialize has reset them to zero
// length.
_radioitempanels = new anywheresoftware.b4a.objects.PanelWrapper[_items.getSize()];
{
int d0 = _radioitempanels.length;
for (int i0 = 0;i0 < d0;i0++) {
_radioitempanels[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_radiobuttons = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper[_items.getSize()];
{
int d0 = _radiobuttons.length;
for (int i0 = 0;i0 < d0;i0++) {
_radiobuttons[i0] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
}
}
;
_eventsender = _evtsender;
_eventname = _evtname;
// The overlay covers the whole activity and hosts everything else, so removing it in
// _okbutton_touch closes the whole dialog.
_overlaypanel.Initialize(ba,"backPanel");
_overlaypanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_activity.AddView(_overlaypanel.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,ba));
_dialogpanel.Initialize(ba,"");
_dialogpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_backcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,19,220,242);
_listbackcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,128,128,128);
_divheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(1);
// landscape: taller rows, at most 4 visible items
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height) { 
// Both heights are a sixth of 90% of the screen height; a screen 600 px tall gives 540/6 = 90 px.
_titleheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(90,ba)/(double)6);
_itemheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(90,ba)/(double)6);
_maxvisibleitem = 4;
if (_items.getSize()<4) { 
_dialogheight = (_titleheight*2)+(_items.getSize()*_itemheight);
 }else {
_dialogheight = (_titleheight*2)+(_itemheight*4);
 };
 }else {
// Portrait uses a tenth of 90% of the height. At 1000 px, rows are 90 px and the limit is 1000 -
// 45 = 955. So 8 items (180 + 720 = 900) all show, while 9 items (990) cap the view at 7 rows and
// scroll.
_titleheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(90,ba)/(double)10);
_itemheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(90,ba)/(double)10);
_maxvisibleitem = 7;
if ((_titleheight*2)+(_items.getSize()*_itemheight)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,ba)-anywheresoftware.b4a.keywords.Common.PerYToCurrent(90,ba)/(double)10/2) { 
_dialogheight = (_titleheight*2)+(_itemheight*7);
 }else {
_maxvisibleitem = _items.getSize();
_dialogheight = (_titleheight*2)+(_items.getSize()*_itemheight);
 };
 };
_dialog.Initialize(ba,"");
_dialog.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Centres the dialog in the overlay; a _dialogwidth wider than the overlay makes the x offset
// negative.
_overlaypanel.AddView(_dialog.getObject(),(int) ((_overlaypanel.getWidth()-_dialogwidth)/(double)2),(int) ((_overlaypanel.getHeight()-_dialogheight)/(double)2),_dialogwidth,_dialogheight);
_titlepanel.Initialize(ba,"");
_titlepanel.setColor(_backcolor);
_dialog.AddView(_titlepanel.getObject(),0,0,_dialogwidth,_titleheight);
_titlelabel.Initialize(ba,"");
_titlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_titlelabel.setTextColor(_backcolor);
_titlelabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// text size scales with the row height
_textsize = (int) (_itemheight*500/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)/3*2+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
_titlelabel.setTextSize(_textsize);
_titlelabel.setText(BA.ObjectToCharSequence("    "+_title));
_titlepanel.AddView(_titlelabel.getObject(),0,0,_dialogwidth,_titleheight-anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
// Rows are placed _itemheight apart but drawn _divheight shorter, so a 1 dip strip of the grey
// list background shows between rows. The last strip is cut from the scroll height. With no items
// this is -_divheight and the row loop below does not run.
_totalheight = (_items.getSize()*_itemheight)-_divheight;
_lstradiomodal.Initialize(ba,_totalheight);
// The viewport shows _maxvisibleitem rows while the inner panel holds all of them, so extra rows
// scroll.
_dialog.AddView(_lstradiomodal.getObject(),0,_titleheight,_dialogwidth,_maxvisibleitem*_itemheight);
_lstradiomodal.getPanel().setHeight(_totalheight);
_lstradiomodal.getPanel().RemoveAllViews();
_lstradiomodal.setColor(_listbackcolor);
// Same value as the title's text size. At 1 px per dip with 90 px rows: 90*500/1000 = 45, /3*2 =
// 30, plus 2 gives 32.
_textsize = (int) (_itemheight*500/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)/3*2+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
{
final int step24 = 1;
final int limit24 = _items.getSize()-1;
_i = 0;
for (;_i <= limit24 ;_i = _i + step24 ) {
// The row panel raises pnlRadioItem_Click and the button raises lstRadioItemModal_Click; both
// handlers find the row through the tag i.
_radioitempanels[_i].Initialize(ba,"pnlRadioItem");
_radioitempanels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_radioitempanels[_i].setTag(_i);
_lstradiomodal.getPanel().AddView(_radioitempanels[_i].getObject(),0,_i*_itemheight,_dialogwidth,_itemheight-_divheight);
_lblitemmodal = new anywheresoftware.b4a.objects.LabelWrapper();
_lblitemmodal.Initialize(ba,"");
_lblitemmodal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lblitemmodal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255));
_lblitemmodal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lblitemmodal.setTextSize(_textsize);
_lblitemmodal.setText(BA.ObjectToCharSequence("   "+BA.ObjectToString(_items.Get(_i))));
_radioitempanels[_i].AddView(_lblitemmodal.getObject(),0,0,_dialogwidth,_itemheight);
_radiobuttons[_i].Initialize(ba,"lstRadioItemModal");
_radiobuttons[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_radiobuttons[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255));
_radiobuttons[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_radiobuttons[_i].setTextSize(_textsize);
if (_selectedradioindex==_i) { 
_radiobuttons[_i].setChecked(anywheresoftware.b4a.keywords.Common.True);};
// Buttons carry no text; the item text comes from the label beneath, which spans the full row.
_radiobuttons[_i].setText(BA.ObjectToCharSequence(""));
_radiobuttons[_i].setTag(_i);
// radio button sits at the right edge of the row
_radioitempanels[_i].AddView(_radiobuttons[_i].getObject(),_dialogwidth-(anywheresoftware.b4a.keywords.Common.DipToCurrent(6)+_itemheight),0,_itemheight,_itemheight);
 }
};
_okbuttonpanel.Initialize(ba,"okButton");
_okbuttonpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// The Ok bar fills the bottom _titleheight of the dialog, shortened by _divheight at its top.
_dialog.AddView(_okbuttonpanel.getObject(),0,_dialogheight-_titleheight+_divheight,_dialogwidth,_titleheight-_divheight);
_oklabel.Initialize(ba,"");
_oklabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_oklabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255));
_oklabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_oklabel.setTextSize(_textsize);
_oklabel.setText(BA.ObjectToCharSequence("Ok"));
_okbuttonpanel.AddView(_oklabel.getObject(),0,0,_dialogwidth,_titleheight);
return "";
}
/**
 * Raised by any radio button. Android checks the tapped button itself, and this loop unchecks
 * every other one by comparing each index with the sender's tag. This is needed because each
 * button sits in its own row panel, so nothing makes the buttons mutually exclusive.
 */
public String  _lstradioitemmodal_click() throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _checked = null;
int _i = 0;
_checked = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
{
final int step2 = 1;
final int limit2 = _radiobuttons.length-1;
_i = 0;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_i!=BA.ObjectToNumber(_checked.getTag())) { 
_radiobuttons[_i].setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
return "";
}
/**
 * Touch handler of the Ok bar. Action 0 (down) highlights the bar in the title colour, and action
 * 1 (up) confirms; other actions do nothing beyond reading the sender.
 */
public String  _okbutton_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _notselectedcnt = 0;
int _i = 0;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (_action==0) { 
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,19,220,242));};
if (_action==1) { 
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_notselectedcnt = 0;
{
final int step5 = 1;
final int limit5 = _radiobuttons.length-1;
_i = 0;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (_radiobuttons[_i].getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_notselectedcnt = _notselectedcnt+1;
 }else {
// If several buttons were checked, the last one in the loop wins.
_selectedindex = _i;
 };
 }
};
// nothing checked
if (_notselectedcnt==_radiobuttons.length) { 
// For example, three unchecked buttons give a count of 3, equal to the length; an empty list also
// ends here, since 0 equals 0.
_selectedindex = -1;
 };
// Removing the overlay detaches the whole dialog. The callback is posted with CallSubDelayed, so
// it runs after this touch event returns, and it is skipped if the owner has no such sub.
_overlaypanel.RemoveAllViews();
_overlaypanel.RemoveView();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventsender,_eventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_eventsender,_eventname+"_Click");};
 };
return "";
}
/**
 * Raised when a row is tapped outside its button. It checks that row's button and unchecks the
 * rest, matching the sender's tag against each index.
 */
public String  _pnlradioitem_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _i = 0;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
{
final int step2 = 1;
final int limit2 = _radioitempanels.length-1;
_i = 0;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_i!=BA.ObjectToNumber(_pnl.getTag())) { 
_radiobuttons[_i].setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
_radiobuttons[_i].setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
return "";
}
/**
 * Stores the sender for later Sender(ba) lookups and returns SubNotFound, so this method handles
 * no sub.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
