// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

/** Draws on a bitmap. */
public class CanvasWrapper {
    private Canvas canvas;
    private final BitmapWrapper bitmap = new BitmapWrapper();

    public void Initialize2(Bitmap target) {
        bitmap.setObject(target);
        canvas = new Canvas(target);
    }

    public BitmapWrapper getBitmap() {
        return bitmap;
    }

    /** Draws the drawable into rect; the drawable keeps its own bounds. */
    public void DrawDrawable(Drawable drawable, Rect rect) {
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(rect);
        drawable.draw(canvas);
        drawable.setBounds(bounds);
    }

    /**
     * The width is in pixels: textSize is multiplied by Common.Density (at a density of 2, size 10
     * becomes 20 px) and measured with an otherwise default Paint.
     */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * Common.Density);
        return paint.measureText(text);
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }
    }
}
