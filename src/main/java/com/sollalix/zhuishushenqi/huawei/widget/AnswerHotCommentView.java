package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.CommentListAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.AnswerCommentList;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.util.Arrays;

/**
 * The header over an answer's comments: its most liked comments (hidden while there are none) and
 * the count of all.
 */
public class AnswerHotCommentView extends LinearLayout {

    public AnswerHotCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadHotComments(String answerId, String token) {
        new HotCommentsTask().start(answerId, token);
    }

    final class HotCommentsTask extends BaseAsyncTask<String, Void, AnswerCommentList> {
        @Override
        protected AnswerCommentList doInBackground(String... params) {
            try {
                return ApiClient.getApi().getAnswerHotComments(params[0], params[1]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(AnswerCommentList hot) {
            LinearLayout list = (LinearLayout) findViewById(R.id.hot_comments);
            if (hot == null || hot.getComments() == null || hot.getComments().length == 0) {
                return;
            }
            CommentListAdapter adapter = new CommentListAdapter(LayoutInflater.from(AnswerHotCommentView.this.getContext()));
            adapter.setComments(Arrays.asList(hot.getComments()));
            for (int i = 0; i < adapter.getCount(); i++) {
                list.addView(adapter.getView(i, null, list));
            }
            findViewById(R.id.hot_comments_block).setVisibility(View.VISIBLE);
        }
    }
}
