package com.sollalix.zhuishushenqi.huawei.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.github.kevinsawicki.http.HttpRequest;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.api.host.ChapterUrlPool;
import com.sollalix.zhuishushenqi.huawei.api.host.HttpRequestHostRewriter;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.ActiveRanking;
import com.sollalix.zhuishushenqi.huawei.model.ActivityInfoBean;
import com.sollalix.zhuishushenqi.huawei.model.Advert;
import com.sollalix.zhuishushenqi.huawei.model.AnswerCommentList;
import com.sollalix.zhuishushenqi.huawei.model.AttentionResult;
import com.sollalix.zhuishushenqi.huawei.model.AutoCompleteRoot;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.model.BindLoginEntry;
import com.sollalix.zhuishushenqi.huawei.model.BindPhoneResultEntrty;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.BookReviewList;
import com.sollalix.zhuishushenqi.huawei.model.BatchResponse;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.model.PurchaseChapterResult;
import com.sollalix.zhuishushenqi.huawei.model.RecommendUgcRoot;
import com.sollalix.zhuishushenqi.huawei.model.RelateBookRoot;
import com.sollalix.zhuishushenqi.huawei.model.TocSourceRoot;
import com.sollalix.zhuishushenqi.huawei.model.TocSummary;
import com.sollalix.zhuishushenqi.huawei.util.adutil.ReaderAdvert;
import com.sollalix.zhuishushenqi.huawei.model.BookTagRoot;
import com.sollalix.zhuishushenqi.huawei.model.BookUpdate;
import com.sollalix.zhuishushenqi.huawei.model.CategoryLevelRoot;
import com.sollalix.zhuishushenqi.huawei.model.CategoryRoot;
import com.sollalix.zhuishushenqi.huawei.model.ChangeGenderRoot;
import com.sollalix.zhuishushenqi.huawei.model.ChargeTypes;
import com.sollalix.zhuishushenqi.huawei.model.ClearResult;
import com.sollalix.zhuishushenqi.huawei.model.DeleteResult;
import com.sollalix.zhuishushenqi.huawei.model.DiscussSummaryList;
import com.sollalix.zhuishushenqi.huawei.model.FollowResult;
import com.sollalix.zhuishushenqi.huawei.model.FollowersResult;
import com.sollalix.zhuishushenqi.huawei.model.FollowingsResult;
import com.sollalix.zhuishushenqi.huawei.model.GirlTopicList;
import com.sollalix.zhuishushenqi.huawei.model.GirlTopicResult;
import com.sollalix.zhuishushenqi.huawei.model.HomeTopicBean;
import com.sollalix.zhuishushenqi.huawei.model.HotKeywordResult;
import com.sollalix.zhuishushenqi.huawei.model.HotTweetResult;
import com.sollalix.zhuishushenqi.huawei.model.ImageUploadResult;
import com.sollalix.zhuishushenqi.huawei.model.MysteryBookList;
import com.sollalix.zhuishushenqi.huawei.model.MemeDataRoot;
import com.sollalix.zhuishushenqi.huawei.model.MhdListRoot;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpAnswers;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.model.NewbookHelpAnswerDetail;
import com.sollalix.zhuishushenqi.huawei.model.NotifCountRoot;
import com.sollalix.zhuishushenqi.huawei.model.NotificationRoot;
import com.sollalix.zhuishushenqi.huawei.model.PayBalance;
import com.sollalix.zhuishushenqi.huawei.model.PostCommentList;
import com.sollalix.zhuishushenqi.huawei.model.PostDetail;
import com.sollalix.zhuishushenqi.huawei.model.PostPublish;
import com.sollalix.zhuishushenqi.huawei.model.PostQuestionResult;
import com.sollalix.zhuishushenqi.huawei.model.PostShort;
import com.sollalix.zhuishushenqi.huawei.model.PriseAnswerResult;
import com.sollalix.zhuishushenqi.huawei.model.QuestionDetailBean;
import com.sollalix.zhuishushenqi.huawei.model.ReEditShortComment;
import com.sollalix.zhuishushenqi.huawei.model.RemoteBookShelf;
import com.sollalix.zhuishushenqi.huawei.model.ResetSignInfo;
import com.sollalix.zhuishushenqi.huawei.model.ResultStatus;
import com.sollalix.zhuishushenqi.huawei.model.ReviewDetail;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.SearchHotWords;
import com.sollalix.zhuishushenqi.huawei.model.SearchListModel;
import com.sollalix.zhuishushenqi.huawei.model.SearchPostModel;
import com.sollalix.zhuishushenqi.huawei.model.SearchPromRoot;
import com.sollalix.zhuishushenqi.huawei.model.SearchResultRoot;
import com.sollalix.zhuishushenqi.huawei.model.ShortComment;
import com.sollalix.zhuishushenqi.huawei.model.ShortCommentLike;
import com.sollalix.zhuishushenqi.huawei.model.SentVoucherRoot;
import com.sollalix.zhuishushenqi.huawei.model.SignEntrty;
import com.sollalix.zhuishushenqi.huawei.model.SollalixOnlineConfig;
import com.sollalix.zhuishushenqi.huawei.model.SuggestAddQuestion;
import com.sollalix.zhuishushenqi.huawei.model.SuggestCompleteRoot;
import com.sollalix.zhuishushenqi.huawei.model.SyncUploadResult;
import com.sollalix.zhuishushenqi.huawei.model.TimelineResult;
import com.sollalix.zhuishushenqi.huawei.model.Topic;
import com.sollalix.zhuishushenqi.huawei.model.TopicCount;
import com.sollalix.zhuishushenqi.huawei.model.UGCBookDetail;
import com.sollalix.zhuishushenqi.huawei.model.UGCBookListRoot;
import com.sollalix.zhuishushenqi.huawei.model.UserAttribute;
import com.sollalix.zhuishushenqi.huawei.model.UserInfo;
import com.sollalix.zhuishushenqi.huawei.model.UserProfile;
import com.sollalix.zhuishushenqi.huawei.model.UserSignResult;
import com.sollalix.zhuishushenqi.huawei.model.UserTask;
import com.sollalix.zhuishushenqi.huawei.model.UserWelfare;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.ShareSendVourBean;
import com.sollalix.zhuishushenqi.huawei.model.AliPayOrder;
import com.sollalix.zhuishushenqi.huawei.model.ConvertTicketDate;
import com.sollalix.zhuishushenqi.huawei.model.PayVoucherRoot;
import com.sollalix.zhuishushenqi.huawei.model.PurchaseVipResult;
import com.sollalix.zhuishushenqi.huawei.model.RdoPayOrder;
import com.sollalix.zhuishushenqi.huawei.model.RdoPayResult;
import com.sollalix.zhuishushenqi.huawei.model.RdoUrlResult;
import com.sollalix.zhuishushenqi.huawei.model.RewardProductRoot;
import com.sollalix.zhuishushenqi.huawei.model.RewardRecordRoot;
import com.sollalix.zhuishushenqi.huawei.model.VipPlan;
import com.sollalix.zhuishushenqi.huawei.model.ChapterRoot;
import com.sollalix.zhuishushenqi.huawei.model.MixTocRoot;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.EsTocRoot;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.LdTocRoot;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.SgChapterRoot;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.SgMixChapter;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.SgTocRoot;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.SsChapter;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.SsTocRoot;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetailRoot;
import com.sollalix.zhuishushenqi.huawei.model.BookRankRoot;
import com.sollalix.zhuishushenqi.huawei.model.RecommendUgcRoot;
import com.sollalix.zhuishushenqi.huawei.model.CategoryBook;
import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.model.GameGift;
import com.sollalix.zhuishushenqi.huawei.model.GameGiftRoot;
import com.sollalix.zhuishushenqi.huawei.model.GameGroupItem;
import com.sollalix.zhuishushenqi.huawei.model.GameGroupRoot;
import com.sollalix.zhuishushenqi.huawei.model.GameLayoutRoot;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * The app's synchronous server API. Every method blocks, so callers run it off the main thread;
 * a failed request throws IOException. A host of the pool that answers with an error status is
 * left for the next one (RootUrlPool.switchRootUrl), and the next call goes there.
 */
public class ApiService {
    private static final int TIMEOUT = 15000;
    private static String apiHost;
    /** Web page URLs set from online parameters, by slot (4: the reader's web page). */
    private static final String[] urls = new String[8];

    /** Covers, avatars and other pictures: the image host followed by the server's path. */
    public static final String IMG_BASE_URL = "http://statics.novelreader.example";
    public static final String IMAGE_BASE_URL = IMG_BASE_URL;
    public static final String baseUrl = IMG_BASE_URL;
    public static final String coverBaseUrl = IMG_BASE_URL;
    public static final String d_3 = IMG_BASE_URL;
    public static final String AVATAR_BASE_URL = IMG_BASE_URL;
    /** The chapter hosts: plain, and the one that serves encrypted chapters. */
    public static String CHAPTER_HOST = ChapterUrlPool.getChapterUrl();
    public static String DEFAULT_HOST = CHAPTER_HOST;
    public static final String ENCRYPTED_CHAPTER_HOST = "http://chapter2.novelreader.example";
    public static final String ALTERNATE_HOST = ENCRYPTED_CHAPTER_HOST;
    /** The host pool the API may move to (OnlineConfigLoader). */
    public static final String ONLINE_CONFIG_URL = "http://config.novelreader.example/config/hosts";

    public static String getApiHost() {
        if (apiHost == null) {
            apiHost = RootUrlPool.getRootUrl();
        }
        return apiHost;
    }

    public static String getBaseUrl() {
        return getApiHost();
    }

    public static String getApiBaseUrl() {
        return getApiHost();
    }

    /**
     * Points the API at another host (online parameter set_default_api); it is kept across
     * starts like a host chosen from the pool.
     */
    public static void setDefaultApi(String url) {
        com.arcsoft.hpay100.b.c.g(MyApplication.getInstance(), "root_url_key", url);
        onRootUrlChanged();
    }

    public static void onRootUrlChanged() {
        apiHost = RootUrlPool.getRootUrl();
    }

    public static void onChapterUrlChanged() {
        CHAPTER_HOST = ChapterUrlPool.getChapterUrl();
        DEFAULT_HOST = CHAPTER_HOST;
    }

    /**
     * Sets the web page URL of a slot; an empty url leaves the slot as it was.
     */
    public static void setUrl(String url, int slot) {
        if (!TextUtils.isEmpty(url)) {
            urls[slot] = url;
        }
    }

    public static String getUrl(int slot) {
        return urls[slot];
    }

    /**
     * Sends the request and returns the body of a 2xx answer. Another status moves the pool on
     * when the host is one of its own, then fails like a broken connection.
     */
    private static String send(HttpRequest request) throws IOException {
        URL url = request.url();
        // HTTP DNS may send it to the host's address (never while a proxy is set)
        request = HttpRequestHostRewriter.getInstance().rewriteHost(request, 1);
        try {
            int code = request.connectTimeout(TIMEOUT).readTimeout(TIMEOUT).code();
            if (code / 100 == 2) {
                return request.body();
            }
            if (RootUrlPool.shouldSwitchHost(String.valueOf(code), url.getHost())) {
                RootUrlPool.switchRootUrl();
            }
            throw new IOException(code + " from " + url);
        } catch (HttpRequest.HttpRequestException e) {
            RootUrlPool.switchRootUrl();
            throw e.getCause();
        }
    }

    private static HashMap<String, String> form(String... keysAndValues) {
        HashMap<String, String> values = new HashMap<String, String>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                values.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return values;
    }

    private static <T> T get(String path, Class<T> type, String... query) throws IOException {
        return JsonUtils.fromJson(send(HttpRequest.get(getApiHost() + path, form(query), true)), type);
    }

    private static <T> T post(String path, Class<T> type, String... values) throws IOException {
        String body = send(HttpRequest.post(getApiHost() + path).form(form(values)));
        return type == null ? null : JsonUtils.fromJson(body, type);
    }

    // ---- config ----

    public HashMap<String, Object> getOnlineParams() throws IOException {
        String body = send(HttpRequest.get(getApiHost() + "/config/params?platform=android"));
        return (HashMap<String, Object>) JsonUtils.toMap(JsonUtils.parseObject(body));
    }

    public SollalixOnlineConfig getOnlineConfig() throws IOException {
        return get("/config/online", SollalixOnlineConfig.class, "platform", "android");
    }

    // ---- user ----

    /**
     * Reports a task-centre action ("fl-...") of the signed-in user.
     */
    public void completeTask(String token, String action) throws IOException {
        post("/user/task/complete", null, "token", token, "action", action);
    }

    public NotifCountRoot getNotifCount(String token) throws IOException {
        return get("/user/notification/count", NotifCountRoot.class, "token", token);
    }

    public Root clearImportantNotif(String token) throws IOException {
        return post("/user/notification/clear", Root.class, "token", token, "important", "true");
    }

    public Root clearUnimportantNotif(String token) throws IOException {
        return post("/user/notification/clear", Root.class, "token", token, "important", "false");
    }

    /**
     * Ends this device's session on the server (debug screen).
     */
    public ClearResult clearDevice(String token) throws IOException {
        return post("/user/device/clear", ClearResult.class, "token", token);
    }

    public PayBalance getPayBalance(String token, boolean withVouchers) throws IOException {
        return get("/user/balance", PayBalance.class, "token", token, "vouchers", String.valueOf(withVouchers));
    }

    // ---- books and posts ----

    /**
     * Counts the day's first open of a book by a user (date yyyyMMdd).
     */
    public ResultStatus postBookClick(String date, String userId, String bookId) throws IOException {
        return post("/book/click", ResultStatus.class, "date", date, "user", userId, "book", bookId);
    }

    public TopicCount getTopicCount(String bookId) throws IOException {
        return get("/post/count", TopicCount.class, "book", bookId);
    }

    // ---- home ----

    public BookInfo getBookInfo(String bookId) throws IOException {
        return get("/books/" + bookId, BookInfo.class);
    }

    /**
     * What is new in each of the books (ids joined by ","): last chapter, chapter count, update
     * time.
     */
    public BookUpdate[] getBookUpdates(String bookIds) throws IOException {
        return get("/book/updated", BookUpdate[].class, "id", bookIds);
    }

    /**
     * The user's shelf as the server keeps it.
     */
    public RemoteBookShelf getBookShelf(String token) throws IOException {
        return get("/user/bookshelf", RemoteBookShelf.class, "token", token);
    }

    /**
     * Replaces the user's shelf on the server (ids joined by ",").
     */
    public SyncUploadResult uploadBookShelf(String token, String bookIds, String feedingIds) throws IOException {
        return post("/user/bookshelf", SyncUploadResult.class, "token", token, "books", bookIds, "feeding", feedingIds);
    }

    /**
     * The community's blocks (ramble, help, review, girl ...), with their icons' paths.
     */
    public HomeTopicBean[] getTopicBlocks() throws IOException {
        return get("/blocks", HomeTopicBean[].class);
    }

    public Advert[] getShelfAdverts() throws IOException {
        return get("/adverts", Advert[].class, "place", "shelf");
    }

    /**
     * Buys chapterNum chapters of the book from startSeqId on, with coins or under the monthly
     * plan.
     */
    public BatchPayResponse buyChapters(String token, String bookId, String tocId, String startSeqId, String chapterNum, boolean monthly) throws IOException {
        return post("/v2/purchase/batchBuy", BatchPayResponse.class, "token", token, "bookId", bookId, "tocId", tocId,
                "startSeqId", startSeqId, "chapterNum", chapterNum, "monthly", String.valueOf(monthly));
    }

    // ---- search ----

    /**
     * The recommended hot words, each naming a book.
     */
    public HotKeywordResult getHotKeywords() throws IOException {
        return get("/book/hot-word", HotKeywordResult.class);
    }

    /**
     * The words searched most, with how often.
     */
    public SearchHotWords getSearchHotWords() throws IOException {
        return get("/book/search-hotwords", SearchHotWords.class);
    }

    /**
     * Completions of what the user has typed: books, authors, tags and categories.
     */
    public SuggestCompleteRoot getSuggestComplete(String query) throws IOException {
        return get("/book/auto-suggest", SuggestCompleteRoot.class, "query", query);
    }

    /**
     * The books whose title or author holds the query, limit of them from start on.
     */
    public List<BookSummary> searchBooks(String query, int start, int limit) throws IOException {
        return get("/book/fuzzy-search", SearchResultRoot.class, "query", query, "start", String.valueOf(start),
                "limit", String.valueOf(limit)).getBooks();
    }

    /**
     * As searchBooks, only the books that can be read under the monthly plan.
     */
    public List<BookSummary> searchMonthly(String query, int start, int limit) throws IOException {
        return get("/book/fuzzy-search", SearchResultRoot.class, "query", query, "start", String.valueOf(start),
                "limit", String.valueOf(limit), "monthly", "true").getBooks();
    }

    public SearchResultRoot searchByAuthor(String author) throws IOException {
        return get("/book/accurate-search", SearchResultRoot.class, "author", author);
    }

    public BookTagRoot getBookTagList(String tag, int start, int limit) throws IOException {
        return get("/book/by-tags", BookTagRoot.class, "tags", tag, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    /**
     * The community posts (of one block, or of all when block is null) that hold the query; the
     * SearchPostModel comes to listener.onResult on a background thread, a failure to onStart.
     */
    public void searchPosts(String query, String block, int start, int limit, TaskListener listener) {
        HttpClient.getInstance().request(HttpRequestMethod.GET, getApiHost() + "/post/search",
                form("query", query, "block", block, "start", String.valueOf(start), "limit", String.valueOf(limit)),
                SearchPostModel.class, new ForwardingCallbackC(this, listener));
    }

    /**
     * The users' book lists that hold the query; the SearchListModel comes to listener.onResult
     * on a background thread, a failure to onStart.
     */
    public void searchBookLists(String query, int start, int limit, TaskListener listener) {
        HttpClient.getInstance().request(HttpRequestMethod.GET, getApiHost() + "/ugcbooklist/search",
                form("query", query, "start", String.valueOf(start), "limit", String.valueOf(limit)),
                SearchListModel.class, new ForwardingCallbackD(this, listener));
    }

    // ---- blocks ----

    public BookInfo getBook(String bookId) throws IOException {
        return getBookInfo(bookId);
    }

    /**
     * A page of the posts of a book's community; sort "comment-count" (most discussed first) or
     * "created" (newest first).
     */
    public Topic getTopics(String bookId, String sort, int start, int limit) throws IOException {
        return get("/post/by-book", Topic.class, "book", bookId, "sort", sort, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    /**
     * A page of a book's short comments; sort "hottest" (most liked first) or "newest".
     */
    public ShortComment getShortComments(String bookId, int start, String sort, int limit) throws IOException {
        return get("/post/short-review/by-book", ShortComment.class, "book", bookId, "sortType", sort, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    public ShortCommentLike likeShortComment(String commentId, String token) throws IOException {
        return post("/post/short-review/" + commentId + "/like", ShortCommentLike.class, "token", token);
    }

    public Root reportShortComment(String commentId, String token) throws IOException {
        return post("/post/short-review/" + commentId + "/report", Root.class, "token", token);
    }

    /**
     * A page of a book's reviews; sort "comment-count" (most discussed first) or "created".
     */
    public BookReviewList getBookReviews(String bookId, String sort, int start, int limit) throws IOException {
        return get("/post/review/by-book", BookReviewList.class, "book", bookId, "sort", sort, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    /**
     * Deletes a review of the signed-in user.
     */
    public Root deleteReview(String reviewId, String token) throws IOException {
        return post("/post/review/" + reviewId + "/delete", Root.class, "token", token);
    }

    /**
     * A page of book-help questions of a tab ("trend", "all", "wait"); next is the cursor the
     * last page gave, null for the first.
     */
    public NewBookHelpQuestonBean getNewBookHelpQuestions(String token, String tab, String next, int limit) throws IOException {
        return get("/post/help/questions", NewBookHelpQuestonBean.class, "token", token, "tab", tab, "next", next, "limit", String.valueOf(limit));
    }

    public AttentionResult followQuestion(String questionId, String token) throws IOException {
        return post("/post/help/question/" + questionId + "/follow", AttentionResult.class, "token", token);
    }

    public AttentionResult unfollowQuestion(String questionId, String token) throws IOException {
        return post("/post/help/question/" + questionId + "/unfollow", AttentionResult.class, "token", token);
    }

    public PriseAnswerResult priseAnswer(String answerId, String token) throws IOException {
        return post("/post/help/answer/" + answerId + "/upvote", PriseAnswerResult.class, "token", token);
    }

    /**
     * Loads the week's most active book-help users in the background; the listener gets the
     * ActiveRanking (onResult) or the failure (onFailure) on that thread.
     */
    public void requestActiveRanking(final TaskListener listener) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onResult(get("/post/help/active-users", ActiveRanking.class));
                } catch (IOException e) {
                    listener.onFailure(e);
                }
            }
        });
    }

    /**
     * Publishes the user's short comment of a book (a rating of 1 to 5), or replaces the one the
     * user wrote before.
     */
    public PostShort postShortComment(String token, String bookId, String content, String rating) throws IOException {
        return post("/post/short-review", PostShort.class, "token", token, "book", bookId, "content", content, "rating", rating);
    }

    /**
     * The user's own short comment of the book, to edit it.
     */
    public ReEditShortComment getReEditShortComment(String bookId, String token) throws IOException {
        return get("/post/short-review/mine", ReEditShortComment.class, "book", bookId, "token", token);
    }

    // ---- dialogs ----

    public ChangeGenderRoot changeGender(String token, String gender) throws IOException {
        return post("/user/change-gender", ChangeGenderRoot.class, "token", token, "gender", gender);
    }

    /**
     * The vouchers for today's share of the sign-in (once a day, while the server offers them).
     */
    public ShareSendVourBean postShareVoucher(String token) throws IOException {
        return post("/activity/share-voucher", ShareSendVourBean.class, "token", token);
    }

    public ShareSendVourBean sendShareVoucher(String token) throws IOException {
        return postShareVoucher(token);
    }

    /**
     * The marketing activity the shelf announces, if one runs.
     */
    public ActivityInfoBean getShelfActivity() throws IOException {
        return get("/activity/shelf-dialog", ActivityInfoBean.class, "platform", "android");
    }

    /**
     * The send-voucher activity running for the channel, if one runs.
     */
    public SentVoucherRoot getSendVoucherActivity(String channel) throws IOException {
        return get("/activity/send-voucher", SentVoucherRoot.class, "channel", channel);
    }

    public Root receiveSendVoucher(String token, String activityId) throws IOException {
        return post("/activity/send-voucher", Root.class, "token", token, "id", activityId);
    }

    public ChargeTypes getChargeTypes(String token) throws IOException {
        return get("/charge/types", ChargeTypes.class, "token", token);
    }

    /**
     * Drops an order the user did not pay.
     */
    public DeleteResult deleteOrder(String orderId, String token) throws IOException {
        return post("/charge/order/delete", DeleteResult.class, "orderId", orderId, "token", token);
    }

    public DeleteResult deleteMonthly(String orderId, String token) throws IOException {
        return deleteOrder(orderId, token);
    }

    public UserAttribute getUserAttribute(String token) throws IOException {
        return get("/user/attribute", UserAttribute.class, "token", token);
    }

    public SignEntrty getSignEntrty(String token) throws IOException {
        return get("/user/sign", SignEntrty.class, "token", token);
    }

    public UserSignResult userSign(String token, String activityId) throws IOException {
        return post("/user/sign", UserSignResult.class, "token", token, "activityId", activityId);
    }

    /**
     * Asks whether the day (yyyy-MM-dd) of the sign-in activity may be made up; it is then paid
     * for.
     */
    public ResetSignInfo resetSign(String activityId, String date, String token) throws IOException {
        return post("/user/sign/reset", ResetSignInfo.class, "activityId", activityId, "date", date, "token", token);
    }

    public UserWelfare getUserWelfare(String token) throws IOException {
        return get("/user/welfare", UserWelfare.class, "token", token);
    }

    /**
     * The reward of a finished task (key "fl-...").
     */
    public UserTask getTaskReward(String token, String key) throws IOException {
        return post("/user/task/reward", UserTask.class, "token", token, "key", key);
    }

    // ---- usercentre ----

    public UserInfo getUserInfo(String token) throws IOException {
        return get("/user/info", UserInfo.class, "token", token);
    }

    /**
     * Signs in with the identity a sign-in platform ("huawei", "qq", "weixin", "weibo") gave: the
     * server finds that identity's user, or makes one, and opens a session. The account carries
     * no token when the server refused.
     */
    public Account login(String platform, String platformUserId, String platformToken, String nickname) throws IOException {
        return post("/user/login", Account.class, "platform", platform, "platform_uid", platformUserId,
                "platform_token", platformToken, "nickname", nickname);
    }

    /**
     * Ends the session: the server no longer accepts the token.
     */
    public Root logout(String token) throws IOException {
        return post("/user/logout", Root.class, "token", token);
    }

    // ---- community ----

    /**
     * A page of a forum block's posts; sort "updated", "created" or "comment-count", distillate
     * for the featured ones only.
     */
    public DiscussSummaryList getBlockPosts(String block, String sort, boolean distillate, int start, int limit) throws IOException {
        return get("/post/by-block", DiscussSummaryList.class, "block", block, "sort", sort, "distillate", String.valueOf(distillate),
                "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    public PostDetail getPostDetail(String postId) throws IOException {
        return get("/post/" + postId + "/detail", PostDetail.class);
    }

    /**
     * A page of the comments of a post, answer or review (the target), newest first.
     */
    public PostCommentList getComments(String targetId, int start, int limit) throws IOException {
        return get("/post/" + targetId + "/comment", PostCommentList.class, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    /**
     * One comment (the one a reply answers).
     */
    public PostCommentList getComment(String commentId) throws IOException {
        return get("/post/comment/" + commentId, PostCommentList.class);
    }

    /**
     * Writes a comment on the target, replying to the comment replyTo unless it is null; the
     * answer carries the new comment.
     */
    public PostCommentList addComment(String token, String targetId, String content, String replyTo) throws IOException {
        return post("/post/" + targetId + "/comment", PostCommentList.class, "token", token, "content", content, "replyTo", replyTo);
    }

    public DeleteResult deleteComment(String token, String commentId) throws IOException {
        return post("/post/comment/" + commentId + "/delete", DeleteResult.class, "token", token);
    }

    /**
     * Votes for the option of a vote post (its index).
     */
    public Root votePost(String postId, String token, String index) throws IOException {
        return post("/post/" + postId + "/vote", Root.class, "token", token, "index", index);
    }

    /**
     * Asks in the background whether the signed-in user follows the user; the listener gets the
     * FollowResult (onResult), or null when the request failed.
     */
    public void getFollowStatus(final String token, final String userId, final TaskListener listener) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                FollowResult result = null;
                try {
                    result = get("/user/follow/status", FollowResult.class, "token", token, "target", userId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                listener.onResult(result);
            }
        });
    }

    public Root followUser(String token, String userId) throws IOException {
        return post("/user/follow", Root.class, "token", token, "target", userId);
    }

    /**
     * A block manager tops a post of the block, marks it featured or removes it.
     */
    public Root topPost(String token, String postId, String block) throws IOException {
        return post("/post/" + postId + "/moderate", Root.class, "token", token, "action", "top", "block", block);
    }

    public Root distillatePost(String token, String postId, String block) throws IOException {
        return post("/post/" + postId + "/moderate", Root.class, "token", token, "action", "distillate", "block", block);
    }

    public Root moderatorDeletePost(String token, String postId, String block) throws IOException {
        return post("/post/" + postId + "/moderate", Root.class, "token", token, "action", "delete", "block", block);
    }

    /**
     * Deletes a post of the signed-in user (from a list, or from its own screen).
     */
    public DeleteResult deleteUserPost(String token, String postId) throws IOException {
        return post("/post/" + postId + "/delete", DeleteResult.class, "token", token);
    }

    public DeleteResult deleteUserReply(String token, String postId) throws IOException {
        return deleteUserPost(token, postId);
    }

    /**
     * Deletes a tweet of the signed-in user.
     */
    public DeleteResult deleteUserMoment(String token, String tweetId) throws IOException {
        return post("/user/twitter/" + tweetId + "/delete", DeleteResult.class, "token", token);
    }

    /**
     * A page of the review block's reviews, of one type of book (null for all); sort "updated",
     * "created", "helpful" or "comment-count"; distillate for the featured ones only.
     */
    public BookReviewList getBlockReviews(String bookType, String sort, boolean distillate, int start, int limit) throws IOException {
        return get("/post/review/by-block", BookReviewList.class, "bookType", bookType, "sort", sort, "distillate", String.valueOf(distillate),
                "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    public ReviewDetail getReviewDetail(String reviewId) throws IOException {
        return get("/post/review/" + reviewId + "/detail", ReviewDetail.class);
    }

    /**
     * Says whether the review was helpful ("true") or not ("false"); once a reader.
     */
    public Root rateReviewHelpful(String reviewId, String token, String helpful) throws IOException {
        return post("/post/review/" + reviewId + "/helpful", Root.class, "token", token, "is_helpful", helpful);
    }

    /**
     * A page of the topics of the girls' block (block "girl"), as getBlockPosts.
     */
    public GirlTopicList getGirlTopics(String block, String sort, boolean distillate, int start, int limit) throws IOException {
        return get("/post/by-block", GirlTopicList.class, "block", block, "sort", sort, "distillate", String.valueOf(distillate),
                "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    public GirlTopicResult getGirlTopic(String topicId) throws IOException {
        return get("/post/" + topicId + "/detail", GirlTopicResult.class);
    }

    /**
     * Publishes a post in the block; the girls' block takes women's posts only (FORBIDDEN), each
     * block a level (LV_NOT_ENOUGH).
     */
    public PostPublish publishPost(String token, String title, String content, String block) throws IOException {
        return publishPost(token, title, content, block, null, null);
    }

    /**
     * As publishPost, in the community of a book ("book") or a game ("game") of the id; votes:
     * the options of a vote post, one a line.
     */
    public PostPublish publishPost(String token, String title, String content, String block, String id, String votes) throws IOException {
        return post("/post", PostPublish.class, "token", token, "title", title, "content", content, "block", block, block, id, "votes", votes);
    }

    /**
     * Sends a picture for a post (its bytes in Base64); the answer says where it can be fetched.
     */
    public ImageUploadResult uploadImage(String token, String image) throws IOException {
        return post("/post/image", ImageUploadResult.class, "token", token, "image", image);
    }

    /**
     * Publishes a review of the book with a rating of 1 to 5; target: the user's review it
     * rewrites, null for a new one.
     */
    public PostPublish publishReview(String token, String bookId, String target, String title, String content, String rating) throws IOException {
        return post("/post/review", PostPublish.class, "token", token, "book", bookId, "target", target, "title", title, "content", content,
                "rating", rating);
    }

    /**
     * The tweets of the users the signed-in user follows and the user's own, older than the tweet
     * last (null for the newest).
     */
    public TimelineResult getTimeline(String token, String userId, String last) throws IOException {
        return get("/user/twitter/timeline", TimelineResult.class, "token", token, "user", userId, "last", last);
    }

    /**
     * The most retweeted tweets, a page after the tweet last.
     */
    public HotTweetResult getHotTweets(String last) throws IOException {
        return get("/user/twitter/hot", HotTweetResult.class, "last", last);
    }

    /**
     * A user's tweets, newest first, older than the tweet last.
     */
    public TimelineResult getUserTweets(String userId, String last) throws IOException {
        return get("/user/" + userId + "/twitter", TimelineResult.class, "last", last);
    }

    /**
     * Writes a tweet, with a photo (its bytes in Base64) or none.
     */
    public Root postTweet(String token, String content, String image) throws IOException {
        return post("/user/twitter", Root.class, "token", token, "content", content, "image", image);
    }

    public Root retweet(String token, String tweetId) throws IOException {
        return post("/user/twitter/" + tweetId + "/retweet", Root.class, "token", token);
    }

    /**
     * A page (from 1) of the user's followers.
     */
    public FollowersResult getFollowers(String userId, String page, String pageSize) throws IOException {
        return get("/user/" + userId + "/followers", FollowersResult.class, "page", page, "pageSize", pageSize);
    }

    /**
     * A page (from 1) of the users the user follows.
     */
    public FollowingsResult getFollowings(String userId, String page, String pageSize) throws IOException {
        return get("/user/" + userId + "/followings", FollowingsResult.class, "page", page, "pageSize", pageSize);
    }

    /**
     * A user's page, as the signed-in user (token, or null) sees it.
     */
    public UserProfile getUserProfile(String userId, String token) throws IOException {
        return get("/user/" + userId + "/profile", UserProfile.class, "token", token);
    }

    /**
     * A page of a user's posts, newest first.
     */
    public DiscussSummaryList getUserPosts(String userId, int start, int limit) throws IOException {
        return get("/post/by-author", DiscussSummaryList.class, "author", userId, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    // ---- ugcbook ----

    /**
     * The first books whose title or author holds the query (the add-books screen).
     */
    public List<BookSummary> searchBooks(String query) throws IOException {
        return searchBooks(query, 0, 20);
    }

    /**
     * A partner site's book that a search of the query promotes, if any.
     */
    public SearchPromRoot getSearchProm(String query) throws IOException {
        return get("/book/search-prom", SearchPromRoot.class, "query", query);
    }

    /**
     * The book titles that complete the typed text.
     */
    public AutoCompleteRoot getAutoComplete(String query) throws IOException {
        return get("/book/auto-complete", AutoCompleteRoot.class, "query", query);
    }

    /**
     * The tags of the published book lists.
     */
    public String[] getUgcTags() throws IOException {
        return get("/ugcbooklist/tags", String[].class);
    }

    /**
     * A page of the published book lists, of one tag or (tag null) all, most collected first.
     */
    public UGCBookListRoot getUgcBookLists(String tag, int start, int limit) throws IOException {
        return get("/ugcbooklist", UGCBookListRoot.class, "tag", tag, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    /**
     * A book list with its books; with a token, whether that user collected it.
     */
    public UGCBookDetail getUgcBookDetail(String id, String token) throws IOException {
        return get("/ugcbooklist/" + id, UGCBookDetail.class, "token", token);
    }

    public UGCBookListRoot getCollectedUgcBookLists(String token) throws IOException {
        return get("/user/ugcbooklist/collected", UGCBookListRoot.class, "token", token);
    }

    public Root collectUgcBookList(String id, String token) throws IOException {
        return post("/ugcbooklist/" + id + "/collect", Root.class, "token", token);
    }

    public Root uncollectUgcBookList(String id, String token) throws IOException {
        return post("/ugcbooklist/" + id + "/uncollect", Root.class, "token", token);
    }

    /**
     * Publishes the user's book list of the books (ids joined by ",").
     */
    public Root publishUgcBookList(String token, String title, String desc, String bookIds) throws IOException {
        return post("/ugcbooklist", Root.class, "token", token, "title", title, "desc", desc, "books", bookIds);
    }

    // ---- pay ----

    /**
     * A page of the user's vouchers, newest first.
     */
    public PayVoucherRoot getVouchers(String token, int start, int limit) throws IOException {
        return get("/user/vouchers", PayVoucherRoot.class, "token", token, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    public PayBalance getBalance(String token, boolean withVouchers) throws IOException {
        return getPayBalance(token, withVouchers);
    }

    /**
     * Opens an order for a charge plan of the Alipay way; Alipay pays its order string.
     */
    public AliPayOrder getAliPayOrder(String token, String planId) throws IOException {
        return post("/charge/alipay", AliPayOrder.class, "token", token, "planId", planId);
    }

    /**
     * Opens an order of price yuan, paid by SMS billing from the mobile number.
     */
    public RdoPayOrder requestRdoOrder(String token, String userId, int price, String mobile) throws IOException {
        return post("/charge/rdo/order", RdoPayOrder.class, "token", token, "userId", userId, "price", String.valueOf(price), "mobile", mobile);
    }

    public RdoPayOrder createRdoOrder(String token, String userId, int price, String mobile) throws IOException {
        return requestRdoOrder(token, userId, price, mobile);
    }

    /**
     * The SMS billing page of the order, which the signed parameters name.
     */
    public RdoUrlResult getRdoPayUrl(String price, String mobile, String orderNo, String sign) throws IOException {
        return get("/charge/rdo/url", RdoUrlResult.class, "price", price, "mobile", mobile, "orderNo", orderNo, "sign", sign);
    }

    /**
     * Asks the SMS billing to send the payment's code again.
     */
    public void sendRdoCode() throws IOException {
        post("/charge/rdo/code", null);
    }

    /**
     * Confirms the SMS billing's payment with the code the user was sent.
     */
    public RdoPayResult confirmRdoPay(String code, String sign) throws IOException {
        return post("/charge/rdo/confirm", RdoPayResult.class, "code", code, "sign", sign);
    }

    /**
     * The plans that remove the adverts for a time, paid with coins.
     */
    public VipPlan getVipPlans() throws IOException {
        return get("/vip/plans", VipPlan.class);
    }

    public PurchaseVipResult purchaseVip(String token, String planId) throws IOException {
        return post("/vip/purchase", PurchaseVipResult.class, "token", token, "planId", planId);
    }

    /**
     * Redeems a code for the user; null when the server cannot be reached.
     */
    public ConvertTicketDate convertTicket(String token, String userId, String code, String platform) {
        try {
            return post("/user/convert", ConvertTicketDate.class, "token", token, "userId", userId, "code", code, "platform", platform);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The amounts a reader may tip an author with.
     */
    public RewardProductRoot getRewardPlans() throws IOException {
        return get("/reward/plans", RewardProductRoot.class);
    }

    /**
     * A page of the tips the book's author was given, newest first.
     */
    public RewardRecordRoot getRewardRecords(String bookId, int start, int limit) throws IOException {
        return get("/reward/records", RewardRecordRoot.class, "id", bookId, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    /**
     * Tips the book's author with the plan's coins, and a comment.
     */
    public Root reward(String token, String bookId, String planId, String advice) throws IOException {
        return post("/reward", Root.class, "token", token, "id", bookId, "plan", planId, "advice", advice);
    }

    // ---- links ----

    /**
     * The categories of each group (male, female, press) with their books' counts.
     */
    public CategoryRoot getCategoryRoot() throws IOException {
        return get("/category/statistics", CategoryRoot.class);
    }

    /**
     * The categories of each group with their sub-categories.
     */
    public CategoryLevelRoot getCategoryLevelRoot() throws IOException {
        return get("/category/levels", CategoryLevelRoot.class);
    }

    // ---- profile, bound accounts, messages ----

    /**
     * A page of the user's notifications of one kind ("important" or "unimportant"), newest first.
     */
    public NotificationRoot getNotifications(String token, String type, int start, int limit) throws IOException {
        return get("/user/notification", NotificationRoot.class, "token", token, "type", type,
                "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    public Root changeNickname(String token, String nickname) throws IOException {
        return post("/user/change-nickname", Root.class, "token", token, "nickname", nickname);
    }

    /**
     * Makes the picture (JPEG bytes in Base64) the user's avatar.
     */
    public Root changeAvatar(String token, String avatar) throws IOException {
        return post("/user/change-avatar", Root.class, "token", token, "avatar", avatar);
    }

    /**
     * The accounts bound to the user (BindLoginEntry) come to listener.onResult on a background
     * thread, a failure to onStart.
     */
    public void getBindInfo(String token, TaskListener listener) {
        HttpClient.getInstance().request(HttpRequestMethod.GET, getApiHost() + "/user/bind-info",
                form("token", token), BindLoginEntry.class, new ForwardingCallbackE(this, listener));
    }

    /**
     * Binds a sign-in platform's identity to the user, so that it signs in to the same account;
     * the BindPhoneResultEntrty comes to listener.onResult on a background thread.
     */
    public void bindPlatformAccount(String platform, String platformToken, String platformUserId, String token, TaskListener listener) {
        HttpClient.getInstance().request(HttpRequestMethod.POST, getApiHost() + "/user/bind-platform",
                form("platform", platform, "platform_token", platformToken, "platform_uid", platformUserId, "token", token),
                BindPhoneResultEntrty.class, new ForwardingCallbackF(this, listener));
    }

    /**
     * Has the server send an SMS code to the number, for type ("bind" to bind it to the signed-in
     * user of token); the BindPhoneResultEntrty comes to listener.onResult on a background thread.
     */
    public void sendVerifyCode(String mobile, String type, String token, TaskListener listener) {
        HttpClient.getInstance().request(HttpRequestMethod.POST, getApiHost() + "/sms/send",
                form("mobile", mobile, "type", type, "token", token), BindPhoneResultEntrty.class, new ForwardingCallbackG(this, listener));
    }

    /**
     * Has the server send an SMS code to the number; the answer is not awaited.
     */
    public void requestCode(String mobile) {
        sendVerifyCode(mobile, null, null, null);
    }

    /**
     * Checks the SMS code the number got (a code serves once).
     */
    public BindPhoneResultEntrty verifyCode(String mobile, String code) throws IOException {
        return post("/sms/verify", BindPhoneResultEntrty.class, "mobile", mobile, "code", code);
    }

    /**
     * Binds the number to the user with the SMS code it got; the BindPhoneResultEntrty comes to
     * listener.onResult on a background thread.
     */
    public void bindPhone(String token, String mobile, String code, TaskListener listener) {
        HttpClient.getInstance().request(HttpRequestMethod.POST, getApiHost() + "/user/bind-phone",
                form("token", token, "mobile", mobile, "code", code), BindPhoneResultEntrty.class, new ForwardingCallbackH(this, listener));
    }

    // ---- bookhelp ----

    public NewBookHelpQuestonBean getBookHelpQuestions(String token, String tab, String next, int limit) throws IOException {
        return getNewBookHelpQuestions(token, tab, next, limit);
    }

    /**
     * A page of the user's questions: asked (tab "publish") or followed ("attention").
     */
    public NewBookHelpQuestonBean getUserQuestions(String token, String tab, String next, int limit) throws IOException {
        return get("/post/help/user/questions", NewBookHelpQuestonBean.class, "token", token, "tab", tab, "next", next,
                "limit", String.valueOf(limit));
    }

    /**
     * The questions that hold the keyword (type "search") or carry the tag (type "tag").
     */
    public NewBookHelpQuestonBean searchQuestions(String type, String keyword, String token, String next, int limit) throws IOException {
        return get("/post/help/questions/search", NewBookHelpQuestonBean.class, "type", type, "keyword", keyword, "token", token,
                "next", next, "limit", String.valueOf(limit));
    }

    public SuggestAddQuestion getSuggestQuestions(String text) throws IOException {
        return get("/post/help/questions/suggest", SuggestAddQuestion.class, "text", text);
    }

    /**
     * Asks a question; tags joined by ",".
     */
    public PostQuestionResult addQuestion(String token, String title, String desc, String tags) throws IOException {
        return post("/post/help/question", PostQuestionResult.class, "token", token, "title", title, "desc", desc, "tags", tags);
    }

    public QuestionDetailBean getQuestionDetail(String questionId, String token) throws IOException {
        return get("/post/help/question/" + questionId, QuestionDetailBean.class, "token", token);
    }

    /**
     * A page of a question's answers; sort "trend" (most upvoted first) or "newest".
     */
    public NewBookHelpAnswers getQuestionAnswers(String questionId, String token, String sort, String next, int limit) throws IOException {
        return get("/post/help/question/" + questionId + "/answers", NewBookHelpAnswers.class, "token", token, "sort", sort,
                "next", next, "limit", String.valueOf(limit));
    }

    /**
     * Follows a question; the user hears of its new answers.
     */
    public AttentionResult followQuestionWithNotice(String questionId, String token) throws IOException {
        return post("/post/help/question/" + questionId + "/follow", AttentionResult.class, "token", token, "notice", "true");
    }

    /**
     * Deletes the user's own question.
     */
    public DeleteResult deleteQuestion(String token, String questionId) throws IOException {
        return post("/post/help/question/" + questionId + "/delete", DeleteResult.class, "token", token);
    }

    /**
     * Deletes any question, for a moderator of book help.
     */
    public DeleteResult adminDeleteQuestion(String token, String questionId) throws IOException {
        return post("/post/help/question/" + questionId + "/admin-delete", DeleteResult.class, "token", token);
    }

    /**
     * Answers a question, or replaces the user's answer myAnswerId; the content cites books as
     * {{type:book,id:...,title:...}}.
     */
    public PostQuestionResult addAnswer(String questionId, String content, String token, String myAnswerId) throws IOException {
        return post("/post/help/question/" + questionId + "/answer", PostQuestionResult.class, "content", content, "token", token,
                "answer", myAnswerId);
    }

    public NewbookHelpAnswerDetail getAnswerDetail(String answerId, String token) throws IOException {
        return get("/post/help/answer/" + answerId, NewbookHelpAnswerDetail.class, "token", token);
    }

    public PriseAnswerResult upvoteAnswer(String answerId, String token) throws IOException {
        return priseAnswer(answerId, token);
    }

    /**
     * Deletes the user's own answer.
     */
    public DeleteResult deleteAnswer(String token, String answerId) throws IOException {
        return post("/post/help/answer/" + answerId + "/delete", DeleteResult.class, "token", token);
    }

    public AnswerCommentList getAnswerComments(String answerId, String token, String next) throws IOException {
        return get("/post/help/answer/" + answerId + "/comments", AnswerCommentList.class, "token", token, "next", next);
    }

    /**
     * The answer's most liked comments.
     */
    public AnswerCommentList getAnswerHotComments(String answerId, String token) throws IOException {
        return get("/post/help/answer/" + answerId + "/comments/hot", AnswerCommentList.class, "token", token);
    }

    /**
     * The book a search promotes above its results, if any (the search of books to cite).
     */
    public SearchPromRoot searchPrompt(String query) throws IOException {
        return getSearchProm(query);
    }

    public SearchResultRoot searchResults(String query) throws IOException {
        return get("/book/fuzzy-search", SearchResultRoot.class, "query", query, "start", "0", "limit", "20");
    }

    // Reports of PostHelper: a report names what it reports (a post, question,
    // answer or comment), maybe a reason (the 1-based choice of post_detail_report) and the reply
    // or floor it is about.

    public ResultStatus submitReport(String token, String id) throws IOException {
        return post("/post/report", ResultStatus.class, "token", token, "id", id);
    }

    public Root reportAction(String id, String reason) throws IOException {
        return post("/post/report", Root.class, "id", id, "reason", reason);
    }

    public Root reportActionWithExtra(String id, String target, String reason) throws IOException {
        return post("/post/report", Root.class, "id", id, "target", target, "reason", reason);
    }

    public Root reportUserAction(String token, String id, String reason) throws IOException {
        return post("/post/report", Root.class, "token", token, "id", id, "reason", reason);
    }

    public Root reportUserActionWithExtra(String token, String id, String target, String reason) throws IOException {
        return post("/post/report", Root.class, "token", token, "id", id, "target", target, "reason", reason);
    }

    public Root submitData(String id, String reason) throws IOException {
        return reportAction(id, reason);
    }

    // ---- reader ----

    /** The easou source's chapter service. */
    private static final String EASOU_HOST = "http://easou.novelreader.example";

    private static <T> T getAt(String url, Class<T> type, String... query) throws IOException {
        return JsonUtils.fromJson(send(HttpRequest.get(url, form(query), true)), type);
    }

    /** A toc of the book by its id, with its chapters. */
    public Toc getToc(String tocId, boolean le, boolean ss) throws IOException {
        return get("/toc/" + tocId, Toc.class, "view", "chapters", "le", String.valueOf(le), "ss", String.valueOf(ss));
    }

    /** The book's chapters gathered over its sources. */
    public MixTocRoot getMixTocRoot(String bookId, boolean le, boolean ss) throws IOException {
        return get("/mix-toc/" + bookId, MixTocRoot.class, "le", String.valueOf(le), "ss", String.valueOf(ss));
    }

    private static ChapterRoot getChapter(String host, String link) throws IOException {
        return JsonUtils.fromJson(send(HttpRequest.get(host + "/chapter/" + java.net.URLEncoder.encode(link, "UTF-8"))), ChapterRoot.class);
    }

    public ChapterRoot getChapterRoot(String link) throws IOException {
        return getChapter(CHAPTER_HOST, link);
    }

    /** The chapter from the host that sends its body encrypted, with the key of a free chapter. */
    public ChapterRoot getEncryptedChapterRoot(String link) throws IOException {
        return getChapter(ENCRYPTED_CHAPTER_HOST, link);
    }

    // The outside sources: each answers at the book's url on it (sourceUrl) in its own form.

    public int getSsChapterCount(String url) throws IOException {
        return Integer.parseInt(send(HttpRequest.get(url + "/count")).trim());
    }

    /** A page (from 1) of 200 chapters of the count the source has. */
    public SsTocRoot getSsTocRoot(int page, int count, String url) throws IOException {
        return getAt(url + "/toc", SsTocRoot.class, "page", String.valueOf(page), "count", String.valueOf(count));
    }

    public ChapterRoot getSsChapter(String url, int serialId) throws IOException {
        SsChapter chapter = getAt(url + "/chapter/" + serialId, SsChapter.class);
        return new ChapterRoot(chapter == null ? null : new ChapterRoot.Chapter(null, chapter.getSerialcontent()));
    }

    public EsTocRoot getEsTocRoot(String url) throws IOException {
        return getAt(url, EsTocRoot.class);
    }

    /** gid and nid name the book on the source (c.t(sourceUrl)), sort the chapter. */
    public ChapterRoot getEsChapter(String gid, String nid, int sort, String title, String link) throws IOException {
        return getAt(EASOU_HOST + "/easou/chapter", ChapterRoot.class, "gid", gid, "nid", nid, "sort", String.valueOf(sort),
                "chapter_name", title, "curl", link);
    }

    /** The toc with the book's md, which its chapter requests carry. */
    public SgTocRoot getSgTocRoot(String url) throws IOException {
        return getAt(url + "/toc", SgTocRoot.class);
    }

    public ChapterRoot getSgChapter(String link, String md) throws IOException {
        SgChapterRoot root = getAt(link, SgChapterRoot.class, "md", md);
        if (root == null || root.getContent() == null) {
            return new ChapterRoot(null);
        }
        StringBuilder body = new StringBuilder();
        for (SgMixChapter part : root.getContent()) {
            body.append(body.length() > 0 ? "\n" : "").append(part.getBlock());
        }
        return new ChapterRoot(new ChapterRoot.Chapter(null, body.toString()));
    }

    public LdTocRoot getLdTocRoot(String url) throws IOException {
        return getAt(url + "/toc", LdTocRoot.class);
    }

    /** The book's page on the source, which holds the token its chapter requests carry. */
    public String getLdTocPage(String url) throws IOException {
        return send(HttpRequest.get(url));
    }

    public ChapterRoot getLdChapter(String url, int index, String tk) throws IOException {
        return getAt(url + "/chapter/" + index, ChapterRoot.class, "tk", tk);
    }
    // ---- the reader's pay, sources, end pages and adverts ----

    /** Buys the book's one chapter of the order (from 1) with coins; the answer carries its key. */
    public PurchaseChapterResult buyChapter(String token, String bookId, String order) throws IOException {
        return post("/v2/purchase/buy", PurchaseChapterResult.class, "token", token, "bookId", bookId, "order", order);
    }

    /** The batches the book's chapters sell in from startSeqId (a chapter's order) on. */
    public BatchResponse getBatchInfo(String token, String bookId, String startSeqId) throws IOException {
        return get("/v2/purchase/batches", BatchResponse.class, "token", token, "bookId", bookId, "startSeqId", startSeqId);
    }

    /** The tocs of the book's sources. */
    public TocSummary[] getTocSummaries(String bookId) throws IOException {
        return get("/atoc", TocSummary[].class, "view", "summary", "book", bookId);
    }

    /** The sources the reader switches the book between (the official one). */
    public TocSourceRoot getTocSources(String bookId) throws IOException {
        return get("/atoc/sources", TocSourceRoot.class, "book", bookId);
    }

    /** The books of the recommendation service's ids ("?ids=..&ids=.."). */
    public RelateBookRoot getRelateBooks(String query) throws IOException {
        return JsonUtils.fromJson(send(HttpRequest.get(getApiHost() + "/book/relate" + query)), RelateBookRoot.class);
    }

    /** The books related to the book, as the server has them. */
    public RelateBookRoot fetchRoot(String bookId) throws IOException {
        return get("/book/" + bookId + "/recommend", RelateBookRoot.class);
    }

    /** Books readers of the book also liked, for a signed-in reader. */
    public List<BookSummary> getBookSummaries(String bookId, String token) throws IOException {
        return java.util.Arrays.asList(get("/book/" + bookId + "/recommend-books", BookSummary[].class, "token", token));
    }

    /**
     * A page of the users' book lists that hold the book, most collected first.
     */
    public RecommendUgcRoot getRecommendUgc(String bookId, int limit, int start) throws IOException {
        return get("/book/" + bookId + "/recommend-booklist", RecommendUgcRoot.class, "limit", String.valueOf(limit), "start", String.valueOf(start));
    }

    /** The adverts the reader shows at a chapter's end. */
    public ReaderAdvert[] getReaderAdverts() throws IOException {
        return get("/adverts", ReaderAdvert[].class, "place", "reader");
    }

    // ---- local txt, mystery books ----

    /** The books the server offers as mystery books, each with its toc. */
    public MysteryBookList getMysteryBooks() throws IOException {
        return get("/book/mystery", MysteryBookList.class);
    }

    // ---- read aloud ----

    /** The reading voices the server offers, as JSON: {"info": [voices]}; "paid" the user's paid ones. */
    public String getVoices(String token) throws IOException {
        return send(HttpRequest.get(getApiHost() + "/tts/voices", form("token", token), true));
    }

    // ---- rankings, categories, recommended lists, games ----

    /**
     * The rankings of the male and female sections.
     */
    public BookRankRoot getRankingGender() throws IOException {
        return get("/ranking/gender", BookRankRoot.class);
    }

    /**
     * One ranking with its books in rank order.
     */
    public BookRankDetailRoot getRanking(String rankId) throws IOException {
        return get("/ranking/" + rankId, BookRankDetailRoot.class);
    }

    /**
     * A page of the books of a group's category, most followed first.
     */
    public CategoryBook[] getCategoryBooks(String gender, String major, int start, int limit) throws IOException {
        return get("/book/by-categories", CategoryBook[].class, "gender", gender, "major", major, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    /**
     * The game centre's recommended tab ("layout") or its micro games' tab ("micro").
     */
    public GameLayoutRoot getGameLayout(String tab) throws IOException {
        return get("/game/" + tab, GameLayoutRoot.class);
    }

    /**
     * A page of the games' ranking, most downloaded first.
     */
    public GameGroupRoot getGameRank(int start, int limit) throws IOException {
        return get("/game/rank", GameGroupRoot.class, "start", String.valueOf(start), "limit", String.valueOf(limit));
    }

    public GameGroupRoot getGameGroup(String groupId) throws IOException {
        return get("/game/group/" + groupId, GameGroupRoot.class);
    }

    /**
     * The games' categories (groups without their games).
     */
    public GameGroupItem[] getGameCategories() throws IOException {
        return get("/game/categories", GameGroupItem[].class);
    }

    public Game getGame(String gameId) throws IOException {
        return get("/game/" + gameId, Game.class);
    }

    /**
     * The game's gifts; with a token, each with the code that user received.
     */
    public GameGiftRoot getGameGifts(String gameId, String token) throws IOException {
        return get("/game/" + gameId + "/gifts", GameGiftRoot.class, "token", token);
    }

    /**
     * Receives a code of the gift (the user's own when received before); the gift comes back
     * without a code when none is left.
     */
    public GameGift receiveGameGift(String token, String giftId) throws IOException {
        return post("/game/gift/" + giftId + "/receive", GameGift.class, "token", token);
    }

    // ---- fun extras ----

    /** A page of the Meme live rooms, from page 1. */
    public MemeDataRoot getMemeData(int page, int pageSize) throws IOException {
        return get("/fun/meme", MemeDataRoot.class, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }

    /** The comics of the Mhd list. */
    public MhdListRoot getMhdList() throws IOException {
        return get("/fun/mhd", MhdListRoot.class);
    }
}
