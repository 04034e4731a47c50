/*
 * Receives image loader callbacks for one RichTextSpanner image tag. Either method stores a bitmap
 * on the tag and then notifies the spanner's OnImageLoadedListener, leaving applyImageSpans to put
 * the bitmap into the text.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;

@NBSInstrumented
final class SpanImageLoadListener implements com.nostra13.universalimageloader.core.d.a_2 {
    private RichTextSpanner owner;
    private RichTextSpanner.ImageTag imageTag;
    /**
     * Holds the value loadImages passes, the total number of image tags, not this tag's index.
     */
    private int position;

    SpanImageLoadListener(RichTextSpanner owner, RichTextSpanner.ImageTag tag, int position) {
        this.owner = owner;
        this.imageTag = tag;
        this.position = position;
    }

    @Override
    public final void b() {
        // Stores the R.drawable.whimper bitmap in place of a downloaded one, so the tag still has
        // an image to show.
        Bitmap image = NBSBitmapFactoryInstrumentation.decodeResource(this.owner.context.getResources(), R.drawable.whimper);
        this.imageTag.setBitmap(image);
        // owner.listener is read without a null check, so setListener must have run before any
        // callback.
        this.owner.listener.onImageLoaded(this.position);
    }

    @Override
    public final void a(Bitmap bitmap) {
        this.imageTag.setBitmap(bitmap);
        this.owner.listener.onImageLoaded(this.position);
    }
}
