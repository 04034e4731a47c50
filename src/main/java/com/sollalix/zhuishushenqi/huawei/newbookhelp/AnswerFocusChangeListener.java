/*
 * Reacts to the answer edit box in AddAnswerActivity gaining or losing focus by showing or hiding
 * the book container; losing focus also hides the soft keyboard for that box's window.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.LogUtil;

/*
 * 编辑框焦点切换
 */
final class AnswerFocusChangeListener implements View.OnFocusChangeListener {
	AnswerFocusChangeListener(AddAnswerActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onFocusChange(View view, boolean focusFlag) {
		if (focusFlag) {
			LogUtil.error("DevLog", "");
			// The container is shown only while the input method is active, so gaining focus
			// otherwise changes nothing visible.
			if (owner.inputMethodManager.isActive()) {
				owner.bookContainer.setVisibility(View.VISIBLE);
			}
		} else {
			LogUtil.error("DevLog", "");
			owner.inputMethodManager.hideSoftInputFromWindow(owner.answerEditText.getWindowToken(), 0);
			owner.bookContainer.setVisibility(View.GONE);
		}
	}

	private AddAnswerActivity owner;
}
