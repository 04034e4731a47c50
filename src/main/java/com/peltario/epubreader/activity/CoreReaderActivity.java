package com.peltario.epubreader.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.peltario.epubreader.R;
import com.peltario.epubreader.render.FooterPainter;
import com.peltario.epubreader.view.AnimatedImageView;
import com.peltario.epubreader.view.BookView;
import com.peltario.epubreader.view.ReaderApp;
import com.peltario.epubreader.view.ReaderController;
import com.peltario.epubreader.view.ReaderListener;
import com.sdk.CoverView;
import com.sdk.EpubReaderManager;
import com.sdk.PageNavigator;
import com.sdk.ReaderConfig;
import com.sdk.RgbColor;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jedi.option.Some;

import nl.siegmann.epublib.domain.Book;

/**
 * The reader's screen: the book view with its footer, the cover at the book's start and the
 * layer the host app puts its menu in (a tap in the middle shows or hides it). A tap on the left
 * or right third, or a swipe, turns the page; a long press selects a sentence. It reads the
 * manager's current book with the manager's settings.
 */
public class CoreReaderActivity extends Activity implements PageNavigator.NavListener {
    public ReaderController readerController;
    public boolean readerReady;

    BookView bookView;
    private RelativeLayout rootView;
    private RelativeLayout menuLayout;
    private AnimatedImageView pageImage;
    private ProgressDialog loadingDialog;
    private final FooterPainter footer = new FooterPainter();
    private final BatteryLevelReceiver batteryReceiver = new BatteryLevelReceiver(this);
    private int batteryLevel = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_reader);
        ReaderApp.init(this);
        this.rootView = (RelativeLayout) findViewById(R.id.core_reader_root);
        this.menuLayout = (RelativeLayout) findViewById(R.id.core_reader_menu);
        this.pageImage = (AnimatedImageView) findViewById(R.id.core_reader_page_image);
        this.menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuLayout.setVisibility(View.GONE);
            }
        });
        this.bookView = (BookView) findViewById(R.id.bookView);
        this.bookView.initViews();
        // the footer is drawn by the book view itself
        this.bookView.setWillNotDraw(false);
        this.bookView.setOnTouchListener(GestureTouchListener.create(new GestureDetector(this, new Gestures())));
        this.readerController = ReaderController.getInstance();
        EpubReaderManager manager = EpubReaderManager.getInstance();
        PageNavigator.getInstance().setListener(this, this);
        ReaderConfig config = manager.getReaderState();
        applySettings(config);
        CoverView cover = new CoverView(this);
        cover.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        cover.getChildAt(0).setLayoutParams(new android.widget.LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        this.readerController.coverView = cover;
        this.readerController.open(this.bookView, new Listener(), this.rootView, config);
        applyPageMode(config);
        this.bookView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bookView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                readerController.setViewSize(bookView.getWidth(), bookView.getHeight());
            }
        });
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (manager.getListener() != null) {
            manager.getListener().onOpen(this);
            manager.getListener().onAttach(this, this.menuLayout);
        }
        manager.postStatus(this, EpubReaderManager.Status.Start);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(this.batteryReceiver);
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        EpubReaderManager manager = EpubReaderManager.getInstance();
        if (manager.getListener() != null) {
            manager.getListener().onDetach(this, this.menuLayout);
        }
        manager.notifyStatus(this, EpubReaderManager.Status.Close, 0, null);
        super.onDestroy();
    }

    /** The settings' font size, spacing, margins, colours and background, and paging or scrolling. */
    private void applySettings(ReaderConfig config) {
        if (config == null) {
            return;
        }
        boolean night = config.getTheme() == EpubReaderManager.ThemeMode.Night;
        this.bookView.setTextSize(config.getFontSize());
        this.bookView.setLineSpacing(config.getLineSpacing());
        this.bookView.setHorizontalMargin(config.getPageMargin());
        this.bookView.setVerticalMargin(config.getPageMargin());
        this.bookView.contentView.setPadding(config.getPageMargin(), config.getPageMargin() * 3, config.getPageMargin(), config.getPageMargin() * 3);
        this.bookView.setTextColor(night ? Color.rgb(150, 150, 150) : Color.rgb(40, 40, 40));
        this.bookView.setLinkColor(night ? Color.rgb(90, 140, 200) : Color.rgb(30, 90, 170));
        RgbColor background = config.getBackground();
        this.rootView.setBackgroundColor(night ? Color.rgb(20, 20, 20)
                : background == null ? Color.WHITE : Color.rgb(background.red, background.green, background.blue));
        if (!night && config.getTypeface() != null && !config.getTypeface().isEmpty()) {
            try (InputStream in = getAssets().open(config.getTypeface())) {
                this.rootView.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeStream(in)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Slide scrolls through the text; the other page modes turn pages. */
    private void applyPageMode(ReaderConfig config) {
        boolean scrolling = config != null && config.getPageMode() == EpubReaderManager.PageMode.Slide;
        if (scrolling == this.readerController.pageRenderer.isPaged()) {
            this.bookView.setEnableScrolling(scrolling);
            this.readerController.applySettings(EpubReaderManager.getInstance().getCurrentBook());
        }
    }

    // ---- turning pages ----

    private void turn(boolean forward) {
        EpubReaderManager.PageMode mode = this.readerController.getDisplayConfig() == null ? EpubReaderManager.PageMode.None
                : this.readerController.getDisplayConfig().getPageMode();
        if (mode == EpubReaderManager.PageMode.Cover && this.bookView.getWidth() > 0) {
            // the page leaves over the next one
            new Some<android.graphics.Bitmap>(com.arcsoft.hpay100.b.c.a(this.bookView, this.bookView.getWidth(), this.bookView.getHeight()))
                    .forEach(AnimatedImageViewSetter.create(this.pageImage));
            this.pageImage.setVisibility(View.VISIBLE);
            Animation animation = new TranslateAnimation(0, forward ? -this.bookView.getWidth() : this.bookView.getWidth(), 0, 0);
            animation.setDuration(300);
            animation.setAnimationListener(new AnimationEndListener(this));
            this.pageImage.startAnimation(animation);
        }
        if (forward) {
            BookView.turnPageForward();
        } else {
            BookView.turnPageBackward();
        }
    }

    final void handleAnimationEnd() {
        this.pageImage.setVisibility(View.GONE);
        this.pageImage.setImageBitmap(null);
    }

    static boolean onGestureTouch(GestureDetector gestureDetector, View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        /** A link under the tap opens; else the tap turns the page or shows the menu. */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            int third = bookView.getWidth() / 3;
            java.util.List<android.text.style.ClickableSpan> links = readerController.getClickableSpansAt(
                    e.getX() - bookView.contentView.getCompoundPaddingLeft(),
                    e.getY() - bookView.contentView.getCompoundPaddingTop() + bookView.contentView.getScrollY());
            if (!links.isEmpty()) {
                links.get(0).onClick(bookView.contentView);
            } else if (e.getX() < third) {
                turn(false);
            } else if (e.getX() > bookView.getWidth() - third) {
                turn(true);
            } else {
                menuLayout.setVisibility(menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 != null && Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                turn(e2.getX() < e1.getX());
                return true;
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            bookView.contentView.selectAt(e.getX(), e.getY());
        }
    }

    @Override
    public void onBackPressed() {
        if (this.menuLayout.getVisibility() == View.VISIBLE) {
            this.menuLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    static boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            ((Dialog) dialog).getOwnerActivity().finish();
            return true;
        }
        return false;
    }

    final void updateBatteryLevel(int level) {
        this.batteryLevel = level;
        this.bookView.invalidate();
    }

    /** The controller's listener. */
    private final class Listener implements ReaderListener {
        @Override
        public boolean canScrollUp() {
            return !BookView.isAtPageStart();
        }

        @Override
        public boolean canScrollDown() {
            return readerController.pageRenderer.canScrollDown();
        }

        @Override
        public boolean isScrolling() {
            return readerController.pageRenderer.isScrolling();
        }

        @Override
        public boolean isPaged() {
            return readerController.pageRenderer.isPaged();
        }

        /** The position read is kept: the manager's book tells the host where reading stands. */
        @Override
        public void onPageTurned() {
            EpubReaderManager.Book2 book = EpubReaderManager.getInstance().getCurrentBook();
            if (book != null && readerController.bookContent != null) {
                book.progress = readerController.pageRenderer.getPosition();
                book.pageIndex = readerController.bookContent.getPageIndex();
                book.pageCount = readerController.bookContent.getPageCount();
                PageNavigator.getInstance().applyPosition(bookView.getWidth(), bookView.getHeight(), readerController.getCurrentPage());
            }
            bookView.invalidate();
        }

        @Override
        public void onPositionChanged(int chapter, int page, int offset) {
            onPageTurned();
        }

        @Override
        public void onLinkClicked(String link) {
            bookView.invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (readerController.bookContent == null) {
                return;
            }
            int count = readerController.bookContent.getPageCount();
            String status = count == 0 ? "" : (readerController.bookContent.getPageIndex() + 1) + "/" + count;
            footer.drawFooter(readerController.getCurrentChapter().getFirst().trim(), status,
                    new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), canvas, CoreReaderActivity.this,
                    bookView.contentView.getTextSize() * 0.6f, batteryLevel, readerController.getThemeMode());
        }

        @Override
        public void onError() {
            Toast.makeText(CoreReaderActivity.this, R.string.file_open_failed, Toast.LENGTH_SHORT).show();
            finish();
        }

        /** A book file came (the empty book when none could be read): the cover shows at the book's start. */
        @Override
        public void onBookLoaded(Book book) {
            readerReady = true;
            EpubReaderManager.Book2 current = EpubReaderManager.getInstance().getCurrentBook();
            if (current != null && book.getMetadata() != null) {
                if ((current.author == null || current.author.isEmpty()) && !book.getMetadata().getAuthors().isEmpty()) {
                    current.author = book.getMetadata().getAuthors().get(0).toString().trim();
                }
                if ((current.publisher == null || current.publisher.isEmpty()) && !book.getMetadata().getPublishers().isEmpty()) {
                    current.publisher = book.getMetadata().getPublishers().get(0);
                }
            }
            if (current != null && current.index == 0 && current.layoutMode == 0 && current.progress == 0
                    && readerController.coverView.bindBook(current, rootView)) {
                readerController.setViewStatus(View.VISIBLE, R.anim.activity_open_enter);
            }
            EpubReaderManager.getInstance().postStatus(CoreReaderActivity.this, EpubReaderManager.Status.Success);
        }

        /** A book file is being read: reading waits, and back leaves the reader. */
        @Override
        public void onPause() {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(CoreReaderActivity.this);
                loadingDialog.setOwnerActivity(CoreReaderActivity.this);
                loadingDialog.setMessage(getString(R.string.loading));
                loadingDialog.setOnKeyListener(DialogKeyListener.getInstance());
            }
            loadingDialog.show();
        }

        @Override
        public void onResume() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onClose() {
            finish();
        }
    }

    // ---- the navigator's listener ----

    @Override
    public void onPageInfo(EpubReaderManager.Book2 pageInfo) {
        PageNavigator.getInstance().showPage(pageInfo);
    }

    /** The start of the book was passed (off the main thread): the cover shows. */
    @Override
    public void onPageChanged(int pageIndex, int enter) {
        runOnUiThread(new ViewStatusRunnable(this, View.VISIBLE, enter));
    }

    @Override
    public void onSettingsChanged(final ReaderConfig readerConfig) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applySettings(readerConfig);
                applyPageMode(readerConfig);
                bookView.applyAnnotation(readerConfig);
            }
        });
    }
}
