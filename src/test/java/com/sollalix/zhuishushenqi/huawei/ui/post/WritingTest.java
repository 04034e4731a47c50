package com.sollalix.zhuishushenqi.huawei.ui.post;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
    }

    private static JsonObject postTitled(String title) {
        for (JsonElement post : server.collection("posts")) {
            if (title.equals(post.getAsJsonObject().get("title").getAsString())) {
                return post.getAsJsonObject();
            }
        }
        return null;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aForumVotePostWithAPhotoLandsInTheBlock() throws Exception {
        CommonPostListActivity forum = Robolectric.buildActivity(CommonPostListActivity.class, ForumBlockTest.tapBlock(1)).setup().get();
        await(() -> forum.posts.size() == 2);
        signInAs("u1001");
        forum.findViewById(R.id.actionbar_custom_right_text).performClick();
        ShadowActivity.IntentForResult write = shadowOf(forum).getNextStartedActivityForResult();
        AddVoteActivity add = Robolectric.buildActivity(AddVoteActivity.class, write.intent).setup().get();
        type(add, R.id.add_post_title, "Best cover of the year");
        type(add, R.id.add_post_content, "Pick one: ");
        add.findViewById(R.id.add_vote_add_option).performClick();
        add.findViewById(R.id.add_vote_add_option).performClick();
        add.voteData.get(0).setText("Red");
        add.voteData.get(1).setText("Blue");

        add.findViewById(R.id.add_post_pick_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(AddVoteActivity.PICK_IMAGE, pick.requestCode);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        await(() -> add.contentEdit.getText().toString().contains("{{type:image,url:"));
        assertEquals("AQID", server.collection("images").get(0).getAsJsonObject().get("data").getAsString());

        add.findViewById(R.id.actionbar_custom_right_text).performClick();
        await(add::isFinishing);
        JsonObject post = postTitled("Best cover of the year");
        assertEquals("ramble", post.get("block").getAsString());
        assertEquals("Blue", post.getAsJsonArray("votes").get(1).getAsJsonObject().get("content").getAsString());

        shadowOf(forum).receiveResult(write.intent, Activity.RESULT_OK, null);
        ForumBlockTest.reloadAfterPull();
        await(() -> forum.posts.size() == 3);

        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                PostDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), post.get("_id").getAsString(), "ramble", null)).setup().get();
        await(() -> detail.post != null);
        CharSequence content = ((TextView) detail.listView.findViewById(R.id.post_detail_content)).getText();
        // the photo's markup shows as a picture (its placeholder, then the loaded one over it)
        assertTrue(((Spanned) content).getSpans(0, content.length(), ImageSpan.class).length > 0);
    }

    @Test
    public void aBookPostShowsInTheBooksCommunityAndPublishingAsksForSignIn() throws Exception {
        Intent intent = BookPostTabActivity.buildIntent(RuntimeEnvironment.getApplication(), "b001", "The Lantern Road");
        BookPostTabActivity community = Robolectric.buildActivity(BookPostTabActivity.class, intent).setup().get();
        ListView posts = (ListView) community.getSupportFragmentManager().getFragments().get(0).getView().findViewById(android.R.id.list);
        await(() -> posts.getAdapter().getCount() == 2 + 2);
        community.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.book_post_fab).performClick();
        AddBookPostActivity add = Robolectric.buildActivity(AddBookPostActivity.class, nextStarted()).setup().get();
        type(add, R.id.add_post_title, "The ferryman again");
        type(add, R.id.add_post_content, "He knew all along.");
        add.findViewById(R.id.actionbar_custom_right_text).performClick();
        assertEquals(AuthLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signInAs("u1001");
        add.findViewById(R.id.actionbar_custom_right_text).performClick();
        await(add::isFinishing);
        assertEquals("b001", postTitled("The ferryman again").get("book").getAsString());
        ForumBlockTest.reloadAfterPull();
        await(() -> posts.getAdapter().getCount() == 3 + 2);
    }

    @Test
    public void aReviewIsWrittenBookThenRatingThenText() throws Exception {
        BookInfo info = new BookInfo();
        info.setId("b002");
        info.setTitle("Salt and Iron");
        BookReadRecord.create(info).save();
        signInAs("u1001");
        ReviewListActivity block = Robolectric.buildActivity(ReviewListActivity.class).setup().get();
        block.findViewById(R.id.actionbar_custom_right_text).performClick();
        AddReviewActivity pick = Robolectric.buildActivity(AddReviewActivity.class, nextStarted()).setup().get();
        ListView books = (ListView) pick.findViewById(R.id.add_review_books);
        books.performItemClick(null, 0, 0);
        pick.findViewById(R.id.actionbar_custom_right_text).performClick();
        ShadowActivity.IntentForResult rate = shadowOf(pick).getNextStartedActivityForResult();
        AddReviewRatingActivity rating = Robolectric.buildActivity(AddReviewRatingActivity.class, rate.intent).setup().get();
        ((RatingBar) rating.findViewById(R.id.add_review_rating)).setRating(4);
        rating.findViewById(R.id.actionbar_custom_right_text).performClick();
        ShadowActivity.IntentForResult text = shadowOf(rating).getNextStartedActivityForResult();
        AddReviewContentActivity content = Robolectric.buildActivity(AddReviewContentActivity.class, text.intent).setup().get();
        type(content, R.id.add_review_title_input, "Iron sharpens salt");
        type(content, R.id.add_review_content_input, "Better on a second read.");
        content.findViewById(R.id.actionbar_custom_right_text).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(content::isFinishing);

        JsonObject review = null;
        for (JsonElement element : server.collection("reviews")) {
            if ("Iron sharpens salt".equals(element.getAsJsonObject().get("title").getAsString())) {
                review = element.getAsJsonObject();
            }
        }
        assertEquals("b002", review.get("book").getAsString());
        assertEquals(4, review.get("rating").getAsInt());
        shadowOf(rating).receiveResult(text.intent, Activity.RESULT_OK, null);
        shadowOf(pick).receiveResult(rate.intent, Activity.RESULT_OK, null);
        assertTrue(rating.isFinishing() && pick.isFinishing());
    }

    @Test
    public void aGamePostIsPublishedInTheGamesCommunity() throws Exception {
        signInAs("u1001");
        AddGamePostActivity add = Robolectric.buildActivity(AddGamePostActivity.class,
                AddGamePostActivity.createIntent(RuntimeEnvironment.getApplication(), "g01")).setup().get();
        type(add, R.id.add_post_content, "Level 7 is too hard.");
        add.findViewById(R.id.actionbar_custom_right_text).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(add::isFinishing);
        ShadowLooper.idleMainLooper();
        assertTrue(server.collection("posts").toString().contains("\"game\":\"g01\""));
    }
}
