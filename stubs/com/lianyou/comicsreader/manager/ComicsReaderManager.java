package com.lianyou.comicsreader.manager;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.lianyou.comicsreader.reader.setting.Setting;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the comics reader SDK (a page renderer that can't be had): its view shows a
 * chapter's pictures one at a time, in order, a file on the device as it is and a picture on the
 * net through Universal Image Loader. A turn past the chapter's first or last page is not taken:
 * the listener hears of it, as it hears of each page shown.
 */
public class ComicsReaderManager {
    /** Hears the page shown and turns past the chapter's ends. */
    public interface OnPagerChangeListener {
        void onPageChanged(int page, int pageCount);

        void onChapterEdge(boolean next);
    }

    private final ImageView view;
    private final Setting setting = new Setting();
    private final List<String> pictures = new ArrayList<String>();
    private int page;
    private OnPagerChangeListener listener;

    public ComicsReaderManager(Context context) {
        this.view = new ImageView(context);
        this.view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public View getView() {
        return this.view;
    }

    public Setting getSetting() {
        return this.setting;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the pictures (paths on the device or http URLs) from the given page on; a page past
     * the last shows the last.
     */
    public void setPictures(List<String> pictures, int page) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
        this.view.setImageDrawable(null);
        if (!pictures.isEmpty()) {
            showPage(Math.max(0, Math.min(page, pictures.size() - 1)));
        }
    }

    public List<String> getPictures() {
        return this.pictures;
    }

    public int getCurrentPage() {
        return this.page;
    }

    public void onNextPager() {
        if (this.page + 1 < this.pictures.size()) {
            showPage(this.page + 1);
        } else if (this.listener != null) {
            this.listener.onChapterEdge(true);
        }
    }

    public void onPreviousPager() {
        if (this.page > 0 && this.page < this.pictures.size()) {
            showPage(this.page - 1);
        } else if (this.listener != null) {
            this.listener.onChapterEdge(false);
        }
    }

    private void showPage(int page) {
        this.page = page;
        String picture = this.pictures.get(page);
        if (picture.startsWith("http")) {
            ImageLoader.getInstance().displayImage(picture, this.view);
        } else {
            this.view.setImageBitmap(BitmapFactory.decodeFile(picture));
        }
        if (this.listener != null) {
            this.listener.onPageChanged(page, this.pictures.size());
        }
    }
}
