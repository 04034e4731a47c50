package com.sollalix.zhuishushenqi.huawei.util.adutil;

import android.content.Context;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.model.AppItem;
import com.sollalix.zhuishushenqi.huawei.preload.UrlPreloader;
import com.sollalix.zhuishushenqi.huawei.request.toutiao.ExposureReporter;
import com.sollalix.zhuishushenqi.huawei.ui.AdWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.AppDownloadTask;

import java.util.Arrays;
import java.util.List;

/**
 * The reader's advert at a chapter's end, as the server places it ("reader"): the page it opens,
 * or the app it downloads (apkUrl), and the pings of its ad network ("toutiao", else the dakang
 * network) when it is shown (showUrls) and clicked (clickUrls).
 */
public class ReaderAdvert extends BaseAdvert {
    private String network;
    private String[] showUrls;
    private String[] clickUrls;
    private String apkUrl;
    private String packageName;
    private transient boolean shown;

    /** Shown on a page: the exposure is pinged once. */
    public void show() {
        if (!this.shown) {
            this.shown = true;
            recordShow(MyApplication.getInstance());
        }
    }

    private boolean isToutiao() {
        return "toutiao".equals(this.network);
    }

    private static List<String> list(String[] urls) {
        return urls == null ? null : Arrays.asList(urls);
    }

    @Override
    public void recordShow(Context context) {
        if (isToutiao()) {
            ExposureReporter.reportExposure(list(this.showUrls), false, false);
        } else {
            UrlPreloader.preloadUrlsWithExposure(list(this.showUrls), "reader", false);
        }
    }

    @Override
    public void recordClick(View view) {
        if (isToutiao()) {
            ExposureReporter.reportClick(list(this.clickUrls), false, false);
        } else {
            UrlPreloader.preloadUrls(list(this.clickUrls));
        }
    }

    @Override
    public boolean isApk() {
        return this.apkUrl != null;
    }

    @Override
    public String getDownloadTitle(Context context) {
        return "是否下载" + getTitle() + "？";
    }

    @Override
    public void onAdClick(View view) {
        if (isApk()) {
            AppItem app = new AppItem();
            app.setName(getTitle());
            app.setDownload_link(this.apkUrl);
            app.setPackageName(this.packageName);
            new AppDownloadTask(view.getContext(), app).start();
        } else {
            view.getContext().startActivity(AdWebViewActivity.newIntent(view.getContext(), getTitle(), getLink()));
        }
    }
}
