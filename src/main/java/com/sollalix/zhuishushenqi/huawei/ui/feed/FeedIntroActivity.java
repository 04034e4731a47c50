package com.sollalix.zhuishushenqi.huawei.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * What the feeding area is, shown before it is first used (while "feed_intro" is set); its button
 * opens the area.
 */
public class FeedIntroActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_intro);
        setTitleBarRes(R.string.shelf_feed);
        findViewById(R.id.feed_intro_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        com.arcsoft.hpay100.b.c.b(this, "feed_intro", false);
        startActivity(new Intent(this, FeedListActivity.class));
        finish();
    }
}
