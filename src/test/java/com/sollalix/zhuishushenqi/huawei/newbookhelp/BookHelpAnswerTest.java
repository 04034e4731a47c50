package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.model.PostComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BookHelpAnswerTest {

    @Test
    public void anAnswerIsUpvotedItsCommentRepliedToAndItIsReportedAndDeletedByItsAuthor() throws Exception {
        signInAs("u1001");
        NewBookHelpFirstPageActivity2 page = BookHelpFlow.openBookHelp();
        // q02's best answer, a01 (u1001's), in the hot tab
        BookHelpFlow.hotQuestionRow(page, 3).findViewById(R.id.content).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        NewBookHelpAnswerDetailActivity answer = Robolectric.buildActivity(NewBookHelpAnswerDetailActivity.class, intent).setup().get();
        ListView list = (ListView) answer.findViewById(R.id.content_list);
        // newest first, under the answer and its most liked comment
        await(() -> list.getAdapter().getCount() == 2 + 2);
        assertEquals("c01", ((PostComment) list.getItemAtPosition(3)).get_id());
        assertEquals("共2条评论", ((TextView) answer.findViewById(R.id.comment_count)).getText().toString());

        answer.praiseCheckBox.performClick();
        await(() -> TestMyApplication.server.collection("helpupvotes").toString().contains("\"answer\":\"a01\""));

        // a reply to the first floor: its menu's reply
        list.getAdapter().getView(3, null, list).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) answer.findViewById(R.id.post_input)).setText("Same here.");
        answer.findViewById(R.id.post_send).performClick();
        await(() -> "Same here.".equals(((PostComment) list.getItemAtPosition(2)).getContent()));
        PostComment reply = (PostComment) list.getItemAtPosition(2);
        assertEquals(3, reply.getFloor());
        assertEquals("c01", reply.getReplyTo().get_id());
        assertTrue(TestMyApplication.server.collection("comments").toString().matches(".*\"content\":\"Same here.\"[^}]*\"replyTo\":\"c01\".*"));

        answer.moreButton.performClick();
        answer.moreMenu.getContentView().findViewById(R.id.report_tv).performClick();
        await(() -> TestMyApplication.server.collection("reports").toString().contains("\"id\":\"a01\""));

        answer.moreButton.performClick();
        answer.moreMenu.getContentView().findViewById(R.id.delete_ll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(answer::isFinishing);
        assertEquals(1001, shadowOf(answer).getResultCode());
    }
}
