/*
 * An OkHttp callback that decodes a response body into a Bitmap and passes it to a TaskListener
 * through onResult. A network failure or a decoding exception is reported through onStart with an
 * error message.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

import java.io.IOException;

/**
 * A callback to return images
 */
@NBSInstrumented
final class ImageCallback implements okhttp3.Callback {

    private TaskListener callback;

    ImageCallback(TaskListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // Failures use onStart with a message rather than a separate error method.
        callback.onStart("获取图片失败");
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        try {
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(response.body().byteStream());
            callback.onResult(bitmap);
        } catch (Exception e) {
            callback.onStart("获取图片失败");
        } finally {
            // The response is closed in every case, including when decoding fails, so the
            // connection is released.
            response.close();
        }
    }
}
