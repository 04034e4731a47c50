package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.DraftUGCListFragment;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.FavUGCListFragment;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCMainActivity;

/**
 * The signed-in user's book lists: two tabs, the lists collected and the drafts; the title's
 * action opens the published lists of all users.
 */
public class UserUGCActivity extends BaseActivity implements View.OnClickListener, BaseActivity.ActionCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_ugc);
        initTitleWithAction(getString(R.string.user_ugc_title), getString(R.string.ugc_main_title), this);
        findViewById(R.id.user_ugc_fav).setOnClickListener(this);
        findViewById(R.id.user_ugc_draft).setOnClickListener(this);
        if (savedInstanceState == null) {
            onClick(findViewById(R.id.user_ugc_fav));
        }
    }

    @Override
    public void onClick(View tab) {
        boolean favourites = tab.getId() == R.id.user_ugc_fav;
        findViewById(R.id.user_ugc_fav).setSelected(favourites);
        findViewById(R.id.user_ugc_draft).setSelected(!favourites);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.user_ugc_content, favourites ? new FavUGCListFragment() : new DraftUGCListFragment()).commit();
    }

    @Override
    public void onAction() {
        startActivity(new Intent(this, UGCMainActivity.class));
    }
}
