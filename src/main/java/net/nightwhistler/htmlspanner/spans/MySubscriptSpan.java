/*
 * Subscript span that lowers text by a sixth of the font ascent and writes no parcel data.
 */
package net.nightwhistler.htmlspanner.spans;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.SubscriptSpan;

@SuppressLint("ParcelCreator")
public class MySubscriptSpan extends SubscriptSpan implements ParcelableSpan {

	@Override
	public int getSpanTypeId() {
		return 15;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		 // ascent() is negative, so with an ascent of -30 the shift grows by 5 and the glyphs move
		 // 5 px down; the measure pass applies the same shift so layout matches drawing.
		 ds.baselineShift -= (int)(ds.ascent() / 6);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		  paint.baselineShift -= (int)(paint.ascent() / 6);
	}
}
