/*
 * A LinearLayoutManager that sizes the RecyclerView from its items. It measures the view at
 * position 0 once for each item and sums the sizes along the orientation. Across the orientation
 * it uses the first pass. An EXACTLY spec from the parent overrides either total.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

//按子View的尺寸测量自身大小的LinearLayoutManager
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    
    private static final String TAG = WrapContentLinearLayoutManager.class
            .getSimpleName();
    
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
    
    /**
     * Reused across passes and calls: if getting or measuring a view throws, the last stored size,
     * or 0 before any success, is still added for that item.
     */
    private int[] measuredDimensions = new int[2];
    
    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
            int widthSpec,
            int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        
        int width = 0;
        int height = 0;
        // Every pass adds the first item's size, so all items count as that size. When getOrientation() returns
        // 0, widths add up and the height comes from the first pass; otherwise the reverse. For
        // example, three passes of a 100 wide child with 10 margin each side and 40 tall give 360
        // by 40.
        for (int i = 0; i < getItemCount(); i++) {
            int pos = i;
            // The loop index is used as the size, and the mode is UNSPECIFIED.
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(pos,
                    View.MeasureSpec.UNSPECIFIED);
            int childheightSpec = View.MeasureSpec.makeMeasureSpec(pos,
                    View.MeasureSpec.UNSPECIFIED);
            
            // measure 子view
            // 总是取第一个位置的view测量,测完后交还给recycler
            View view = null;
            try {
                // Position 0 is measured on every pass, so items of other sizes are not taken into
                // account.
                view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view
                            .getLayoutParams();
                    int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
                            childWidthSpec, getPaddingLeft() + getPaddingRight(),
                            p.width);{
                                int childHeightSpec = ViewGroup
                                        .getChildMeasureSpec(childheightSpec,
                                                getPaddingTop() + getPaddingBottom(),
                                                p.height);
                                view.measure(childWidthMeasureSpec, childHeightSpec);
                            }
                    measuredDimensions[0] = view.getMeasuredWidth()
                            + p.leftMargin + p.rightMargin;
                    measuredDimensions[1] = view.getMeasuredHeight()
                            + p.bottomMargin + p.topMargin;
                    // Recycling the view here lets the next pass take the same view back for
                    // position 0.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // 0为水平方向
            if (getOrientation() == 0) {
                width += measuredDimensions[0];
                if (i == 0) {
                    height = measuredDimensions[1];//WrapContent 跟方向相垂直的只需要取第一项的高度就好,方向相同的Height变大
                }
            } else {
                height += measuredDimensions[1];
                if (i == 0) {
                    width = measuredDimensions[0];
                }
            }
        }
        
        // 父布局指定了确切尺寸时使用指定的尺寸
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            // AT_MOST and UNSPECIFIED keep the summed size without clamping to the given size; for
            // example, a total of 360 under AT_MOST 300 stays 360.
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        // With no items the loop never runs, so the result is 0 by 0 unless a spec is EXACTLY.
        setMeasuredDimension(width, height);
    }
}
