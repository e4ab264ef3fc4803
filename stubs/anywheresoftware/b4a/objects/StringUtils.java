// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /** The height of text wrapped to the label's width at the label's text size. */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        int width = Math.max(label.getLayoutParams().width - label.getPaddingLeft() - label.getPaddingRight(), 0);
        return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
                .setIncludePad(label.getIncludeFontPadding()).build().getHeight();
    }
}
