/*
 * Callback that, when its action fires, has CropPhotoActivity save the cropped photo for the
 * activity it was built with.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

final class CropPhotoCallbackListener implements BaseActivity.ActionCallback {
    private CropPhotoActivity activity;

    CropPhotoCallbackListener(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        CropPhotoActivity.saveCroppedPhoto(this.activity);
    }
}
