/*
 * A LinearLayout that shows a book's cover page and attaches itself to a given container. It
 * inflates cover_epub and puts touch and click listeners on it. bindBook then fills either an
 * image cover with a horizontal title or, through showTextCover, a text-only cover with a vertical
 * title. Both paths attach the view only if it has no parent yet. The listeners hide it through
 * setViewStatus, which honours the clickable flag.
 */
package com.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.peltario.epubreader.R;

import java.io.File;

@NBSInstrumented
public class CoverView extends LinearLayout {
    private ImageView coverView;

    private RelativeLayout textLayout;
    private ImageView imageLayout;

    private TextView authorView;

    private TextView titleHorView;
    private TextView titleSubHorView;
    private TextView titleVer2View;

    private TextView titleVerView;

    private EclipseView endView;

    private TextView companyView;

    private ViewGroup container;

    /**
     * Used by the listeners for toasts; bindBook casts it to Activity to read the screen size, so
     * the image-cover path needs an Activity context.
     */
    Context context;

    /**
     * Checked in setViewStatus and in the click listener; while false, the cover cannot be hidden.
     */
    boolean clickable = true;


    public CoverView(Context context) {
        super(context);
        initViews(context);
        Scroller  mScroller =  new Scroller(context);

    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        Scroller  mScroller =  new Scroller(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, then added as this layout's child, so the listeners sit on that
        // inner view and not on this layout.
        View view = inflater.inflate(R.layout.cover_epub, null);
        this.context = context;
        authorView = (TextView) view.findViewById(R.id.tv_author);
        coverView = (ImageView) view.findViewById(R.id.iv_cover);
        titleHorView = (TextView) view.findViewById(R.id.tv_bookTitleHor);
        titleSubHorView = (TextView) view.findViewById(R.id.tv_bookTitleSubHor);
        titleVer2View = (TextView) view.findViewById(R.id.tv_bookTitleVer2);
        endView = (EclipseView) view.findViewById(R.id.tv_end);
        titleVerView = (TextView) view.findViewById(R.id.tv_bookTitleVer);

        companyView = (TextView) view.findViewById(R.id.tv_company);
        imageLayout = (ImageView) view.findViewById(R.id.img_layout);
        textLayout = (RelativeLayout) view.findViewById(R.id.text_layout);
        this.addView(view);
        view.setOnClickListener(new CoverClickListener(this));
        view.setOnTouchListener(new CoverTouchListener(this));

    }

    /**
     * Applies the visibility to the whole cover, only while clickable is true.
     */
    public void setViewStatus(int gone ,int anim) {
        if(clickable){
            CoverView.this.setVisibility(gone);
        }

    }

    /**
     * Returns false without attaching when the book is null or its author, publisher or title is
     * empty. In every other case it returns true, even when decoding or layout throws, because it
     * then falls back to the text cover. The container is stored first so either path can attach
     * to it.
     */
    public boolean bindBook(EpubReaderManager.Book2 book, ViewGroup container) {
        this.container = container;
        if (book == null || TextUtils.isEmpty(book.author) || TextUtils.isEmpty(book.publisher) || TextUtils.isEmpty(book.title)) {
            return false;
        }


        try {

            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(),
                    R.drawable.epub_cover_bg);
            int width = com.arcsoft.hpay100.b.c.i(this.context);
            int height = com.arcsoft.hpay100.b.c.h(this.context);
            // Stretched without filtering to the size from c, then used as the text
            // layout background.
            Bitmap b = Bitmap.createScaledBitmap(bitmap, width, height, false);
            // 获取拉伸后的drawable
            @SuppressWarnings("deprecation")
            BitmapDrawable bd = new BitmapDrawable(b);

            textLayout.setBackground(bd);

            authorView.setText(book.author);

            // A blank cover path and a path to a missing file both lead to the text cover.
            if (TextUtils.isEmpty(book.coverPath)) {

                showTextCover(book);
            } else if (!new File(book.coverPath).exists()) {
                showTextCover(book);
            } else {
                Bitmap coverBitmap = NBSBitmapFactoryInstrumentation.decodeFile(book.coverPath);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Width is half the screen and height keeps a 520:700 ratio; e.g. 1080 px gives
                // 540 by 540*700/520 = 726, with integer division dropping the fraction.
                params.width = metrics.widthPixels / 2;
                params.height = params.width * 700 / 520;
                coverView.setLayoutParams(params);

                coverView.setImageBitmap(coverBitmap);
                String title = book.title;
                titleHorView.setVisibility(View.VISIBLE);
                // Up to 10 characters fit on one line. From 11 to 20 the title is split in half,
                // so 15 gives 7 + 8. Longer titles put the first 10 on line one and all the rest
                // on line two.
                int size = title.length();
                if (size <= 10) {
                    titleHorView.setText(book.title);
                    titleSubHorView.setVisibility(View.GONE);
                } else if (size <= 20) {
                    int half = size / 2;
                    titleHorView.setText(title.substring(0, half));
                    titleSubHorView.setVisibility(View.VISIBLE);
                    titleSubHorView.setText(title.substring(half, size));
                } else {
                    titleHorView.setText(title.substring(0, 10));
                    titleSubHorView.setVisibility(View.VISIBLE);

                    titleSubHorView.setText(title.substring(10, title.length()));
                }

                titleVer2View.setVisibility(View.GONE);
                endView.setVisibility(View.GONE);
                coverView.setVisibility(View.VISIBLE);
                titleVerView.setVisibility(View.GONE);

                companyView.setText(book.publisher);
                // Attached only when not already in a hierarchy, so binding again does not add the
                // view twice.
                if (this.container != null && this.getParent() == null) {
                    this.container.addView(this);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            showTextCover(book);
            return true;
        } catch (Error e) {
            e.printStackTrace();
            showTextCover(book);
            return true;
        }
    }

    /**
     * Hides the image layout and writes the title vertically in one or two columns. Exceptions
     * during layout are only logged, and the attach step after the try still runs.
     */
    private void showTextCover(EpubReaderManager.Book2 book) {
        try {
            imageLayout.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);

            String title = book.title;

            int size = title.length();
            if (size <= 10) {
                titleVerView.setText(book.title);

                titleVer2View.setVisibility(View.GONE);
                endView.setVisibility(View.GONE);
            } else if (size <= 20) {
                // Split at size/2; e.g. 13 characters give 6 in the first column and 7 in the
                // second.
                int half = size / 2;
                titleVerView.setText(title.substring(0, half));
                titleVer2View.setVisibility(View.VISIBLE);
                endView.setVisibility(View.GONE);
                titleVer2View.setText(title.substring(half, size));
            } else {
                // Columns hold characters 0–9 and 10–19 and the dots view is shown; e.g. a
                // 25-character title leaves its last 5 unshown.
                titleVerView.setText(title.substring(0, 10));
                titleVer2View.setVisibility(View.VISIBLE);
                endView.setVisibility(View.VISIBLE);
                titleVer2View.setText(title.substring(10, 20));
            }

            titleHorView.setVisibility(View.GONE);
            coverView.setVisibility(View.GONE);
            titleVerView.setVisibility(View.VISIBLE);
            companyView.setText(book.publisher);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.container != null && this.getParent() == null) {
            this.container.addView(this);
        }
    }

    /**
     * Touch state written by CoverTouchListener: the DOWN coordinates and whether the last drag
     * past the slop did not go left.
     */
    boolean noPreviousChapter = false;
    int downX, downY;
}
