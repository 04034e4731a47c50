/*
 * Base for clickable text links. Colours are resolved from resources once in the constructor. A
 * click asks the subclass for an Intent and starts it only when one is returned. Drawing shows the
 * link colour without underline, over a background that depends on the selected flag.
 */
package com.sollalix.zhuishushenqi.huawei.span;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;

@NBSInstrumented
public abstract class BaseLinkSpan extends ClickableSpan {
    protected Context context;
    private int linkColor;
    private int pressedColor;
    private boolean selected;
    private int transparentColor;

    public BaseLinkSpan(Context context) {
        this.context = context;
        this.linkColor = this.context.getResources().getColor(R.color.linkify_text);
        this.pressedColor = this.context.getResources().getColor(R.color.linkify_text_pressed);
        this.transparentColor = this.context.getResources().getColor(android.R.color.transparent);
    }

    // Intent started when the span is clicked
    abstract Intent buildIntent();

    @Override
    public void onClick(View view) {
        // The trace enter and exit calls bracket the whole click, including the startActivity
        // call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent buildIntent = buildIntent();
        if (buildIntent != null) {
            this.context.startActivity(buildIntent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Runs after super so these settings replace the default link colour and underline.
        textPaint.setUnderlineText(false);
        textPaint.setColor(this.linkColor);
        textPaint.bgColor = this.selected ? this.pressedColor : this.transparentColor;
    }

    /**
     * Only stores the flag; the pressed background shows once the text is drawn again.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
