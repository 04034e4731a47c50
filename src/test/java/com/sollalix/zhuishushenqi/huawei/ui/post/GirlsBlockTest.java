package com.sollalix.zhuishushenqi.huawei.ui.post;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GirlsBlockTest {

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
    }

    private static AddGirlTopicActivity writeAndPublish(GirlTopicListActivity block) {
        block.findViewById(R.id.actionbar_custom_right_text).performClick();
        Intent write = nextStarted();
        AddGirlTopicActivity add = Robolectric.buildActivity(AddGirlTopicActivity.class, write).setup().get();
        ((TextView) add.findViewById(R.id.add_girl_topic_content_title)).setText("Books for rainy evenings");
        ((TextView) add.findViewById(R.id.add_girl_topic_content_desc)).setText("Cosy ones, please.");
        add.findViewById(R.id.actionbar_custom_right_text).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return add;
    }

    @Test
    public void aWomanReadsVotesAndWritesInTheGirlsBlock() throws Exception {
        signInAs("u1001");
        Intent intent = ForumBlockTest.tapBlock(4);
        GirlTopicListActivity block = Robolectric.buildActivity(GirlTopicListActivity.class, intent).setup().get();
        await(() -> block.topics.size() == 1);

        block.listView.performItemClick(null, block.listView.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(block).getNextStartedActivityForResult().intent;
        GirlTopicActivity topic = Robolectric.buildActivity(GirlTopicActivity.class, opened).setup().get();
        await(() -> topic.topic != null);
        ((ViewGroup) topic.findViewById(R.id.post_detail_votes)).getChildAt(0).performClick();
        await(() -> ShadowToast.showedToast("投票成功"));

        writeAndPublish(block);
        await(() -> ShadowToast.showedToast("发布成功"));
        assertEquals(GirlTopicListActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(server.collection("posts").toString().contains("Books for rainy evenings"));
    }

    @Test
    public void publishingIsRefusedBelowTheLevelAndToMenAndAsksSignedOutUsersToSignIn() throws Exception {
        GirlTopicListActivity block = Robolectric.buildActivity(GirlTopicListActivity.class).setup().get();
        block.findViewById(R.id.actionbar_custom_right_text).performClick();
        AddGirlTopicActivity add = Robolectric.buildActivity(AddGirlTopicActivity.class, nextStarted()).setup().get();
        ((TextView) add.findViewById(R.id.add_girl_topic_content_title)).setText("Books for rainy evenings");
        ((TextView) add.findViewById(R.id.add_girl_topic_content_desc)).setText("Cosy ones, please.");
        add.findViewById(R.id.actionbar_custom_right_text).performClick();
        assertTrue(ShadowToast.showedToast("请登录后再发布"));

        signInAs("u1003");
        writeAndPublish(block);
        await(() -> ShadowToast.showedToast("很抱歉，您的等级不够"));

        signInAs("u1002");
        writeAndPublish(block);
        await(() -> ShadowToast.showedToast("女生专区，男生止步"));

        UserSession.setAccount(null);
        signInAs("ended");
        writeAndPublish(block);
        await(() -> ShadowToast.showedToast("身份认证失败，请重新登录后再发布"));
        ShadowLooper.idleMainLooper();
    }
}
