package com.sollalix.zhuishushenqi.huawei.util.xunfeiutil;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The reading voices (extra tag: "manage" lists the user's own) (a later issue brings the screen).
 */
public class SpeakerSetting extends BaseActivity {
}
