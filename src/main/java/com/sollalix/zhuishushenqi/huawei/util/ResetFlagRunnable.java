/*
 * Clears the static DialogUtil.readerTocShowing flag when run.
 */
package com.sollalix.zhuishushenqi.huawei.util;

final class ResetFlagRunnable
    implements Runnable
{
    @Override
    public final void run()
    {
        DialogUtil.readerTocShowing = false;
    }
}
