package com.sollalix.zhuishushenqi.huawei.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.GameGift;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.ActionDialog;

/**
 * A gift of a game: what it gives and how many are left. Receiving it (signed in) shows its code;
 * a received gift shows the code, and each of its parts opens the code's dialog (copy and play).
 */
public class GameGiftItemView extends LinearLayout {
    GameGift gift;
    boolean isMicroGame;

    public GameGiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(GameGift gift, boolean isMicroGame) {
        this.gift = gift;
        this.isMicroGame = isMicroGame;
        ((TextView) findViewById(R.id.gift_title)).setText(gift.title);
        ((TextView) findViewById(R.id.gift_desc)).setText(gift.description);
        ((TextView) findViewById(R.id.gift_left)).setText(getContext().getString(R.string.game_gift_left, gift.leftCount, gift.totalCount));
        TextView code = (TextView) findViewById(R.id.gift_code);
        TextView tag = (TextView) findViewById(R.id.gift_tag);
        TextView button = (TextView) findViewById(R.id.gift_button);
        boolean received = gift.giftCode != null;
        code.setVisibility(received ? View.VISIBLE : View.GONE);
        tag.setVisibility(received ? View.VISIBLE : View.GONE);
        button.setText(received ? R.string.game_gift_show : R.string.game_gift_receive);
        if (received) {
            code.setText(gift.giftCode);
            code.setOnClickListener(new GameGiftTextClickListener(this, gift.giftCode));
            tag.setOnClickListener(new GameGiftTagListener(this, gift.giftCode));
            button.setOnClickListener(new GameGiftLinkListener(this, gift.giftCode));
        } else {
            button.setOnClickListener(new GameGiftItemClickListener(this));
        }
    }

    /** Receives a code of the gift; without a sign-in the sign-in screen opens. */
    final void onItemClicked() {
        Account account = UserSession.checkLogin((Activity) getContext());
        if (account != null) {
            new ReceiveTask().start(account.getToken());
        }
    }

    final void showGiftDialog(String code) {
        ActionDialog dialog = new ActionDialog(getContext(), this.gift.title, getContext().getString(R.string.game_gift_code, code, this.gift.usage));
        dialog.setAction(getContext().getString(R.string.game_gift_copy_play), new GameGiftPlayListener(this, dialog, code));
        dialog.setCancel(getContext().getString(R.string.cancel), new GameGiftDismissListener(this, dialog));
        dialog.show();
    }

    /** The dialog closed: the gift shows as it now stands. */
    static void access$3600(GameGiftItemView view) {
        view.bind(view.gift, view.isMicroGame);
    }

    final class ReceiveTask extends BaseAsyncTask<String, Void, GameGift> {
        @Override
        protected GameGift doInBackground(String... params) {
            try {
                return ApiClient.getApi().receiveGameGift(params[0], gift._id);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(GameGift received) {
            Activity activity = (Activity) GameGiftItemView.this.getContext();
            if (received == null || received._id == null) {
                ActivityStack.showToast(activity, activity.getString(R.string.game_gift_failed));
                return;
            }
            gift.giftCode = received.giftCode;
            gift.leftCount = received.leftCount;
            bind(gift, isMicroGame);
            if (received.giftCode == null) {
                ActivityStack.showToast(activity, activity.getString(R.string.game_gift_none_left));
            } else {
                showGiftDialog(received.giftCode);
            }
        }
    }
}
