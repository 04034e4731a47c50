/*
 * Adapts an AnimatedImageView to the a_2 callback type: the value passed to a is cast to Bitmap
 * and set on that view.
 */
package com.peltario.epubreader.activity;

import android.graphics.Bitmap;

import com.peltario.epubreader.view.AnimatedImageView;

import jedi.functional.a_2;

final class AnimatedImageViewSetter implements a_2 {

    private final AnimatedImageView imageView;

    private AnimatedImageViewSetter(AnimatedImageView imageView) {
        this.imageView = imageView;
    }

    public static a_2 create(AnimatedImageView imageView) {
        return new AnimatedImageViewSetter(imageView);
    }

    @Override
    public final void a(Object bitmap) {
        // An argument that is not a Bitmap throws ClassCastException.
        imageView.setImageBitmap((Bitmap) bitmap);
    }
}
