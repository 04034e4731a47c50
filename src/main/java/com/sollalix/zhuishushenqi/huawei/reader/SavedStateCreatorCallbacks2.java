/*
 * Creator callbacks that rebuild VerticalViewPager.SavedState from a Parcel using the given class
 * loader.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreatorCallbacks2
        implements ParcelableCompatCreatorCallbacks {
    public final Object createFromParcel(Parcel paramParcel,
                                         ClassLoader paramClassLoader) {
        return new VerticalViewPager.SavedState(paramParcel, paramClassLoader);
    }

    public final Object[] newArray(int paramInt) {
        // Returns a typed SavedState array of the requested length, with every slot null, as
        // creators are expected to.
        return new VerticalViewPager.SavedState[paramInt];
    }
}
