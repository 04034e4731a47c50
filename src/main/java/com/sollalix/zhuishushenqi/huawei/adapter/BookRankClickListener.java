/*
 * Handles a tap on a recommended book row from BookRankAdapter2 by recording analytics and opening
 * the book's detail page. Membership of two fixed ids in MyApplication.experimentIds decides both
 * the tracking call and the "recommendBook" extra. The first id is checked before the second, so
 * it wins when both are present. The page is started from the adapter's context with "fromEndPage"
 * set.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Intent;
import android.view.View;

import com.adhoc.adhocsdk.AdhocTracker;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetail;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;

final class BookRankClickListener implements View.OnClickListener {
    private BookRankAdapter2 adapter;
    private BookRankDetail detail;

    BookRankClickListener(BookRankAdapter2 adapter, BookRankDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    public final void onClick(View v) {
        // Either id records the same "boutiqueBookItemClick" event with value 1; when neither id
        // is present nothing is tracked here.
        if (MyApplication.experimentIds.contains("3b85f9a4-cac3-4019-99f5-d72c39a25ee0")) {
            AdhocTracker.track("boutiqueBookItemClick", Integer.valueOf(1));
        } else if (MyApplication.experimentIds.contains("b0761a97-7ef3-4de3-96e1-233ed780a804")) {
            AdhocTracker.track("boutiqueBookItemClick", Integer.valueOf(1));
        }
        com.umeng.a.b_2.a(this.adapter.context, "read_tail_recommend", this.detail.getTitle());
        Intent intent = BookInfoActivity.createIntent(this.adapter.context, this.detail.get_id());
        // The same precedence chooses the extra: "boutique" for the first id and "interested" for
        // the second, and no extra is added when neither id is present.
        if (MyApplication.experimentIds.contains("3b85f9a4-cac3-4019-99f5-d72c39a25ee0")) {
            intent.putExtra("recommendBook", "boutique");
        } else if (MyApplication.experimentIds.contains("b0761a97-7ef3-4de3-96e1-233ed780a804")) {
            intent.putExtra("recommendBook", "interested");
        }
        intent.putExtra("fromEndPage", true);
        this.adapter.context.startActivity(intent);
    }
}
