package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The users' tweets (书友动态): the timeline of the people followed, the most retweeted tweets, the
 * posts of the tweets' block and one's own; the button at the bottom offers a tweet with a photo
 * taken or picked, or a text alone (signed in).
 */
public class TweetTabActivity extends BaseActivity {
    static final int CAPTURE = 1;
    static final int PICK = 2;

    boolean optionsShown;
    View optionsButton;
    View optionsLayout;
    View optionsMask;
    ViewPager pager;
    private final Fragment[] pages = {TweetTimelineFragment.newInstance(TweetTimelineFragment.TIMELINE),
            TweetTimelineFragment.newInstance(TweetTimelineFragment.HOT), new TweetListFragment(), new MyTweetFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tweet_tab);
        initTitle(getString(R.string.tweet_title));
        final String[] titles = getResources().getStringArray(R.array.tweet_tabs);
        this.pager = (ViewPager) findViewById(R.id.tweet_pager);
        this.pager.setOffscreenPageLimit(this.pages.length);
        this.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tweet_tabs)).setupWithViewPager(this.pager);
        this.optionsButton = findViewById(R.id.tweet_options_button);
        this.optionsLayout = findViewById(R.id.tweet_options);
        this.optionsMask = findViewById(R.id.tweet_options_mask);
        this.optionsButton.setOnClickListener(new TweetTabToggleClickListener(this));
        this.optionsMask.setOnClickListener(new TweetTabHideOptionsClickListener(this));
        findViewById(R.id.tweet_option_capture).setOnClickListener(new TweetTabCaptureClickListener(this));
        findViewById(R.id.tweet_option_pick).setOnClickListener(new TweetTabPickClickListener(this));
        findViewById(R.id.tweet_option_text).setOnClickListener(new TweetTabCloseClickListener(this));
    }

    /**
     * The options come above the lists.
     */
    static void prepareOptions(TweetTabActivity activity) {
        activity.optionsMask.bringToFront();
        activity.optionsLayout.bringToFront();
    }

    void showOptions() {
        this.optionsMask.setVisibility(View.VISIBLE);
        this.optionsLayout.setVisibility(View.VISIBLE);
    }

    void hideOptions() {
        this.optionsLayout.post(new TweetTabHideViewsRunnable(this));
    }

    static void captureImage(TweetTabActivity activity) {
        if (UserSession.requireAccount(activity) != null) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE);
        }
    }

    static void pickImage(TweetTabActivity activity) {
        if (UserSession.requireAccount(activity) != null) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    .setType("image/*"), PICK);
        }
    }

    /**
     * A tweet of text alone.
     */
    static void handleClose(TweetTabActivity activity) {
        if (UserSession.requireAccount(activity) != null) {
            activity.compose(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (requestCode == CAPTURE && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        } else if (requestCode == PICK && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                    bytes.write(buffer, 0, read);
                }
            } catch (IOException e) {
                ActivityStack.showToast(this, getString(R.string.add_post_image_failed));
                return;
            }
        }
        compose(bytes.size() == 0 ? null : Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * The text of the new tweet, with the photo (Base64) or none.
     */
    private void compose(final String image) {
        View view = getLayoutInflater().inflate(R.layout.dialog_post_reply, null);
        final EditText input = (EditText) view.findViewById(R.id.reply_input);
        input.setHint(image == null ? R.string.tweet_hint : R.string.tweet_hint_photo);
        final Dialog dialog = new uk.me.lewisdeane.ldialogs.f(this).a(view).b();
        view.findViewById(R.id.reply_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Account account = UserSession.getAccount();
                if (account != null && input.getText().toString().trim().length() > 0) {
                    dialog.dismiss();
                    new PublishTask().start(account.getToken(), input.getText().toString().trim(), image);
                }
            }
        });
    }

    final class PublishTask extends ProgressTask<String, Root> {
        PublishTask() {
            super(TweetTabActivity.this, R.string.post_publish_loading);
        }

        @Override
        public Root doTask(String... params) {
            try {
                return ApiClient.getApi().postTweet(params[0], params[1], params[2]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onTaskResult(Root result) {
            if (result != null && result.isOk()) {
                ActivityStack.showToast(TweetTabActivity.this, getString(R.string.add_post_done));
                for (Fragment page : pages) {
                    if (page instanceof MyTweetFragment) {
                        ((MyTweetFragment) page).listView.post(new MyTweetReloadRunnable((MyTweetFragment) page));
                    } else if (page instanceof TweetTimelineFragment) {
                        ((TweetTimelineFragment) page).refresh();
                    }
                }
            } else if (result != null && "TOKEN_INVALID".equals(result.getCode())) {
                UserSession.handleTokenInvalid(TweetTabActivity.this);
            } else {
                ActivityStack.showToast(TweetTabActivity.this, getString(R.string.post_action_failed));
            }
        }
    }
}
