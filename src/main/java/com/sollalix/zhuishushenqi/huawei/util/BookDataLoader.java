/*
 * Loads book details, the user's short-review rating, book summaries and UGC recommendations off
 * the main thread and hands each result to one shared listener. Each public load call starts a new
 * task whose doInBackground fetches from ApiClient.getApi() and whose onPostExecute filters the
 * result and calls the matching listener method. The comment and summary loads also send the token
 * from UserSession. The listener should be set before a load starts, because it is read only when
 * the result arrives.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.model.ReEditShortComment;
import com.sollalix.zhuishushenqi.huawei.model.RecommendUgcRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.io.IOException;
import java.util.List;

/**
 * 书籍相关数据加载单例
 * 异步加载书籍信息、评分、书籍列表和 UGC 推荐，结果通过监听器回调。
 */
public final class BookDataLoader {
  /**
   * Created lazily by getInstance with no locking.
   */
  private static BookDataLoader instance;
  /**
   * Shared by every task, so a later setListener call redirects results from loads already
   * running.
   */
  private Listener listener;

  /**
   * 设置监听器
   *
   * @param listener 监听器
   */
  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * 获取单例
   *
   * @return BookDataLoader 的单例
   */
  public static BookDataLoader getInstance() {
    if (instance == null) {
      instance = new BookDataLoader();
    }
    return instance;
  }

  /**
   * 加载书籍信息
   *
   * @param book_id 书籍ID
   */
  public final void loadBookInfo(String book_id) {
    new BookInfoTask().start(new String[] { book_id });
  }

  /**
   * 加载短评
   *
   * @param book_id 书籍ID
   */
  public final void loadComment(String book_id) {
    // The array order matters: CommentTask reads the book id from index 0 and the token from index
    // 1.
    new CommentTask().start(new String[] { book_id, UserSession.getInstance().getToken() });
  }

  /**
   * 加载书籍列表
   *
   * @param book_id 书籍ID
   */
  public final void loadSummaries(String book_id) {
    new SummaryTask().start(new String[] { book_id, UserSession.getInstance().getToken() });
  }

  /**
   * 加载结果回调
   */
  public interface Listener {
    void onBookInfoLoaded(BookInfo book);
    void onRatingLoaded(int rate, String comment);
    void onSummariesLoaded(List<BookSummary> summaries);
    void onUgcLoaded(RecommendUgcRoot ugcs);
  }

  /**
   * 异步加载书籍信息
   */
  final class BookInfoTask extends BaseAsyncTask {

    /**
     * An IOException is printed and turns into a null result, which onPostExecute then drops.
     */
    @Override
    protected final Object doInBackground(Object[] params) {
      BookInfo info = null;
      try {
        ApiClient.getInstance();
        info = ApiClient.getApi().getBookInfo(((String[]) params)[0]);
      } catch (IOException e) {
        e.printStackTrace();
      }
      return info;
    }

    @Override
    protected final void onPostExecute(Object result) {
      BookInfo result2 = (BookInfo) result;
      super.onPostExecute(result2);

      // A null result, or one with no title, never reaches the listener, so callers get no failure
      // callback.
      if (result2 != null && result2.getTitle() != null) {
        if (listener != null) {
          listener.onBookInfoLoaded(result2);
        }
      }
    }
  }

  /**
   * 异步加载短评
   */
  final class CommentTask extends BaseAsyncTask {

    @Override
    protected final Object doInBackground(Object[] params) {
      ReEditShortComment data = null;
      try {
        ApiClient.getInstance();
        data = ApiClient.getApi().getReEditShortComment(((String[]) params)[0], ((String[]) params)[1]);
      } catch (IOException e) {
        e.printStackTrace();
      }
      return data;
    }

    @Override
    protected final void onPostExecute(Object result) {
      ReEditShortComment result2 = (ReEditShortComment) result;
      super.onPostExecute(result2);

      // Nothing is reported unless the response exists and isOk() is true.
      if (result2 != null && result2.isOk()) {
        int rating = result2.getRating();
        // This text is kept for a rating of 0, a negative rating or any value above 5; only
        // ratings 1 to 5 pick one of the other texts.
        String comment = "打个分吧";
        if (rating > 0) {
          switch (rating) {
            case 1: {
              comment = "浪费生命";
              break;
            }

            case 2: {
              comment = "打发时间";
              break;
            }

            case 3: {
              comment = "值得一看";
              break;
            }

            case 4: {
              comment = "非常喜欢";
              break;
            }

            case 5: {
              comment = "必看神作";
              break;
            }
          }
        }

        // The rating is passed through unchanged, so a rating of 7 reaches the listener with the
        // default text.
        if (listener != null) {
          listener.onRatingLoaded(rating, comment);
        }
      }
    }
  }

  /**
   * 异步加载书籍列表
   */
  final class SummaryTask extends BaseAsyncTask {

    @Override
    protected final Object doInBackground(Object[] params) {
      List<BookSummary> data = null;
      try {
        ApiClient.getInstance();
        // This catches every Exception, not only IOException, so any failure yields a null list.
        data = ApiClient.getApi().getBookSummaries(((String[]) params)[0], ((String[]) params)[1]);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return data;
    }

    @Override
    protected final void onPostExecute(Object result) {
      List result2 = (List) result;
      super.onPostExecute(result2);

      // Unlike the book info and comment tasks, this forwards a null list on failure, so the
      // listener must handle null.
      if (listener != null) {
        listener.onSummariesLoaded(result2);
      }
    }

    @Override
    protected final void onPreExecute() {
      super.onPreExecute();
    }
  }

  /**
   * 异步加载 UGC 推荐
   */
  public final class UgcTask extends BaseAsyncTask {

    @Override
    protected final Object doInBackground(Object[] params) {
      return loadUgc((String[])params);
    }

    private RecommendUgcRoot loadUgc(String... params) {
      RecommendUgcRoot rcdUgc = null;
      try {
        ApiClient.getInstance();
        // Only params[0] is used; the 2 and 0 are fixed arguments for every request.
        rcdUgc = ApiClient.getApi().getRecommendUgc(params[0], 2, 0);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return rcdUgc;
    }

    @Override
    protected final void onPostExecute(Object result) {
      RecommendUgcRoot r = (RecommendUgcRoot) result;
      super.onPostExecute(r);

      // A null result from a failed request is forwarded as well.
      if (listener != null) {
        listener.onUgcLoaded(r);
      }
    }
  }
}
