/*
 * Click handler on the cover's inflated view that hides the cover with setViewStatus(GONE), but
 * only while the cover is clickable.
 */
package com.sdk;

import android.view.View;

import com.peltario.epubreader.R;

final class CoverClickListener implements View.OnClickListener {
    private CoverView coverView;

    CoverClickListener(CoverView coverView) {
        this.coverView = coverView;
    }

    @Override
    public void onClick(View v) {
        if(coverView.clickable){
            coverView.setViewStatus(View.GONE, R.anim.activity_open_exit);
        }

    }
}
