package com.sollalix.zhuishushenqi.huawei.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.InsideLinkIntent;

/**
 * An advert shown in a list slot. Its link, when it has one, is an in-app link ("type:value");
 * a click opens nothing outside the app.
 */
public class Advert {
    private String _id;
    private int position;
    private String title;
    private String desc;
    private String img;
    private String link;
    private transient boolean read;

    public String getId() {
        return this._id;
    }

    /**
     * The slot of the list the advert goes into, from 0.
     */
    public int getPosition() {
        return this.position;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getFullImg() {
        return this.img == null ? null : ApiService.IMG_BASE_URL + this.img;
    }

    public String getLink() {
        return this.link;
    }

    /**
     * Whether the user has opened it already.
     */
    public boolean isRead() {
        return this.read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Whether a click downloads an app.
     */
    public boolean isApk() {
        return false;
    }

    /**
     * Records the click and opens the advert's in-app link; a link the app cannot open is left.
     */
    public void processClick(View view) {
        recordClick(view);
        if (!TextUtils.isEmpty(this.link)) {
            try {
                view.getContext().startActivity(new InsideLinkIntent(view.getContext(), this.link));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void recordClick(View view) {
        AnalyticsTracker.trackZssqAdClick(view.getContext(), this);
    }

    public void recordShow(Context context) {
        AnalyticsTracker.trackZssqAdShow(context, this);
    }
}
