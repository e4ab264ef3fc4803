package com.telrilio.italia.o;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts main as the launcher does, and drives its views as a user would. */
final class App {
    private App() {
    }

    /** Starts main as the launcher does (Start.launch), up to its first screen. */
    static main start() {
        try {
            return (main) Start.launch();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs what the main looper has due within ms milliseconds. */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger down and up on the view; the looper has not yet run what the touch posted. */
    static void press(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    /** Starts main, chooses the option dialog's row and taps Ok; the quiz is then on the screen. */
    static main startQuiz(int row) {
        main activity = start();
        ((View) activity._optionpicker._radioitempanels[row].getObject()).performClick();
        press((View) activity._optionpicker._okbuttonpanel.getObject());
        idle(0);
        return activity;
    }

    /** The trimmed texts of the TextViews under view, in the order they were added. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
