package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeTopicFragment;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The way into book help from the app's start: the home screen's community tab, its book-help
 * block (书荒互助区), the hot tab's questions.
 */
final class BookHelpFlow {
    private BookHelpFlow() {
    }

    /** Book help's first page, opened from the community tab. */
    static NewBookHelpFirstPageActivity2 openBookHelp() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_topic).performClick();
        HomeTopicFragment topics = (HomeTopicFragment) home.getSupportFragmentManager().findFragmentByTag(ReflectionHelpers.getStaticField(HomeActivity.class, "TAG_TOPIC"));
        await(() -> ((java.util.List<?>) ReflectionHelpers.getField(topics, "topicBlocks")).size() == 6);
        GridView grid = (GridView) ((ViewPager) topics.getView().findViewById(R.id.topic_grid_pager)).getChildAt(0);
        grid.performItemClick(null, 2, 2);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(NewBookHelpFirstPageActivity2.class, intent).setup().get();
    }

    /** The row of the hot tab's question at the position, bound. */
    static View hotQuestionRow(NewBookHelpFirstPageActivity2 page, int position) throws Exception {
        NewBookHelpFragment2 hot = (NewBookHelpFragment2) page.getSupportFragmentManager().findFragmentByTag("热门");
        await(() -> hot.listView.getAdapter() != null && questions(hot).getCount() == 10);
        return questions(hot).getView(position, null, hot.listView);
    }

    static ListAdapter questions(NewBookHelpFragment2 tab) {
        return ((HeaderViewListAdapter) tab.listView.getAdapter()).getWrappedAdapter();
    }

    /** The question of the hot tab's row at the position, opened by a tap on the row. */
    static NewBookHelpQuestionDetailActivity openQuestion(int position) throws Exception {
        NewBookHelpFirstPageActivity2 page = openBookHelp();
        hotQuestionRow(page, position).findViewById(R.id.item).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(NewBookHelpQuestionDetailActivity.class, intent).setup().get();
    }
}
