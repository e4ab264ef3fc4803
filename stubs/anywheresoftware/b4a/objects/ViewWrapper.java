// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Wraps a view. Its size and place are those it was added with (its BALayout.LayoutParams). */
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    protected abstract T newView(Context context);

    /** Makes the view and joins it to the subs eventName_click and eventName_touch, where they exist. */
    public void Initialize(final BA ba, String eventName) {
        T view = newView(ba.context);
        view.setId(++lastId);
        setObject(view);
        final String name = eventName.toLowerCase(BA.cul);
        if (name.length() == 0)
            return;
        if (ba.subExists(name + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
        if (ba.subExists(name + "_touch")) {
            view.setOnTouchListener((v, event) -> {
                ba.raiseEvent(v, name + "_touch", event.getAction(), event.getX(), event.getY());
                return true;
            });
        }
    }

    /** A plain background of that colour, in place of the one the view had. */
    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null)
            parent.removeView(getObject());
    }

    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public int getTop() {
        return ((BALayout.LayoutParams) getObject().getLayoutParams()).top;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }
}
