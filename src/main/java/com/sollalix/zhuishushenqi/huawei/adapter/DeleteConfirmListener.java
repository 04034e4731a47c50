/*
 * Runs when the delete choice of the tweet delete dialog is picked. It starts a
 * TweetAdapter.DeleteTweetTask with the session token and the tweet id. It then records the row
 * view and the tweet on the adapter as pendingDeleteView and pendingDeleteTweet.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

@NBSInstrumented
final class DeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  private DeleteTweetClickListener listener;

  DeleteConfirmListener(DeleteTweetClickListener paramDeleteTweetClickListener)
  {
    this.listener = paramDeleteTweetClickListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    TweetAdapter.DeleteTweetTask task = this.listener.owner.new DeleteTweetTask(this.listener.owner.activity);
    // UserSession.getAccount() is dereferenced with no null check, so this needs a logged-in
    // account.
    String[] params = { UserSession.getAccount().getToken(), this.listener.tweet.get_id() };
    // AsyncTask instances are started through the NBS instrumentation helper. Anything else is
    // executed directly.
    if (!(task instanceof AsyncTask)) {
      task.execute(params);
    } else {
      NBSAsyncTaskInstrumentation.execute((AsyncTask)task, params);
    }
    // remember what is being deleted for when the task finishes
    this.listener.owner.pendingDeleteView = this.listener.holder.rootView;
    this.listener.owner.pendingDeleteTweet = this.listener.tweet;
  }
}
