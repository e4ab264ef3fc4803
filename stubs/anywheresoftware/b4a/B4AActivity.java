// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a;

/** Marks an activity module. */
public interface B4AActivity {
}
