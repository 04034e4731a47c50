/*
 * Runnable that finishes the transparent home activity and sets an alpha fade as its exit
 * transition.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import com.sollalix.zhuishushenqi.huawei.R;

final class TransparentActivityFinishTask implements Runnable
{
    private HomeTransparentActivity activity;

    TransparentActivityFinishTask(HomeTransparentActivity act)
    {
        this.activity = act;
    }

    public final void run()
    {
        this.activity.finish();
        // overridePendingTransition is called right after finish so that it applies to this
        // closing.
        this.activity.overridePendingTransition(R.anim.shade_alpha_in, R.anim.shade_alpha_out);
    }
}
