/*
 * Chapter list dialog for the cartoon reader. A caller creates it with newInstance, passes the
 * chapter loader, cached chapter indexes and current chapter through setData, and sets a click
 * listener before showing it. onCreate picks the theme and the sort direction, and onCreateView
 * sizes the window as a left-side panel and wires the list, sort button and vertical seek bar.
 * onResume fills the adapter, and onStart scrolls to the current chapter. When sortDown is true,
 * reverseIndex maps list rows back to loader chapter indexes before they are compared or reported.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.arcsoft.hpay100.b.c;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.GenericListAdapter;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.VerticalSeekBar;

import java.util.LinkedList;

@NBSInstrumented
public class CartoonReaderTocDialog extends DialogFragment implements AdapterView.OnItemClickListener {
    private TextView titleView;
    /**
     * Filled in onResume only when tocSource is set, so setData must come before the dialog
     * resumes or the list stays empty.
     */
    TocListAdapter adapter;

    /**
     * Holds chapter indexes as strings, matched in the adapter with "" + index, so "3" marks
     * chapter index 3 as cached.
     */
    private LinkedList<String> cachedIndexes;
    private int themeRes;
    /**
     * Only set through newInstance; a dialog made by the no-argument constructor keeps false and
     * shows the read icons.
     */
    private boolean hideLockIcons;
    ListView tocList;
    /**
     * Chapter index in loader order; -1 means none, and onStart then scrolls to the top.
     */
    int currentIndex;
    /**
     * Boxed, and read in plain if and ternary tests, so it must be set in onCreate before any view
     * code runs.
     */
    Boolean sortDown;
    ImageButton sortButton;
    VerticalSeekBar progressSeek;
    boolean pendingRefresh;
    CartoonChapterLoader tocSource;
    private DialogInterface.OnClickListener itemClickListener;

    @SuppressLint({"ValidFragment"})
    private CartoonReaderTocDialog(boolean hideLockIcons) {
        this.hideLockIcons = hideLockIcons;
    }

    public CartoonReaderTocDialog() {
    }

    public static CartoonReaderTocDialog newInstance(boolean hideLockIcons) {
        return new CartoonReaderTocDialog(hideLockIcons);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read with the "IsTocSortDown" key and a default of false.
        sortDown = c.a(getActivity(), "IsTocSortDown", false);

        // 动态设置对话框主题
        if (UserSession.isNightMode(getActivity())) {
            themeRes = R.style.TocDialogDark;
        } else {
            themeRes = R.style.TocDialog;
        }
        // themeRes is reused in onCreateView for the list inflater and by the adapter's colour
        // lookups, both of which run after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, themeRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = null;
        try {
            contentView = inflater.inflate(R.layout.epub_toc_dialog, container, false);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题

            // 调整对话框位置和大小
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 89.5% of the first value from c.r: a value of 1080 gives (int)(1080 ×
            // 0.895) = 966. Height fills the window and gravity LEFT pins the panel to the left
            // edge.
            params.width = (int) (c.r(MyApplication.getInstance())[0] * 0.895F);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.LEFT;
            params.windowAnimations = R.style.EpbTocDialogAnimation;
            window.setAttributes(params);
            // A ColorDrawable with no colour is transparent, replacing the themed window
            // background.
            window.setBackgroundDrawable(new ColorDrawable());

            // 使用 themeRes 创建自己的 LayoutInflater
            LayoutInflater tocFlater = LayoutInflater.from(new ContextThemeWrapper(getActivity(), themeRes));

            titleView = (TextView) contentView.findViewById(R.id.dialog_toc_title_2);
            contentView.findViewById(R.id.dialog_toc_2);

            tocList = (ListView) contentView.findViewById(R.id.dialog_toc_list_2);
            sortButton = (ImageButton) contentView.findViewById(R.id.sort_toc);
            progressSeek = (VerticalSeekBar) contentView.findViewById(R.id.progress_seek);
            if (UserSession.isNightMode(getActivity())) {
                progressSeek.setThumb(getResources().getDrawable(R.drawable.slider_dark));
            } else {
                progressSeek.setThumb(getResources().getDrawable(R.drawable.slider));
            }
            // The seek bar appears only for lists longer than 50 chapters: 50 chapters hides it,
            // 51 shows it. tocSource is read without a null check, so without setData the
            // exception lands in the catch below.
            if (tocSource.getChapters().length > 50) {
                progressSeek.setVisibility(View.VISIBLE);
            } else {
                progressSeek.setVisibility(View.GONE);
            }
            if (sortDown) {
                sortButton.setBackgroundResource(R.drawable.toc_sort_down);
            } else {
                sortButton.setBackgroundResource(R.drawable.toc_sort_up);
            }
            adapter = new TocListAdapter(tocFlater);
            tocList.setAdapter(this.adapter);
            tocList.setOnItemClickListener(this);
            tocList.setOnScrollListener(new TocScrollListener(this));
            sortButton.setOnClickListener(new TocSortClickListener(this));
            progressSeek.setOnSeekBarChangeListener(new TocSeekBarListener(this));

        } catch (Exception e) {
            // Any setup failure is printed and null is returned, so the dialog gets no content
            // view.
            e.printStackTrace();
            contentView = null;
        }
        return contentView;
    }

    public void onResume() {
        super.onResume();
        // Both branches need tocSource; without it the adapter keeps whatever items it already
        // had.
        if (sortDown) {
            if (this.tocSource != null) {
                adapter.setItems(getSortedChapterLinks());
            }
        } else if (tocSource != null) {
            adapter.setItems(getChapterLinks());
        }
    }

    final ChapterLink[] getChapterLinks() {
        return this.tocSource.copyChapters();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (tocSource != null) {
            // The max is the chapter count, so with 100 chapters the bar runs from 0 to 100.
            progressSeek.setMax(tocSource.getChapters().length);
            titleView.setText(tocSource.getCacheFolder());
            // The selection leaves about four rows above the current chapter. With 100 chapters
            // and currentIndex 10, sorted down gives row reverseIndex(10) = 89, selection 85 and
            // progress 10; otherwise it gives selection 6 and progress 89. Math.max stops the
            // selection going below 0 near the top.
            int idx = currentIndex;
            // With idx -1 only the list moves; the progress is left as it was.
            if (idx == -1) {
                this.tocList.setSelection(0);
            } else if (sortDown) {
                this.tocList.setSelection(Math.max(reverseIndex(idx) - 4, 0));
                progressSeek.setProgress(Math.max(idx, 0));
            } else {
                this.tocList.setSelection(Math.max(idx - 4, 0));
                progressSeek.setProgress(Math.max(reverseIndex(idx), 0));
            }
        }
    }

    public final void setData(CartoonChapterLoader tocSource, LinkedList<String> cachedIndexes, int currentIndex) {
        this.tocSource = tocSource;
        this.cachedIndexes = cachedIndexes;
        this.currentIndex = currentIndex;
    }

    public final void setItemClickListener(DialogInterface.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (this.itemClickListener != null) {
            // When sortDown, the clicked row is converted back to loader order: with 100 chapters,
            // row 0 is reported as 99. The listener receives the dialog as its DialogInterface.
            this.itemClickListener.onClick(getDialog(), sortDown ? reverseIndex(position) : position);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Mirrors an index within the current chapter count: with 100 chapters, 0 and 99 swap, as do
     * 40 and 59. It works both ways, turning rows into loader indexes and loader indexes into
     * rows.
     */
    int reverseIndex(int origin) {
        return tocSource.getChapters().length - origin - 1;
    }


    final ChapterLink[] getSortedChapterLinks() {
        ChapterLink[] chapters = this.tocSource.copyChapters();
        c.b(chapters);
        return chapters;
    }

    // A VIP chapter counts as unlocked only when a key for it is present
    private boolean isUnlocked(ChapterLink chapter, int position) {
        if (!chapter.isVip()) {
            return true;
        }

        boolean unlocked = true;
        try {
            (chapter).getLink().substring((chapter).getLink().lastIndexOf("/") + 1);
            // Chapter keys are one-based, so index 0 is looked up as key 1. If any call here
            // throws, the chapter stays counted as unlocked.
            unlocked = this.tocSource.getChapterKeys().containsKey(position + 1);
        } catch (Exception e) {
        }

        return unlocked;
    }

    /**
     * Binds chapter rows. Title colour, cached icon and read icon depend on whether the row is the
     * current chapter, whether its index is in cachedIndexes and whether isUnlocked passes.
     */
    final class TocListAdapter extends GenericListAdapter<ChapterLink> {
        private int normalColor;
        private int highlightColor;
        private LayoutInflater inflater;
        private TextView titleView;
        private ChapterLink currentItem;
        private ImageView lockIcon;
        private ImageView readIcon;
        private CartoonReaderTocDialog owner;

        public TocListAdapter(LayoutInflater inflater) {
            owner = CartoonReaderTocDialog.this;
            // Both colours are looked up once per adapter from c.a with a dialog text-colour
            // attribute and themeRes.
            this.normalColor = c.a(getActivity(), R.attr.dialog_text_color, themeRes);
            this.highlightColor = c.a(getActivity(), R.attr.dialog_text_color_highlight, themeRes);
            this.inflater = inflater;
        }


        public final View getView(int position, View convertView, ViewGroup parent) {
            // The row's views are kept in fields that bindTitle reads, so they must be refreshed
            // here on each call before bindTitle runs.
            this.currentItem = getItem(position);
            if (convertView == null) {
                // A recycled convertView is reused as it is, so bindTitle has to set each
                // visibility and colour again for every row.
                convertView = this.inflater.inflate(R.layout.epub_list_item_toc, parent, false);
            }
            if (currentItem != null) {
                this.titleView = (TextView) convertView.findViewById(R.id.tv_title_2);
                this.lockIcon = (ImageView) convertView.findViewById(R.id.iv_chapter_cache_2);
                this.readIcon = (ImageView) convertView.findViewById(R.id.iv_readable_2);

                // Computed for every row but used only when sorted down, so that currentIndex,
                // cachedIndexes and chapter keys are all compared in loader order.
                int index = reverseIndex(position);
                if (owner.sortDown) {
                    bindTitle(index);
                } else {
                    bindTitle(position);
                }
            }
            return convertView;
        }

        private void bindTitle(int position) {
            try {
                this.titleView.setText(this.currentItem.getTitle());
                // The current chapter is highlighted here, and each read-icon branch below repeats
                // the same check when it sets the colour.
                if (position == owner.currentIndex) {
                    this.titleView.setTextColor(this.highlightColor);
                } else {
                    // The cached icon shows only for a non-current chapter whose index string is
                    // in cachedIndexes and that isUnlocked accepts; a null cachedIndexes hides it.
                    if (owner.cachedIndexes != null && owner.cachedIndexes.contains("" + position) && CartoonReaderTocDialog.this.isUnlocked(this.currentItem, position)) {
                        this.lockIcon.setVisibility(View.VISIBLE);
                    } else {
                        this.lockIcon.setVisibility(View.GONE);
                    }
                    this.titleView.setTextColor(this.normalColor);
                }
                // hideLockIcons is set in MenuLayout when all chapters are free or from the
                // loader's monthly flag; with it set, the read icon is always hidden.
                if (owner.hideLockIcons) {
                    readIcon.setVisibility(View.GONE);

                    if (position == owner.currentIndex) {
                        this.titleView.setTextColor(this.highlightColor);
                    } else {
                        this.titleView.setTextColor(this.normalColor);
                    }
                } else if (isUnlocked(this.currentItem, position) == false) {
                    readIcon.setVisibility(View.VISIBLE);
                    if (position == owner.currentIndex) {
                        this.titleView.setTextColor(this.highlightColor);
                    } else {
                        this.titleView.setTextColor(0xFF999999);
                    }
                } else {
                    readIcon.setVisibility(View.GONE);
                    if (position == owner.currentIndex) {
                        this.titleView.setTextColor(this.highlightColor);
                    } else {
                        this.titleView.setTextColor(this.normalColor);
                    }
                }
            } catch (Exception e) {
            }
        }

    }
}
