package com.sollalix.zhuishushenqi.huawei.ui.post;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.text;
import static com.sollalix.zhuishushenqi.huawei.ui.post.ForumBlockTest.document;
import static com.sollalix.zhuishushenqi.huawei.ui.post.ForumBlockTest.reloadAfterPull;
import static com.sollalix.zhuishushenqi.huawei.ui.post.ForumBlockTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviewBlockTest {

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
    }

    private static void pick(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        reloadAfterPull();
    }

    @Test
    public void theReviewBlockFiltersByTypeOfBookAndFeaturedAndOpensAReview() throws Exception {
        Intent intent = ForumBlockTest.tapBlock(3);
        ReviewListActivity block = Robolectric.buildActivity(ReviewListActivity.class, intent).setup().get();
        await(() -> block.listView.getAdapter().getCount() == 3 + 1);

        block.findViewById(R.id.review_category).performClick();
        ViewGroup categories = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.review_categories);
        categories.getChildAt(2).performClick();
        reloadAfterPull();
        await(() -> block.listView.getAdapter().getCount() == 1 + 1);
        assertEquals("Forged in two voices", text(row(block.listView, 0), R.id.book_review_title));

        block.findViewById(R.id.review_category).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.review_categories))
                .getChildAt(0).performClick();
        reloadAfterPull();
        await(() -> block.listView.getAdapter().getCount() == 3 + 1);
        block.findViewById(R.id.review_filter_label).performClick();
        pick(R.id.filter_featured);
        await(() -> block.listView.getAdapter().getCount() == 1 + 1);
        assertEquals("A road worth walking", text(row(block.listView, 0), R.id.book_review_title));

        block.listView.performItemClick(null, 0, 0);
        Intent review = shadowOf(block).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("r01", review.getStringExtra("extraReviewId"));
    }

    @Test
    public void theBlockSortsByHelpfulness() throws Exception {
        ReviewListActivity block = Robolectric.buildActivity(ReviewListActivity.class).setup().get();
        await(() -> block.listView.getAdapter().getCount() == 3 + 1);
        block.findViewById(R.id.review_sort_label).performClick();
        pick(R.id.sort_helpful);
        await(() -> "A road worth walking".equals(text(row(block.listView, 0), R.id.book_review_title)));
        assertEquals("Forged in two voices", text(row(block.listView, 1), R.id.book_review_title));
    }

    @Test
    public void aReviewShowsItsBookAndCommentsAndIsRatedHelpfulOnceSignedIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class).putExtra("extraReviewId", "r01");
        ReviewActivity screen = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        await(() -> screen.review != null && screen.commentTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertEquals("The Lantern Road", text(screen.listView, R.id.review_book_title));
        assertEquals("The ferry chapter made me cry.", text(row(screen.listView, screen.listView.getHeaderViewsCount()), R.id.comment_content));

        screen.findViewById(R.id.review_rating_container).performClick();
        assertEquals(BookInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        screen.findViewById(R.id.review_helpful_yes).performClick();
        assertEquals(AuthLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        signInAs("u1002");
        screen.findViewById(R.id.review_helpful_yes).performClick();
        await(() -> "有用（6）".equals(text(screen.listView, R.id.review_helpful_yes)));
        screen.findViewById(R.id.review_helpful_no).performClick();
        await(() -> ShadowToast.showedToast("你已经评价过了"));
        assertEquals(1, document("reviews", "r01").getAsJsonObject("helpful").get("no").getAsInt());
    }

    @Test
    public void aBooksDetailsShowItsBestReviewsAndShortComments() throws Exception {
        Intent intent = BookInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "b001");
        BookInfoActivity details = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        ViewGroup posts = (ViewGroup) details.findViewById(R.id.book_info_posts);
        await(() -> posts.getChildCount() == 2);
        ViewGroup shorts = (ViewGroup) posts.getChildAt(0).findViewById(R.id.best_list_items);
        ViewGroup reviews = (ViewGroup) posts.getChildAt(1).findViewById(R.id.best_list_items);
        await(() -> shorts.getChildCount() == 2 && reviews.getChildCount() == 2);
        assertEquals("5星：Read it in one night.", ((android.widget.TextView) shorts.getChildAt(0)).getText().toString());

        reviews.getChildAt(0).performClick();
        assertEquals("r01", nextStarted().getStringExtra("extraReviewId"));
        posts.getChildAt(0).findViewById(R.id.best_list_more).performClick();
        Intent community = nextStarted();
        assertEquals(BookPostTabActivity.class.getName(), community.getComponent().getClassName());
        assertEquals(2, community.getIntExtra("extra_tab_default_index", 0));
    }
}
