// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

/** Any view. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
    @Override
    protected View newView(Context context) {
        return new View(context);
    }
}
