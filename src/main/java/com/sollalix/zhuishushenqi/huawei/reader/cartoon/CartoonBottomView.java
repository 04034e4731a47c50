/*
 * A LinearLayout that inflates a five-line text layout and fills all of it in one call, painting
 * the first characters of the content line red.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;

public class CartoonBottomView extends LinearLayout {

	private TextView title, content, subtitle, hint, footer;

	/**
	 * The views are looked up right after inflating into this layout, so setViewData works on any
	 * constructed instance.
	 */
	public CartoonBottomView(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.cartoon_bottom_view_layout, this);
		title = (TextView) findViewById(R.id.cartoon_tv_show1);
		content = (TextView) findViewById(R.id.cartoon_tv_show2);
		subtitle = (TextView) findViewById(R.id.cartoon_tv_show3);
		hint = (TextView) findViewById(R.id.cartoon_tv_show4);
		footer = (TextView) findViewById(R.id.cartoon_tv_show5);
	}
	
	public void setViewData(String titleStr, String contentStr, String subtitleStr, String hintStr, int sizeRed){
		title.setText(titleStr);
		subtitle.setText(subtitleStr);
		hint.setText(hintStr);
		SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);  
		ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);  
		// Characters 0 up to sizeRed are red; e.g. content "12 chapters left" with sizeRed 2
		// colours just "12". sizeRed must not exceed the content length, or setSpan throws
		// IndexOutOfBoundsException.
		builder.setSpan(redSpan, 0, sizeRed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		content.setText(builder); 
		// A null c.a shows an empty footer instead.
		footer.setText(com.arcsoft.hpay100.b.c.a == null ? "" : com.arcsoft.hpay100.b.c.a);
	}
}
