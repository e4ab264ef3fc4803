// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** The app has no starter service: the caller goes on at once (it posts the runnable itself). */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable runnable, boolean check) {
            return true;
        }
    }
}
