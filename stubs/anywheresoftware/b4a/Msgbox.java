// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a;

/**
 * The runtime's modal dialogs. The app shows its message boxes as panels (cstmsgbox), so no such
 * dialog is ever open and dismiss has nothing to close.
 */
public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean onlyMsgbox) {
    }
}
