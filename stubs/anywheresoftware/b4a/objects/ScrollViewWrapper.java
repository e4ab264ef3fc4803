// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A vertical ScrollView around one panel of the given height. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private final PanelWrapper panel = new PanelWrapper();

    @Override
    protected ScrollView newView(Context context) {
        return new ScrollView(context);
    }

    public void Initialize(BA ba, int innerHeight) {
        Initialize(ba, "");
        panel.setObject(new BALayout(ba.context));
        getObject().addView(panel.getObject(),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
    }

    public PanelWrapper getPanel() {
        return panel;
    }
}
