package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.ActiveUser;
import com.sollalix.zhuishushenqi.huawei.model.ActiveUserSet;
import com.sollalix.zhuishushenqi.huawei.widget.CoverLoadingView;

/**
 * The grid of the book-help ranking's header: the users ranked 2nd to 6th (the first has the big
 * picture beside it), then a cell that opens the whole ranking.
 */
public final class ActiveUserAdapter extends BaseAdapter {
    /** The users of the grid; the cell after them is "more". */
    private static final int SHOWN = 5;
    private final LayoutInflater inflater;
    private final ActiveUserSet users;

    public ActiveUserAdapter(Context context, ActiveUserSet users) {
        this.inflater = LayoutInflater.from(context);
        this.users = users;
    }

    private int shownUsers() {
        return Math.max(0, Math.min(this.users.size() - 1, SHOWN));
    }

    @Override
    public int getCount() {
        return shownUsers() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < shownUsers() ? this.users.get(position + 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView : this.inflater.inflate(R.layout.item_active_user_grid, parent, false);
        CoverLoadingView avatar = (CoverLoadingView) cell.findViewById(R.id.active_user_avatar);
        TextView name = (TextView) cell.findViewById(R.id.active_user_name);
        ActiveUser user = (ActiveUser) getItem(position);
        if (user == null) {
            avatar.setImageResource(R.drawable.shuhuang_top_others);
            name.setText(R.string.active_user_more);
        } else {
            avatar.setImageUrl(ApiService.IMAGE_BASE_URL + user.getUser().getAvatar(), R.drawable.shuhuang_top_defult);
            name.setText(user.getUser().getNickname());
        }
        return cell;
    }
}
