/*
 * Checks the first screen after start: the main panel in the primary colour on the activity
 * layout, with the option dialog's overlay also attached to that layout.
 */
package com.telrilio.italia.o;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheBluePanelWithTheOptionDialog() {
        main activity = App.start();
        View panel = (View) activity._mainpanel.getObject();
        assertSame(activity.layout, panel.getParent());
        assertEquals(main._primarycolor, ((ColorDrawable) panel.getBackground()).getColor());
        View overlay = (View) activity._optionpicker._overlaypanel.getObject();
        assertSame(activity.layout, overlay.getParent());
        // Each option row gives its number followed by an empty text, and the list ends with Ok.
        assertEquals(Arrays.asList("Numero di domande...", "10", "", "20", "", "30", "", "Ok"), App.texts(overlay));
        assertEquals(3, activity._optionpicker._radiobuttons.length);
        // No row is checked before the user picks one.
        for (int i = 0; i < 3; i++)
            assertFalse(activity._optionpicker._radiobuttons[i].getChecked());
    }
}
