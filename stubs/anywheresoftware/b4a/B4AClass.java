// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a;

/** A class module: its instance owns a BA whose subs are the instance's methods. */
public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
