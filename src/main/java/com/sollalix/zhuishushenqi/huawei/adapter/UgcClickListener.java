/*
 * Opens UGCDetailActivity for one recommended book list, passing the list id under "book_id" and
 * starting it from the adapter's context.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.RecommendUgcRoot;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCDetailActivity;

final class UgcClickListener implements View.OnClickListener {
    private RecommendUgcAdapter adapter;
    private RecommendUgcRoot.RecommendUGC ugc;

    UgcClickListener(RecommendUgcAdapter adapter, RecommendUgcRoot.RecommendUGC ugc) {
        this.adapter = adapter;
        this.ugc = ugc;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, UGCDetailActivity.class);
        intent.putExtra("book_id", this.ugc.getId());
        this.adapter.context.startActivity(intent);
    }
}
