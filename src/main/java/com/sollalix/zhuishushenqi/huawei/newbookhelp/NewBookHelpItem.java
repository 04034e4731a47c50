/*
 * Binds one question-list row: bindData fills the row from a question bean through the view slots
 * declared in getViewIds and attaches a listener to each action. The listeners are separate
 * classes that read this adapter's context, activity and tabType. For follow, unfollow and upvote
 * they start the inner FollowTask, UnfollowTask or PraiseTask. Each task calls the API off the
 * main thread with an id and the session token, then shows a success or failure toast. tabType
 * tells each listener which list the row belongs to, so it logs the matching analytics event.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.AttentionChangedEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.AttentionResult;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.model.PriseAnswerResult;
import com.sollalix.zhuishushenqi.huawei.model.QuestionDetailBean;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.LinkifyTextView;
import com.sollalix.zhuishushenqi.huawei.widget.TagsLayout;

import java.io.IOException;
import java.util.List;

public final class NewBookHelpItem extends BaseListAdapter
{
    /**
     * QuestionItemClickListener uses this activity to start the question detail for a result; the
     * other listeners start activities from context.
     */
    Activity activity;
    /**
     * Taken from the inflater, so listeners and tasks start activities and show toasts in the
     * inflater's context.
     */
    Context context;
    /**
     * The list kind passed in by the caller. The listeners switch on values 0 to 4 to pick an
     * analytics event, and a value a listener does not list logs nothing.
     */
    int tabType;

    public NewBookHelpItem(LayoutInflater inflater, int tabType, Activity activity)
    {
        super(inflater, R.layout.newbookhelp_item);
        this.context = inflater.getContext();
        this.tabType = tabType;
        this.activity = activity;
    }

    @Override
    protected final void bindData(int position, Object data)
    {
        // Rows are bound from QuestionsBean objects, so any other data type fails this cast.
        NewBookHelpQuestonBean.QuestionsBean question = (NewBookHelpQuestonBean.QuestionsBean)data;
        // The plain title is set first, so the row keeps a title even if the highlight step below
        // throws.
        setText(0, question.getTitle());

        List<QuestionDetailBean.QuestionBean.TagListBean> tagList = question.getTagList();
        // A null or empty tag list hides the whole tag container in slot 15 instead of leaving an
        // empty strip.
        if ((tagList != null) && (tagList.size() != 0))
        {
            setGone(15, false);
            LayoutInflater inflater = LayoutInflater.from(this.context);
            setGone(16, false);
            int tagCount = tagList.size();
            int tagSize = com.arcsoft.hpay100.b.c.a(this.context, 5.0F);
            TagsLayout tagsLayout = (TagsLayout)findView(16, View.class).findViewById(R.id.tags_layout_empty);
            int[] backgrounds = new int[7];
            // The dark drawables are used when the call with the customer_night_theme key and a
            // false default returns true; in both palettes, entry 6 repeats entry 0.
            if (com.arcsoft.hpay100.b.c.a(this.context, "customer_night_theme", false))
            {
                backgrounds[0] = R.drawable.bg_book_info_tag1_dark;
                backgrounds[1] = R.drawable.bg_book_info_tag2_dark;
                backgrounds[2] = R.drawable.bg_book_info_tag3_dark;
                backgrounds[3] = R.drawable.bg_book_info_tag4_dark;
                backgrounds[4] = R.drawable.bg_book_info_tag5_dark;
                backgrounds[5] = R.drawable.bg_book_info_tag6_dark;
                backgrounds[6] = R.drawable.bg_book_info_tag1_dark;
            }
            else
            {
                backgrounds[0] = R.drawable.bg_book_info_tag1;
                backgrounds[1] = R.drawable.bg_book_info_tag2;
                backgrounds[2] = R.drawable.bg_book_info_tag3;
                backgrounds[3] = R.drawable.bg_book_info_tag4;
                backgrounds[4] = R.drawable.bg_book_info_tag5;
                backgrounds[5] = R.drawable.bg_book_info_tag6;
                backgrounds[6] = R.drawable.bg_book_info_tag1;
            }
            // Row views are reused, so the tags of a previously bound question are removed before
            // the new ones are added.
            tagsLayout.removeAllViews();
            // Tag backgrounds cycle through the seven entries above
            int backgroundIndex = 0;
            for (int i = 0; i < tagCount; i++)
            {
                TextView tagView = (TextView)inflater.inflate(R.layout.book_info_tags_item, tagsLayout, false).findViewById(R.id.tag_text);
                tagView.setTextColor(Color.parseColor("#ffffff"));
                QuestionDetailBean.QuestionBean.TagListBean tag = tagList.get(i);
                tagView.setText(tag.getName());
                // Wraps the palette index. With 9 tags the indices run 0 to 6 and then 0 and 1, so
                // the eighth and ninth tags reuse the first two backgrounds.
                if (backgroundIndex >= 7)
                    backgroundIndex = 0;
                tagView.setBackgroundResource(backgrounds[backgroundIndex]);
                // Each tag opens the search screen for its own name.
                tagView.setOnClickListener(new TagClickListener(this, tag));
                tagsLayout.addView(tagView, new ViewGroup.LayoutParams(tagSize, tagSize));
                backgroundIndex++;
            }
        }
        else
        {
            setGone(15, true);
        }

        NewBookHelpQuestonBean.QuestionsBean.BestAnswerBean bestAnswer = question.getBestAnswer();
        // Looked up before the answer branches because the no-answer branch hides it; the
        // answer-count block at the end then sets its final visibility either way.
        TextView answerCountView = findView(11, TextView.class);
        try
        {
            // If getHighlight() returns null, the exception is caught and the plain title stays.
            // When highlight titles exist, the title is set again to the result of
            // UserSession.highlight.
            String[] highlightTitle = question.getHighlight().getTitle();
            if ((highlightTitle != null) && (highlightTitle.length > 0))
                setText(0, UserSession.highlight(question.getTitle(), highlightTitle));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        TextView readCountView = findView(17, TextView.class);
        // With a best answer, the author line, the content and the upvote area (slots 1, 2 and 5)
        // are shown and the answer prompt (slot 8) is hidden. Without one the reverse happens, and
        // the prompt becomes the way into AddAnswerActivity.
        if (bestAnswer != null)
        {
            setGone(1, false);
            setGone(2, false);
            setGone(5, false);
            setGone(8, true);
            if (bestAnswer.getAuthor() != null)
            {
                setText(1, bestAnswer.getAuthor().getNickname() + " \u56de\u7b54\u4e86\u95ee\u9898");
                String content = com.arcsoft.hpay100.b.c.i(bestAnswer.getContent());
                LinkifyTextView contentView = findView(2, LinkifyTextView.class);
                // The content view is given both author ids only when the question itself has an
                // author.
                if (question.getAuthor() != null)
                    contentView.setQuestionUserAndAnswerUser(question.getAuthor().get_id(), bestAnswer.getAuthor().get_id());
                contentView.setLinkifyText(content, false, false);
                contentView.setOnClickListener(new AnswerClickListener(this, bestAnswer, question));
                // The same content also goes into slot 14, with the last flag true; only slot 2
                // gets the listener that opens the answer detail.
                findView(14, LinkifyTextView.class).setLinkifyText(content, false, true);
                com.arcsoft.hpay100.b.c.g(MyApplication.getInstance(), "shuhuang_title", question.getTitle());
                com.arcsoft.hpay100.b.c.g(MyApplication.getInstance(), "shuhuang_position", "" + position);
                TextView upvoteCountView = findView(4, TextView.class);
                // A zero upvote count hides the count text instead of showing 0;
                // UpvoteClickListener2 makes the text visible again after a tap.
                if (bestAnswer.getUpvoteCount() == 0)
                {
                    upvoteCountView.setVisibility(View.GONE);
                }
                else
                {
                    upvoteCountView.setVisibility(View.VISIBLE);
                    upvoteCountView.setText(String.format("%s ", com.arcsoft.hpay100.b.c.d(bestAnswer.getUpvoteCount())));
                }
                CheckBox upvoteBox = findView(3, CheckBox.class);
                // An answer the user has already upvoted gets a checked, disabled box, so it
                // cannot be upvoted again from the list. Both branches set all three states
                // because row views are reused.
                if (bestAnswer.isIsUpvote())
                {
                    upvoteBox.setChecked(true);
                    upvoteBox.setEnabled(false);
                    upvoteBox.setClickable(false);
                }
                else
                {
                    upvoteBox.setChecked(false);
                    upvoteBox.setEnabled(true);
                    upvoteBox.setClickable(true);
                }
                upvoteBox.setOnClickListener(new UpvoteClickListener2(this, upvoteBox, upvoteCountView, bestAnswer));
            }
        }
        else
        {
            setGone(1, true);
            setGone(2, true);
            setGone(5, true);
            setGone(8, false);
            // The answer prompt is the only answer action for an unanswered question; its listener
            // checks login before opening the editor.
            findView(8, LinearLayout.class).setOnClickListener(new AnswerButtonListener(this, question));
            answerCountView.setVisibility(View.GONE);
        }

        TextView followCountView = findView(10, TextView.class);
        followCountView.setText(String.format("%s \u4EBA\u5173\u6CE8\u95EE\u9898", com.arcsoft.hpay100.b.c.d(question.getFollowCount())));
        CheckBox followBox = findView(9, CheckBox.class);
        // The box is set from the bean on every bind, so a reused row does not carry over another
        // question's follow state.
        followBox.setChecked(question.isIsFollow());
        followBox.setOnClickListener(new FollowClickListener(this, followBox, followCountView, question));

        readCountView.setText(String.format("%s \u4EBA\u67E5\u770B", com.arcsoft.hpay100.b.c.d(question.getReadCount())));

        // For example, 3 answers shows the count text and 0 hides it; this overrides whatever the
        // branches above did.
        if (question.getAnswerCount() > 0)
        {
            answerCountView.setVisibility(View.VISIBLE);
            answerCountView.setText(String.format("\u5171 %s \u4EBA\u56DE\u7B54", com.arcsoft.hpay100.b.c.d(question.getAnswerCount())));
        }
        else
        {
            answerCountView.setVisibility(View.GONE);
        }
        // The answer count opens the question detail with a plain startActivity, while a tap on
        // the whole row (slot 13) goes through QuestionItemClickListener, which starts the detail
        // for a result.
        answerCountView.setOnClickListener(new QuestionClickListener(this, question));
        findView(13, LinearLayout.class).setOnClickListener(new QuestionItemClickListener(this, question));
    }

    // Views referenced by index in bindData
    @Override
    protected final int[] getViewIds()
    {
        // Each slot number is a position in this array, so reordering the entries changes which
        // view every index in bindData refers to.
        int[] viewIds = new int[18];
        viewIds[0] = R.id.title;
        viewIds[1] = R.id.author;
        viewIds[2] = R.id.content;
        viewIds[3] = R.id.prise;
        viewIds[4] = R.id.prise_count;
        viewIds[5] = R.id.prise_view;
        viewIds[6] = R.id.answer;
        viewIds[7] = R.id.answer_count;
        viewIds[8] = R.id.answer_view;
        viewIds[9] = R.id.attention;
        viewIds[10] = R.id.attention_count;
        viewIds[11] = R.id.other_answers;
        viewIds[12] = R.id.attention_view;
        viewIds[13] = R.id.item;
        viewIds[14] = R.id.content2;
        viewIds[15] = R.id.ll_tags_container_empty;
        viewIds[16] = R.id.book_info_tags_root_empty;
        viewIds[17] = R.id.look_answers;
        return viewIds;
    }

    /**
     * Follows a question in the background. start must be given the question id first and the
     * token second.
     */
    final class FollowTask extends BaseAsyncTask
    {
        private Context context;

        public FollowTask(NewBookHelpQuestonBean.QuestionsBean question, Context context)
        {
            this.context = context;
        }

        @Override
        protected final Object doInBackground(Object[] params)
        {
            return sendFollow((String[])params);
        }

        @Override
        protected final void onPostExecute(Object resultObject)
        {
            AttentionResult result = (AttentionResult)resultObject;
            super.onPostExecute(result);
            // A null result means the request threw IOException; a null result and a response that
            // is not ok both show the failure toast.
            if ((result != null) && (result.isOk()))
                Toast.makeText(this.context, "关注成功，请在'我-书荒互助'中查看", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this.context, "关注问题失败", Toast.LENGTH_SHORT).show();
        }

        private AttentionResult sendFollow(String... params)
        {
            AttentionResult result;
            try
            {
                ApiClient.getInstance();
                result = ApiClient.getApi().followQuestion(params[0], params[1]);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                result = null;
            }
            return result;
        }
    }

    /**
     * Upvotes an answer in the background. start takes the answer id first and the token second,
     * which is the order UpvoteClickListener2 uses.
     */
    final class PraiseTask extends BaseAsyncTask
    {
        private Context context;

        public PraiseTask(NewBookHelpQuestonBean.QuestionsBean.BestAnswerBean bestAnswer, Context context)
        {
            this.context = context;
        }

        @Override
        protected final Object doInBackground(Object[] params)
        {
            return sendPraise((String[])params);
        }

        @Override
        protected final void onPostExecute(Object resultObject)
        {
            PriseAnswerResult result = (PriseAnswerResult)resultObject;
            super.onPostExecute(result);
            // A null result, from an IOException, gets the same failure toast as a response that
            // is not ok.
            if ((result != null) && (result.isOk()))
                Toast.makeText(this.context, "点赞成功", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this.context, "点赞失败", Toast.LENGTH_SHORT).show();
        }

        private PriseAnswerResult sendPraise(String... params)
        {
            PriseAnswerResult result;
            try
            {
                ApiClient.getInstance();
                result = ApiClient.getApi().priseAnswer(params[0], params[1]);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                result = null;
            }
            return result;
        }
    }

    /**
     * Unfollows a question in the background, with the question id and token passed to start in
     * that order.
     */
    final class UnfollowTask extends BaseAsyncTask
    {
        private Context context;

        public UnfollowTask(NewBookHelpQuestonBean.QuestionsBean question, Context context)
        {
            this.context = context;
        }

        @Override
        protected final Object doInBackground(Object[] params)
        {
            return sendUnfollow((String[])params);
        }

        @Override
        protected final void onPostExecute(Object resultObject)
        {
            AttentionResult result = (AttentionResult)resultObject;
            super.onPostExecute(result);
            if ((result != null) && (result.isOk()))
            {
                // Unlike FollowTask, this task posts an AttentionChangedEvent to the default
                // EventBus, and only when the server answers ok.
                EventBus.getDefault().post(new AttentionChangedEvent());
                Toast.makeText(this.context, "已取消关注", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(this.context, "取消关注失败", Toast.LENGTH_SHORT).show();
            }
        }

        private AttentionResult sendUnfollow(String... params)
        {
            AttentionResult result;
            try
            {
                ApiClient.getInstance();
                result = ApiClient.getApi().unfollowQuestion(params[0], params[1]);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                result = null;
            }
            return result;
        }
    }
}
