package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for Chris Banes' Android-PullToRefresh: a refreshable view under a header. Pulling down
 * from the top of the view by more than the header's height, or setRefreshing(), starts a refresh:
 * the header shows a spinner and the OnRefreshListener is called (on the main looper) until
 * onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final ProgressBar header;
    private final int refreshDistance;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    protected PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new ProgressBar(context);
        header.setIndeterminate(true);
        header.setVisibility(GONE);
        refreshDistance = (int) (48 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, refreshDistance));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its top, so that a pull down means refresh. */
    protected abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        setMode(enabled ? Mode.PULL_FROM_START : Mode.DISABLED);
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** Starts a refresh as a pull would, unless one is running. */
    public final void setRefreshing(boolean doScroll) {
        if (!refreshing) {
            startRefreshing();
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - downY > touchSlop && isReadyForPullStart()) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float pulled = (event.getY() - downY) / FRICTION;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                header.setVisibility(pulled > 0 ? VISIBLE : GONE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (pulled >= refreshDistance) {
                    startRefreshing();
                } else {
                    header.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startRefreshing() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        handler.post(() -> {
            if (refreshing && onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        });
    }

    public enum Mode {
        DISABLED,
        PULL_FROM_START
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }
}
