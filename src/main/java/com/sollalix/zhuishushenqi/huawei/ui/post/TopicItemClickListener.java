/*
 * Opens PostDetailActivity for a tapped row in BookTopicListFragment's list by mapping the list
 * position to an index in the fragment's posts list.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.TopicPost;

final class TopicItemClickListener implements AdapterView.OnItemClickListener {
    private BookTopicListFragment topicFragment;

    TopicItemClickListener(BookTopicListFragment fragment) {
        this.topicFragment = fragment;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long value) {
        TopicPost topicPost;
        // Header rows count in position, so their number is subtracted. With two headers, position
        // 5 maps to posts index 3. Header rows (negative index) and rows at or past the list size
        // give no post, and the tap is ignored.
        int headerViewsCount = position - this.topicFragment.listView.getHeaderViewsCount();
        if (headerViewsCount < 0 || headerViewsCount >= this.topicFragment.posts.size()) {
            topicPost = null;
        } else {
            topicPost = this.topicFragment.posts.get(headerViewsCount);
        }
        if (topicPost != null) {
            Intent intent = new Intent(this.topicFragment.getActivity(), PostDetailActivity.class);
            intent.putExtra("Post_Id", topicPost.get_id());
            // Besides the post id, the detail screen gets the book id and the fixed type "book".
            // The author id is added only when the post has an author.
            intent.putExtra("Post_Book_Id", this.topicFragment.getBookId());
            intent.putExtra("post_type_key", "book");
            if (topicPost.getAuthor() != null) {
                intent.putExtra("post_user_id", topicPost.getAuthor().get_id());
            }
            // The activity is started from the fragment, so its result for request code 101 is
            // delivered to the fragment.
            this.topicFragment.startActivityForResult(intent, 101);
        }
    }
}
