package net.nightwhistler.htmlspanner.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import net.nightwhistler.htmlspanner.style.Style;

/** Stand-in for HtmlSpanner's border: a frame around the lines of the text from start to end. */
public final class BorderSpan implements LineBackgroundSpan {
    private final int start;
    private final int end;
    private final Integer color;

    public BorderSpan(Style style, int start, int end, boolean useColour) {
        this.start = start;
        this.end = end;
        this.color = useColour ? style.getColor() : null;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
            CharSequence text, int lineStart, int lineEnd, int lineNumber) {
        int oldColor = paint.getColor();
        if (this.color != null) {
            paint.setColor(this.color);
        }
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(right - 1, top, right - 1, bottom, paint);
        if (lineStart <= this.start) {
            canvas.drawLine(left, top, right, top, paint);
        }
        if (lineEnd >= this.end) {
            canvas.drawLine(left, bottom - 1, right, bottom - 1, paint);
        }
        paint.setColor(oldColor);
    }
}
