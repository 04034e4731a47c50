/*
 * Builds the home find page by filling a container view with HomeFindItem entries, each pairing a
 * label, an icon and an Intent. Most web-backed entries first try an InsideLinkIntent built from
 * the label and a URL, and fall back to a web-view Intent if that constructor throws. The fragment
 * registers with the EventBus in onCreate and unregisters in onDestroy. A login event starts
 * BalanceTask, which stores the balance fields and rebuilds the list, and a ChannelEvent also
 * rebuilds it. Every rebuild first clears the container, and each rebuild path checks that
 * container is non-null.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.AccountEvent;
import com.sollalix.zhuishushenqi.huawei.event.ChannelEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.PayBalance;
import com.sollalix.zhuishushenqi.huawei.reader.random.RandomBookTask;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.game.GameTabActivity;
import com.sollalix.zhuishushenqi.huawei.ui.FunMemeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.MhdListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.MysteryActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5ActionbarWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.InsideLinkIntent;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.HomeFindItem;

import java.io.IOException;

public class HomeFindFragment extends HomeFragment {
    /**
     * Set in onCreateView and null before that, which is why the event handler and BalanceTask
     * check it before rebuilding.
     */
    private ViewGroup container;
    /**
     * This field and newUserOvertime are refreshed on every addFindItems run for a logged-in user.
     * The overtime is compared with the current time in seconds.
     */
    private boolean isNewUser;
    private long newUserOvertime;

    /**
     * The arguments are attached through setArguments, so they are kept when the system recreates
     * the fragment.
     */
    public static HomeFindFragment newInstance(Bundle args) {
        HomeFindFragment fragment = new HomeFindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration the Subscribe methods below get no events. It is undone in
        // onDestroy.
        EventBus.getInstance().register(this);
    }

    /**
     * This runs only when there is an account with a non-null token, and that token is the single
     * parameter given to BalanceTask. Any exception thrown while starting the task is swallowed,
     * so the page stays as it was.
     */
    @com.squareup.otto.Subscribe
    public void LoginSuccessEvent(AccountEvent loginEvent) {
        if (!(UserSession.getAccount() == null || UserSession.getAccount().getToken() == null)) {
            try {
                new BalanceTask(getActivity()).start(new String[]{UserSession.getAccount().getToken()});
            } catch (Exception e) {
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_find, container, false);
        FragmentActivity activity = getActivity();
        this.container = (ViewGroup) view.findViewById(R.id.home_find_container);
        addFindItems(activity);
        return view;
    }

    /**
     * Appends entries in a fixed order: RANK_URL, CATEGORY_URL and TOPIC_BOOK_LIST_URL; then
     * BOOK_CITY_URL, VIP_AREA_URL and FREE_AREA_URL for eligible logged-in users; then
     * COMIC_AREA_URL, RECOMMEND_URL, the two extras, the mystery entry and, if allowed, the game
     * centre. It never clears the container, so a rebuild that does not call removeAllViews first
     * would duplicate every entry.
     */
    private void addFindItems(Activity activity) {
        // A single variable is reused for each entry's intent, and each entry is added before the
        // variable is reassigned.
        Intent intent;
        // InsideLinkIntent gets the label and URL joined into one string. If its constructor
        // throws, the catch builds a plain web-view intent with the same label and URL, so every
        // entry still has an intent.
        try {
            intent = new InsideLinkIntent(activity, new StringBuilder("排行榜:").append(AppConstants.RANK_URL).toString());
        } catch (Exception e) {
            intent = H5BaseWebViewActivity.buildIntent(activity, "排行榜", AppConstants.RANK_URL);
        }
        this.container.addView(new HomeFindItem(activity, "排行榜", R.drawable.home_find_rank, intent));

        try {
            intent = new InsideLinkIntent(activity, new StringBuilder("分类:").append(AppConstants.CATEGORY_URL).toString());
        } catch (Exception e2) {
            intent = H5BaseWebViewActivity.buildIntent(activity, "分类", AppConstants.CATEGORY_URL);
        }
        this.container.addView(new HomeFindItem(activity, "分类", R.drawable.home_find_category, intent));
        try {
            intent = new InsideLinkIntent(activity, new StringBuilder("主题书单:").append(AppConstants.TOPIC_BOOK_LIST_URL).toString());
        } catch (Exception e3) {
            intent = H5BaseWebViewActivity.buildIntent(activity, "主题书单", AppConstants.TOPIC_BOOK_LIST_URL);
        }
        this.container.addView(new HomeFindItem(activity, "主题书单", R.drawable.home_find_topic, intent));
        // Logged-out users never see the three store entries below, whatever values are stored.
        if (UserSession.isLoggedIn()) {
            getActivity();
            // BalanceTask.onTaskResult passes these same key strings and then calls this method
            // again.
            this.isNewUser = com.arcsoft.hpay100.b.c.a(getActivity(), "is_new_user", false);
            this.newUserOvertime = com.arcsoft.hpay100.b.c.a(getActivity(), "new_user_overtime", 0L);
            // Store entries stay hidden while the new-user period has not yet run out.
            int isShowNewUserBottomButton = ((this.isNewUser && ((System.currentTimeMillis() / 1000) - this.newUserOvertime) - 0 < 0) ? 1 : 0) ^ 1;
            // For example, with isNewUser true, a current time of 1000 s and an overtime of 1500,
            // the difference is -500. The inner result is 1, and XOR 1 gives 0, so the entries are
            // hidden. At 2000 s, or with isNewUser false, the result is 1 and the entries are
            // shown.
            if (isShowNewUserBottomButton != 0) {
                try {
                    intent = new InsideLinkIntent(activity, new StringBuilder("书城:").append(AppConstants.BOOK_CITY_URL).toString());
                } catch (Exception e4) {
                    // These three entries fall back to H5ActionbarWebViewActivity, where the
                    // others use H5BaseWebViewActivity.
                    intent = H5ActionbarWebViewActivity.buildIntent(activity, "书城", AppConstants.BOOK_CITY_URL);
                }
                this.container.addView(new HomeFindItem(activity, "书城", R.drawable.home_book_city, intent));
                try {
                    intent = new InsideLinkIntent(activity, new StringBuilder("VIP专区").append(AppConstants.VIP_AREA_URL).toString());
                } catch (Exception e5) {
                    intent = H5ActionbarWebViewActivity.buildIntent(activity, "VIP专区", AppConstants.VIP_AREA_URL);
                }
                this.container.addView(new HomeFindItem(activity, "VIP专区", R.drawable.home_buy_month, intent));
                try {
                    intent = new InsideLinkIntent(activity, new StringBuilder("免费专区").append(AppConstants.FREE_AREA_URL).toString());
                } catch (Exception e6) {
                    intent = H5ActionbarWebViewActivity.buildIntent(activity, "免费专区", AppConstants.FREE_AREA_URL);
                }
                this.container.addView(new HomeFindItem(activity, "免费专区", R.drawable.home_exclusive_area, intent));
            }
        }
        try {
            intent = new InsideLinkIntent(activity, new StringBuilder("漫画专区:").append(AppConstants.COMIC_AREA_URL).toString());
        } catch (Exception e7) {
            intent = H5BaseWebViewActivity.buildIntent(activity, "漫画专区", AppConstants.COMIC_AREA_URL);
        }
        this.container.addView(new HomeFindItem(activity, "漫画专区", R.drawable.manhua_enter, intent));
        try {
            intent = new InsideLinkIntent(activity, new StringBuilder("专属推荐").append(AppConstants.RECOMMEND_URL).toString());
        } catch (Exception e8) {
            intent = H5BaseWebViewActivity.buildIntent(activity, "专属推荐", AppConstants.RECOMMEND_URL);
        }
        this.container.addView(new HomeFindItem(activity, "专属推荐", R.drawable.ic_home_recommend, intent));
        // the fun extras: the Meme live rooms and the comic app's list
        this.container.addView(new HomeFindItem(activity, getString(R.string.home_find_meme), R.drawable.home_find_meme, new Intent(activity, FunMemeActivity.class)));
        // The two extras open their activities directly, with no InsideLinkIntent attempt and no
        // fallback.
        this.container.addView(new HomeFindItem(activity, getString(R.string.home_find_mhd), R.drawable.home_find_mhd, new Intent(activity, MhdListActivity.class)));
        // The mystery book: the server picks the next one, which opens in the mystery reader once
        // the mystery countdown has unlocked them.
        this.container.addView(new HomeFindItem(activity, getString(R.string.home_find_mystery), R.drawable.home_find_mystery, null) {
            // The null intent is covered by this override, which decides at click time. An unlock
            // that happens after the list is built therefore takes effect without a rebuild.
            @Override
            public void onClick(View view) {
                boolean unlocked = MysteryActivity.isUnlocked(activity);
                // The click is logged with its unlocked state before the branch, so both paths
                // record it.
                AnalyticsTracker.trackHomeFindMysteryClick(activity, unlocked);
                if (unlocked) {
                    new RandomBookTask(activity, 0, false).start();
                } else {
                    activity.startActivity(new Intent(activity, MysteryActivity.class));
                }
            }
        });
        // The game centre shows on the channels the online parameters allow.
        if (AnalyticsTracker.isGameCenterAllowedForChannel(activity)) {
            this.container.addView(new HomeFindItem(activity, "游戏中心", R.drawable.home_find_game, GameTabActivity.createIntent(activity)));
        }
    }

    /**
     * The online parameters came (again): the entries are built anew for the channel's game centre.
     */
    @com.squareup.otto.Subscribe
    public void onChannelChecked(ChannelEvent event) {
        // The event can arrive before the view exists or after the fragment is detached from its
        // activity. Both checks skip the rebuild in those cases.
        if (this.container != null && getActivity() != null) {
            // The container is cleared first because addFindItems only appends.
            this.container.removeAllViews();
            addFindItems(getActivity());
        }
    }

    @Override
    public final String getPageName() {
        // HomeFragment passes this name in both onResume and onPause.
        return "home_find";
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // After this call the bus delivers no more login or channel events to the destroyed
        // fragment.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Token-driven balance fetch. doTask calls fetchBalance with the String array given to start,
     * and onTaskResult stores the response fields under fixed keys and rebuilds the list so the
     * new-user check reads them.
     */
    final class BalanceTask extends ProgressTask {
        private HomeFindFragment fragment;

        @Override
        public final Object doTask(Object[] objs) {
            // objs must be a String array whose first element is the token, which is exactly what
            // LoginSuccessEvent passes.
            return fetchBalance((String[]) objs);
        }

        @Override
        public final void onTaskResult(Object paramObject) {
            PayBalance localPayBalance = ((PayBalance) paramObject);
            // A null result, which fetchBalance returns on IOException, leaves the stored values
            // and the list untouched.
            if (localPayBalance != null) {
                if (localPayBalance.isOk()) {
                    com.arcsoft.hpay100.b.c.b(getHostActivity(), "user_account_monthly", localPayBalance.isMonthly());
                    com.arcsoft.hpay100.b.c.b(getHostActivity(), "user_account_monthly_time", localPayBalance.getMonthly());
                    com.arcsoft.hpay100.b.c.b(getHostActivity(), "is_new_user", localPayBalance.isNewUser());
                    com.arcsoft.hpay100.b.c.b(getHostActivity(), "new_user_overtime", localPayBalance.getTime());
                    com.arcsoft.hpay100.b.c.b(getHostActivity(), "user_bean_balance", localPayBalance.getBeanVoucherBalance());
                    // If the view has not been created yet, only the stored values change, and the
                    // next onCreateView reads them through addFindItems.
                    if (this.fragment.container != null) {
                        this.fragment.container.removeAllViews();
                        Activity localActivity = getHostActivity();
                        this.fragment.addFindItems(localActivity);
                    }
                } else if (("TOKEN_INVALID".equals(localPayBalance.getCode())) && (getHostActivity() != null)) {
                    UserSession.handleTokenInvalid(getHostActivity());
                }
            }
        }

        public BalanceTask(Activity paramActivity) {
            super(paramActivity);
            // This points to the same enclosing fragment that the inner class already references.
            this.fragment = HomeFindFragment.this;
        }

        private PayBalance fetchBalance(String[] params) {
            PayBalance localPayBalance;
            try {
                ApiClient.init();
                // Only IOException is caught here. Any other exception from init or the call
                // propagates out of doTask.
                localPayBalance = ApiClient.getApi().getPayBalance(params[0], false);
            } catch (IOException localIOException) {
                localIOException.printStackTrace();
                localPayBalance = null;
            }
            return localPayBalance;
        }
    }
}
