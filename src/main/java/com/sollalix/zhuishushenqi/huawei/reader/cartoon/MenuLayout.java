/*
 * Overlay menu for the cartoon reader, inflated into itself and attached to or removed from a
 * caller-supplied root view. A caller sets the root view, book parameters, control listener and
 * chapter position, and toggle then shows or hides the menu. While shown, it runs the chapter seek
 * bar and its counter, and forwards page, seek and back actions to the control listener. It also
 * opens the chapter list dialog, the settings panel, and the download and community screens.
 * Showing and hiding switch the loader's full-screen layout.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lianyou.comicsreader.reader.setting.Setting;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookTopicEnterRecord;
import com.sollalix.zhuishushenqi.huawei.model.TopicCount;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderOptionActivity;
import com.sollalix.zhuishushenqi.huawei.task.TopicCountTask;
import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;
import com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.BookCountUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.LinkedList;

@NBSInstrumented
public class MenuLayout extends RelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    //是否显示工具条
    private boolean shown = false;

    /**
     * Its progress is the zero-based chapter index, set by setSeekBar and read back in
     * onStopTrackingTouch.
     */
    private SeekBar brightnessBar;

    private LinearLayout tocButton;
    private LinearLayout settingButton;
    private LinearLayout downloadButton;

    private Context context;
    /**
     * Rebuilt on every chapter-list click; the last dialog shown is kept here.
     */
    CartoonReaderTocDialog tocDialog;

    private ViewGroup rootView;

    private TextView prevPageView;
    private TextView nextPageView;
    private TextView titleView;
    private TextView chapterNumView;

    /**
     * The seek and button handlers call it without a null check, so it must be set before the user
     * can touch the menu.
     */
    private CartoonControlListener cartoonControlListener;

    private String bookId;
    private String tocId;
    private String bookTitle;
    /**
     * Only forwarded to the download screen as the "canUseMonthlyKey" extra.
     */
    private boolean canUseMonthlyKey;

    /**
     * titleView is found in the constructor, so this can be called at any time after construction.
     */
    public void setParam(String bookId, String tocId, String title, boolean canUseMonthlyKey) {
        this.bookId = bookId;
        this.bookTitle = title;
        this.tocId = tocId;
        this.canUseMonthlyKey = canUseMonthlyKey;
        this.titleView.setText(title);
    }

    public MenuLayout(Context context) {
        this(context, null);
    }

    public MenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root adds the layout's views to this layout, so findViewById on
        // this or on view finds the same children.
        View view = inflater.inflate(R.layout.cartoon_menu_layout, this);

        View rl_menuLayout = findViewById(R.id.rl_menuLayout_layout);
        // A tap on the menu's background layout hides the menu through onClick.
        rl_menuLayout.setOnClickListener(this);

        prevPageView = (TextView) view.findViewById(R.id.ct_tv_pre_page);
        nextPageView = (TextView) view.findViewById(R.id.ct_tv_next_page);
        brightnessBar = (SeekBar) view.findViewById(R.id.sb_brightness);
        titleView = (TextView) findViewById(R.id.reader_oper_top_title);
        tocButton = (LinearLayout) view.findViewById(R.id.read_opt_toc);
        settingButton = (LinearLayout) view.findViewById(R.id.read_opt_setting);
        downloadButton = (LinearLayout) view.findViewById(R.id.reader_download);
        chapterNumView = (TextView) findViewById(R.id.tv_cartoon_num);
        countView = (TextView) view.findViewById(R.id.count_view);

        findViewById(R.id.new_reader_ab_topic).setOnClickListener(this);
        view.findViewById(R.id.reader_oper_back).setOnClickListener(this);
        view.findViewById(R.id.share_cartoon).setOnClickListener(this);
        findViewById(R.id.reader_setting_cartoon).setOnClickListener(this);
        prevPageView.setOnClickListener(this);
        nextPageView.setOnClickListener(this);
        tocButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        brightnessBar.setOnSeekBarChangeListener(this);
    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    /**
     * Accepts a setting and ignores it.
     */
    public void setSetting(Setting setting) {
    }

    public final void toggle() {
        // Shows the menu only when it is not already attached and a root view is set; otherwise
        // nothing happens and shown stays false.
        if (!this.shown) {
            if (getParent() == null && rootView != null) {
                // Starts a new post-count request each time the menu opens; its result only
                // updates commentCount.
                new TopicCountCallback().start(new String[]{this.bookId});
                // The badge is hidden and emptied and tagged with the book id before loadPostCount
                // is handed a BookTopicBadgeListener.
                countView.setVisibility(View.GONE);
                countView.setText("");
                countView.setTag(this.bookId);
                BookCountUtil.loadPostCount(this.bookId, new BookTopicBadgeListener(this));
                // Refreshes the bar from the stored chapter position before the menu is added.
                setSeekBar();
                rootView.addView(this);
                shown = true;
                CartoonChapterLoader.getInstance().setFullScreen((Activity) getContext(), true);//设置全屏布局显示
            }
        } else {
            hide();
        }
    }

    /**
     * @Title: hide
     * @Description: 隐藏阅读页面选项
     */
    public final void hide() {
        // Without a root view nothing happens and shown keeps its value, so the next toggle calls
        // hide again.
        if (rootView != null) {
            rootView.removeView(this);
            shown = false;
            CartoonChapterLoader.getInstance().setFullScreen((Activity) getContext(), false);//设置全屏布局隐藏
        }
    }

    public void setSeekBar() {
        // The range 0 to chapterCount - 1 matches zero-based indexes: 120 chapters give a max of
        // 119. An index outside that range leaves progress and counter unchanged.
        brightnessBar.setMax(chapterCount - 1);
        if (chapterIndex >= 0 && chapterIndex < chapterCount) {
            brightnessBar.setProgress(chapterIndex);
            setChapterNumText(chapterIndex + 1 + "/" + chapterCount);
        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Reports the chosen index first, then stores it before the counter is rebuilt, because
     * setChapterNumText sizes its red span from chapterIndex. Releasing the bar at 9 with 120
     * chapters sends onSeek(9) and shows "10/120".
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        cartoonControlListener.onSeek(seekBar.getProgress());
        chapterIndex = seekBar.getProgress();
        setChapterNumText(seekBar.getProgress() + 1 + "/" + chapterCount);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.reader_oper_back:
                this.cartoonControlListener.onBack();
                break;
            case R.id.rl_menuLayout_layout:
                // A tap on the background only hides the menu.
                hide();
                break;
            case R.id.ct_tv_pre_page :
                this.cartoonControlListener.onPrevPage();
                break;
            case R.id.ct_tv_next_page :
                this.cartoonControlListener.onNextPage();
                break;
            case R.id.read_opt_toc:
                AnalyticsTracker.trackCartoonChapterNum(getContext());
                try {
                    CartoonChapterLoader.getInstance().getCachedImageNames();
                    if (UserSession.isAllChaptersFree(MyApplication.getInstance())) {
                        // The dialog hides its read icons when every chapter is free; otherwise
                        // the loader's isMonthly flag decides.
                        tocDialog = CartoonReaderTocDialog.newInstance(true);
                    } else {
                        tocDialog = CartoonReaderTocDialog.newInstance(CartoonChapterLoader.getInstance().isMonthly());
                    }
                    LinkedList list = new LinkedList(CartoonChapterLoader.getInstance().getCachedFileNames());
                    // tocPosition, set in setSeekBarChangeChapter, becomes the dialog's current
                    // chapter, and MenuClickListener receives the dialog's item clicks.
                    tocDialog.setData(CartoonChapterLoader.getInstance(), list, tocPosition);
                    tocDialog.setItemClickListener(new MenuClickListener(this));
                    FragmentManager manager = ((Activity) context).getFragmentManager();
                    tocDialog.show(manager, "ReaderTocDialog");
                } catch (Exception e) {
                    // Any failure while building or showing the dialog is only printed.
                    e.printStackTrace();
                }
                break;
            case R.id.read_opt_setting:
                AnalyticsTracker.trackCartoonBrightness(getContext());
                SettingPopLayout popLayout = new SettingPopLayout(context);
                popLayout.setRootView(rootView);
                popLayout.show();
                // The settings panel attaches to the same root view, and the menu then hides
                // itself so only the panel remains.
                hide();
                break;
            case R.id.reader_download:
                hide();
                AnalyticsTracker.trackCartoonDownNum(getContext(), "点击下载按钮");
                Intent intent = new Intent(getContext(), CartoonReaderDownLoadActivity.class);
                intent.putExtra("canUseMonthlyKey", canUseMonthlyKey);
                intent.putExtra("bookId", bookId);
                intent.putExtra("tocId", tocId);
                getContext().startActivity(intent);
                break;
            case R.id.share_cartoon:
                ShareDialogHelper shareDialog = new ShareDialogHelper((Activity) context, new ReaderSettingListener(this));
                shareDialog.createDialog().show();
                break;
            case R.id.new_reader_ab_topic:
                AnalyticsTracker.trackCartoonReaderSpeak(getContext());
                AnalyticsTracker.trackReaderRecord(getContext(), "社区");
                Intent intent1 = BookPostTabActivity.buildIntent(getContext(), this.bookId, this.bookTitle);
                getContext().startActivity(intent1);
                // Passes whatever TopicCountCallback last stored: 0 until the first result
                // arrives.
                BookTopicEnterRecord.updateCount(this.bookId, this.commentCount);
                break;
            case R.id.reader_setting_cartoon:
                Intent intent2 = new Intent(getContext(), ReaderOptionActivity.class);
                intent2.putExtra("Cartoon", "Cartoon");
                getContext().startActivity(intent2);
                break;


            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    /**
     * @Description: 阅读进度
     */
    private int chapterIndex;
    private int chapterCount;
    /**
     * Index passed to the chapter list dialog as its current chapter, kept apart from
     * chapterIndex.
     */
    private int tocPosition;
    /**
     * The first progress and counter update is unchecked. setSeekBar then sets the max and, for an
     * in-range index, sets the progress again, which repairs a progress that setProgress clipped
     * to an older max.
     */
    public void setSeekBarChangeChapter(int chapterIndex, int chapterCount, int tocPosition) {
        this.chapterIndex = chapterIndex;
        this.chapterCount = chapterCount;
        this.tocPosition = tocPosition;
        brightnessBar.setProgress(this.chapterIndex);
        setChapterNumText(this.chapterIndex + 1 + "/" + this.chapterCount);
        setSeekBar();
    }

    private void setChapterNumText(String chapterNumStr){
        SpannableStringBuilder style = new SpannableStringBuilder(chapterNumStr);
        // Only the current chapter number is red: for chapterIndex 9 the text "10/120" gets a span
        // over its first two characters. The span length comes from chapterIndex, not from the
        // string, so chapterIndex must already hold the number being shown.
        style.setSpan(new ForegroundColorSpan(Color.RED),
                0, ("" + (chapterIndex + 1)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        chapterNumView.setText(style);
    }

    public interface TocClickListener {
        /**
         * 设置目录选项单击事件
         * @param which
         */
        public void onItemSelected(int which);
    }

    TocClickListener tocClickListener;
    public void setTocOnItemClickListener(TocClickListener listener) {
        this.tocClickListener = listener;
    }

    public void setCartoonOnItemClickListener(CartoonControlListener listener) {
        this.cartoonControlListener = listener;
    }

    /**
     * Callbacks for the menu's controls; onSeek receives the zero-based chapter index chosen on
     * the bar.
     */
    public interface CartoonControlListener {
        /**
        　* 设置进度条事件
        　* @param which
        　*/
        public void onSeek(int which);
        public void onPrevPage();
        public void onNextPage();
        public void onBack();
    }

    private int commentCount;
    TextView countView;

    final class TopicCountCallback extends TopicCountTask {
        private MenuLayout owner;

        private TopicCountCallback() {
            owner = MenuLayout.this;
        }

        @Override
        protected final void onTopicCountLoaded(TopicCount topicCount) {
            // Runs when the task started in toggle returns, storing the count that the community
            // button passes to updateCount.
            owner.commentCount = topicCount.getCount();
        }
    }
}
