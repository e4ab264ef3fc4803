// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** The activity: views are added onto its layout. */
public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
