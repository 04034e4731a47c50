/*
 * Binds a BookHolder to one item view: inject looks up the cover, title and author views by id
 * through the ButterKnife finder and stores them in the holder, and reset sets the same three
 * fields back to null.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

public class ReaderScrollEndPageActivity$BookHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ReaderScrollEndPageActivity.BookHolder target, Object source) {
    target.cover = (CoverView) finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.author = (TextView) finder.findRequiredView(source, R.id.author, "field 'author'");
  }

  public static void reset(ReaderScrollEndPageActivity.BookHolder target) {
    target.cover = null;
    target.title = null;
    target.author = null;
  }
}
