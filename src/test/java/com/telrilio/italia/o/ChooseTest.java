/*
 * Exercises the cstoptionlist dialog that main shows at start to pick the number of questions. The
 * tests cover row and radio button taps, the Ok bar's pressed colour, and what Ok does with and
 * without a choice. They also cover reopening a dialog that is already shown and the first
 * question that appears after choosing ten. Taps go through App, and the checks read the picker's
 * fields and main's statics directly.
 */
package com.telrilio.italia.o;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseTest {
    /**
     * Checks rows 0 up to checked.length - 1, and the message names the row that differs.
     */
    private static void assertChecked(cstoptionlist picker, boolean... checked) {
        for (int i = 0; i < checked.length; i++)
            assertEquals("row " + i, checked[i], picker._radiobuttons[i].getChecked());
    }

    @Test
    public void rowsRadioButtonsAndOkBarOfTheOptionDialog() {
        main activity = App.start();
        cstoptionlist picker = activity._optionpicker;
        ((View) picker._radioitempanels[1].getObject()).performClick();
        assertChecked(picker, false, true, false);
        ((View) picker._radiobuttons[2].getObject()).performClick();
        assertChecked(picker, false, false, true);

        View ok = (View) picker._okbuttonpanel.getObject();
        App.touch(ok, MotionEvent.ACTION_DOWN);
        // The Ok bar shows this colour only while the finger is down.
        assertEquals(Color.rgb(19, 220, 242), ((ColorDrawable) ok.getBackground()).getColor());
        App.touch(ok, MotionEvent.ACTION_UP);
        // Lifting the finger records row 2 and removes the overlay before the looper runs.
        assertEquals(2, picker._selectedindex);
        assertNull(((View) picker._overlaypanel.getObject()).getParent());
        // The title label is created by a posted task, so tasks run one at a time until it exists,
        // and then its wait text is read.
        while (!activity._titlelabel.IsInitialized())
            shadowOf(getMainLooper()).runOneTask();
        assertEquals("Attendere.....", activity._titlelabel.getText());
    }

    @Test
    public void openingTheDialogAgainRemovesTheOneShown() throws Exception {
        main activity = App.start();
        View shown = (View) activity._optionpicker._overlaypanel.getObject();
        // Initializing the picker again on the same object must detach the overlay that start
        // added.
        activity._optionpicker._initialize(activity.activityBA, activity._activity, main.getObject(), "",
                "sceltaOpzione1", main._pickerwidth, activity._optionitems, -1);
        assertNull(shown.getParent());
    }

    @Test
    public void okWithNoRowChosenFinishes() {
        main activity = App.start();
        // Ok with no row chosen leaves _selectedindex at -1, takes the main panel off the layout
        // and finishes the activity.
        App.press((View) activity._optionpicker._okbuttonpanel.getObject());
        App.idle(0);
        assertEquals(-1, activity._optionpicker._selectedindex);
        assertNull(((View) activity._mainpanel.getObject()).getParent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingTenShowsTheFirstQuestion() {
        main activity = App.startQuiz(0);
        assertEquals(10, main._totalquestions);
        // Ten questions of six report items each, a question and five answers, give 60 items.
        assertEquals(60, activity._reportitems.getSize());
        String river = Common.Regex.Split("-_-", (String) activity._reportitems.Get(0))[0];
        assertEquals(river, activity._questionlabel.getText());
        // Looks up the region paired with the first river in the river;region answer items;
        // exactly one of the five labels must show it.
        String region = null;
        for (int i = 0; i < activity._answeritems.getSize(); i++) {
            String[] pair = ((String) activity._answeritems.Get(i)).split(";");
            if (pair[0].equals(river))
                region = pair[1];
        }
        int found = 0;
        for (int i = 0; i < 5; i++) {
            String answer = Common.Regex.Split("-_-", (String) activity._reportitems.Get(i + 1))[0];
            assertEquals(answer, activity._answerlabels[i].getText());
            if (answer.equals(region))
                found++;
        }
        assertEquals(1, found);
        assertEquals("Avanti", activity._nextlabel.getText());
        // Avanti sits below the fifth answer label.
        assertTrue(activity._nextlabel.getTop() > activity._answerlabels[4].getTop());
        assertEquals("1" + main._separator + "10", activity._scorelabel.getText());
        // The title label shown while waiting is gone once the quiz is up.
        assertNull(((View) activity._titlelabel.getObject()).getParent());
    }
}
