package com.sollalix.zhuishushenqi.huawei.ui;

/**
 * The end page's title bar: its right icon opens the menu.
 */
final class EndPageMenuClickListener implements BaseActivity.BaseActivityListener {
    private final ReaderSlideEndPageActivity activity;

    EndPageMenuClickListener(ReaderSlideEndPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        ReaderSlideEndPageActivity.showMenuPopup(this.activity);
    }
}
