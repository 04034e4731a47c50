package com.sollalix.zhuishushenqi.huawei.reader;

import android.support.v4.app.DialogFragment;

/**
 * The reader's table of contents, shown over the page.
 */
public class ReaderTocDialog extends DialogFragment {
}
