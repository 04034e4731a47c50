/*
 * Superscript span that raises text by a sixth of the font ascent and writes no parcel data.
 */
package net.nightwhistler.htmlspanner.spans;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

@SuppressLint("ParcelCreator")  
public class MySupScriptSpan extends SuperscriptSpan implements ParcelableSpan {

	@Override
	public int getSpanTypeId() {
		return 14;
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
		 // With an ascent of -30 the shift drops by 5, lifting the glyphs 5 px; updateMeasureState
		 // repeats it so measured and drawn positions agree.
		 ds.baselineShift += (int)(ds.ascent() / 6);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		 paint.baselineShift += (int)(paint.ascent() / 6);
	}
}
