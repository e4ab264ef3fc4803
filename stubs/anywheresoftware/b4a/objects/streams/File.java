// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.objects.streams;

public class File {
    /** The name that stands for the app's assets in place of a folder. */
    public static String getDirAssets() {
        return "AssetsDir";
    }
}
