/*
 * Maps the value passed to a onto one of three handlers on the activity: 0 to handleFirstOption, 1
 * to handleSecondOption and 2 to handleThirdOption; any other value does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.umeng.update.a_2;

final class UpdateActionListener implements a_2 {
    private ReaderRandomActivity activity;

    UpdateActionListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void a(int i) {
        switch(i) {
            case 0: {
                this.activity.handleFirstOption();
                return;
            }
            case 1: {
                this.activity.handleSecondOption();
                return;
            }
            case 2: {
                this.activity.handleThirdOption();
            }
        }
    }
}
