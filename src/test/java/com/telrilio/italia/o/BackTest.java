/*
 * Checks the double-back exit: a first Back shows a toast and keeps the activity, a second Back
 * 2000 ms later finishes it, and one 3100 ms later only warns again.
 */
package com.telrilio.italia.o;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    private static void back(main activity) {
        // Sends a full press, down then up, then idles so that whatever the key posted runs before
        // the checks.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        App.idle(0);
    }

    @Test
    public void backTwiceExits() {
        main activity = App.start();
        back(activity);
        assertEquals("Tocca di nuovo per uscire", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        App.idle(2000);
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterThreeSecondsBackWarnsAgain() {
        main activity = App.start();
        back(activity);
        // Once the window has passed, the second Back counts as a first one, so a second toast is
        // shown.
        App.idle(3100);
        back(activity);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }
}
