/*
 * Shows the reward description text under its own title, reusing the disclaimer layout and its
 * text view.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;

public class RewardDescActivity extends BaseActivity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_disclaimer);
    initTitle(R.string.reward_desc_title);
    String desc = getString(R.string.reward_description);
    ((TextView)findViewById(R.id.disclaimer)).setText(desc);
  }
}
