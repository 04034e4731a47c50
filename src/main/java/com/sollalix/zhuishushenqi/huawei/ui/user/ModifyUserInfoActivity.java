package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.UserInfoChangedEvent;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.BindLoginEntry;
import com.sollalix.zhuishushenqi.huawei.model.ChangeGenderRoot;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.CropPhotoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.ShareLoginHelper;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.nio.file.Files;

/**
 * Edits the signed-in user's profile: the avatar (a picture picked and cropped), the nickname (once
 * in 30 days), the gender; and the accounts bound to it: a phone number (BindPhoneActivity, or
 * SmsSendActivity to change it) and the sign-in platforms (ShareLoginHelper).
 */
public class ModifyUserInfoActivity extends BaseActivity implements ShareLoginHelper.ShareLoginCallback {
    private static final int REQUEST_CROP = 3022;
    private static final long NICKNAME_PERIOD = 30L * 24 * 3600 * 1000;

    Handler handler = new BindLoginHandler(this);
    private ShareLoginHelper bindHelper;
    private long nicknameUpdated;
    private SmartImageView avatarView;
    private TextView nicknameView;
    private TextView genderView;
    private TextView mobileView;
    /** The bound phone number; null while none is bound. */
    private String boundMobile;
    private BindLoginEntry.Bind bind;

    /**
     * nicknameUpdated: when the nickname was last changed, in epoch milliseconds.
     */
    public static Intent newIntent(Context context, long nicknameUpdated) {
        return new Intent(context, ModifyUserInfoActivity.class).putExtra("nickname_updated", nicknameUpdated);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info);
        setTitleBarRes(R.string.modify_user_info);
        this.nicknameUpdated = getIntent().getLongExtra("nickname_updated", 0L);
        this.bindHelper = new ShareLoginHelper(this, this);
        this.avatarView = (SmartImageView) findViewById(R.id.modify_avatar);
        this.nicknameView = (TextView) findViewById(R.id.modify_nickname);
        this.genderView = (TextView) findViewById(R.id.modify_gender);
        this.mobileView = (TextView) findViewById(R.id.modify_mobile);
        View.OnClickListener listener = new RowClickListener();
        for (int id : new int[] {R.id.modify_avatar_row, R.id.modify_nickname_row, R.id.modify_gender_row, R.id.modify_mobile_row,
                R.id.modify_qq_row, R.id.modify_weixin_row, R.id.modify_weibo_row, R.id.modify_xiaomi_row}) {
            findViewById(id).setOnClickListener(listener);
        }
        User user = UserSession.getAccount().getUser();
        this.avatarView.setImageUrl(user.getFullAvatar(), R.drawable.avatar_default);
        this.nicknameView.setText(user.getNickname());
        showGender(user.getGender());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApiClient.getApi().getBindInfo(UserSession.getToken(), new BindLoginCallback(this));
    }

    private void showGender(String gender) {
        this.genderView.setText("male".equals(gender) ? R.string.gender_male : "female".equals(gender) ? R.string.gender_female : R.string.gender_unknown);
    }

    /**
     * The server's list of the bound accounts: each row shows its account or that none is bound.
     */
    static void updateBindInfo(ModifyUserInfoActivity activity, BindLoginEntry.Bind bind) {
        activity.bind = bind;
        activity.boundMobile = bind == null || bind.getMobile() == null ? null : bind.getMobile().getName();
        activity.mobileView.setText(activity.boundMobile == null ? activity.getString(R.string.bind_none) : activity.boundMobile);
        showBound(activity, R.id.modify_qq, bind == null ? null : bind.getQQ());
        showBound(activity, R.id.modify_weixin, bind == null ? null : bind.getWeixin());
        showBound(activity, R.id.modify_weibo, bind == null ? null : bind.getSinaWeibo());
        showBound(activity, R.id.modify_xiaomi, bind == null ? null : bind.getXiaomi());
    }

    private static void showBound(ModifyUserInfoActivity activity, int id, BindLoginEntry.BindChild child) {
        ((TextView) activity.findViewById(id)).setText(child == null ? R.string.bind_none : R.string.bind_done);
    }

    /**
     * A binding ended: the user is told (message) and the rows load again.
     */
    static void showResult(ModifyUserInfoActivity activity, int message, Object platform) {
        ActivityStack.showToastRes(activity, message);
        ApiClient.getApi().getBindInfo(UserSession.getToken(), new BindLoginCallback(activity));
    }

    @Override
    public void onCountdownTick(int seconds) {
    }

    /**
     * The server bound the platform's account (on a background thread).
     */
    @Override
    public void onLoginResult(String platform, String name) {
        this.handler.obtainMessage(2, R.string.bind_success, 0, platform).sendToTarget();
    }

    /**
     * The gender chosen: the user confirms a change before it is saved.
     */
    static void applyGender(ModifyUserInfoActivity activity, boolean male) {
        String gender = male ? "male" : "female";
        if (gender.equals(UserSession.getAccount().getUser().getGender())) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(male ? R.string.gender_confirm_male : R.string.gender_confirm_female)
                .setPositiveButton(R.string.profile_confirm, new GenderSaveClickListener(activity, male))
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void showGenderDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_modify_gender, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.gender_male).setOnClickListener(new MaleSelectClickListener(this, dialog));
        view.findViewById(R.id.gender_female).setOnClickListener(new FemaleSelectClickListener(this, dialog));
        dialog.show();
    }

    private void showNicknameDialog() {
        if (System.currentTimeMillis() - this.nicknameUpdated < NICKNAME_PERIOD) {
            ActivityStack.showToastRes(this, R.string.nickname_limit);
            return;
        }
        EditText editText = new EditText(this);
        editText.setText(this.nicknameView.getText());
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.modify_nickname).setView(editText)
                .setPositiveButton(R.string.profile_save, new NicknameSaveClickListener(this, editText))
                .setNegativeButton(R.string.cancel, null).create();
        editText.setOnFocusChangeListener(new SoftInputFocusListener(this, dialog));
        dialog.show();
    }

    /**
     * The picture picked (c.b) goes to be cropped, then the cropped one becomes the avatar.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == c.PICK_PHOTO && c.a(this, "EXTRA_CHANGE_AVATAR", false)) {
            c.b(this, "EXTRA_CHANGE_AVATAR", false);
            startActivityForResult(new Intent(this, CropPhotoActivity.class).setData(data.getData()), REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP) {
            new AvatarTask(this).start(data.getData().getPath());
        }
    }

    final class RowClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.modify_avatar_row) {
                new AlertDialog.Builder(ModifyUserInfoActivity.this).setItems(new String[] {getString(R.string.avatar_pick)},
                        new ChangeAvatarClickListener(ModifyUserInfoActivity.this)).show();
            } else if (id == R.id.modify_nickname_row) {
                showNicknameDialog();
            } else if (id == R.id.modify_gender_row) {
                showGenderDialog();
            } else if (id == R.id.modify_mobile_row) {
                startActivity(boundMobile == null ? new Intent(ModifyUserInfoActivity.this, BindPhoneActivity.class)
                        : SmsSendActivity.createIntent(ModifyUserInfoActivity.this, "change", boundMobile));
            } else if (bind == null) {
                return;
            } else if (id == R.id.modify_qq_row && bind.getQQ() == null) {
                bindHelper.authorize(QZone.NAME, "qq");
            } else if (id == R.id.modify_weixin_row && bind.getWeixin() == null) {
                bindHelper.authorize(Wechat.NAME, "weixin");
            } else if (id == R.id.modify_weibo_row && bind.getSinaWeibo() == null) {
                bindHelper.authorize(SinaWeibo.NAME, "weibo");
            } else if (id == R.id.modify_xiaomi_row && bind.getXiaomi() == null) {
                bindHelper.login();
            }
        }
    }

    /**
     * The account keeps the change and the user centre loads the profile again.
     */
    private void onProfileChanged() {
        Account account = UserSession.getAccount();
        MyApplication.getInstance().saveAccount(account);
        EventBus.getInstance().post(new UserInfoChangedEvent());
    }

    final class NicknameTask extends ProgressTask<String, Root> {
        private String nickname;

        NicknameTask(Activity activity, int message) {
            super(activity, message);
        }

        @Override
        public Root loadInBackground(String... params) {
            this.nickname = params[0];
            try {
                return ApiClient.getApi().changeNickname(UserSession.getToken(), this.nickname);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onResult(Root root) {
            if (root == null) {
                ActivityStack.showToastRes(ModifyUserInfoActivity.this, R.string.modify_failed);
            } else if (!root.isOk()) {
                ActivityStack.showToast(ModifyUserInfoActivity.this, root.getMsg());
            } else {
                nicknameUpdated = System.currentTimeMillis();
                nicknameView.setText(this.nickname);
                UserSession.getAccount().getUser().setNickname(this.nickname);
                onProfileChanged();
            }
        }
    }

    final class GenderTask extends ProgressTask<String, ChangeGenderRoot> {
        private String gender;

        GenderTask(Activity activity, int message) {
            super(activity, message);
        }

        @Override
        public ChangeGenderRoot loadInBackground(String... params) {
            this.gender = params[0];
            try {
                return ApiClient.getApi().changeGender(UserSession.getToken(), this.gender);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onResult(ChangeGenderRoot root) {
            if (root == null || !root.isOk()) {
                ActivityStack.showToastRes(ModifyUserInfoActivity.this, R.string.modify_failed);
            } else {
                showGender(this.gender);
                UserSession.getAccount().getUser().setGender(this.gender);
                onProfileChanged();
            }
        }
    }

    /**
     * Uploads the cropped picture (a file path) as the avatar.
     */
    final class AvatarTask extends ProgressTask<String, Root> {
        private String path;

        AvatarTask(Activity activity) {
            super(activity, R.string.loading);
        }

        @Override
        public Root loadInBackground(String... params) {
            this.path = params[0];
            try {
                String avatar = Base64.encodeToString(Files.readAllBytes(new File(this.path).toPath()), Base64.NO_WRAP);
                return ApiClient.getApi().changeAvatar(UserSession.getToken(), avatar);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onResult(Root root) {
            if (root == null || !root.isOk()) {
                ActivityStack.showToastRes(ModifyUserInfoActivity.this, R.string.modify_failed);
            } else {
                avatarView.setImageUrl(Uri.fromFile(new File(this.path)).toString(), R.drawable.avatar_default);
                onProfileChanged();
            }
        }
    }
}
