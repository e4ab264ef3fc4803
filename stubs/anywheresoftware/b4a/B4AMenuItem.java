// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** An options-menu item that raises eventName_click. */
public class B4AMenuItem {
    public CharSequence title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;
}
