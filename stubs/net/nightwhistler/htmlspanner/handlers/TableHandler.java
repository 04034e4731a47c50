package net.nightwhistler.htmlspanner.handlers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ImageSpan;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for HtmlSpanner's table handler: the table drawn as a picture of its cells in a grid,
 * as wide as the text may be, in the text's size and colour.
 */
public final class TableHandler extends TagNodeHandler {
    private int maxWidth = 400;
    private float textSize = 16;
    private int textColor = Color.BLACK;

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = Math.max(1, maxWidth);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack stack) {
        List<List<String>> rows = new ArrayList<List<String>>();
        int columns = 1;
        for (TagNode row : node.getElementListByName("tr", true)) {
            List<String> cells = new ArrayList<String>();
            for (TagNode cell : row.getChildTags()) {
                if ("td".equals(cell.getName()) || "th".equals(cell.getName())) {
                    cells.add(cell.getText().toString().trim());
                }
            }
            rows.add(cells);
            columns = Math.max(columns, cells.size());
        }
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(this.textSize);
        paint.setColor(this.textColor);
        int cellWidth = this.maxWidth / columns;
        List<StaticLayout> layouts = new ArrayList<StaticLayout>();
        List<Integer> heights = new ArrayList<Integer>();
        int height = 1;
        for (List<String> cells : rows) {
            int rowHeight = 1;
            for (int i = 0; i < columns; i++) {
                StaticLayout layout = new StaticLayout(i < cells.size() ? cells.get(i) : "", paint, Math.max(1, cellWidth - 8),
                        Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
                layouts.add(layout);
                rowHeight = Math.max(rowHeight, layout.getHeight() + 8);
            }
            heights.add(rowHeight);
            height += rowHeight;
        }
        Bitmap bitmap = Bitmap.createBitmap(cellWidth * columns + 1, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int top = 0;
        for (int r = 0; r < heights.size(); r++) {
            for (int i = 0; i < columns; i++) {
                canvas.save();
                canvas.translate(i * cellWidth + 4, top + 4);
                layouts.get(r * columns + i).draw(canvas);
                canvas.restore();
                canvas.drawLine(i * cellWidth, top, i * cellWidth, top + heights.get(r), paint);
            }
            canvas.drawLine(0, top, cellWidth * columns, top, paint);
            canvas.drawLine(cellWidth * columns, top, cellWidth * columns, top + heights.get(r), paint);
            top += heights.get(r);
        }
        canvas.drawLine(0, top, cellWidth * columns, top, paint);
        builder.replace(start, end, "\ufffc\n");
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        stack.pushSpan(new ImageSpan(drawable), start, start + 1);
    }
}
