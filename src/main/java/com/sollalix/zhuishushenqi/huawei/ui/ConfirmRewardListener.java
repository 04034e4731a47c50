package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.RewardProductRoot;
import com.sollalix.zhuishushenqi.huawei.model.RewardRecordRoot;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.Date;

/**
 * Sends the tip of the plan with the comment; the record it would make is kept to show once the
 * server took the tip.
 */
final class ConfirmRewardListener implements DialogInterface.OnClickListener {
    private RewardActivity activity;
    private EditText editText;
    private RewardProductRoot.RewardPlan plan;

    ConfirmRewardListener(RewardActivity activity, EditText editText, RewardProductRoot.RewardPlan plan) {
        this.activity = activity;
        this.editText = editText;
        this.plan = plan;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Account account = UserSession.getAccount();
        if (account == null) {
            return;
        }
        String advice = this.editText.getText().toString();
        RewardRecordRoot.RewardRecord record = new RewardRecordRoot.RewardRecord();
        record.setFrom(RewardRecordRoot.RewardRecord.RewardUser.newInstance(account.getUser()));
        record.setCurrency(this.plan.getCurrency());
        record.setAdvice(advice);
        record.setCreated(new Date());
        this.activity.rewardRecord = record;
        this.activity.new RewardSubmitTask(this.activity, "正在打赏...").start(new String[] {account.getToken(), this.activity.rewardId, this.plan.get_id(), advice});
    }
}
