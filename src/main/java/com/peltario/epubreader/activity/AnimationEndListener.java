package com.peltario.epubreader.activity;

import android.view.animation.Animation;

/**
 * The animation listener that notifies the reader activity when an animation ends.
 */
final class AnimationEndListener implements Animation.AnimationListener {

    /**
     * The {@link CoreReaderActivity}.
     */
    private CoreReaderActivity activity;

    /**
     * Creates an {@link com.peltario.epubreader.activity.AnimationEndListener} with a reader activity.
     *
     * @param activity The {@link CoreReaderActivity}.
     */
    AnimationEndListener(CoreReaderActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Only the end of an animation reaches the activity; start and repeat events are ignored
        // here.
        activity.handleAnimationEnd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
