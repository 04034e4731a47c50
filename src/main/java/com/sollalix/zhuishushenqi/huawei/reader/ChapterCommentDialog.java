/*
 * Shows the comments on one chapter of a book in a dialog pinned to the bottom of the screen, with
 * "newest" and "hottest" tabs, paging and a box for posting a comment. onCreateView sizes the
 * window, wires the views and listeners, selects the newest tab and calls loadComments.
 * loadComments builds a fresh ChapterCommentParams for page 1 and hands it to CommentListApi with
 * a callback; loadMore reuses the same params with the next page number. The static methods take
 * the dialog as their first argument and change its views, sort, loading flag and request from
 * outside the instance. The comments list is kept in step with the list rows, offset by one row,
 * for reply selection.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.comment.CommentListApi;
import com.sollalix.zhuishushenqi.huawei.comment.SendCommentApi;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentParams;
import com.sollalix.zhuishushenqi.huawei.model.SendChapterCommentParams;
import com.sollalix.zhuishushenqi.huawei.ui.ChapterCommentAdapter;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.SendView2;

import java.util.ArrayList;

@NBSInstrumented
public class ChapterCommentDialog
  extends DialogFragment implements AdapterView.OnItemClickListener
{
  /**
   * Filled by the private constructor, or from the fragment arguments after recreation; both the
   * listing request and the posted comment carry it.
   */
  String bookId;
  String chapterId;
  private String chapterTitle;
  TextView commentCountView;
  int commentTotal;
  PullToRefreshListView commentListView;
  ProgressBar loadingView;
  LinearLayout emptyView;
  private ListView listView;
  /**
   * Added below the list as a loading row; it starts hidden, and showList hides it again.
   */
  View footerView;
  ChapterCommentAdapter adapter;
  private TextView titleView;
  /**
   * Set by loadComments and loadMore, cleared by clearLoading; onCreateView starts no first load
   * while it is true.
   */
  boolean loading;
  /**
   * 1 when the newest tab is selected and 2 for hottest; loadComments sends it as the order type.
   */
  int sortType;
  /**
   * Request of the current listing. A tab switch drops it, so it stays null until loadComments
   * builds a new one.
   */
  ChapterCommentParams params;
  TextView newestTab;
  TextView hottestTab;
  LinearLayout errorView;
  private ReplyListener replyListener;
  private int styleRes;
  View rootView;
  /**
   * Index i belongs to list row i + 1, as onItemClick shows.
   */
  ArrayList<ChapterCommentBean.ChapterInfo.CommentBean> comments = new ArrayList();
  PullToRefreshBase.OnLastItemVisibleListener refreshListener = new CommentPullRefreshListener(this);
  
  /**
   * Starts over from page 1 with the given order, replacing the current request.
   */
  static void reloadComments(ChapterCommentDialog dialog, int sortType)
  {
    dialog.loadComments(sortType);
  }
  
  /**
   * Does nothing without an account; the user id comes from the account passed in, not from the
   * session, and blog type 1 matches the listing request.
   */
  static void sendComment(ChapterCommentDialog dialog, Account account, String content)
  {
    if (account != null)
    {
      SendChapterCommentParams sendParams = new SendChapterCommentParams();
      sendParams.setBlogtype(1);
      sendParams.setBookid(dialog.bookId);
      sendParams.setUserid(account.getUser().getId());
      sendParams.setChapterid(dialog.chapterId);
      sendParams.setContent(content);
      SendCommentApi.send(new CommentPostCallback(dialog), sendParams);
    }
  }
  
  /**
   * Picks the success or error runnable and posts it to the UI thread; any exception, such as from
   * a fragment with no activity any more, is printed and dropped.
   */
  static void postSendResult(ChapterCommentDialog dialog, boolean success)
  {
    try
    {
      if (success) {
        dialog.getActivity().runOnUiThread(new CommentPostSuccessRunnable(new CommentPostCallback(dialog)));
      } else {
        dialog.getActivity().runOnUiThread(new CommentPostErrorRunnable(new CommentPostCallback(dialog)));
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }
  
  // Always resets the flag, whatever value is passed.
  static boolean clearLoading(ChapterCommentDialog dialog, boolean loading)
  {
    dialog.loading = false;
    return false;
  }
  
  /**
   * Highlights the hottest tab and makes it unclickable, so tapping the selected tab starts
   * nothing; the newest tab becomes clickable again.
   */
  static void selectHottestTab(ChapterCommentDialog dialog)
  {
    dialog.hottestTab.setTextColor(Color.parseColor("#F49194"));
    dialog.hottestTab.setTextSize(14.0F);
    dialog.hottestTab.setClickable(false);
    dialog.newestTab.setTextColor(Color.parseColor("#BDBDBD"));
    dialog.newestTab.setTextSize(12.0F);
    dialog.newestTab.setClickable(true);
    // Dropping params means the next loadComments builds a request with order 2 from page 1.
    dialog.sortType = 2;
    if (dialog.params != null) {
      dialog.params = null;
    }
  }
  
  /**
   * Reads the text of send_content2. A text of 101 characters shows the toast and gives false;
   * exactly 100 passes.
   */
  static boolean checkReplyLength(ChapterCommentDialog dialog)
  {
    boolean valid;
    if (((TextView)dialog.rootView.findViewById(R.id.send_content2)).getText().toString().length() > 100)
    {
      ActivityStack.showToast(dialog.getActivity(), "回复字数在100字以内");
      valid = false;
    }
    else
    {
      valid = true;
    }
    return valid;
  }
  
  /**
   * Empties the text of the send view's input and then hides the keyboard for it.
   */
  static void clearInput(ChapterCommentDialog dialog)
  {
    dialog.getInputView().setText("");
    UserSession.hideSoftInput(dialog.getActivity(), dialog.getInputView());
  }
  
  static void showList(ChapterCommentDialog dialog)
  {
    // Loading, empty, error and footer are all hidden before the list
    // is shown.
    dialog.loadingView.setVisibility(View.GONE);
    dialog.emptyView.setVisibility(View.GONE);
    dialog.errorView.setVisibility(View.GONE);
    dialog.footerView.setVisibility(View.GONE);
    dialog.commentListView.setVisibility(View.VISIBLE);
    // Ends the pull-to-refresh indicator, which a pull or setRefreshing started.
    dialog.commentListView.onRefreshComplete();
  }
  
  /**
   * Only the spinner and the empty view change; the list and the error view keep their visibility.
   */
  static void showEmpty(ChapterCommentDialog dialog)
  {
    dialog.loadingView.setVisibility(View.GONE);
    dialog.emptyView.setVisibility(View.VISIBLE);
  }
  
  static void loadMore(ChapterCommentDialog dialog)
  {
    dialog.loading = true;
    // Pages hold 20 comments and are numbered from 1.
    int page = dialog.comments.size() / 20 + 1;
    // With no current request, for example straight after a tab switch, no page is set and the
    // fetch is handed null.
    if (dialog.params != null) {
      dialog.params.setPageno(page);
    }
    CommentListApi.fetchCommentList(new ChapterCommentCallback(dialog), dialog.params);
  }
  
  /**
   * A system-recreated instance comes through here; onCreate takes bookId, chapterId,
   * chapterTitle and commentTotal back from the fragment arguments.
   */
  public ChapterCommentDialog() {}
  
  /**
   * Values go into fields and into fragment arguments, which a recreated instance keeps.
   */
  @SuppressLint({"ValidFragment"})
  private ChapterCommentDialog(String paramString1, String paramString2, String paramString3, int paramInt)
  {
    this.bookId = paramString1;
    this.chapterId = paramString2;
    this.chapterTitle = paramString3;
    this.commentTotal = paramInt;
    Bundle args = new Bundle();
    args.putString("bookId", paramString1);
    args.putString("chapterId", paramString2);
    args.putString("chapterTitle", paramString3);
    args.putInt("commentTotal", paramInt);
    setArguments(args);
  }
  
  public final void setReplyListener(ReplyListener paramReplyListener)
  {
    this.replyListener = paramReplyListener;
  }
  
  /**
   * The only way in to the private constructor, so every instance made here gets its values stored
   * in the arguments as well.
   */
  public static ChapterCommentDialog newInstance(String paramString1, String paramString2, String paramString3, int paramInt)
  {
    return new ChapterCommentDialog(paramString1, paramString2, paramString3, paramInt);
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // A fresh instance already has the values from the constructor; only a recreated one, which
    // has saved state, must read them back from the arguments.
    if (savedInstanceState != null)
    {
      this.bookId = getArguments().getString("bookId");
      this.chapterId = getArguments().getString("chapterId");
      this.chapterTitle = getArguments().getString("chapterTitle");
      this.commentTotal = getArguments().getInt("commentTotal");
    }
    boolean nightMode = UserSession.isNightMode(getActivity());
    if(nightMode)
    {
      this.styleRes = R.style.TocDialogDark;
    }
    else
    {
     this.styleRes = R.style.TocDialog;
    }
    // Style 1 is DialogFragment.STYLE_NO_TITLE; the theme follows night mode.
    setStyle(1, this.styleRes);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    try
    {
      // The parent is given for layout parameters only; attachToRoot is false because the dialog
      // adds the view itself.
      this.rootView = paramLayoutInflater.inflate(R.layout.dialog_chapter_comment, paramViewGroup, false);
      getDialog().requestWindowFeature(1);
      Window window = getDialog().getWindow();
      // Zero decor padding and a full width let the dialog span the screen; it is pinned to the
      // bottom.
      window.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      // Two thirds of the second element of the returned array: 1920 is shifted to 3840 and
      // divided to give 1280.
      params.height = (com.arcsoft.hpay100.b.c.r(getActivity())[1] << 1) / 3;
      params.gravity = Gravity.BOTTOM;
      params.windowAnimations = R.style.ChapterCommentDialogAnimation;
      window.setAttributes(params);
      // A ColorDrawable with no color is fully transparent, so only the layout's own background
      // shows.
      window.setBackgroundDrawable(new ColorDrawable());
      this.commentCountView = ((TextView)this.rootView.findViewById(R.id.chapter_comment_count));
      this.commentListView = ((PullToRefreshListView)this.rootView.findViewById(R.id.chapter_comment_list));
      this.commentListView.setOnRefreshListener(new CommentRefreshListener(this));
      this.loadingView = ((ProgressBar)this.rootView.findViewById(R.id.pb_loading));
      this.emptyView = ((LinearLayout)this.rootView.findViewById(R.id.chapter_comment_empty_view));
      this.errorView = ((LinearLayout)this.rootView.findViewById(R.id.chapter_comment_error_view));
      this.listView = this.commentListView.getRefreshableView();
      this.footerView = getActivity().getLayoutInflater().inflate(R.layout.loading_item2, null);
      this.listView.addFooterView(this.footerView);
      this.footerView.setVisibility(View.GONE);
      // The adapter is given the book id as well as the inflater.
      this.adapter = new ChapterCommentAdapter(getActivity(), getActivity().getLayoutInflater(), this.bookId);
      this.listView.setAdapter(this.adapter);
      this.listView.setOnItemClickListener(this);
      this.titleView = ((TextView)this.rootView.findViewById(R.id.chapter_title));
      this.newestTab = ((TextView)this.rootView.findViewById(R.id.newest));
      this.hottestTab = ((TextView)this.rootView.findViewById(R.id.hotest));
      // Sets sortType to 1 before the first load below reads it.
      selectNewestTab();
      this.newestTab.setOnClickListener(new CommentRefreshClickListener(this));
      this.hottestTab.setOnClickListener(new CommentReloadClickListener(this));
      TextView contentView = (TextView)this.rootView.findViewById(R.id.send_content2);
      UserSession.hideSoftInput(getActivity(), contentView);
      contentView.setText("");
      contentView.setHint("添加章评...");
      this.rootView.findViewById(R.id.commit2).setOnClickListener(new CommentSendClickListener(this, contentView));
      // The total comes from the arguments, not from the loaded list, and goes through a formatter
      // before the text suffix.
      this.commentCountView.setText(com.arcsoft.hpay100.b.c.d(this.commentTotal) + " 条讨论");
      this.titleView.setText(this.chapterTitle);
      if (!this.loading) {
        loadComments(this.sortType);
      }
      return this.rootView;
    }catch (Exception e){
      e.printStackTrace();
    }
    return null;
  }
  
  /**
   * Counterpart of selectHottestTab: the newest tab is highlighted and unclickable, the order
   * becomes 1 and the current request is dropped.
   */
  final void selectNewestTab()
  {
    this.newestTab.setTextColor(Color.parseColor("#F49194"));
    this.newestTab.setTextSize(14.0F);
    this.newestTab.setClickable(false);
    this.hottestTab.setTextColor(Color.parseColor("#BDBDBD"));
    this.hottestTab.setTextSize(12.0F);
    this.hottestTab.setClickable(true);
    this.sortType = 1;
    if (this.params != null) {
      this.params = null;
    }
  }
  
  /**
   * Takes the input from the SendView2 container, whereas checkReplyLength reads send_content2
   * from the root view.
   */
  final EditText getInputView()
  {
    SendView2 sendView = (SendView2)this.rootView.findViewById(R.id.bottom_container2);
    return sendView.getSendContent();
  }
  
  private void loadComments(int paramInt)
  {
    // The user id goes into the request only when the session is logged in and gives a non-empty
    // id.
    this.loading = true;
    String str = "";
    if (UserSession.isLoggedIn()) {
      str = UserSession.getUserId();
    }
    this.params = new ChapterCommentParams();
    if (!TextUtils.isEmpty(str)) {
      this.params.setUserid(str);
    }
    this.params.setBlogtype(1);
    this.params.setBookid(this.bookId);
    this.params.setChapterid(this.chapterId);
    this.params.setOrdertype(paramInt);
    this.params.setPageno(1);
    this.params.setPagesize(20);
    // Always page 1 of 20, matching the page size loadMore divides by.
    CommentListApi.fetchCommentList(new CommentLoadCallback(this), this.params);
  }
  
  public final void showError()
  {
    this.loadingView.setVisibility(View.GONE);
    this.errorView.setVisibility(View.VISIBLE);
    // A tap on the error view is the retry path.
    this.errorView.setOnClickListener(new CommentRefreshListener2(this));
  }
  
  public final void refreshList()
  {
    // Before onCreateView has run there is no list, and nothing happens.
    if (this.commentListView != null) {
      this.commentListView.setRefreshing();
    }
  }
  
  public void onDestroy()
  {
    super.onDestroy();
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    NBSEventTraceEngine.onItemClickEnter(paramView, paramInt,this);
    ChapterCommentBean.ChapterInfo.CommentBean comment;
    // Row 0 is skipped and every later row maps to the comment one place earlier, so row 3 selects
    // comments[2].
    if ((this.replyListener != null) && (paramInt > 0))
    {
      int i = paramInt - 1;
      if ((this.comments != null) && (i < this.comments.size()))
      {
        comment = this.comments.get(i);
        if (comment != null)
        {
          String userId = comment.getUserid();
          String commentId = comment.getId();
          // Only comments that the session allows a reply to, and that have an id, are passed to
          // the listener.
          if (UserSession.canReplyTo(userId)) {
            if (commentId != null) {
              this.replyListener.onReplySelected(commentId);
            }
          }
        }
      }
    }
    NBSEventTraceEngine.onItemClickExit();
  }
  
  /**
   * Receives the id of the comment the user chose to reply to.
   */
  static abstract interface ReplyListener
  {
    public abstract void onReplySelected(String paramString);
  }
}
