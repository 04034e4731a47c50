package com.sollalix.zhuishushenqi.huawei.ui.audioreader;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The audiobook player, opened with the album (album_id, album_tag, url_middle).
 */
public class AudioReaderBookPlayActivity extends BaseActivity {
}
