/*
 * Callback whose action forwards straight to the static CustomSearchActivity.access$3600, passing
 * the activity supplied at construction.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

final class CustomSearchCallbackListener implements BaseActivity.ActionCallback {
    private CustomSearchActivity activity;

    CustomSearchCallbackListener(CustomSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        CustomSearchActivity.access$3600(this.activity);
    }
}
