/*
 * Binds each answer of a book-help question into a list row: author avatar, name, level, time,
 * content, upvote state and comment count. Each clickable part gets a listener that reads this
 * adapter's package-visible fields. The constructor sets the context, sort type, answer count and
 * activity once, and the listeners read them later on every click. Upvotes go through the inner
 * PriseAnswerTask, which sends the request in the background and reports the outcome with a toast.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpAnswers;
import com.sollalix.zhuishushenqi.huawei.model.PriseAnswerResult;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.CircularSmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.widget.LinkifyTextView;

import java.io.IOException;

public final class AnswerItemAdapter extends BaseListAdapter {
  /**
   * Taken from the inflater; the listeners use it to start activities and show toasts.
   */
  Context context;
  /**
   * The detail listeners read this to pick which analytics event to record.
   */
  String sortType;
  int answerCount;
  /**
   * Needed by the row listener, which starts the detail page for a result.
   */
  Activity activity;
  /**
   * Passed to the content view together with each answer author's id.
   */
  private String questionUserId;

  /**
   * The position in this array is the index that findView and setText use in bindView: 0 is the
   * avatar, 4 the main content, 9 the row container and 10 the second content view. Reordering it
   * breaks every lookup below.
   */
  protected final int[] getViewIds() {
    return new int[] { R.id.answer_author_avator, R.id.answer_author_name, R.id.answer_author_level, R.id.update_time, R.id.answer_desc, R.id.prise_view, R.id.prise, R.id.prise_count, R.id.comment, R.id.newbookhelp_answer_item, R.id.answer_desc_2 };
  }

  /**
   * Called once per row; the cast assumes the list holds only NewBookHelpAnswers.AnswersBean
   * items.
   */
  protected final void bindView(int index, Object value)
  {
    NewBookHelpAnswers.AnswersBean answersBean = (NewBookHelpAnswers.AnswersBean) value;

    // The image URL is the service image base, then the author's avatar path, then an -avatars
    // suffix. The default avatar drawable is passed in case the image is not shown.
    String avatar = ApiService.IMG_BASE_URL + answersBean.getAuthor().getAvatar() + "-avatars";
    CircularSmartImageView imageView = findView(0, CircularSmartImageView.class);
    imageView.setImageUrl(avatar, R.drawable.avatar_default);
    imageView.setOnClickListener(new AnswerAuthorClickListener(this, answersBean));

    setText(1, answersBean.getAuthor().getNickname());
    setText(2, answersBean.getAuthor().getLv() + "");
    setText(3, TimeUtil.formatTime(TimeUtil.parseDate(answersBean.getCreated())));
    String content = com.arcsoft.hpay100.b.c.i(answersBean.getContent());

    // Both content views get the same text; they differ only in the last flag passed to
    // setLinkifyText.
    findView(4, LinkifyTextView.class).setQuestionUserAndAnswerUser(this.questionUserId, answersBean.getAuthor().get_id());
    findView(4, LinkifyTextView.class).setLinkifyText(content, false, false);
    findView(10, LinkifyTextView.class).setLinkifyText(content, false, true);

    CheckBox likeCheckBox = findView(6, CheckBox.class);
    TextView likeCountText = findView(7, TextView.class);
    likeCountText.setText(String.format("", new Object[] { com.arcsoft.hpay100.b.c.d(answersBean.getUpvoteCount()) }));
    // An answer the user already upvoted gets a checked, locked box, so it cannot be upvoted
    // twice. The else branch resets all three states, so a box locked in an earlier bind of the
    // same views is opened again.
    if (answersBean.isIsUpvote())
    {
      likeCheckBox.setChecked(true);
      likeCheckBox.setEnabled(false);
      likeCheckBox.setClickable(false);
    }
    else
    {
      likeCheckBox.setChecked(false);
      likeCheckBox.setEnabled(true);
      likeCheckBox.setClickable(true);
    }

    // New listeners are created on every bind, so each one holds the answer now shown in this row.
    likeCheckBox.setOnClickListener(new UpvoteClickListener(this, likeCheckBox, likeCountText, answersBean));

    TextView commentCountText = findView(8, TextView.class);
    commentCountText.setText(answersBean.getCommentCount() + "");
    commentCountText.setOnClickListener(new AnswerDetailClickListener(this, answersBean));

    // Tapping the row opens the detail page for a result, while tapping the comment count opens it
    // without one.
    findView(9, LinearLayout.class).setOnClickListener(new AnswerDetailResultClickListener(this, answersBean));
  }

  /**
   * The row layout is fixed here; the context comes from the inflater rather than from the
   * activity argument.
   */
  public AnswerItemAdapter(LayoutInflater inflater, String sortType, int answerCount, Activity activity, String questionUserId)
  {
    super(inflater, R.layout.newbookhelp_answer_detail_item);
    this.context = inflater.getContext();
    this.sortType = sortType;
    this.answerCount = answerCount;
    this.activity = activity;
    this.questionUserId = questionUserId;
  }

  /**
   * Sends one upvote request; start must be given the answer id and then the token, in that order.
   */
  final class PriseAnswerTask extends BaseAsyncTask
  {
    private Context context;

    /**
     * An IOException is printed and yields null, which onPostExecute treats as failure.
     */
    protected final Object doInBackground(Object[] params) {
      String[] args = (String[])params;
      PriseAnswerResult priseAnswerResult = null;
      try
      {
        ApiClient.getInstance();
        String answerId = args[0];
        String token = args[1];
        priseAnswerResult = ApiClient.getApi().priseAnswer(answerId, token);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      return priseAnswerResult;
    }

    /**
     * Only a non-null result whose isOk is true gets the success toast; null and not-ok results
     * share the other branch.
     */
    protected final void onPostExecute(Object result) {
      PriseAnswerResult priseAnswerResult = (PriseAnswerResult)result;
      super.onPostExecute(priseAnswerResult);
      if ((priseAnswerResult != null) && (priseAnswerResult.isOk()))
      {
        Toast.makeText(this.context, "", Toast.LENGTH_SHORT).show();
      }
      else
      {
        Toast.makeText(this.context, "", Toast.LENGTH_SHORT).show();
      }
    }
    /**
     * Only the context is kept; the toasts in onPostExecute use it.
     */
    public PriseAnswerTask(NewBookHelpAnswers.AnswersBean answersBean, Context context) {
      this.context = context;
    }
  }
}
