/*
 * Lets a signed-in user rate a book from zero to five whole stars and write a short comment of up
 * to 300 characters, then post it. On open it reads the book id from the intent. When an account
 * exists, it fetches the user's earlier comment for that book in the background and prefills the
 * stars and text; otherwise the form starts empty. Submitting checks for a rating and an account,
 * then asks for confirmation in a dialog. PostCommentTask reports the result by toast and
 * analytics, and on success posts an event and closes the screen.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.PauseEvent;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.PostShort;
import com.sollalix.zhuishushenqi.huawei.model.ReEditShortComment;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.StarBar;

import java.io.IOException;
import java.util.HashMap;

/**
 * 编辑并发表短评
 **/
public class EditShortCommentActivity extends BaseActivity
{
  StarBar starBar;
  EditText contentEdit;
  TextView scoreDesc;
  TextView numText;
  String bookId;
  /**
   * Whole-star score, 0 to 5; set from the loaded comment and again from the star bar on each
   * submit.
   */
  int rating;
  /**
   * Text of the previously posted comment, or null when the reply carried no doc.
   */
  private String docContent;

  // 需先打分并登录，确认后才发布
  static void submitComment(EditShortCommentActivity activity, EditText editText) {
    // The bar is set to integer marks in onCreate, so the cast loses nothing: three stars give
    // rating 3, and no stars gives 0, which leads to the reminder toast.
    activity.rating = (int) activity.starBar.getStarMark();
    if (activity.rating > 0) {
      UserSession.hideKeyboard(activity, editText);
      Account account = UserSession.getAccount();
      // Without an account nothing is sent; the user is asked to log in and the login screen
      // opens.
      if (account == null) {
        ActivityStack.showToast(activity, "请登录后再发布");
        activity.startActivity(AuthLoginActivity.createIntent(activity));
      } else {
        // submitComment itself sends no request; the token goes to the confirm listener of the
        // dialog built below.
        String token = account.getToken();
        uk.me.lewisdeane.ldialogs.f dialogBuilder = new uk.me.lewisdeane.ldialogs.f(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_waring_text, null);
        ((TextView) view.findViewById(R.id.waring_content)).setText(R.string.waring_dialog_topic);
        dialogBuilder.d = "发布";
        dialogBuilder.a(R.string.vote_ok, new PostConfirmListener(activity, token));
        dialogBuilder.b(R.string.cancel, new PostCancelListener(activity));
        dialogBuilder.a(view).b();
      }
    } else {
      ActivityStack.showToast(activity, "发布前请先打分哦~~");
    }
  }

  /**
   * book_id keys both the prefill request and the post.
   */
  public static Intent createIntent(Context paramContext, String bookId, String bookTitle) {
    return new IntentBuilder().setTarget(paramContext,
      EditShortCommentActivity.class)
      .putString("book_id", bookId)
      .putString("book_title", bookTitle).getIntent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.bookId = getIntent().getStringExtra("book_id");
    getIntent().getStringExtra("book_title");
    setContentView(R.layout.activity_edit_short_comment);
    initTitleWithAction(
      "编辑短评",
      "发送",
      new ShortCommentSubmitCallback(this));
    this.scoreDesc = ((TextView)findViewById(R.id.score_desc));

    this.starBar = ((StarBar)findViewById(R.id.star_bar));
    // Whole marks keep star values integral, which the int cast in submitComment and the switch in
    // updateScore rely on.
    this.starBar.setIntegerMark(true);
    this.starBar.setOnStarChangeListener(new StarRatingTextListener(this));
    this.contentEdit = ((EditText)findViewById(R.id.et_short_content));
    this.numText = ((TextView)findViewById(R.id.tv_edit_num));
    InputFilter[] filters = new InputFilter[1];
    filters[0] = new InputFilter.LengthFilter(300);
    this.contentEdit.setFilters(filters);
    this.contentEdit.addTextChangedListener(new ContentLengthWatcher(this));
    // Args for LoadCommentTask: [0] book id, [1] account token.
    String[] params = new String[2];
    params[0] = this.bookId;
    Account account = UserSession.getAccount();
    if(account != null) {
      String token = account.getToken();
      params[1] = token;
      // Prefill runs only for a signed-in user; the form stays at its layout defaults until
      // onPostExecute calls updateScore.
      new LoadCommentTask().start(params);
    }else{
      updateScore(0, null);
    }
  }
  /**
   * Sets the stars, the matching caption and the text box together; e.g. (3, null) shows three
   * stars, 值得一看 and an empty box. A score outside 0 to 5 leaves the caption as it was.
   */
  private void updateScore(int paramInt, String paramString)
  {
    this.starBar.setStarMark(paramInt);
    switch (paramInt)
    {
    default:
      break;
    case 0:
      this.scoreDesc.setText("打个分吧");
      break;
    case 1:
    	 this.scoreDesc.setText("浪费生命");
    	  break;
    case 2:
    	 this.scoreDesc.setText("打发时间");
    	  break;
    case 3:
    	 this.scoreDesc.setText("值得一看");
    	  break;
    case 4:
    	 this.scoreDesc.setText("非常喜欢");
    	  break;
    case 5:
    	 this.scoreDesc.setText("必看神作");
    	
    }
    this.contentEdit.setText(paramString);
  }

  /**
   * Posts the comment in the background behind a progress message. params collects analytics
   * fields across the background call and the result, then sends them once as event 273.
   */
  final class PostCommentTask extends ProgressTask {
    private HashMap<String, String> params = new HashMap<String, String>();
    private EditShortCommentActivity activity7;

    @Override
    public final Object loadInBackground(Object[] paramArgs)
    {
      // Expects four strings in the order postShortComment takes them; [1] and [2] are also logged
      // as param1 and param2.
      String[] arrayOfString = (String[])paramArgs;
      return postComment(arrayOfString);
    }

    @Override
    public final void onResult(Object paramObject)
    {
      PostShort post = (PostShort)paramObject;
      // A null reply comes from an IOException caught in postComment, so it is reported as a
      // network problem.
      if (post != null)
        if (post.isOk())
        {
          this.params.put("param4", "1");
          ActivityStack.showToast(  this.activity7,   "发布成功");

          AnalyticsTracker.onShortCommentPosted(activity7);
          AnalyticsTracker.trackEvent(activity7, "书籍详情页-短评数据");
          EventBus.getInstance().post(new PauseEvent());
          activity7.finish();
        }
        else {
        	// Only these three coded failures leave param4 unset: an invalid token opens the login
        	// flow, and a low level or a ban shows a message. Any other code counts as a failed
        	// post with param4 set to 0.
        	if ("TOKEN_INVALID".equals(post.getCode())) {
	          AuthLoginActivity.startLogin(activity7);
	        } else if ("LV_NOT_ENOUGH".equals(post.getCode())) {
	          ActivityStack.showToast(activity7, "很抱歉，您的等级不够");
            } else if ("FORBIDDEN".equals(post.getCode())) {
              // A ban shows the server's message when one is given, otherwise the forbidden_tips
              // string.
              String msg = post.getMsg();
              if (msg != null) {
            	  ActivityStack.showToast(activity7, msg);
              } else {
            	  ActivityStack.showToastRes(activity7,(R.string.forbidden_tips) );
              }
            }else{
            	 this.params.put("param4", "0");
                 ActivityStack.showToast(  this.activity7,   "发布失败，请重试");
            }
        	
	      }
		 else{
			 this.params.put("param4", "0");
             ActivityStack.showToast(  this.activity7,   "发布失败，请检查网络或稍后再试");
		 }
          // Sent for every outcome, including a null reply.
          UserSession.reportEvent(this.activity7, "273", UserSession.getUserId(), null, this.params);
	     
    }
    /**
     * The progress text is always post_publish_loading. activity7 is the enclosing activity that
     * toasts and finish() act on.
     */
    public PostCommentTask(Activity activity, int messageId) {
      super(activity, R.string.post_publish_loading);
      activity7 = EditShortCommentActivity.this;
    }

    private PostShort postComment(String[]paramArgs)
    {
      PostShort post = null;
      try
      {
       
        // param1 and param2 are stored only after the call returns, so an IOException leaves them
        // out of the report as well as yielding null.
        post = ApiClient.getInstance().postShortComment(paramArgs[0], paramArgs[1], paramArgs[2], paramArgs[3]);
        HashMap<String, String> params = this.params;
        String str = paramArgs[1];
        params.put("param1", str);
        params = this.params;
        str = paramArgs[2];
        params.put("param2", str);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      return post;
    }
  }

  /**
   * Fetches the user's existing short comment for this book so the form opens prefilled for
   * re-editing.
   */
  final class LoadCommentTask extends BaseAsyncTask
  {
    private EditShortCommentActivity activity;

    private LoadCommentTask() {
      super();
      activity = EditShortCommentActivity.this;
    }

    @Override
    protected final Object doInBackground(Object[] paramArgs) {
      return fetchComment((String[])paramArgs);
    }
    @Override
    protected final void onPostExecute(Object result) {
      ReEditShortComment comment = (ReEditShortComment)result;
      super.onPostExecute(comment);
      // A failed or missing reply resets the form to zero stars and empty text.
      if ((comment != null) && (comment.isOk()))
      {
        this.activity.rating = comment.getRating();
        // A reply without a doc keeps its rating but clears docContent, which empties the text
        // box.
        if (comment.getDoc() != null) {
          this.activity.docContent = comment.getDoc().getContent();
        }
        else {
          this.activity.docContent = null;
        }
        this.activity.updateScore(this.activity.rating, this.activity.docContent);
      }
      else {
        this.activity.updateScore(0, null);
      }
    }

    private ReEditShortComment fetchComment(String[] paramArgs) {
      ReEditShortComment comment = null;
      try {
        comment = ApiClient.getInstance().getReEditShortComment(paramArgs[0], paramArgs[1]);
      } catch (IOException e) {
        // Errors are printed and swallowed; the null result takes the reset branch in
        // onPostExecute.
        e.printStackTrace();
      }
      return comment;
    }
  }
}
