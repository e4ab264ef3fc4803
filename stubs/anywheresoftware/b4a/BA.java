// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

/** Holds a module's subs and raises events on them by name. */
public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static String packageName;
    public static Context applicationContext;

    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public final BA processBA;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;
    private boolean activityPaused;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** A sub that waits (Sleep) and goes on from its state when resumed. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** A class instance that may answer a sub itself before its htSubs are searched. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** The process BA (processBA null) or an activity's BA, which shares the process BA's subs. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.processBA = processBA == null ? this : processBA;
        this.eventsTarget = null;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
        } else {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        }
        BA.packageName = packageName;
        applicationContext = context.getApplicationContext();
    }

    /** A class instance's BA: it lives in its parent's context and layout. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = parent.vg;
        this.activity = parent.activity;
        this.processBA = parent.processBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    /** Subs are the methods named "_name", keyed by "name" in lower case. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEventFromUI(Object sender, String event, Object... params) {
        return raiseEvent(sender, event, params);
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissing, params);
            }
        });
    }

    /** Calls the sub named event with params and returns its result, or null when there is none. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
            Object... params) {
        if (!allowDuringPause && processBA.activityPaused)
            return null;
        String sub = event.toLowerCase(cul);
        try {
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object res = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
                if (res != SubDelegator.SubNotFound)
                    return res;
            }
            Method m = htSubs.get(sub);
            if (m == null) {
                if (throwErrorIfMissing)
                    throw new RuntimeException("Sub " + sub + " was not found.");
                return null;
            }
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** True only when a sub of that name exists and returns true. */
    public boolean runHook(String name, Object target, Object[] args) {
        if (!subExists(name))
            return false;
        return Boolean.TRUE.equals(raiseEvent2(target, true, name, false, args));
    }

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
    }

    /** The app starts no activity for a result, so there is nothing to hand the result on to. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** There is no shell here: the app always runs as itself. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }
}
