/*
 * Opens NewBookHelpSearchActivity with the tapped tag's name as the tag extra; NewBookHelpItem
 * attaches one instance to each tag view it binds.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.QuestionDetailBean;

final class TagClickListener
    implements View.OnClickListener
{
    private NewBookHelpItem item;
    private QuestionDetailBean.QuestionBean.TagListBean tag;

    TagClickListener(NewBookHelpItem item, QuestionDetailBean.QuestionBean.TagListBean tag)
    {
        this.item = item;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(this.item.context, NewBookHelpSearchActivity.class);
        intent.putExtra("tag", this.tag.getName());
        this.item.context.startActivity(intent);
    }
}
