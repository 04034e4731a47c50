package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Bundle;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.DraftUGCListFragment;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.FavUGCListFragment;

/**
 * The signed-in user's book lists: two tabs, the lists collected and the drafts.
 */
public class UserUGCActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_ugc);
        setActionBarTitle(getString(R.string.user_ugc_title));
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
}
