/*
 * Shows a bitmap inside text for one book and can open that book's detail screen. ImageSpan itself
 * handles no clicks, so openBookInfo runs only when some caller invokes it.
 */
package com.sollalix.zhuishushenqi.huawei.span;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

import com.sollalix.zhuishushenqi.huawei.model.BookDetailRange;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;

public class BookImageSpan extends ImageSpan {
    private BookDetailRange bookRange;
    private Context context;

    public BookImageSpan(Context context, Bitmap bitmap, BookDetailRange bookDetailRange) {
        super(context, bitmap);
        this.context = context;
        this.bookRange = bookDetailRange;
    }

    public final void openBookInfo() {
        Intent intent = BookInfoActivity.createIntent(this.context, this.bookRange.getBookId());
        this.context.startActivity(intent);
    }
}
