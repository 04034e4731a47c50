/*
 * A TextView that marks character ranges with LinkSpan and records each range as a bookmark on the
 * current book, together with pixel bounds of its ends. It also shows a magnifier popup while a
 * selection handle is dragged. Every constructor runs initViews, which builds the selection state,
 * the HandleController (two SelectionHandles plus the popup menu holder), the magnifier window and
 * its MagnifierView, and registers the listeners. During a drag, SelectionHandle.onTouchEvent
 * snapshots this view into handleBitmap and positions magnifierWindow, and MagnifierView draws
 * that bitmap; on ACTION_UP, ACTION_CANCEL or reset, hidePopup closes the window. onSizeChanged
 * refreshes parentBounds, which gates the drag.
 */
package com.peltario.epubreader.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sdk.EpubReaderManager;
import com.peltario.epubreader.R;

/**
 * {@link TextView} that supports selection of text.
 */
@SuppressLint("NewApi")
@NBSInstrumented
public class SelectableTextView extends TextView implements android.view.View.OnClickListener {

    private final int[] tempBounds = new int[4];
    /**
     * Public flag that onTouchEvent sets back to false on each ACTION_DOWN and that reset also
     * clears.
     */
    public boolean touchDown = false;


    /**
     * Listener for cursor state changes.
     */
    public interface CursorStateListener {
    }

    /**
     * Holds the text selection state.
     */
    public final class SelectionState {
        /**
         * The current mode for the cursors.
         */
        private int mode = 1;

        /**
         * source text provider
         */
        private Object target = null;

        /**
         * currently selected text
         */
        private Spannable text = null;

        /**
         * start and end offsets of the selection
         */
        private int start = 0;
        private int end = 0;

        public final int getStart() {
            return start;
        }

        public final int getEnd() {
            return end;
        }
    }

    /**
     * Created lazily by the first SelectionHandle.onDraw, then shared by both handles.
     */
    private Paint highlightPaint;

    /**
     * Holder for the popup menu and the two selection handles.
     */
    public final class HandleController implements ViewTreeObserver.OnTouchModeChangeListener {
        private SelectableTextView owner = SelectableTextView.this;

        /**
         * Handle used to drag the start of a selection
         */
        private SelectionHandle startHandle;

        /**
         * Handle used to drag the end of a selection
         */
        private SelectionHandle endHandle;

        /**
         * Holder for the popup menu
         */
        private PopupMenuHolder popupMenu;

        /**
         * Builds the start and end handles, each wrapping itself in its own 60x60 PopupWindow, and
         * the menu holder. This needs the outer view's context, so it runs from initViews after
         * the TextView super constructor.
         */
        public HandleController() {
            this.startHandle = new SelectionHandle(this, true);
            this.endHandle = new SelectionHandle(this, false);
            this.popupMenu = new PopupMenuHolder();
        }

        public final void setMenuView(View menuView) {
            popupMenu.setMenuView(menuView);
        }

        /** Shows the menu of the selection at the point of this view. */
        public final void showMenu(int x, int y) {
            // Skips the call while the menu is already up, so repeated requests don't re-show it.
            if (!popupMenu.popupWindow.isShowing()) {
                popupMenu.popupWindow.showAtLocation(owner, android.view.Gravity.NO_GRAVITY, x, y);
            }
        }

        public final void hideMenu() {
            popupMenu.popupWindow.dismiss();
        }

        @Override
        public final void onTouchModeChanged(boolean isInTouchMode) {
        }
    }

    /**
     * Holds the popup window that shows the popup menu view.
     */
    final class PopupMenuHolder {
        private SelectableTextView owner;
        /**
         * Natural size of the menu view, measured once in setMenuView.
         */
        private int width = 0;
        private int height = 0;
        private PopupWindow popupWindow;

        public PopupMenuHolder() {
            popupWindow = new PopupWindow();
            owner = SelectableTextView.this;
        }

        /**
         * The popup wraps its content, and clipping is off so the menu may extend past the screen
         * edges. measure(0, 0) passes a zero-size UNSPECIFIED spec for both axes, so the stored
         * width and height are the view's natural size.
         */
        public final void setMenuView(View menuView) {
            popupWindow.setContentView(menuView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setClippingEnabled(false);
            menuView.measure(0, 0);
            width = menuView.getMeasuredWidth();
            height = menuView.getMeasuredHeight();
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        }
    }

    /**
     * Starts as the ic_drawer bitmap so MagnifierView always has a bitmap to draw; each drag move
     * replaces it with a 150x150 crop of this view.
     */
    private Bitmap handleBitmap;

    HandleController handleController;
    private SelectionState selectionState;

    private CursorStateListener cursorStateListener;

    public boolean selectionEnabled;

    /**
     * Cached bounds of our parent {@link BookView}
     */
    private Rect parentBounds;

    /**
     * Text contents that we're working with.
     */

    Spannable spannable;

    /**
     * Task that shows the magnifier window
     */
    private Runnable showPopupTask = new PopupShowRunnable(this);

    /**
     * the popup window showing the zoom
     */
    PopupWindow magnifierWindow;

    /**
     * the popup window content view
     */
    private MagnifierView magnifierView;

    /**
     * Filled by the cast in initViews, so this view must be inflated with an Activity context or
     * construction fails with ClassCastException.
     */
    private Activity activity;

    /**
     * Sets up the views and registers a touch mode listener for the current view
     */
    private void initViews() {
        this.parentBounds = new Rect();

        this.selectionState = new SelectionState();

        this.handleController = new HandleController();

        activity = (Activity) this.getContext();
        // Placeholder bitmap drawn until the first drag produces a real crop.
        handleBitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_drawer)).getBitmap();
        magnifierView = new MagnifierView(activity);

        // 152x160 window: the 150x150 crop plus the border pointer whose tip reaches y=160 in
        // MagnifierView.onDraw.
        magnifierWindow = new PopupWindow(magnifierView, 76 * 2, 80 * 2);

        magnifierWindow.setAnimationStyle(android.R.style.Animation_Toast);
        popupOffset = new Point(0, 0);

        ViewTreeObserver vto = this.getViewTreeObserver();

        // getViewTreeObserver is checked for null before registering the touch-mode listener.
        if (vto != null) {
            vto.addOnTouchModeChangeListener(this.handleController);
        }
        this.setOnClickListener(this);
    }

    Point popupOffset;

    /**
     * Wraps start..end in a LinkSpan and stores it as a bookmark; start greater than end is
     * accepted because the span uses min/max. If the current text isn't Spannable, the spannable
     * field from an earlier call is used, and nothing happens when there has never been one.
     */
    public final void highlightRange(int start, int end, boolean highlight) {
        CharSequence t = getText();

        if (t instanceof Spannable) {
            spannable = (Spannable) t;
        }

        EpubReaderManager.Book2 book = EpubReaderManager.getInstance().getCurrentBook();
        if (spannable != null) {
            LinkSpan highlighter = new LinkSpan(this, book, start, end);
            // INCLUSIVE_INCLUSIVE lets text inserted at either boundary join the highlight.
            spannable.setSpan(highlighter, Math.min(start, end), Math.max(start, end), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Record the highlight as a bookmark together with the bounds of its start and end
            int[] sb = new int[4], eb = new int[4];
            // Offsets 0,0 keep the bounds in layout coordinates. With no layout, every bound stays
            // -1, so the bookmark gets (-1,-1) pairs.
            computeStartBounds(Math.min(start, end), 0, 0, sb);
            computeEndBounds(Math.max(start, end), 0, 0, eb);
            // The bookmark keeps the unordered start/end plus, for each end, the x (index 0) and
            // line bottom (index 3) from the bounds arrays.
            book.addBookmark(ReaderController.getInstance().pageRenderer.getCurrentPageIndex(), start, end,
                    new Pair<Integer, Integer>(sb[0], sb[3]), new Pair<Integer, Integer>(eb[0], eb[3]));
        }

    }

    /**
     * Each of the three constructors runs initViews after the matching TextView constructor.
     */
    public SelectableTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    public SelectableTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public SelectableTextView(final Context context) {
        super(context);
        this.initViews();
    }

    /**
     * Returns client controller for the text selection
     * @return HandleController for text selection highlights
     */
    public final HandleController getHandleController() {
        return this.handleController;
    }

    /**
     * Fills out with {primary x, line top, secondary x, line bottom}, each shifted by xOff/yOff.
     * The float x values are truncated, so x=35.7 gives 35. All four entries stay -1 when there is
     * no layout yet.
     */
    private void computeOffsetBounds(final int offset, final int xOff, final int yOff, final int[] out) {
        assert out.length >= 2;
        out[0] = out[1] = out[2] = out[3] = -1;

        Layout layout = this.getLayout();
        if (layout != null) {

            int line = layout.getLineForOffset(offset);
            int lineStart = layout.getLineTop(line);
            int lineEnd = layout.getLineBottom(line);

            out[0] = (int) layout.getPrimaryHorizontal(offset) - xOff;
            out[1] = lineStart - yOff;
            out[2] = (int) layout.getSecondaryHorizontal(offset) - xOff;
            out[3] = lineEnd - yOff;
        }
    }

    private boolean isLineStart(final int offset) {
        return offset > 0 && this.getLayout().getLineForOffset(offset) == (this.getLayout().getLineForOffset(offset - 1) + 1);
    }

    private void computeStartBounds(final int spanStart, final int left, final int top, final int[] bounds) {

        /*
         * An offset at the right end of a wrapped line is moved to the start
         * of the next line.
         */

        if (spanStart < this.getText().length()) {
            Layout layout = this.getLayout();
            if (layout != null) {
                int line = layout.getLineForOffset(spanStart);
                boolean lineEmpty = this.isLineStart(spanStart + 1);
                boolean lineEnd = layout.getPrimaryHorizontal(spanStart) == layout.getLineRight(line);
                if (lineEmpty && lineEnd) {
                    computeOffsetBounds(spanStart + 1, left, top, bounds);
                    return;
                }
            }
        }

        computeOffsetBounds(spanStart, left, top, bounds);

    }

    /**
     * When spanEnd opens a new line, the end is reported on the line holding spanEnd-1 instead.
     * bounds then spans that whole line: index 0 is the line's left edge, index 2 its right edge,
     * and the top and bottom are that line's. The spanEnd > 0 guard keeps spanEnd-1 a valid
     * offset.
     */
    private void computeEndBounds(final int spanEnd, final int left, final int top, final int[] bounds) {
        if (spanEnd > 0) {
            Layout layout = this.getLayout();
            if (layout != null) {
                if (this.isLineStart(spanEnd)) {
                    int line = layout.getLineForOffset(spanEnd - 1);

                    float x1 = layout.getLineRight(line);
                    float x2 = layout.getLineLeft(line);

                    int bottom = layout.getLineBottom(line);

                    int top2 = layout.getLineTop(line);

                    bounds[0] = (int) x2 - left;
                    bounds[1] = top2 - top;
                    bounds[2] = (int) x1 - left;
                    bounds[3] = bottom - top;

                    return;
                }
            }
        }

        computeOffsetBounds(spanEnd, left, top, bounds);

    }

    /**
     * Draggable selection handle; while it is dragged a magnified snapshot of
     * the text view is shown.
     */
    final class SelectionHandle extends View {
        /**
         * Paints an orange circle of radius 15 centred horizontally at a quarter of the height; in
         * the 60x60 handle that is (30,15).
         */
        @Override
        protected final void onDraw(Canvas c) {
            if (owner.highlightPaint == null) {
                owner.highlightPaint = new Paint();
                owner.highlightPaint.setAntiAlias(true);
                owner.highlightPaint.setColor(Color.parseColor("#FF8C00"));
            }
            c.drawCircle(getWidth() / 2, getHeight() / 4, 15, owner.highlightPaint);
            Paint p = new Paint();
            p.setColor(Color.TRANSPARENT);
            p.setAntiAlias(true);
            c.drawCircle(getWidth() / 2, getHeight() / 2, 30, p);
        }

        @Override
        protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            // Ignores the parent's specs and always reports the fixed 60x60 size.
            this.setMeasuredDimension(this.width, this.height);
        }

        private final PopupWindow window;
        private int width;
        private int height;
        private int yOffset;
        // dragOffsetX and dragOffsetY record the location of the touch event on
        // the handle
        private int dragOffsetY;
        private int dragOffsetX;
        private HandleController controller;

        /**
         * The handle's window is 60x60 with clipping off. halfWidth becomes 30 and yOffset 0, the
         * reference points ACTION_DOWN uses to find the finger's offset from the handle centre.
         */
        public SelectionHandle(final HandleController controller, final boolean onStartHandle) {
            super(SelectableTextView.this.getContext());
            this.owner = SelectableTextView.this;

            this.controller = controller;
            if (onStartHandle) {
                this.getResources().getDrawable(R.drawable.circle1);
            } else {
                this.getResources().getDrawable(R.drawable.circle);
            }

            this.window = new PopupWindow(this);
            this.window.setClippingEnabled(false);
            this.height = 60;
            this.width = 60;
            this.window.setWidth(this.width);
            this.window.setHeight(this.height);
            this.halfWidth = this.width / 2;
            this.yOffset = 0;
            this.invalidate();
        }

        private int downRawX;

        private int downRawY;

        private int moveX, moveY;

        private SelectableTextView owner;

        /**
         * Consumes every event, returning true, so this handle keeps receiving the rest of the
         * gesture.
         */
        @Override
        public final boolean onTouchEvent(final MotionEvent ev) {
            final int rawX = (int) ev.getRawX();
            final int rawY = (int) ev.getRawY();
            final int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // dragOffsetX is the handle centre minus the touch x: a touch at x=40 gives
                    // 30-40 = -10, so downRawX = rawX - 10 is the centre's screen x.
                    dragOffsetX = halfWidth - (int) ev.getX();
                    dragOffsetY = this.yOffset - (int) ev.getY();
                    downRawX = dragOffsetX + rawX;
                    downRawY = dragOffsetY + rawY;
                    if (owner.cursorStateListener != null) {
                        CursorStateListener listener = owner.cursorStateListener;
                    }
                    break;
                // Extra pointers are ignored; only the primary finger drives the drag.
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // Moves count only inside the cached parent bounds, with the vertical band
                    // shifted down by the handle height. For parent top 100 and bottom 900, rawY
                    // is accepted from 160 to 960.
                    if (owner.parentBounds.left <= rawX && rawX <= owner.parentBounds.right && owner.parentBounds.top + height <= rawY && rawY <= owner.parentBounds.bottom + height) {

                        // take a snapshot of the text view around the touch point
                        owner.setDrawingCacheEnabled(true);
                        // Renders this view into its drawing cache so a region can be copied from
                        // it.
                        owner.buildDrawingCache();
                        long start = System.currentTimeMillis();
                        owner.drawingCache = owner.getDrawingCache();
                        Log.e("BITMAP", "------------time---------------" + (System.currentTimeMillis() - start));
                        // This centres a 150x150 crop on the finger. For example, a touch at (400,
                        // 300) in this view's coordinates gives a crop origin of (325, 225). The
                        // origin is clamped to 0 first
                        // and then to the cache size minus 150, so the right and bottom clamp wins
                        // when both apply.
                        int[] viewLoc = new int[2];
                        owner.getLocationOnScreen(viewLoc);
                        int x = (int) ev.getRawX() - viewLoc[0] - 75;
                        int y = (int) ev.getRawY() - viewLoc[1] - 75;
                        if (x < 0) {
                            x = 0;
                        }
                        if (y < 0) {
                            y = 0;
                        }

                        int screenWidth = owner.drawingCache.getWidth();
                        int screenHeight = owner.drawingCache.getHeight();

                        if (x + 150 > screenWidth) {
                            x = screenWidth - 150;
                        }
                        if (y + 150 > screenHeight) {
                            y = screenHeight - 150;
                        }

                        Rect r = new Rect();
                        // 从头部如title和status获取偏移量
                        owner.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                        // The 150x150 crop matches the square outlined by MagnifierView.
                        owner.drawingCache = Bitmap.createBitmap(owner.drawingCache, x, y, 150, 150);
                        owner.setDrawingCacheEnabled(false);
                        // Replacing handleBitmap is what MagnifierView picks up on the invalidate
                        // below.
                        owner.handleBitmap = owner.drawingCache;

                        // move the magnifier above the touch point
                        owner.popupOffset.set((int) ev.getRawX() - 75, (int) ev.getRawY() - 450);

                        // The magnifier is dismissed when the finger is above the screen's top
                        // edge.
                        if ((int) ev.getRawY() < 0) {
                            owner.magnifierWindow.dismiss();

                        } else {
                            if (!owner.magnifierWindow.isShowing()) {
                                // Invoked directly on this thread instead of being posted; update
                                // then moves the window into place.
                                owner.showPopupTask.run();
                            }

                            // The view's left/top are added to popupOffset. A touch at raw
                            // (400,1000) gives offset (325,550), putting the 150-wide content
                            // centred on the finger and 450 px above it. -1,-1 keeps the window's
                            // current size.
                            owner.magnifierWindow.update(owner.getLeft() + owner.popupOffset.x, owner.getTop()
                                    + owner.popupOffset.y, -1, -1);
                            owner.magnifierView.invalidate();
                        }
                        // After a move, both the last-move and down positions hold the handle
                        // centre's screen position.
                        moveX = dragOffsetX + rawX;
                        moveY = dragOffsetY + rawY;
                        downRawX = moveX;
                        downRawY = moveY;
                    }
                }
                break;
                // Both UP and CANCEL end the gesture, so the magnifier never outlives it.
                case MotionEvent.ACTION_UP:
                    owner.hidePopup();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    owner.hidePopup();
                    break;
                default:
                    break;
            }
            return true;
        }

        private int halfWidth;

    }

    public void setOnCursorStateChangedListener(final CursorStateListener listener) {
        this.cursorStateListener = listener;
    }

    public final SelectionState getSelectionState() {
        return this.selectionState;
    }

    public void setDefaultSelectionColor(final int color) {
    }

    /**
     * Clears touchDown and closes the magnifier together with any pending show.
     */
    public final void reset() {
        this.touchDown = false;

        this.hidePopup();
    }

    /**
     * Dismisses the magnifier window and cancels a pending show.
     */
    private void hidePopup() {
        // Dismisses only when showing, then removes showPopupTask from this view's message queue
        // so a queued show cannot reopen the magnifier afterwards.
        if (magnifierWindow.isShowing()) {
            magnifierWindow.dismiss();
        }
        removeCallbacks(showPopupTask);
    }

    /**
     * Sets the view shown in the popup menu.
     *
     * @param popupLayout
     */
    public final void setPopupMenuView(final View popupLayout) {
        this.handleController.setMenuView(popupLayout);
    }

    /**
     * Holds the full drawing cache briefly during a drag, then the 150x150 crop.
     */
    private Bitmap drawingCache;

    final class MagnifierView extends View {

        /**
         * The green stroke paint set here is in effect only for the first draw; every onDraw
         * resets borderPaint to a 2 px light-gray stroke after drawing the bitmap.
         */
        public MagnifierView(final Context context) {
            super(context);
            this.owner = SelectableTextView.this;
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setColor(0xFF008000);
            this.borderPaint.setStyle(Paint.Style.STROKE);
        }

        private SelectableTextView owner;

        private Paint borderPaint = new Paint();

        @Override
        protected final void onDraw(final Canvas canvas) {
            canvas.save();
            canvas.drawColor(Color.parseColor("#d7d6d3"));

            // The crop is drawn at the origin, filling the top 150x150 of the 152x160 window.
            canvas.drawBitmap(owner.handleBitmap, 0, 0, borderPaint);
            canvas.restore();
            borderPaint.reset();
            borderPaint.setColor(Color.LTGRAY);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(2);
            // outline with a small pointer at the bottom
            Path p = new Path();
            p.moveTo(0, 0);
            p.lineTo(150, 0);
            p.lineTo(150, 150);
            // The pointer's base runs from x=60 to 90 at y=150 and its tip is at (75,160), centred
            // under the square and touching the window's bottom edge.
            p.lineTo(90, 150);
            p.lineTo(75, 160);
            p.lineTo(60, 150);
            p.lineTo(0, 150);
            p.close();
            canvas.drawPath(p, borderPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("onDraw", "------------------------------onDraw----------------------------");
    }

    /**
     * Requires the parent to be a BookView. Its left/top/right/bottom, in its own parent's
     * coordinates, are copied into parentBounds for the drag check, and are refreshed only when
     * this view's size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        BookView parent = (BookView) getParent();
        parentBounds.left = parent.getLeft();
        parentBounds.top = parent.getTop();
        parentBounds.right = parent.getRight();
        parentBounds.bottom = parent.getBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getX();
        event.getY();
        // Every new touch clears touchDown before the default TextView handling, which also
        // delivers onClick.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown = false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(final View v) {
        // The trace engine's enter and exit calls stay paired around the click handler body.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Log.d("TextViewLog", "onClick=========================");
        NBSEventTraceEngine.onClickEventExit();
    }
}
