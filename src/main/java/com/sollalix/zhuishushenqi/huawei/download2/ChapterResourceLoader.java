/*
 * Issues the reading-side network requests for a book: the chapter table of contents, the picture
 * list for a chapter link, and the download of a single file into a directory. Each method builds
 * a URL, hands it to the shared HttpClient singleton, and wraps the caller's TaskListener in a
 * small callback that relays the outcome. The class keeps no per-request state, so once the
 * singleton is obtained the calls may be made in any order.
 */
package com.sollalix.zhuishushenqi.huawei.download2;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.model.cartoon.CartoonImages;
import com.sollalix.zhuishushenqi.huawei.model.downmodel.RequestDownLoadModel;
import com.sollalix.zhuishushenqi.huawei.reader.cartoon.CartoonChapterLoader;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;
import java.util.Map;

public final class ChapterResourceLoader
{
  private static ChapterResourceLoader instance;
  /**
   * Chosen once, at class load, from AnalyticsTracker. Only fetchPictures uses it, while fetchToc
   * reads ApiService.getApiBaseUrl() again on every call.
   */
  private static String baseUrl = AnalyticsTracker.isChapterEncryptionForced() ? ApiService.ALTERNATE_HOST : ApiService.DEFAULT_HOST;
  private static String TOC_PATH_FORMAT = "/btoc/%s";
  private static String PICTURE_PATH_FORMAT = "/picture/%s";

  /**
   * Synchronized so that concurrent first calls create just one instance.
   */
  public static synchronized ChapterResourceLoader getInstance()
  {
    if (instance == null)
      instance = new ChapterResourceLoader();
    return instance;
  }

  public final void fetchToc(String bookId, TaskListener listener)
  {
    String url = ApiService.getApiBaseUrl() + String.format(TOC_PATH_FORMAT, new Object[] { bookId });
    Map params = new HashMap();
    // Sent together with the path /btoc/<bookId>; for bookId abc the path part is /btoc/abc.
    params.put("view", "chapters");
    HttpClient.getInstance().request(HttpRequestMethod.GET, url, params, Toc.class, new TocCallback(this, listener));
  }

  public final void fetchPictures(String link, TaskListener listener)
  {
    // The link goes through UserSession.encodePath before it fills the /picture/%s slot.
    String encodedLink = UserSession.encodePath(link);
    String url = baseUrl + String.format(PICTURE_PATH_FORMAT, new Object[] { encodedLink });
    HttpClient.getInstance().fetch(HttpRequestMethod.GET, url, null, CartoonImages.class, new PicturesCallback(this, listener));
  }

  public final void downloadFile(String dirPath, String url, TaskListener listener)
  {
    // The extension is computed but its result is not used.
    url.substring(url.lastIndexOf(".") + 1).trim().toLowerCase();
    CartoonChapterLoader.getInstance();
    // The same model object is handed to DownloadCallback, so a failed download can rebuild the
    // target path from dirPath and this file name.
    String fileName = CartoonChapterLoader.lastPathSegment(url);
    RequestDownLoadModel model = new RequestDownLoadModel(dirPath, fileName, url);
    HttpClient.getInstance().fetch(HttpRequestMethod.DOWN_LOAD, url, model, null, new DownloadCallback(this, listener, model));
  }
}
