package com.peltario.epubreader.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Shows the text a page at a time. */
public final class PageView extends PageRenderer {
    private PageFormatter formatter;
    private List<Integer> offsets = new ArrayList<Integer>();
    private int page;

    public void setFormatter(PageFormatter formatter) {
        this.formatter = formatter;
    }

    /** The first character of each page of the text in this view. */
    public List<Integer> paginate(Spanned text, String href, boolean unused) {
        return this.formatter.paginate(text, this.bookView.contentView, this.viewHeight);
    }

    public List<Integer> getOffsets() {
        return this.offsets;
    }

    @Override
    public void reset() {
        super.reset();
        this.offsets = new ArrayList<Integer>();
    }

    @Override
    public void loadText(Spanned text, String anchor) {
        this.text = text;
        this.offsets = paginate(text, anchor, false);
        if (this.landAtEnd) {
            this.landAtEnd = false;
            this.position = this.offsets.get(this.offsets.size() - 1);
        }
        updatePosition();
    }

    @Override
    public void updatePosition() {
        if (this.text == null) {
            return;
        }
        if (this.offsets.size() <= 1) {
            this.offsets = paginate(this.text, null, false);
        }
        this.page = 0;
        while (this.page + 1 < this.offsets.size() && this.offsets.get(this.page + 1) <= this.position) {
            this.page++;
        }
        int start = this.offsets.get(this.page);
        int end = this.page + 1 < this.offsets.size() ? this.offsets.get(this.page + 1) : this.text.length();
        this.position = start;
        this.bookView.contentView.setText(new SpannableStringBuilder(this.text, Math.min(start, this.text.length()), end),
                TextView.BufferType.SPANNABLE);
        ReaderController controller = ReaderController.getInstance();
        if (controller.bookContent != null) {
            controller.bookContent.setPosition(start);
        }
        controller.notifyPageChanged(this.page);
    }

    @Override
    public void nextPage() {
        if (this.text != null && this.page + 1 < this.offsets.size()) {
            setPosition(this.offsets.get(this.page + 1));
        } else if (this.text != null) {
            nextItem();
        }
    }

    @Override
    public void previousPage() {
        if (this.text != null && this.page > 0) {
            setPosition(this.offsets.get(this.page - 1));
        } else if (this.text != null) {
            previousItem();
        }
    }

    @Override
    public boolean isScrolling() {
        return false;
    }

    @Override
    public boolean canScrollDown() {
        return this.page + 1 < this.offsets.size();
    }

    @Override
    public boolean isPaged() {
        return true;
    }

    @Override
    public int getCurrentPageIndex() {
        return this.page;
    }
}
