/*
 * Builds and sends the purchase requests for a book's picture content: buying one chapter, buying
 * a range or a list of chapters, listing chapters already bought, and quoting prices. Every call
 * goes through the shared HttpClient, with ApiService.getApiBaseUrl() read at call time, and
 * returns at once. The outcome reaches the caller's TaskListener through a separate relay callback
 * for each request type. Purchases are POSTs with form parameters, while the lookups are GETs
 * whose query string is filled in with String.format.
 */
package com.sollalix.zhuishushenqi.huawei.download2;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayPriceResponse;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.model.ComicChapterKeysRoot;
import com.sollalix.zhuishushenqi.huawei.model.PurchaseChapterResult;

import java.util.HashMap;
import java.util.Map;

public final class PurchaseApi
{
  private static String BUY_PATH = "/v2/purchase/buy";
  private static String BATCH_BUY_PATH = "/v2/purchase/batchBuy";
  /**
   * These templates take bookId, then token. String.format inserts the values as given, without
   * URL encoding.
   */
  private static String BOUGHT_CHAPTERS_PATH = "/v2/purchase/book/%s/chapters/bought?contentType=picture&token=%s";
  private static String MONTHLY_BOUGHT_CHAPTERS_PATH = "/v2/purchase/monthly/book/%s/chapters/bought?contentType=picture&token=%s";
  /**
   * The five slots are filled as bookId, startSeqId, chapterNum, token, cp. For example, seq 10
   * and 5 chapters yield startSeqId=10&chapterNum=5.
   */
  private static String BATCH_INFO_PATH = "/purchase/batchInfo?bookId=%s&isiOS=false&startSeqId=%s&chapterNum=%s&type=picture&token=%s&cp=%s";
  private static String BATCH_ORDERS_PATH = "/purchase/batchInfo?bookId=%s&isiOS=false&orders=%s&type=picture&token=%s";
  private static PurchaseApi instance = null;

  private PurchaseApi()
  {
  }

  public static PurchaseApi getInstance()
  {
    if (instance == null)
      instance = new PurchaseApi();
    return instance;
  }

  /**
   * Sends every value, including the fixed false flag and contentType=picture, as POST parameters
   * and parses the reply as PurchaseChapterResult. Here the flag key is spelled isIos, while the
   * batch calls use isiOS.
   */
  public final void buyChapter(String bookId, String order, String token, String type, TaskListener listener)
  {
    Map params = new HashMap();
    params.put("bookId", bookId);
    params.put("isIos", "false");
    params.put("order", order);
    params.put("token", token);
    params.put("contentType", "picture");
    params.put("type", type);
    HttpClient.getInstance().request(HttpRequestMethod.POST, ApiService.getApiBaseUrl() + BUY_PATH, params, PurchaseChapterResult.class, new BuyCallback(this, listener));
  }

  /**
   * Buys chapterNum chapters starting at startSeqId in one POST. batchBuyByOrders posts to the
   * same path but names the chapters through orders instead.
   */
  public final void batchBuyChapters(String cp, String bookId, String startSeqId, String chapterNum, String token, TaskListener listener)
  {
    Map params = new HashMap();
    params.put("cp", cp);
    params.put("bookId", bookId);
    params.put("startSeqId", startSeqId);
    params.put("chapterNum", chapterNum);
    params.put("isiOS", "false");
    params.put("contentType", "picture");
    params.put("token", token);
    HttpClient.getInstance().request(HttpRequestMethod.POST, ApiService.getApiBaseUrl() + BATCH_BUY_PATH, params, BatchPayResponse.class, new BatchBuyCallback(this, listener));
  }

  public final void batchBuyByOrders(String cp, String bookId, String orders, String token, TaskListener listener)
  {
    Map params = new HashMap();
    params.put("cp", cp);
    params.put("bookId", bookId);
    params.put("isiOS", "false");
    params.put("contentType", "picture");
    params.put("orders", orders);
    params.put("token", token);
    HttpClient.getInstance().request(HttpRequestMethod.POST, ApiService.getApiBaseUrl() + BATCH_BUY_PATH, params, BatchPayResponse.class, new BatchOrdersCallback(this, listener));
  }

  /**
   * The monthly flag picks the monthly template. Both templates carry bookId and token in the
   * query and send no params map.
   */
  public final void fetchBoughtChapterKeys(String bookId, String token, boolean monthly, TaskListener listener)
  {
    String url = monthly
        ? ApiService.getApiBaseUrl() + String.format(MONTHLY_BOUGHT_CHAPTERS_PATH, new Object[] { bookId, token })
        : ApiService.getApiBaseUrl() + String.format(BOUGHT_CHAPTERS_PATH, new Object[] { bookId, token });
    HttpClient.getInstance().request(HttpRequestMethod.GET, url, null, ComicChapterKeysRoot.class, new BoughtChaptersCallback(this, listener));
  }

  /**
   * Quotes a range price with the same inputs as batchBuyChapters, but sends them in the URL of a
   * GET.
   */
  public final void fetchBatchPrice(String bookId, String startSeqId, String chapterNum, String token, String cp, TaskListener listener)
  {
    HttpClient.getInstance().request(HttpRequestMethod.GET, ApiService.getApiBaseUrl() + String.format(BATCH_INFO_PATH, new Object[] { bookId, startSeqId, chapterNum, token, cp }), null, BatchPayPriceResponse.class, new BatchPriceCallback(this, listener));
  }

  /**
   * Uses the same batchInfo endpoint as fetchBatchPrice, but names chapters through orders instead
   * of a start and a count, and omits cp.
   */
  public final void fetchOrderPrice(String bookId, String orders, String token, TaskListener listener)
  {
    HttpClient.getInstance().request(HttpRequestMethod.GET, ApiService.getApiBaseUrl() + String.format(BATCH_ORDERS_PATH, new Object[] { bookId, orders, token }), null, BatchPayPriceResponse.class, new OrderPriceCallback(this, listener));
  }
}
