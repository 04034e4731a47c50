/*
 * Shows this week's active users in a list and opens a user's profile when a row is tapped.
 * onCreate takes the users from the launching intent's "active_data" parcelable list when it is
 * present and binds them through ActiveUserAdapter2. Otherwise it hands an ActiveRankingCallback
 * to ApiClient to fetch them. onItemClick reads the same users list by position, so that list and
 * the adapter's rows have to stay in the same order.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.ActiveUserAdapter2;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.ActiveUser;
import com.sollalix.zhuishushenqi.huawei.ui.post.OtherUserActivity;

import java.util.ArrayList;

@NBSInstrumented
public class ActiveUserActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    ListView listView;
    ArrayList<ActiveUser> users;
    ActiveUserAdapter2 adapter;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_user);
        setTitleText("本周活跃用户");
        this.listView = ((ListView)findViewById(R.id.active_user_list));
        this.listView.setOnItemClickListener(this);
        this.listView.addFooterView(LayoutInflater.from(this).inflate(R.layout.active_info_layout, null));
        if (getIntent() != null)
        {
            // This is null when the extra is absent, which selects the network path below.
            this.users = getIntent().getParcelableArrayListExtra("active_data");
            if (this.users == null)
            {
                // No users passed in: request them from the server
                ActiveRankingCallback activeRankingCallback = new ActiveRankingCallback(this);
                // init runs before getInstance, so the client exists when the ranking request is
                // made.
                ApiClient.init();
                ApiClient.getInstance().requestActiveRanking(activeRankingCallback);
                return;
            }
            this.adapter = new ActiveUserAdapter2(this, this.users);
            this.listView.setAdapter(this.adapter);
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Every path out of this handler pairs the enter call with onItemClickExit, including the
        // exception path.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);

        try
        {
            // The footer added in onCreate sits at position users.size(), so a tap on it makes get
            // throw, and the catch absorbs that.
            ActiveUser activeUser = this.users.get(position);
            Intent intent = OtherUserActivity.newIntent(this);
            intent.putExtra("USER_ID", activeUser.getUser().get_id());
            intent.putExtra("USER_NAME", activeUser.getUser().getNickname());
            startActivity(intent);
            NBSEventTraceEngine.onItemClickExit();
        } catch (Exception e) {
            e.printStackTrace();
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
    }
}
