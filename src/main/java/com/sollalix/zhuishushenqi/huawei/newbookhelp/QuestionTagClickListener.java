/*
 * Opens NewBookHelpSearchActivity for a tapped topic tag, passing the tag's name in the extra
 * keyed tag.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.QuestionDetailBean;

/*
 * 点击话题标签：查询与其关联的问题
 * 
 * @see NewBookHelpSearchActivity
 */
final class QuestionTagClickListener implements View.OnClickListener {
	QuestionTagClickListener(NewBookHelpQuestionDetailActivity activity, QuestionDetailBean.QuestionBean.TagListBean tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, NewBookHelpSearchActivity.class);
		// The tag bean is fixed per listener, so each tag view needs its own instance.
		intent.putExtra("tag", tag.getName());
		activity.startActivity(intent);
	}

	/** 主宿对象 */
	private NewBookHelpQuestionDetailActivity activity;
	/** 话题标签 */
	private QuestionDetailBean.QuestionBean.TagListBean tag;
}
