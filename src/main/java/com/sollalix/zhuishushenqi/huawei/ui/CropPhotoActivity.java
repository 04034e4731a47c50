package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the picture (the intent's data) and, on the title's action, crops its centred square to the
 * avatar's size; the result's data is the cropped JPEG file.
 */
public class CropPhotoActivity extends BaseActivity {
    private static final int AVATAR_SIZE = 200;
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);
        initTitleWithAction(getString(R.string.crop_photo), getString(R.string.profile_confirm), new CropPhotoCallbackListener(this));
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            this.photo = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.photo == null) {
            ActivityStack.showToastRes(this, R.string.crop_photo_failed);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.crop_photo)).setImageBitmap(this.photo);
    }

    static void saveCroppedPhoto(CropPhotoActivity activity) {
        Bitmap photo = activity.photo;
        int size = Math.min(photo.getWidth(), photo.getHeight());
        Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - size) / 2, (photo.getHeight() - size) / 2, size, size);
        Bitmap avatar = Bitmap.createScaledBitmap(square, AVATAR_SIZE, AVATAR_SIZE, true);
        File file = new File(activity.getCacheDir(), "avatar.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            avatar.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            ActivityStack.showToastRes(activity, R.string.crop_photo_failed);
            return;
        }
        activity.setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        activity.finish();
    }
}
