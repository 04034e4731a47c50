package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * A row of the level screen: what to do (the row's text) and, in a bubble (mExp, the child with id
 * task_exp), the experience it gives.
 */
public class UserInfoTaskView extends LinearLayout {
    protected ExpView mExp;

    public UserInfoTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mExp = (ExpView) findViewById(R.id.task_exp);
    }

    /**
     * The bubble: drawn active as the layout gives it, or inactive.
     */
    public static class ExpView extends TextView {
        public ExpView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setInactive() {
            setBackgroundResource(R.drawable.exp_task_inactive);
            setTextColor(getResources().getColor(R.color.user_info_exp_inactive));
        }
    }
}
