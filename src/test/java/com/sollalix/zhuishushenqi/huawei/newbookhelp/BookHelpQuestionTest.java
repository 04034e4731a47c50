package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListAdapter;

import com.sollalix.zhuishushenqi.huawei.R;
import com.google.gson.JsonParser;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.event.CloseEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpAnswers;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BookHelpQuestionTest {

    @Test
    public void aQuestionListsItsAnswersHottestOrNewestAndIsFollowedAndReported() throws Exception {
        signInAs("u1002");
        NewBookHelpQuestionDetailActivity question = BookHelpFlow.openQuestion(3);
        assertEquals("q02", question.questionId);
        ListAdapter answers = ReflectionHelpers.getField(question, "adapter");
        await(() -> answers.getCount() == 2);
        assertEquals("a01", ((NewBookHelpAnswers.AnswersBean) answers.getItem(0)).getId());

        question.newestTab.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> "a02".equals(((NewBookHelpAnswers.AnswersBean) answers.getItem(0)).getId()));

        question.headerFollowCheck.performClick();
        await(() -> TestMyApplication.server.collection("helpfollows").toString().contains("\"question\":\"q02\""));

        View header = ReflectionHelpers.getField(question, "questionHeader");
        header.findViewById(R.id.resort_more).performClick();
        question.morePopup.getContentView().findViewById(R.id.report_tv).performClick();
        await(() -> TestMyApplication.server.collection("reports").toString().contains("\"id\":\"q02\""));
    }

    @Test
    public void aQuestionReloadedAfterAnAnswerIsPostedShowsItsFirstAnswersAgain() throws Exception {
        signInAs("u1002");
        for (int i = 0; i < 10; i++) {
            TestMyApplication.server.collection("helpanswers").add(JsonParser.parseString("{\"_id\": \"x" + i
                    + "\", \"question\": \"q02\", \"author\": \"u1003\", \"content\": \"Another.\", \"upvoteCount\": 0, \"created\": \"2026-11-04T09:00:00.000Z\"}"));
        }
        NewBookHelpQuestionDetailActivity question = BookHelpFlow.openQuestion(3);
        ListAdapter answers = ReflectionHelpers.getField(question, "adapter");
        await(() -> answers.getCount() == 10);
        Object firstLoad = ReflectionHelpers.getField(question, "refreshTask");

        EventBus.getInstance().post(new CloseEvent());
        await(() -> ReflectionHelpers.getField(question, "refreshTask") != firstLoad
                && ((AsyncTask<?, ?, ?>) ReflectionHelpers.getField(question, "refreshTask")).getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(10, answers.getCount());
        assertEquals("a01", ((NewBookHelpAnswers.AnswersBean) answers.getItem(0)).getId());
    }

    /** The question's menu, opened; its delete row shows only to the author and book help's moderators. */
    private static View menuOf(NewBookHelpQuestionDetailActivity question) throws Exception {
        ListAdapter answers = ReflectionHelpers.getField(question, "adapter");
        await(() -> answers.getCount() > 0);
        View header = ReflectionHelpers.getField(question, "questionHeader");
        header.findViewById(R.id.resort_more).performClick();
        return question.morePopup.getContentView();
    }

    @Test
    public void onlyTheAuthorOrAModeratorOfBookHelpDeletesAQuestion() throws Exception {
        signInAs("u1001");
        assertEquals(View.GONE, menuOf(BookHelpFlow.openQuestion(3)).findViewById(R.id.delete_ll).getVisibility());

        // q02's author deletes it
        signInAs("u1002");
        NewBookHelpQuestionDetailActivity own = BookHelpFlow.openQuestion(3);
        menuOf(own).findViewById(R.id.delete_ll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(own::isFinishing);
        assertEquals(1001, shadowOf(own).getResultCode());
        assertFalse(TestMyApplication.server.collection("helpquestions").toString().contains("\"q02\""));

        // a moderator deletes another's question (q04, the hottest now)
        signInAs("u1003", "help");
        NewBookHelpQuestionDetailActivity other = BookHelpFlow.openQuestion(0);
        assertEquals("q04", other.questionId);
        menuOf(other).findViewById(R.id.delete_ll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(other::isFinishing);
        assertFalse(TestMyApplication.server.collection("helpquestions").toString().contains("\"q04\""));
    }
}
