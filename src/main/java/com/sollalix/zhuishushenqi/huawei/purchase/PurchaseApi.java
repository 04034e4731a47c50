package com.sollalix.zhuishushenqi.huawei.purchase;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayPriceResponse;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.model.EpubChapterKey;
import com.sollalix.zhuishushenqi.huawei.model.PayBalance;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.model.UpReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.downmodel.RequestDownLoadModel;
import com.sollalix.zhuishushenqi.huawei.purchase2.FreeBuyManager;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class PurchaseApi {
    private static PurchaseApi instance;
    private static String baseUrl = AnalyticsTracker.isChapterEncryptionForced() ? ApiService.ENCRYPTED_CHAPTER_HOST : ApiService.CHAPTER_HOST;
    private static String batchInfoPath = "/purchase/batchInfo";
    private static String tocPath = "/toc/%s";
    private static String chapterPath = "/chapter/%s";
    private static String accountPath = "/user/account";
    private static String batchBuyPath = "/v2/purchase/batchBuy";
    private static String boughtPath = "/v2/purchase/book/%s/chapters/bought?token=%s";
    private static String monthlyBoughtPath = "/v2/purchase/monthly/book/%s/chapters/bought?token=%s";
    private static String errorReportPath = "/v2/book/%s/error";
    private static String freeKeyPath = "/purchase/freekey/%s";

    private PurchaseApi() {
    }

    public static PurchaseApi getInstance() {
        if (instance == null) {
            instance = new PurchaseApi();
        }
        return instance;
    }

    public final void getFreeKey(String id, TaskListener taskListener) {
        String url = ApiService.getApiHost() + String.format(freeKeyPath, id);
        HttpClient.getInstance().request(HttpRequestMethod.GET, url, null, EpubChapterKey.class, new FreeKeyCallback(this, taskListener));
    }

    public final void getToc(String bookId, TaskListener taskListener) {
        String url = ApiService.getApiHost() + String.format(tocPath, bookId);
        Map params = new HashMap<>();
        params.put("view", "chapters");
        HttpClient.getInstance().request(HttpRequestMethod.GET, url, params, Toc.class, new TocCallback(this, taskListener));
    }

    public final void downloadChapter(String bookId, String subDir, String link, TaskListener taskListener) {
        String chapterKey = UserSession.encode(link + "&version=1");
        String fileKey = UserSession.encode(link);
        String url = baseUrl + String.format(chapterPath, chapterKey);
        String dirPath = AppConstants.ROOT_PATH + "" + File.separator + bookId + File.separator + subDir;
        RequestDownLoadModel requestDownLoadModel = new RequestDownLoadModel(dirPath, fileKey + ".epub", url);
        HttpClient.getInstance().request(HttpRequestMethod.DOWN_LOAD, url, requestDownLoadModel, null, new DownloadCallback(this, taskListener, requestDownLoadModel));
    }

    public final void getBalance(String token, TaskListener taskListener) {
        Map params = new HashMap<>();
        params.put("token", token);
        HttpClient.getInstance().request(HttpRequestMethod.GET, ApiService.getApiHost() + accountPath, params, PayBalance.class, new BalanceCallback(this, taskListener));
    }

    public final void getBatchPrice(String token, String bookId, TaskListener taskListener) {
        Map params = new HashMap<>();
        params.put("token", token);
        params.put("bookId", bookId);
        params.put("type", "epub");
        params.put("", "false");
        HttpClient.getInstance().request(HttpRequestMethod.GET, ApiService.getApiHost() + batchInfoPath, params, BatchPayPriceResponse.class, new BatchPriceCallback(this, taskListener));
    }

    public final void batchBuy(String token, String bookId, String extra, String startSeqId, String chapterNum, TaskListener taskListener) {
        Map params = new HashMap<>();
        params.put("token", token);
        params.put("bookId", bookId);
        params.put("", extra);
        params.put("startSeqId", startSeqId);
        params.put("chapterNum", chapterNum);
        params.put("token", token);
        params.put("contentType", "epub");
        params.put("", "false");
        HttpClient.getInstance().request(HttpRequestMethod.POST, ApiService.getApiHost() + batchBuyPath, params, BatchPayResponse.class, new BatchBuyCallback(this, taskListener));
    }

    public final void getBoughtKey(String token, String bookId, boolean monthly, TaskListener taskListener) {
        if (UserSession.isFreeBuyEnabled(MyApplication.getInstance())) {
            FreeBuyManager.getInstance().freeBuyChapterKey(bookId, token, new BoughtKeyAdapter(this, taskListener));
            return;
        }
        String path = monthly ? String.format(monthlyBoughtPath, bookId, token) : String.format(boughtPath, bookId, token);
        HttpClient.getInstance().request(HttpRequestMethod.GET, ApiService.getApiHost() + path, null, EpubChapterKey.class, new BoughtKeyCallback(this, taskListener));
    }

    public final void reportError(Context context, String bookId, String channel, String chapterTitle, String reason, String source) {
        String url = ApiService.getApiHost() + String.format(errorReportPath, bookId);
        Map params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("channel", channel);
        params.put("chapterTitle", chapterTitle);
        params.put("reason", reason);
        params.put("source", source);
        HttpClient.getInstance().request(HttpRequestMethod.POST, url, params, Root.class, new ErrorReportCallback(this, context));
    }

    public final void uploadReadRecords(String token, String records) {
        Map params = new HashMap<>();
        params.put("token", token);
        params.put("records", records);
        HttpClient.getInstance().request(HttpRequestMethod.POST, ApiService.getApiHost() + "/user/bookRecord", params, UpReadRecord.class, new EmptyCallback(this));
    }
}
