/*
 * Drives the quiz screen through Robolectric as a player would: App.startQuiz picks the
 * ten-question option, then helpers find the right answer among the report items, tap answer
 * labels and Avanti, and read back the message box texts. Report items hold six entries per
 * question, the question text then five answers, each written as text, "-_-" and tags: $T_ marks
 * the right answer and $S_ the chosen one. The tests check highlighting, scoring and moving to the
 * next question, the final score message, the report rows with their icons, and how cstmsgbox
 * replaces and dismisses itself.
 */
package com.telrilio.italia.o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnswerTest {
    private static View view(LabelWrapper label) {
        return (View) label.getObject();
    }

    /**
     * Reads a label's fill colour; the cast holds only while the label's background is a plain
     * ColorDrawable, which the highlight checks rely on.
     */
    private static int background(LabelWrapper label) {
        return ((ColorDrawable) view(label).getBackground()).getColor();
    }

    /** The answer label that shows the current question's right answer. */
    private static int rightLabel(main activity) {
        String right = null;
        for (int j = 1; j <= 5; j++) {
            // The five answer items follow the question at _currentindex, so j runs from 1 to 5.
            // An answer's tag is exactly $T_ only while it is right and not yet chosen, so this
            // must run before the tap.
            String[] parts = Common.Regex.Split("-_-", (String) activity._reportitems.Get(main._currentindex + j));
            if (parts[1].equals("$T_"))
                right = parts[0];
        }
        // Finds which of the five labels shows the right answer's text, because the taps need a
        // label index.
        for (int i = 0; i < 5; i++)
            if (activity._answerlabels[i].getText().equals(right))
                return i;
        throw new AssertionError("no right answer on the screen");
    }

    /** Answers the current question right or wrong and taps Avanti. */
    private static void answer(main activity, boolean right) {
        int label = rightLabel(activity);
        // A wrong answer takes the next label round, e.g. right at 4 taps label 0, so it never
        // taps the right one.
        view(activity._answerlabels[right ? label : (label + 1) % 5]).performClick();
        view(activity._nextlabel).performClick();
        // Runs what the Avanti tap posted, so the next question is on screen before the next
        // rightLabel call reads _currentindex.
        App.idle(0);
    }

    /** Plays a quiz of 10 with the first rights answers right, and returns the message box's texts. */
    private static java.util.List<String> play(main activity, int rights) {
        // Question q is answered right only while q < rights, e.g. rights 3 gives three right
        // answers then seven wrong.
        for (int q = 0; q < 10; q++)
            answer(activity, q < rights);
        // After the tenth Avanti the message box is up; its back panel yields an empty title, the
        // score line and the button label, in that order.
        return App.texts((View) activity._messagebox._backpanel.getObject());
    }

    @Test
    public void tappingAnAnswerHighlightsOnlyThatOne() {
        main activity = App.startQuiz(0);
        // Only the last label tapped, 3, keeps the selected colours; label 1, tapped first,
        // returns to the plain answer colours.
        view(activity._answerlabels[1]).performClick();
        view(activity._answerlabels[3]).performClick();
        for (int i = 0; i < 5; i++) {
            boolean chosen = i == 3;
            assertEquals(chosen ? main._selectedbackcolor : main._answerbackcolor, background(activity._answerlabels[i]));
            assertEquals(chosen ? main._selectedtextcolor : main._optiontextcolor,
                    activity._answerlabels[i].getObject().getCurrentTextColor());
        }
    }

    @Test
    public void avantiWithNoAnswerChangesNothing() {
        main activity = App.startQuiz(0);
        String question = activity._questionlabel.getText();
        // Avanti with no answer chosen must leave the question, the counter and _currentindex as
        // they were.
        view(activity._nextlabel).performClick();
        App.idle(0);
        assertEquals(question, activity._questionlabel.getText());
        // The score label shows the question number over the total, here 1 of 10, not the count of
        // right answers.
        assertEquals("1" + main._separator + "10", activity._scorelabel.getText());
        assertEquals(0, main._currentindex);
    }

    @Test
    public void avantiCountsTheRightAnswerMarksTheChoiceAndShowsTheNextQuestion() {
        main activity = App.startQuiz(0);
        int right = rightLabel(activity);
        String chosen = activity._answerlabels[right].getText();
        answer(activity, true);
        assertEquals(1, main._correctcount);
        // The chosen right answer is written back into the report items with both tags, $T_ and
        // $S_.
        assertTrue(activity._reportitems.getObject().contains(chosen + "-_-$T_$S_"));
        assertEquals("2" + main._separator + "10", activity._scorelabel.getText());
        // The second question starts at item 6, after the first question's six items, and its
        // answers fill items 7 to 11 in label order.
        String next = Common.Regex.Split("-_-", (String) activity._reportitems.Get(6))[0];
        assertEquals(next, activity._questionlabel.getText());
        for (int i = 0; i < 5; i++) {
            String text = Common.Regex.Split("-_-", (String) activity._reportitems.Get(7 + i))[0];
            assertEquals(text, activity._answerlabels[i].getText());
        }
        answer(activity, false);
        assertEquals(1, main._correctcount);
    }

    @Test
    public void theLastAnswerShowsTheScoreAndOkRunsTheReport() {
        main activity = App.startQuiz(0);
        assertEquals(Arrays.asList("", "3 risposte esatte su 10", "Ok"), play(activity, 3));
        View ok = (View) activity._messagebox._firstbutton.getObject();
        // While the finger is down, the Ok button takes a pressed colour other than DarkGray.
        App.touch(ok, MotionEvent.ACTION_DOWN);
        assertNotEquals(Common.Colors.DarkGray, ((ColorDrawable) ok.getBackground()).getColor());
        App.touch(ok, MotionEvent.ACTION_UP);
        // Lifting the finger removes the box at once, before the looper runs.
        assertNull(((View) activity._messagebox._backpanel.getObject()).getParent());
        // Tasks run one at a time, so the loop stops as soon as the title label is attached and
        // the check reads its text before any later task runs.
        while (view(activity._titlelabel).getParent() == null)
            shadowOf(getMainLooper()).runOneTask();
        assertEquals("Creazione report.....", activity._titlelabel.getText());
    }

    @Test
    public void scoreTextsForNoneAndOneRightAnswer() {
        // Zero and one right answers get their own wording instead of the "N risposte esatte su
        // 10" form.
        assertEquals("Nessuna risposta esatta!", play(App.startQuiz(0), 0).get(1));
        assertEquals("1 risposta esatta su 10", play(App.startQuiz(0), 1).get(1));
    }

    @Test
    public void theReportListsEachQuestionWithTheIconOfEachKindOfAnswer() throws Exception {
        main activity = App.startQuiz(0);
        play(activity, 5);
        // Ok is pressed, then the looper is idled, so the report is built before it is read.
        App.press((View) activity._messagebox._firstbutton.getObject());
        App.idle(0);
        String[] items = activity._reportitems.getObject().toArray(new String[0]);
        ViewGroup rows = (ViewGroup) activity._reportscroll.getPanel().getObject();
        assertEquals(10, rows.getChildCount());
        for (int q = 0; q < 10; q++) {
            // Each row holds a ViewGroup: child 0 is the question text, and children 2a-1 and 2a
            // are answer a's text and icon, e.g. answer 3 at children 5 and 6.
            ViewGroup row = (ViewGroup) ((ViewGroup) rows.getChildAt(q)).getChildAt(0);
            assertEquals(items[q * 6].split("-_-")[0], ((TextView) row.getChildAt(0)).getText().toString());
            for (int a = 1; a <= 5; a++) {
                String[] parts = items[q * 6 + a].split("-_-");
                assertEquals(parts[0], ((TextView) row.getChildAt(2 * a - 1)).getText().toString());
                BitmapDrawable icon = (BitmapDrawable) ((ImageView) row.getChildAt(2 * a)).getDrawable();
                // A right answer that was chosen shows si.png, a right answer not chosen x.png, a
                // wrong answer that was chosen no.png, and a wrong answer left alone shows no
                // icon.
                String expected = parts[1].equals("$T_$S_") ? "si.png" : parts[1].equals("$T_") ? "x.png"
                        : parts[1].equals("$F_$S_") ? "no.png" : null;
                if (expected == null) {
                    assertNull(parts[1], icon);
                } else {
                    // The icon is compared pixel by pixel with the decoded asset of that name.
                    Bitmap art = BitmapFactory.decodeStream(activity.getAssets().open(expected));
                    assertTrue(parts[1], art.sameAs(icon.getBitmap()));
                }
            }
        }
    }

    @Test
    public void aSecondMessageBoxRemovesTheOneShown() throws Exception {
        main activity = App.start();
        cstmsgbox box = activity._messagebox;
        // With buttons set to 1 the box has a single Ok button; the second call on the same box
        // must detach the panel the first call added.
        box._initialize(activity.activityBA, activity._activity, main.getObject(), "", "1", "creaReport", 1,
                main._reportwidth, main._reportheight);
        View shown = (View) box._backpanel.getObject();
        box._initialize(activity.activityBA, activity._activity, main.getObject(), "", "2", "creaReport", 1,
                main._reportwidth, main._reportheight);
        assertNull(shown.getParent());
        assertEquals(Arrays.asList("", "2", "Ok"), App.texts((View) box._backpanel.getObject()));
    }

    @Test
    public void aMessageBoxWithTwoButtonsCallsBackFromEither() throws Exception {
        main activity = App.startQuiz(0);
        cstmsgbox box = activity._messagebox;
        for (int button = 0; button < 2; button++) {
            // Reset on each pass, so the assertion shows that this button, and not the one pressed
            // before, ran the creaReport callback.
            main._reportready = false;
            box._initialize(activity.activityBA, activity._activity, main.getObject(), "", "", "creaReport", 2,
                    main._reportwidth, main._reportheight);
            // Two buttons give the Si and No pair after the empty title and text.
            assertEquals(Arrays.asList("", "", "Si", "No"), App.texts((View) box._backpanel.getObject()));
            App.press((View) (button == 0 ? box._firstbutton : box._nobutton).getObject());
            // Either button dismisses the box at once; the callback runs only when the looper
            // idles next.
            assertNull(((View) box._backpanel.getObject()).getParent());
            App.idle(0);
            assertTrue(main._reportready);
        }
    }
}
