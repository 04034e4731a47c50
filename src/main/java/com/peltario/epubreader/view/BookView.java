/*
 * Hosts the book's text view and routes the reader's operations through the ReaderController
 * singleton, which holds the page renderer, book content and spanner. initViews has to run after
 * inflation and before the methods that use contentView without a null check, such as
 * getSelectionStart, getSelectedText, setOnTouchListener and setTextSelectionCallback. The static
 * helpers turn or test pages through the controller's renderer, and touch events go to the layout
 * or to the inner view depending on whether the renderer is paged.
 */
package com.peltario.epubreader.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.sdk.ReaderConfig;
import com.peltario.epubreader.R;
import com.peltario.epubreader.actionmode.SelectionActionModeCallback;
import com.peltario.epubreader.actionmode.SelectionTarget;
import com.peltario.epubreader.render.BookStorage;

import jedi.option.None;
import jedi.option.Option;

public class BookView extends LinearLayout implements SelectionActionModeCallback.SelectionController {
    public InnerView contentView;

    /**
     * FooterPainter reads this as the x start for the footer text.
     */
    public int horizontalMargin = 0;

    private String filePath;
    private SelectMenuClickListener selectMenuListener;
    private View selectMenuView;
    public int verticalMargin = 0;
    public int lineSpacing;

    /**
     * Caps the selection spanner at 90% of the content width, for example 1000px gives 900, and
     * does nothing while the spanner, view or content view is missing.
     */
    public static void updateSelectMenuWidth() {
        ReaderController controller = ReaderController.getInstance();
        if (controller.spanner != null) {
            if (controller.bookView != null) {
                if (controller.bookView.contentView != null) {
                    controller.spanner.setMaxWidth((int) (controller.bookView.contentView.getWidth() * 0.9D));
                }
            }
        }
    }

    public void setTextSize(float textSize) {
        if (this.contentView != null) {
            // The content view takes the size converted by com.arcsoft.hpay100.b.c.b, while the spanner
            // takes the raw value.
            this.contentView.setTextSize(com.arcsoft.hpay100.b.c.b(getContext(), textSize));
        }
        // The spanner is updated even when no content view exists yet.
        ReaderController controller = ReaderController.getInstance();
        if (controller.spanner != null) {
            controller.spanner.setTextSize(textSize);
        }
    }

    /**
     * Both page turns do nothing while no renderer is attached.
     */
    public static void turnPageForward() {
        ReaderController controller = ReaderController.getInstance();
        if (controller.pageRenderer != null) {
            controller.pageRenderer.nextPage();
        }
    }

    public static void turnPageBackward() {
        ReaderController controller = ReaderController.getInstance();
        if (controller.pageRenderer != null) {
            controller.pageRenderer.previousPage();
        }
    }

    /**
     * With no book content this counts as the start; otherwise it needs page 0 and a scrolling
     * renderer, so pageRenderer has to be set whenever bookContent is.
     */
    public static boolean isAtPageStart() {
        ReaderController controller = ReaderController.getInstance();
        if (controller.bookContent == null) {
            return true;
        }
        if ((controller.bookContent.getPageIndex() == 0) && (controller.pageRenderer.isScrolling())) {
            return true;
        }
        return false;
    }

    public static boolean isAtPageEnd() {
        ReaderController controller = ReaderController.getInstance();
        if (controller.bookContent != null) {
            // For 10 pages, page 9 qualifies, and the result then depends on the renderer being
            // unable to scroll down any further.
            if (controller.bookContent.getPageIndex() >= controller.bookContent.getPageCount() - 1)
                return !controller.pageRenderer.canScrollDown();
        }
        return false;
    }

    @Override
    public final Option<String> getSelectedText() {
        int selectionStart = this.contentView.getSelectionStart();
        int selectionEnd = this.contentView.getSelectionEnd();
        // Both ends must be positive and the end must lie after the start; otherwise None is
        // returned.
        if ((selectionStart > 0) && (selectionEnd > 0) && (selectionEnd > selectionStart)) {
            return com.arcsoft.hpay100.b.c.a(this.contentView.getText().subSequence(this.contentView.getSelectionStart(), this.contentView.getSelectionEnd()).toString());
        }
        return new None();
    }

    static void onLinkClicked(BookView view, String link) {
        ReaderController.getInstance().openLink(link);
    }

    public BookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The display config is applied first, then the saved "offsets" entry for this file's
     * preferences is cleared, and only then is the content reloaded; filePath must be set for the
     * right preferences to be found.
     */
    public final void applyAnnotation(ReaderConfig config) {
        ReaderController.getInstance().setDisplayConfig(config);

        BookStorage.putString(ReaderController.getInstance().store.getPreferences(filePath), "offsets", null);
        ReaderController.getInstance().loadContent();
    }

    @Override
    public final int getSelectionStart() {
        return contentView.getSelectionStart();
    }

    @Override
    public final int getSelectionEnd() {
        return contentView.getSelectionEnd();
    }

    public final String getFilePath() {
        return filePath;
    }

    /**
     * Wires the inflated inner view for selection, links and the popup select menu.
     */
    @TargetApi(14)
    public final void initViews() {
        this.contentView = (InnerView) findViewById(R.id.innerView);
        this.contentView.setBookView(this);
        this.contentView.setCursorVisible(false);
        // Long-click is switched on here and off again below, so it ends up disabled.
        this.contentView.setLongClickable(true);
        setVerticalFadingEdgeEnabled(false);
        this.contentView.setFocusable(true);
        this.contentView.setLinksClickable(true);
        ReaderApp.getInstance().setLinkClickListener(LinkClickListener.create(this));
        // LinkMovementMethod lets taps on link spans reach their click handlers.
        this.contentView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        this.contentView.setLongClickable(false);
        this.contentView.setDefaultSelectionColor(Color.parseColor("#ADADAD"));
        this.selectMenuView = LayoutInflater.from(this.contentView.getContext()).inflate(R.layout.tpl_select_menu, null);
        this.contentView.setPopupMenuView(this.selectMenuView);
        // The copy, mark and share buttons all share this one listener.
        this.selectMenuListener = new SelectMenuClickListener(this.contentView.getContext(), contentView);

        this.selectMenuView.findViewById(R.id.select_menu_copy).setOnClickListener(this.selectMenuListener);
        this.selectMenuView.findViewById(R.id.select_menu_mark).setOnClickListener(this.selectMenuListener);
        this.selectMenuView.findViewById(R.id.select_menu_share).setOnClickListener(this.selectMenuListener);

        this.contentView.setOnCursorStateChangedListener(new CursorStateListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.contentView.setLetterSpacing(0.1F);
        }
    }

    /**
     * The controller's overlay is painted after the layout's own drawing.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ReaderController.getInstance().drawOverlay(canvas);
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * In paged mode the layout handles the touch itself; otherwise it is passed to the inner view,
     * which also covers a missing renderer.
     */
    public boolean onTouchEvent(MotionEvent event) {
        ReaderController controller = ReaderController.getInstance();

        return controller.pageRenderer != null && controller.pageRenderer.isPaged() ? super.onTouchEvent(event) : this.contentView.onTouchEvent(event);
    }

    public void setEnableScrolling(boolean flag) {
        ReaderController.getInstance().attachView(this, flag);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    /**
     * The value is kept even before the content view exists and is applied as extra spacing with a
     * multiplier of 1.
     */
    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
        if (contentView != null) {
            this.contentView.setLineSpacing((float) lineSpacing, 1);
        }
    }

    public void setLinkColor(int color) {
        if (this.contentView != null) {
            this.contentView.setLinkTextColor(color);
        }
    }

    /**
     * The listener is attached to both the layout and the inner view, which has to exist already.
     */
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
        this.contentView.setOnTouchListener(l);
    }

    public void setTextColor(int color) {
        if (this.contentView != null) {
            this.contentView.setTextColor(color);
        }
    }

    @TargetApi(11)
    public void setTextSelectionCallback(SelectionTarget target) {
        // Below API 14 the call is ignored and no selection callback is installed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.contentView.setCustomSelectionActionModeCallback(new SelectionActionModeCallback(getContext(), target, this));
        }
    }

    public void setVerticalMargin(int verticalMargin) {
        this.verticalMargin = verticalMargin;
    }
}
