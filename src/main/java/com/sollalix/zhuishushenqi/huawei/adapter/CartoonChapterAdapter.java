package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A comic's chapters in the grid of the comic download screen (CartoonDownloadActivity), by their
 * download status ("0" none, "2" downloading, "5" paused, "7" downloaded). In the chapters' grid a
 * tap on a chapter not downloaded yet selects or deselects it, and the listener hears the bytes
 * of all the chapters selected; the grid of the downloads only shows their status.
 */
public class CartoonChapterAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    /** VIP chapters download too (the monthly plan covers the book): they are marked free. */
    private final boolean canDownload;
    private final OnItemChangeListener listener;
    private ArrayList<DownloadChapterInfo> data = new ArrayList<DownloadChapterInfo>();
    private boolean downloads;

    public interface OnItemChangeListener {
        void onItemAdded(long downSize, int index, DownloadChapterInfo downloadChapter);

        void onItemRemoved(long downSize, int index, DownloadChapterInfo downloadChapter);
    }

    public CartoonChapterAdapter(Context context, boolean canDownload, OnItemChangeListener listener) {
        this.context = context;
        this.canDownload = canDownload;
        this.listener = listener;
    }

    public ArrayList<DownloadChapterInfo> getData() {
        return this.data;
    }

    /** The chapters to show; downloads: the grid of the downloads, where taps select nothing. */
    public void setData(List<DownloadChapterInfo> chapters, boolean downloads) {
        this.data = new ArrayList<DownloadChapterInfo>(chapters);
        this.downloads = downloads;
        notifyDataSetChanged();
    }

    /** The batch finished: its chapters are downloaded. */
    public void onDownloadFinished() {
        for (DownloadChapterInfo info : this.data) {
            if ("2".equals(info.chapterDnldStatus)) {
                info.chapterDnldStatus = "7";
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(this.context).inflate(R.layout.cartoon_download_item, parent, false);
        DownloadChapterInfo info = this.data.get(position);
        String status = info.chapterDnldStatus;
        ((TextView) view.findViewById(R.id.tv_gridView_item)).setText(String.valueOf(info.getIndex() + 1));
        view.findViewById(R.id.download_free_flag).setVisibility(!info.isVip() || this.canDownload ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.downloading_flag).setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.pause_btn).setVisibility("5".equals(status) ? View.VISIBLE : View.GONE);
        view.setBackgroundResource("7".equals(status) ? R.drawable.cartoon_download_btn_bg_solid
                : info.isSelected || "2".equals(status) ? R.drawable.cartoon_download_btn_bg_red : R.drawable.cartoon_download_btn_bg);
        view.setTag(info);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        DownloadChapterInfo info = (DownloadChapterInfo) view.getTag();
        if (this.downloads || !"0".equals(info.chapterDnldStatus)) {
            return;
        }
        info.isSelected = !info.isSelected;
        long size = 0;
        for (DownloadChapterInfo chapter : this.data) {
            if (chapter.isSelected) {
                size += chapter.getPartsize();
            }
        }
        if (info.isSelected) {
            this.listener.onItemAdded(size, info.getIndex(), info);
        } else {
            this.listener.onItemRemoved(size, info.getIndex(), info);
        }
        notifyDataSetChanged();
    }
}
