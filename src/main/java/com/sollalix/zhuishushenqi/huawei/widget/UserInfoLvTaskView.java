/*
 * A task view variant that shows a level label in the inherited mExp view. XML attributes choose
 * between a placeholder label with active styling and a fixed level with inactive styling.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.sollalix.zhuishushenqi.huawei.R;

public class UserInfoLvTaskView extends UserInfoTaskView {
    private final boolean levelPlaceholder;
    private final int level;

    public UserInfoLvTaskView (Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserInfoLvTaskView);
        // The defaults are false for the placeholder flag and 1 for the level.
        levelPlaceholder = ta.getBoolean(0, false);
        level = ta.getInteger(1, 1);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (levelPlaceholder) {
            mExp.setText("等级N");
            mExp.setBackgroundResource(R.drawable.exp_task_active);
            mExp.setTextColor(mExp.getResources().getColor(R.color.user_info_exp_active));
        } else {
            setLv(level);
            mExp.setInactive();
        }
    }

    /**
     * Only the text changes: setLv(3) shows "等级3" and leaves the styling as it is.
     */
    public void setLv(int level) {
        mExp.setText("等级" + level);
    }
}
