// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

/** Calls methods of Target by name. */
public class Reflection {
    public Object Target;

    /** Calls the method of Target that takes the named types; "java.lang.int" and "java.lang.boolean" are the primitives. */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            classes[i] = types[i].equals("java.lang.int") ? int.class
                    : types[i].equals("java.lang.boolean") ? boolean.class : Class.forName(types[i]);
        }
        Method m = Target.getClass().getMethod(method, classes);
        return m.invoke(Target, args);
    }
}
