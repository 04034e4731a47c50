package com.peltario.epubreader.view;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

/** Shows the whole text to scroll through; a turn scrolls a screen less a line. */
public final class ScrollRenderer extends PageRenderer {

    @Override
    public void loadText(Spanned text, String anchor) {
        this.text = text;
        this.bookView.contentView.setText(new SpannableStringBuilder(text), TextView.BufferType.SPANNABLE);
        if (this.landAtEnd) {
            this.landAtEnd = false;
            this.position = text.length();
        }
        updatePosition();
    }

    @Override
    public void updatePosition() {
        Layout layout = this.bookView.contentView.getLayout();
        if (this.text != null && layout != null) {
            scrollTo(layout.getLineTop(layout.getLineForOffset(Math.min(this.position, this.text.length()))));
        }
    }

    private void scrollTo(int y) {
        TextView view = this.bookView.contentView;
        Layout layout = view.getLayout();
        int bottom = Math.max(0, layout.getHeight() - (view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom()));
        view.scrollTo(0, Math.max(0, Math.min(y, bottom)));
        this.position = layout.getLineStart(layout.getLineForVertical(view.getScrollY()));
        ReaderController.getInstance().notifyScroll(view.getScrollY(), this.position);
    }

    private int screen() {
        TextView view = this.bookView.contentView;
        return Math.max(1, view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom() - view.getLineHeight());
    }

    @Override
    public void nextPage() {
        if (canScrollDown()) {
            scrollTo(this.bookView.contentView.getScrollY() + screen());
        } else if (this.text != null) {
            nextItem();
        }
    }

    @Override
    public void previousPage() {
        if (this.bookView.contentView.getScrollY() > 0) {
            scrollTo(this.bookView.contentView.getScrollY() - screen());
        } else if (this.text != null) {
            previousItem();
        }
    }

    @Override
    public boolean isScrolling() {
        return true;
    }

    @Override
    public boolean canScrollDown() {
        TextView view = this.bookView.contentView;
        return view.getLayout() != null
                && view.getScrollY() + view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom() < view.getLayout().getHeight();
    }

    @Override
    public boolean isPaged() {
        return false;
    }

    @Override
    public int getCurrentPageIndex() {
        return this.bookView.contentView.getScrollY() / screen();
    }
}
