/*
 * A LinearLayout showing the load-failure layout, whose reload button gets a click listener built
 * around this view.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sollalix.zhuishushenqi.huawei.R;

public class CartoonReLoad extends LinearLayout{
	ReLoadListener reloadListener;
	public CartoonReLoad(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.cartoon_load_fail_layout, this);
		// reloadListener stays null until setReLoadListener is called.
		findViewById(R.id.btn_cartoon_reload).setOnClickListener(new ReloadClickListener(this));
	}
	
	public void setReLoadListener(ReLoadListener listener){
		reloadListener = listener;
	}
	
	public interface ReLoadListener{
		void onReload();
	}
}
