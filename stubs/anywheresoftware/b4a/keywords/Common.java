// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** The keywords that the modules call. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    /** The display density, set through BALayout.setDeviceScale. */
    public static float Density = 1;
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();
    private static final Random random = new Random();

    public static class LayoutValues {
        public int Width;
        public int Height;
    }

    /** p percent of the width of the activity's layout. */
    public static int PerXToCurrent(float p, BA ba) {
        return (int) (p / 100 * ba.vg.getWidth());
    }

    /** p percent of the height of the activity's layout. */
    public static int PerYToCurrent(float p, BA ba) {
        return (int) (p / 100 * ba.vg.getHeight());
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues values = new LayoutValues();
        values.Width = dm.widthPixels;
        values.Height = dm.heightPixels;
        return values;
    }

    /** A whole number from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static List ArrayToList(Object[] items) {
        List list = new List();
        list.setObject(Arrays.asList(items));
        return list;
    }

    /** The view or object whose event is being raised. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** A class instance answers with its own BA, an activity module's class with its processBA. */
    private static BA componentBA(Object component) throws Exception {
        if (component instanceof B4AClass)
            return ((B4AClass.ImplB4AClass) component).ba;
        return (BA) ((Class<?>) component).getField("processBA").get(null);
    }

    public static boolean SubExists(BA ba, Object component, String sub) throws Exception {
        return componentBA(component).subExists(sub);
    }

    /** Calls the sub after the current event has returned. */
    public static void CallSubDelayed(BA ba, Object component, final String sub) throws Exception {
        final BA target = componentBA(component);
        BA.handler.post(() -> target.raiseEvent2(null, true, sub, false));
    }

    /** Goes on with the resumable sub after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, int ms) {
        BA.handler.postDelayed(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, ms);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** A bitmap from the app's assets (File.getDirAssets()) or from a folder. */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
        try {
            CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
            bitmap.setObject(BitmapFactory.decodeStream(in));
            return bitmap;
        } finally {
            in.close();
        }
    }
}
