/*
 * Link span that opens the search screen for a tag's title, created with mode 2 and with the title
 * passed under the keyword extra.
 */
package com.sollalix.zhuishushenqi.huawei.span;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.RichTextSpanner;
import com.sollalix.zhuishushenqi.huawei.ui.search.NewSearchActivity;

public final class SearchKeywordSpan extends BaseLinkSpan {
    private RichTextSpanner.BookTag item;

    public SearchKeywordSpan(Context context, RichTextSpanner.BookTag bookTag) {
        super(context);
        this.item = bookTag;
    }

    @Override
    public final Intent buildIntent() {
        Intent createIntentForMode = NewSearchActivity.createIntentForMode(this.context, 2);
        createIntentForMode.putExtra("keyword", this.item.getTitle());
        return createIntentForMode;
    }
}
