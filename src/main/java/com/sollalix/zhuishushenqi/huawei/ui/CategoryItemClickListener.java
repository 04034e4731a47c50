package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

/**
 * A category's cell: opens the category's books.
 */
final class CategoryItemClickListener implements View.OnClickListener {
    private BookCategoryActivity activity;
    private String group;
    private String name;

    CategoryItemClickListener(BookCategoryActivity activity, String group, String name) {
        this.activity = activity;
        this.group = group;
        this.name = name;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(BookCategoryListActivity.newIntent(this.activity, this.group, this.name));
    }
}
