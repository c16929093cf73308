/*
 * Image span that draws its drawable centred vertically on the text line.
 */
package com.zaltenex.edu.component.chat.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.Log;

public class VerticalAlignImageSpan extends ImageSpan {

    public VerticalAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public VerticalAlignImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Aligns the text centre with the drawable centre; e.g. y=100, ascent -40, descent 10 give
        // a text centre of 85, bounds 0..50 give 25, so the shift is 60.
        int transY = (int) ((y + fm.descent + y + fm.ascent) / 2 - (drawable.getBounds().bottom + drawable.getBounds().top) / 2);

        Log.d("VerticalAlignImageSpan", "transY-> " + transY);
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
