/*
 * Builds the portrait in code: an 80dp square container holds a ProgressView that fills it and a
 * SmartImageView centred 11dp smaller, and a level badge is pinned to the bottom centre. All
 * children are created in onFinishInflate, so the setters need inflation to have finished.
 * setAvatar hands loading to Universal Image Loader with a listener that is given this view.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;

public class UserInfoPortraitView extends RelativeLayout {
    /**
     * Package-private, so code in the same package can reach the image view.
     */
    SmartImageView avatarView;

    /**
     * Field initialisers run after the super constructor, so getResources is available. At density
     * 2.0, avatarSize is 160px.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private final float avatarSize = 80 * density;

    private ProgressView expView;
    private TextView levelView;

    public UserInfoPortraitView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The container and the progress view are both avatarSize square and carry no rules, so
        // they sit at the top-left.
        LayoutParams containerLayoutParams = new LayoutParams(((int) avatarSize), ((int) avatarSize));
        RelativeLayout container = new RelativeLayout(getContext());
        container.setLayoutParams(containerLayoutParams);

        LayoutParams expLayoutParams = new LayoutParams(((int) avatarSize), ((int) avatarSize));
        expView = new ProgressView(getContext());
        expView.setLayoutParams(expLayoutParams);
        container.addView(expView);

        avatarView = new SmartImageView(getContext());
        // This local shadows the field: 80dp minus 11dp is 69dp, so at density 2.0 that is 160 -
        // 22 = 138px, leaving a 5.5dp band of the progress view on each side.
        float avatarSize = this.avatarSize - 11 * density;
        LayoutParams avatarLayoutParams = new LayoutParams(((int) avatarSize), ((int) avatarSize));
        avatarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        avatarView.setLayoutParams(avatarLayoutParams);
        container.addView(avatarView);
        addView(container);

        levelView = new TextView(getContext());
        levelView.setBackgroundResource(R.drawable.bg_user_info_lv);
        // setTextSize(float) is in sp.
        levelView.setTextSize(12);
        levelView.setGravity(Gravity.CENTER);
        levelView.setTextColor(getResources().getColor(android.R.color.white));
        LayoutParams levelLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        levelLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        levelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // A 4dp bottom margin, which is 8px at density 2.0.
        levelLayoutParams.setMargins(0, 0, 0, ((int) (4 * density)));
        levelView.setLayoutParams(levelLayoutParams);
        addView(levelView);
    }

    public void setAvatar(String url) {
        // Loading is asynchronous, and the url is passed through unchanged.
        ImageLoader.getInstance().loadImage(url, new UserInfoPortraitListener(this));
    }

    public void setLv(int lv) {
        levelView.setText("lv." + lv);
    }

    public void setExp(int exp) {
        // The maximum is set to 100 on each call, so exp acts as a percentage: 45 fills 45 of 100.
        expView.setMax(100);
        expView.setProgress(exp);
    }
}
