package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.UserInfo;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.UserInfoLvTaskView;
import com.sollalix.zhuishushenqi.huawei.widget.UserInfoPortraitView;

/**
 * The user's experience level: the level, the experience gathered towards the next one (of what it
 * needs, ActivityStack.levelExp), and how to raise it (the task centre's tasks).
 */
public class UserLevelActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_level);
        setTitleBarRes(R.string.user_info_level);
        findViewById(R.id.level_task_center).setOnClickListener(new TaskCenterClickListener(this));
        new LevelTask().start(UserSession.getToken());
    }

    final class LevelTask extends BaseAsyncTask<String, Void, UserInfo> {
        @Override
        protected UserInfo doInBackground(String... params) {
            try {
                return ApiClient.getApi().getUserInfo(params[0]);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(UserInfo info) {
            if (info == null) {
                ActivityStack.showToastRes(UserLevelActivity.this, R.string.modify_failed);
            } else if ("TOKEN_INVALID".equals(info.getCode())) {
                UserSession.handleTokenInvalid(UserLevelActivity.this);
            } else if (info.isOk()) {
                int needed = ActivityStack.levelExp(info.getLv());
                UserInfoPortraitView portrait = (UserInfoPortraitView) findViewById(R.id.level_portrait);
                portrait.setAvatar(info.getScaleAvatar(2));
                portrait.setLv(info.getLv());
                portrait.setExp(needed == 0 ? 0 : info.getExp() * 100 / needed);
                ((UserInfoLvTaskView) findViewById(R.id.level_current)).setLv(info.getLv());
                ((TextView) findViewById(R.id.level_exp)).setText(getString(R.string.level_exp, info.getExp(), needed));
            }
        }
    }
}
