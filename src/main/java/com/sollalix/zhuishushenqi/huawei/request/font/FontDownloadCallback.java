/*
 * Reports the progress and result of one font download for the list position given at
 * construction. onProgress stores a DownModelRecord under the font's file name and hands a
 * RangeEvent to BusProvider's c. onError and onSuccess both drop that record, so it exists only
 * while the transfer runs, and then hand a PositionEvent or a CodeEvent for the same position.
 */
package com.sollalix.zhuishushenqi.huawei.request.font;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.callback.ProgressCallback;
import com.sollalix.zhuishushenqi.huawei.db.DownModelRecord;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.CodeEvent;
import com.sollalix.zhuishushenqi.huawei.event.PositionEvent;
import com.sollalix.zhuishushenqi.huawei.event.RangeEvent;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.model.FontDataModel;
import com.sollalix.zhuishushenqi.huawei.util.font.FontManager;

final class FontDownloadCallback implements ProgressCallback {
    private FontDataModel model;
    private int position;

    FontDownloadCallback(FontDataModel data, int position) {
        this.model = data;
        this.position = position;
    }

    @Override
    public final void onError(HttpError error) {
        // The path built here is the same one FontDownloader gave as the download target: FONT_DIR
        // plus name plus extension.
        com.arcsoft.hpay100.b.c.z(AppConstants.FONT_DIR + this.model.getFileName() + this.model.getFileNameExt());
        FontManager.removeRecord(this.model.getFileName());
        BusProvider.getInstance().c(new PositionEvent(this.position));
    }

    @Override
    public final void onSuccess(Object data) {
        FontManager.removeRecord(this.model.getFileName());
        BusProvider.getInstance().c(new CodeEvent(this.position));
    }

    @Override
    public final void onProgress(long current, long total) {
        // Float division gives the percentage, e.g. 512 of 2048 bytes is 0.25 * 100 = 25. A total
        // of 0 with current 0 gives NaN, which casts to 0, while a positive current over 0 gives
        // Infinity, which casts to Integer.MAX_VALUE.
        int progress = (int) ((((float) current) / ((float) total)) * 100.0f);
        // The (int) cast of total keeps only its low 32 bits, so totals above Integer.MAX_VALUE
        // wrap.
        FontManager.putRecord(this.model.getFileName(), new DownModelRecord(this.model.getFileName(), progress, (int) total));
        BusProvider.getInstance().c(new RangeEvent(progress, this.position));
    }
}
