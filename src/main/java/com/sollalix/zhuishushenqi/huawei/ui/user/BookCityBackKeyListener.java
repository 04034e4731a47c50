/*
 * Key listener that makes the back key walk back through the web view's page history instead of
 * leaving the activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.KeyEvent;
import android.view.View;

final class BookCityBackKeyListener implements View.OnKeyListener
{
	private H5ActionbarWebViewActivity activity; 
	
	BookCityBackKeyListener(H5ActionbarWebViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event)
	{
		boolean flag = false;
		// With no page history, false is returned so the activity handles back itself.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.activity.webView.canGoBack()))
		{
			// Both the down and the up event are consumed, but only the down event navigates, so
			// one press goes back exactly one page.
			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				this.activity.webView.goBack();
			}
			flag = true;
		}
		return flag;
	}
}
