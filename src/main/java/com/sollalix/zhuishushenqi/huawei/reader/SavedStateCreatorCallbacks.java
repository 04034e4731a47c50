/*
 * Creator callbacks that rebuild a ReaderViewPager.SavedState from a Parcel with the given class
 * loader and allocate SavedState arrays of the requested size.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreatorCallbacks implements ParcelableCompatCreatorCallbacks {

	@Override
	public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
		return new ReaderViewPager.SavedState(parcel, loader);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ReaderViewPager.SavedState[size];
	}
}
