package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rows of the bookshelf. In edit mode each row has a check box; checkedItems holds what is
 * selected, by row.
 */
public class HomeShelfAdapter extends BaseAdapter {
    /** A pull to refresh is under way: the next load also asks the server for updates. */
    public static boolean refreshPending;

    private final LayoutInflater inflater;
    private List<BookShelf> shelves = new ArrayList<BookShelf>();
    private boolean editing;
    boolean[] checkedItems = new boolean[0];
    /** Set while rows are bound, so setting a check box from the data is not taken as a tap. */
    boolean ignoreCheckedChange;
    private SelectionListener selectionListener;

    /**
     * Hears how many rows are selected in edit mode.
     */
    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public HomeShelfAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setShelves(List<BookShelf> shelves) {
        this.shelves = shelves;
        this.checkedItems = new boolean[shelves.size()];
        notifyDataSetChanged();
    }

    public List<BookShelf> getShelves() {
        return this.shelves;
    }

    public boolean isEditing() {
        return this.editing;
    }

    /**
     * Enters or leaves edit mode; either way nothing is selected afterwards.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        this.checkedItems = new boolean[this.shelves.size()];
        notifyDataSetChanged();
        onItemCheckedChanged(-1);
    }

    public void toggleSelection(int index) {
        if (index >= 0 && index < this.checkedItems.length) {
            this.checkedItems[index] = !this.checkedItems[index];
            notifyDataSetChanged();
            onItemCheckedChanged(index);
        }
    }

    public void selectAll(boolean selected) {
        Arrays.fill(this.checkedItems, selected);
        notifyDataSetChanged();
        onItemCheckedChanged(-1);
    }

    public List<BookShelf> getCheckedShelves() {
        List<BookShelf> checked = new ArrayList<BookShelf>();
        for (int i = 0; i < this.checkedItems.length; i++) {
            if (this.checkedItems[i]) {
                checked.add(this.shelves.get(i));
            }
        }
        return checked;
    }

    void onItemCheckedChanged(int index) {
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged(getCheckedShelves().size());
        }
    }

    @Override
    public int getCount() {
        return this.shelves.size();
    }

    @Override
    public BookShelf getItem(int position) {
        return this.shelves.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : this.inflater.inflate(R.layout.item_home_shelf, parent, false);
        BookShelf shelf = getItem(position);
        ImageView cover = (ImageView) view.findViewById(R.id.shelf_item_cover);
        TextView title = (TextView) view.findViewById(R.id.shelf_item_title);
        TextView desc = (TextView) view.findViewById(R.id.shelf_item_desc);
        View update = view.findViewById(R.id.shelf_item_update);
        String coverUrl = null;
        boolean hasUpdate = false;
        cover.setImageResource(R.drawable.cover_default);
        switch (shelf.getType()) {
            case BookShelf.TYPE_BOOK:
                BookReadRecord record = shelf.getBookRecord();
                title.setText(record.getTitle());
                desc.setText(record.getLastChapter() == null ? "" : view.getContext().getString(R.string.shelf_last_chapter, record.getLastChapter()));
                coverUrl = record.getFullCover();
                hasUpdate = record.isUnread();
                break;
            case BookShelf.TYPE_ADVERT:
                title.setText(shelf.getAdvert().getTitle());
                desc.setText(shelf.getAdvert().getDesc());
                coverUrl = shelf.getAdvert().getFullImg();
                hasUpdate = !shelf.getAdvert().isRead();
                break;
            case BookShelf.TYPE_TXT:
                title.setText(shelf.getTxt().getName());
                desc.setText(R.string.shelf_local_txt);
                break;
            case BookShelf.TYPE_FEED:
                title.setText(R.string.shelf_feed);
                desc.setText(R.string.shelf_feed_desc);
                break;
            default:
                title.setText(shelf.getAlbum().getTitle());
                desc.setText(R.string.shelf_audiobook);
                coverUrl = shelf.getAlbum().getImgUrl();
                hasUpdate = !shelf.getAlbum().isUpdateReaded();
                break;
        }
        if (coverUrl != null) {
            ImageLoader.getInstance().displayImage(coverUrl, cover);
        }
        update.setVisibility(hasUpdate && !this.editing ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.shelf_item_top).setVisibility(shelf.isTop() ? View.VISIBLE : View.GONE);
        CheckBox check = (CheckBox) view.findViewById(R.id.shelf_item_check);
        check.setVisibility(this.editing ? View.VISIBLE : View.GONE);
        this.ignoreCheckedChange = true;
        check.setChecked(position < this.checkedItems.length && this.checkedItems[position]);
        this.ignoreCheckedChange = false;
        check.setOnCheckedChangeListener(new HomeShelfCheckListener(this, position));
        return view;
    }
}
