package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.PayBalance;
import com.sollalix.zhuishushenqi.huawei.model.RewardProductRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ChargePayHelper;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

/**
 * The tip amounts the server offers, the user's coins as the server counts them and the way to
 * charge; an amount opens the tip's comment dialog (RewardActivity.showDonateDialog).
 */
public class RewardActionFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    @InjectView(R.id.reward_price_text)
    TextView mPriceText;
    @InjectView(R.id.reward_price_grid)
    GridView mGridView;
    @InjectView(R.id.reward_balance)
    TextView mBalanceView;
    @InjectView(R.id.reward_charge)
    Button mChargeBtn;
    private RewardProductRoot.RewardPlan[] plans = new RewardProductRoot.RewardPlan[0];

    public static RewardActionFragment newInstance() {
        return new RewardActionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_action, container, false);
        ButterKnife.inject(this, view);
        this.mGridView.setOnItemClickListener(this);
        this.mChargeBtn.setOnClickListener(this);
        new PlanTask().start();
        loadBalance();
        return view;
    }

    /**
     * A tip of currency coins was taken: the balance is asked of the server again.
     */
    public final void onRewardSent(int currency) {
        loadBalance();
    }

    private void loadBalance() {
        if (UserSession.isLoggedIn()) {
            new BalanceTask().start(UserSession.getToken());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (UserSession.checkLogin(getActivity()) != null) {
            ((RewardActivity) getActivity()).showDonateDialog(this.plans[position]);
        }
    }

    @Override
    public void onClick(View view) {
        if (UserSession.checkLogin(getActivity()) != null) {
            new ChargePayHelper(getActivity()).requestChargeTypes();
        }
    }

    final class PlanTask extends BaseAsyncTask<Void, Void, RewardProductRoot> {
        @Override
        protected RewardProductRoot doInBackground(Void... params) {
            try {
                return ApiClient.getApi().getRewardPlans();
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(RewardProductRoot root) {
            if (!isAdded() || root == null || !root.isOk() || root.getPlans() == null) {
                return;
            }
            plans = root.getPlans();
            String[] labels = new String[plans.length];
            for (int i = 0; i < plans.length; i++) {
                labels[i] = getString(R.string.reward_price, plans[i].getCurrency());
            }
            mGridView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.reward_price_item, labels));
        }
    }

    final class BalanceTask extends BaseAsyncTask<String, Void, PayBalance> {
        @Override
        protected PayBalance doInBackground(String... params) {
            try {
                return ApiClient.getApi().getPayBalance(params[0], false);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(PayBalance balance) {
            if (isAdded() && balance != null && balance.isOk()) {
                mBalanceView.setText(getString(R.string.reward_balance, balance.getBalance()));
            }
        }
    }
}
