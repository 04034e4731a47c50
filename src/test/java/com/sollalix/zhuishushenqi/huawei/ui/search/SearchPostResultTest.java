package com.sollalix.zhuishushenqi.huawei.ui.search;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.post.PostDetailActivity;
import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SearchPostResultTest {

    @Test
    public void aPostFoundOpensItsScreen() throws Exception {
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, NewSearchActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        SearchEditText input = (SearchEditText) search.findViewById(R.id.search_input_edit);
        input.setText("night train");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.findViewById(R.id.rb_community).performClick();
        SearchPostFragment posts = (SearchPostFragment) search.getSupportFragmentManager().findFragmentByTag("社区");
        await(() -> posts.currentState == SearchResultFragment.STATE_CONTENT);

        ListView list = posts.listView;
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent opened = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p05", opened.getStringExtra("Post_Id"));
        assertEquals("u1002", opened.getStringExtra("post_user_id"));
    }
}
