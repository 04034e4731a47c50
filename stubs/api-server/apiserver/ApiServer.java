package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stand-in for the app's servers (the API hosts, the config host, the image and warehouse upload
 * hosts), which cannot be had. One small HTTP server on 127.0.0.1 serves every path the app calls
 * from a folder of JSON documents given at start: each file NAME.json is the collection NAME (an
 * array of documents, or one object). What the app posts, puts and deletes is kept in those
 * collections and served back; every answer is computed from them and the request. It sells
 * nothing: balances, VIP and monthly answers come from the user documents, which grant none unless
 * a test's own call sets a balance.
 *
 * The app reaches it through the JVM's standard proxy settings (useAsProxy): requests come in
 * proxy form ("GET http://api.novelreader.example/path") and are answered by path whatever the
 * host, except for hosts a test marks down, which get 503.
 */
public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, JsonElement> data = new LinkedHashMap<String, JsonElement>();
    private final Set<String> downHosts = Collections.synchronizedSet(new HashSet<String>());
    private final Map<String, Route> routes = new LinkedHashMap<String, Route>();

    /** One answer: a computed JSON document, or an HTTP status with no body. */
    interface Route {
        Object answer(Request request);
    }

    /** A request as the routes see it: method, host, path, query and form values, body. */
    static final class Request {
        String method;
        String host;
        String path;
        String rawQuery;
        final Map<String, String> params = new LinkedHashMap<String, String>();
        String body = "";
        String[] segments;

        String param(String name) {
            return this.params.get(name);
        }
    }

    private ApiServer(File dataDir) throws IOException {
        File[] files = dataDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".json")) {
                    String name = file.getName().substring(0, file.getName().length() - 5);
                    this.data.put(name, JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
                }
            }
        }
        registerRoutes();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    /** Starts a server on a free port of 127.0.0.1 with the documents of dataDir. */
    public static ApiServer start(File dataDir) throws IOException {
        return new ApiServer(dataDir);
    }

    public int port() {
        return this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
    }

    /** Points every plain-HTTP request of this JVM (HttpURLConnection, OkHttp) at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    /** A down host answers 503 to every request, so the app's host rotation can be seen. */
    public void setHostDown(String host, boolean down) {
        if (down) {
            this.downHosts.add(host);
        } else {
            this.downHosts.remove(host);
        }
    }

    /** The collection as it now stands (what the app sent is in it); created empty when new. */
    public synchronized JsonArray collection(String name) {
        JsonElement element = this.data.get(name);
        if (element == null || !element.isJsonArray()) {
            element = new JsonArray();
            this.data.put(name, element);
        }
        return element.getAsJsonArray();
    }

    /** A test's own grant: the user's balance (coins) from now on. */
    public synchronized void setBalance(String userId, int balance) {
        JsonObject user = find(collection("users"), "_id", userId);
        if (user != null) {
            user.addProperty("balance", balance);
        }
    }

    // ---- routes ----

    private void registerRoutes() {
        registerBlocksRoutes();
        registerDialogsRoutes();
        registerUsercentreRoutes();
        registerReaderRoutes();
        route("GET /config/params", request -> document("params"));
        route("GET /config/online", request -> {
            JsonObject answer = new JsonObject();
            answer.add("serverError", document("config").get("serverError"));
            return answer;
        });
        route("GET /config/hosts", request -> {
            JsonObject answer = ok(true);
            JsonObject hosts = new JsonObject();
            hosts.add("remoteUrl", document("config").get("remoteUrl"));
            answer.add("data", hosts);
            return answer;
        });
        route("POST /user/task/complete", request -> withUser(request, user -> {
            insert("tasks", entry("user", user, "action", request.param("action")));
            return ok(true);
        }));
        route("GET /user/notification/count", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            int important = 0;
            int unimportant = 0;
            for (JsonElement element : collection("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                if (id(user).equals(string(notification, "user")) && !notification.has("read")) {
                    if (notification.get("important").getAsBoolean()) {
                        important++;
                    } else {
                        unimportant++;
                    }
                }
            }
            answer.addProperty("important", important);
            answer.addProperty("unimportant", unimportant);
            // never read: the notifications count from when the account was made
            answer.add("lastReadImportantTime", user.has("lastReadImportantTime") ? user.get("lastReadImportantTime") : time(user.get("created").getAsLong() * 1000));
            answer.add("lastReadUnimportantTime", user.has("lastReadUnimportantTime") ? user.get("lastReadUnimportantTime") : time(user.get("created").getAsLong() * 1000));
            return answer;
        }));
        route("POST /user/notification/clear", request -> withUser(request, user -> {
            boolean important = Boolean.parseBoolean(request.param("important"));
            for (JsonElement element : collection("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                if (id(user).equals(string(notification, "user")) && notification.get("important").getAsBoolean() == important) {
                    notification.add("read", now());
                }
            }
            user.add(important ? "lastReadImportantTime" : "lastReadUnimportantTime", now());
            return ok(true);
        }));
        route("POST /user/device/clear", request -> withUser(request, user -> {
            // The device's session ends: its token is no longer accepted.
            user.remove("token");
            return ok(true);
        }));
        route("GET /user/balance", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            answer.addProperty("balance", number(user, "balance"));
            answer.addProperty("voucherBalance", number(user, "voucherBalance"));
            long monthly = number(user, "monthlyUntil");
            answer.addProperty("isMonthly", monthly > System.currentTimeMillis() / 1000);
            answer.addProperty("monthly", monthly);
            answer.addProperty("isNewUser", number(user, "created") > System.currentTimeMillis() / 1000 - 7 * 24 * 3600);
            answer.addProperty("time", number(user, "created") + 7 * 24 * 3600);
            return answer;
        }));
        route("POST /book/click", request -> {
            JsonObject click = entry("date", request.param("date"), "user", request.param("user"), "book", request.param("book"));
            if (request.param("book") == null || find(collection("books"), "_id", request.param("book")) == null) {
                return ok(false);
            }
            if (!collection("bookclicks").contains(click)) {
                insert("bookclicks", click);
            }
            return ok(true);
        });
        route("GET /post/count", request -> {
            JsonObject answer = ok(true);
            answer.addProperty("count", select(collection("posts"), "book", request.param("book")).size());
            return answer;
        });
        route("GET /activity/share-img", request -> withUser(request, user -> {
            JsonObject share = find(collection("shares"), "_id", request.param("type") == null ? "invite" : request.param("type"));
            if (share == null) {
                return ok(false);
            }
            JsonObject answer = ok(true);
            answer.add("docType", share.get("docType"));
            answer.addProperty("tips", string(share, "tips"));
            JsonObject doc = share.getAsJsonObject("doc").deepCopy();
            // the shared link names the user who shares it
            doc.addProperty("url", string(doc, "url") + "?inviter=" + id(user));
            answer.add("doc", doc);
            return answer;
        }));
        for (String kind : new String[] {"appevent/client", "appinstall/client", "log/applog", "reading/behavior"}) {
            final String collection = kind.substring(kind.indexOf('/') + 1).equals("client") ? kind.substring(0, kind.indexOf('/')) : kind.replace('/', '-');
            route("POST /v1.0.0/h/warehouse/" + kind + "/batch/receive", request -> receiveSigned(request, collection));
        }
        route("POST /v1.0.0/h/warehouse/log/error/receive/{}/{}/{}/{}", request -> {
            JsonObject error = JsonParser.parseString(request.body).getAsJsonObject();
            error.addProperty("appVersion", request.segments[9]);
            error.addProperty("clientId", request.segments[10]);
            insert("errors", error);
            return ok(true);
        });
        route("GET /book/updated", request -> {
            JsonArray updates = new JsonArray();
            for (String bookId : ids(request.param("id"))) {
                JsonObject book = find(collection("books"), "_id", bookId);
                if (book != null) {
                    JsonObject update = new JsonObject();
                    for (String field : new String[] {"_id", "author", "lastChapter", "updated", "chaptersCount"}) {
                        update.add(field, book.get(field));
                    }
                    updates.add(update);
                }
            }
            return updates;
        });
        route("GET /user/bookshelf", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            answer.add("bookshelf", books(user.getAsJsonArray("bookshelf")));
            answer.add("feedingBooks", books(user.getAsJsonArray("feeding")));
            answer.add("allBookIds", user.has("bookshelf") ? user.get("bookshelf") : new JsonArray());
            answer.add("allFeedingIds", user.has("feeding") ? user.get("feeding") : new JsonArray());
            return answer;
        }));
        route("POST /user/bookshelf", request -> withUser(request, user -> {
            user.add("bookshelf", GSON.toJsonTree(ids(request.param("books"))));
            user.add("feeding", GSON.toJsonTree(ids(request.param("feeding"))));
            JsonObject answer = ok(true);
            answer.add("bookshelfUpdated", now());
            return answer;
        }));
        route("POST /v2/purchase/batchBuy", request -> withUser(request, user -> {
            // one coin a chapter, or free while the monthly plan runs
            boolean monthly = Boolean.parseBoolean(request.param("monthly"));
            long chapters = Long.parseLong(request.param("chapterNum"));
            if (monthly ? number(user, "monthlyUntil") <= System.currentTimeMillis() / 1000 : number(user, "balance") < chapters) {
                JsonObject refused = ok(false);
                refused.addProperty("code", monthly ? "MONTHLY_EXPIRED" : "BALANCE_NOT_ENOUGH");
                return refused;
            }
            if (!monthly) {
                user.addProperty("balance", number(user, "balance") - chapters);
            }
            insert("purchases", entry("user", user, "book", request.param("bookId")));
            JsonObject answer = ok(true);
            answer.addProperty("useCurrency", monthly ? 0 : chapters);
            return answer;
        }));
        registerSearchRoutes();
        // Documents by id and lists filtered by field, for every collection of the data folder.
        route("GET /{}/{}", request -> {
            JsonObject document = find(collection(request.segments[1]), "_id", request.segments[2]);
            return document == null ? Integer.valueOf(404) : document;
        });
        route("GET /{}", request -> {
            JsonArray list = collection(request.segments[1]);
            for (Map.Entry<String, String> filter : request.params.entrySet()) {
                list = select(list, filter.getKey(), filter.getValue());
            }
            return list;
        });
    }

    // ---- blocks ----

    /**
     * A book's community (posts, reviews, short comments) and book help (questions with their best
     * answer, follows, upvotes, the active users). Lists page by start and limit, the questions by
     * a cursor (next: the index where the next page starts, "" after the last).
     */
    private void registerBlocksRoutes() {
        route("GET /post/by-book", request -> {
            List<JsonObject> posts = sorted(select(collection("posts"), "book", request.param("book")),
                    "created".equals(request.param("sort")) ? "created" : "commentCount");
            JsonObject answer = ok(true);
            answer.add("posts", page(posts, request, this::withAuthor));
            answer.addProperty("total", posts.size());
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int todays = 0;
            for (JsonObject post : posts) {
                todays += string(post, "created") != null && string(post, "created").startsWith(today) ? 1 : 0;
            }
            answer.addProperty("today", todays);
            return answer;
        });
        route("GET /post/review/by-book", request -> {
            List<JsonObject> reviews = sorted(select(collection("reviews"), "book", request.param("book")),
                    "created".equals(request.param("sort")) ? "created" : "commentCount");
            JsonObject answer = ok(true);
            answer.add("reviews", page(reviews, request, this::withAuthor));
            answer.addProperty("total", reviews.size());
            return answer;
        });
        route("POST /post/review/{}/delete", request -> withUser(request, user -> {
            JsonObject review = find(collection("reviews"), "_id", request.segments[3]);
            if (review == null || !id(user).equals(string(review, "author"))) {
                return ok(false);
            }
            collection("reviews").remove(review);
            return ok(true);
        }));
        route("GET /post/short-review/by-book", request -> {
            List<JsonObject> shorts = sorted(select(collection("shortreviews"), "book", request.param("book")),
                    "newest".equals(request.param("sortType")) ? "created" : "likeCount");
            JsonObject answer = ok(true);
            answer.add("docs", page(shorts, request, this::withAuthor));
            answer.addProperty("total", shorts.size());
            return answer;
        });
        route("GET /post/short-review/mine", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            for (JsonElement element : select(collection("shortreviews"), "book", request.param("book"))) {
                if (id(user).equals(string(element.getAsJsonObject(), "author"))) {
                    answer.add("rating", element.getAsJsonObject().get("rating"));
                    answer.add("doc", element);
                }
            }
            return answer;
        }));
        route("POST /post/short-review", request -> withUser(request, user -> {
            JsonObject mine = null;
            for (JsonElement element : select(collection("shortreviews"), "book", request.param("book"))) {
                if (id(user).equals(string(element.getAsJsonObject(), "author"))) {
                    mine = element.getAsJsonObject();
                }
            }
            if (mine == null) {
                mine = entry("_id", "s" + System.nanoTime(), "book", request.param("book"), "author", id(user));
                mine.addProperty("likeCount", 0);
                insert("shortreviews", mine);
            }
            mine.addProperty("content", request.param("content"));
            mine.addProperty("rating", Integer.parseInt(request.param("rating")));
            mine.add("created", now());
            mine.add("updated", now());
            return ok(true);
        }));
        route("POST /post/short-review/{}/like", request -> withUser(request, user -> {
            JsonObject like = entry("user", id(user), "short", request.segments[3]);
            JsonObject comment = find(collection("shortreviews"), "_id", request.segments[3]);
            if (comment == null) {
                return ok(false);
            }
            if (collection("shortlikes").contains(like)) {
                JsonObject refused = ok(false);
                refused.addProperty("msg", "ALREADY_LIKED");
                return refused;
            }
            insert("shortlikes", like);
            comment.addProperty("likeCount", number(comment, "likeCount") + 1);
            return ok(true);
        }));
        route("POST /post/short-review/{}/report", request -> withUser(request, user -> {
            insert("reports", entry("user", id(user), "short", request.segments[3]));
            return ok(find(collection("shortreviews"), "_id", request.segments[3]) != null);
        }));
        route("GET /post/help/questions", request -> {
            String token = request.param("token");
            JsonObject user = token == null ? null : find(collection("users"), "token", token);
            List<JsonObject> questions = new ArrayList<JsonObject>();
            for (JsonElement element : collection("helpquestions")) {
                JsonObject question = element.getAsJsonObject();
                int answers = select(collection("helpanswers"), "question", id(question)).size();
                if (!"wait".equals(request.param("tab")) || answers == 0) {
                    questions.add(question);
                }
            }
            questions = sorted(questions, "trend".equals(request.param("tab")) ? "followCount" : "created");
            int start = request.param("next") == null ? 0 : Integer.parseInt(request.param("next"));
            int end = Math.min(questions.size(), start + Integer.parseInt(request.param("limit")));
            JsonArray page = new JsonArray();
            for (JsonObject question : questions.subList(Math.min(start, end), end)) {
                page.add(helpQuestion(question, user));
            }
            JsonObject answer = ok(true);
            answer.add("questions", page);
            answer.addProperty("next", end < questions.size() ? String.valueOf(end) : "");
            return answer;
        });
        for (String action : new String[] {"follow", "unfollow"}) {
            route("POST /post/help/question/{}/" + action, request -> withUser(request, user -> {
                JsonObject follow = entry("user", id(user), "question", request.segments[4]);
                if (find(collection("helpquestions"), "_id", request.segments[4]) == null) {
                    return ok(false);
                }
                collection("helpfollows").remove(follow);
                if (action.equals("follow")) {
                    insert("helpfollows", follow);
                }
                return ok(true);
            }));
        }
        route("POST /post/help/answer/{}/upvote", request -> withUser(request, user -> {
            JsonObject upvote = entry("user", id(user), "answer", request.segments[4]);
            if (find(collection("helpanswers"), "_id", request.segments[4]) == null || collection("helpupvotes").contains(upvote)) {
                return ok(false);
            }
            insert("helpupvotes", upvote);
            return ok(true);
        }));
        route("GET /post/help/active-users", request -> {
            List<JsonObject> ranking = new ArrayList<JsonObject>();
            for (JsonElement element : collection("users")) {
                JsonObject entry = new JsonObject();
                entry.add("user", author(id(element.getAsJsonObject())));
                entry.addProperty("active", select(collection("helpanswers"), "author", id(element.getAsJsonObject())).size());
                if (number(entry, "active") > 0) {
                    ranking.add(entry);
                }
            }
            JsonObject answer = ok(true);
            answer.add("users", GSON.toJsonTree(sorted(ranking, "active")));
            return answer;
        });
    }

    /** The documents, the greatest value of the field first (a missing one counts as least). */
    private static List<JsonObject> sorted(Iterable<? extends JsonElement> documents, String field) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement document : documents) {
            list.add(document.getAsJsonObject());
        }
        list.sort((a, b) -> {
            String x = a.has(field) ? a.get(field).getAsString() : "";
            String y = b.has(field) ? b.get(field).getAsString() : "";
            boolean numbers = x.matches("\\d+") && y.matches("\\d+");
            return numbers ? Long.compare(Long.parseLong(y), Long.parseLong(x)) : y.compareTo(x);
        });
        return list;
    }

    interface Shown {
        JsonObject show(JsonObject document);
    }

    /** The page of the list the request's start and limit ask for, each document as shown. */
    private static JsonArray page(List<JsonObject> list, Request request, Shown shown) {
        int start = request.param("start") == null ? 0 : Integer.parseInt(request.param("start"));
        int end = Math.min(list.size(), start + Integer.parseInt(request.param("limit")));
        JsonArray page = new JsonArray();
        for (JsonObject document : list.subList(Math.min(start, end), end)) {
            page.add(shown.show(document));
        }
        return page;
    }

    /** The user as posts name their author: id, nickname, avatar, level, gender, role. */
    private JsonObject author(String userId) {
        JsonObject user = find(collection("users"), "_id", userId);
        JsonObject author = new JsonObject();
        if (user != null) {
            for (String field : new String[] {"_id", "nickname", "avatar", "lv", "gender", "type"}) {
                if (user.has(field)) {
                    author.add(field, user.get(field));
                }
            }
        }
        return author;
    }

    private JsonObject withAuthor(JsonObject document) {
        JsonObject shown = document.deepCopy();
        shown.add("author", author(string(document, "author")));
        return shown;
    }

    /** A question as its user sees it: followed or not, with its best answer (most upvoted). */
    private JsonObject helpQuestion(JsonObject question, JsonObject user) {
        JsonObject shown = withAuthor(question);
        List<JsonObject> answers = sorted(select(collection("helpanswers"), "question", id(question)), "upvoteCount");
        shown.addProperty("answerCount", answers.size());
        shown.addProperty("isFollow", user != null && collection("helpfollows").contains(entry("user", id(user), "question", id(question))));
        if (!answers.isEmpty()) {
            JsonObject best = withAuthor(answers.get(0));
            best.addProperty("isUpvote", user != null && collection("helpupvotes").contains(entry("user", id(user), "answer", id(best))));
            shown.add("bestAnswer", best);
        }
        return shown;
    }

    /**
     * A warehouse batch: accepted (code "10000") only when sign is the URL-safe Base64 of the MD5
     * of app_secret, biz_content (the body) and the URL's other parameters in key order.
     */
    private Object receiveSigned(Request request, String collection) {
        Map<String, String> signed = new java.util.TreeMap<String, String>(request.params);
        String sign = signed.remove("sign");
        signed.put("app_secret", string(document("warehouse"), "app_secret"));
        signed.put("biz_content", request.body);
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        JsonObject answer = new JsonObject();
        if (sign == null || !sign.equals(md5Base64(content.toString()))) {
            answer.addProperty("code", "40001");
            answer.addProperty("msg", "sign mismatch");
            return answer;
        }
        JsonElement batch = JsonParser.parseString(request.body);
        for (JsonElement item : batch.isJsonArray() ? batch.getAsJsonArray() : single(batch)) {
            insert(collection, item);
        }
        answer.addProperty("code", "10000");
        return answer;
    }

    interface UserAnswer {
        Object answer(JsonObject user);
    }

    /** The answer for the user the token names; TOKEN_INVALID when it names none. */
    private Object withUser(Request request, UserAnswer answer) {
        String token = request.param("token");
        JsonObject user = token == null || token.isEmpty() ? null : find(collection("users"), "token", token);
        if (user == null) {
            JsonObject invalid = ok(false);
            invalid.addProperty("code", "TOKEN_INVALID");
            return invalid;
        }
        return answer.answer(user);
    }

    private void route(String key, Route route) {
        this.routes.put(key, route);
    }

    private Route match(Request request) {
        for (Map.Entry<String, Route> entry : this.routes.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(request.method) || pattern.length != request.segments.length) {
                continue;
            }
            boolean same = true;
            for (int i = 0; i < pattern.length && same; i++) {
                same = pattern[i].equals("{}") ? !request.segments[i].isEmpty() : pattern[i].equals(request.segments[i]);
            }
            if (same) {
                return entry.getValue();
            }
        }
        return null;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = read(exchange);
            Object answer;
            if (this.downHosts.contains(request.host)) {
                answer = Integer.valueOf(503);
            } else {
                Route route = match(request);
                synchronized (this) {
                    answer = route == null ? Integer.valueOf(404) : route.answer(request);
                }
            }
            if (answer instanceof Integer) {
                exchange.sendResponseHeaders((Integer) answer, -1);
            } else {
                // a web page is sent as it is, a document as JSON
                byte[] body = (answer instanceof String ? (String) answer : GSON.toJson((JsonElement) answer)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", answer instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        URI uri = exchange.getRequestURI();
        request.method = exchange.getRequestMethod();
        request.host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        if (request.host != null && request.host.contains(":")) {
            request.host = request.host.substring(0, request.host.indexOf(':'));
        }
        // "//v1.0.0/..." and "/v1.0.0/..." are the same path
        request.path = uri.getRawPath().replaceAll("/+", "/");
        request.segments = request.path.split("/", -1);
        request.rawQuery = uri.getRawQuery();
        parseForm(uri.getRawQuery(), request.params);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            request.body = bytes.toString(StandardCharsets.UTF_8.name());
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(request.body, request.params);
        }
        return request;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- documents ----

    /** A one-object document (params, config, warehouse); a test may change it. */
    public synchronized JsonObject document(String name) {
        JsonElement element = this.data.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private void insert(String collection, JsonElement document) {
        collection(collection).add(document);
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            if (element.isJsonObject() && value != null && value.equals(string(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray select(JsonArray list, String field, String value) {
        JsonArray selected = new JsonArray();
        for (JsonElement element : list) {
            if (element.isJsonObject() && value != null && value.equals(string(element.getAsJsonObject(), field))) {
                selected.add(element);
            }
        }
        return selected;
    }

    /** The ids of a "a,b,c" parameter; none for a missing or empty one. */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<String>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    /** The book documents of the ids, in their order; ids of no book are left out. */
    private JsonArray books(JsonArray bookIds) {
        JsonArray books = new JsonArray();
        if (bookIds != null) {
            for (JsonElement id : bookIds) {
                JsonObject book = find(collection("books"), "_id", id.getAsString());
                if (book != null) {
                    books.add(book);
                }
            }
        }
        return books;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject entry(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static JsonObject entry(String key, JsonObject user, String key2, String value2) {
        return entry(key, id(user), key2, value2);
    }

    private static JsonObject ok(boolean ok) {
        JsonObject object = new JsonObject();
        object.addProperty("ok", ok);
        return object;
    }

    private static String id(JsonObject document) {
        return string(document, "_id");
    }

    private static String string(JsonObject document, String field) {
        JsonElement value = document.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static long number(JsonObject document, String field) {
        JsonElement value = document.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static JsonPrimitive now() {
        return time(System.currentTimeMillis());
    }

    private static JsonPrimitive time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new JsonPrimitive(format.format(new Date(millis)));
    }

    static String md5Base64(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- search ----

    /**
     * Search: books by title or author (each search counts its words in "searchwords"), by author
     * and by tag ("booktags" gives books their tags), completions of a typed text, the hot words
     * (books by readers) and the searched-most words, posts (of a block) and users' book lists
     * ("ugcbooklists").
     */
    private void registerSearchRoutes() {
        route("GET /book/fuzzy-search", request -> {
            String query = request.param("query");
            countSearch(query);
            JsonArray found = new JsonArray();
            for (JsonElement element : collection("books")) {
                JsonObject book = element.getAsJsonObject();
                if ((holds(string(book, "title"), query) || holds(string(book, "author"), query))
                        && (!"true".equals(request.param("monthly")) || (book.has("allowMonthly") && book.get("allowMonthly").getAsBoolean()))) {
                    found.add(withTags(book));
                }
            }
            return bookResult(page(found, request));
        });
        route("GET /book/accurate-search", request -> {
            JsonArray found = new JsonArray();
            for (JsonElement book : select(collection("books"), "author", request.param("author"))) {
                found.add(withTags(book.getAsJsonObject()));
            }
            return bookResult(found);
        });
        route("GET /book/by-tags", request -> {
            JsonArray found = new JsonArray();
            for (JsonElement element : collection("books")) {
                JsonObject book = withTags(element.getAsJsonObject());
                if (book.getAsJsonArray("tags").contains(new JsonPrimitive(String.valueOf(request.param("tags"))))) {
                    found.add(book);
                }
            }
            JsonObject answer = bookResult(page(found, request));
            answer.addProperty("total", found.size());
            return answer;
        });
        route("GET /book/auto-suggest", request -> {
            String query = request.param("query");
            JsonArray keywords = new JsonArray();
            Set<String> authors = new HashSet<String>();
            Set<String> tags = new HashSet<String>();
            for (JsonElement element : collection("books")) {
                JsonObject book = withTags(element.getAsJsonObject());
                if (holds(string(book, "title"), query)) {
                    JsonObject keyword = entry("text", string(book, "title"), "tag", "bookname", "id", id(book));
                    keyword.addProperty("contentType", book.has("contentType") ? string(book, "contentType") : "txt");
                    keywords.add(keyword);
                }
                if (holds(string(book, "author"), query) && authors.add(string(book, "author"))) {
                    keywords.add(entry("text", string(book, "author"), "tag", "bookauthor"));
                }
                for (JsonElement tag : book.getAsJsonArray("tags")) {
                    if (holds(tag.getAsString(), query) && tags.add(tag.getAsString())) {
                        keywords.add(entry("text", tag.getAsString(), "tag", "tag"));
                    }
                }
            }
            JsonObject answer = ok(true);
            answer.add("keywords", keywords);
            return answer;
        });
        route("GET /book/hot-word", request -> {
            List<JsonObject> books = new ArrayList<JsonObject>();
            for (JsonElement book : collection("books")) {
                books.add(book.getAsJsonObject());
            }
            books.sort((first, second) -> Long.compare(number(second, "latelyFollower"), number(first, "latelyFollower")));
            JsonArray words = new JsonArray();
            JsonArray newWords = new JsonArray();
            for (JsonObject book : books) {
                words.add(string(book, "title"));
                newWords.add(entry("word", string(book, "title"), "book", id(book)));
            }
            JsonObject answer = ok(true);
            answer.add("hotWords", words);
            answer.add("newHotWords", newWords);
            return answer;
        });
        route("GET /book/search-hotwords", request -> {
            List<JsonObject> words = new ArrayList<JsonObject>();
            for (JsonElement word : collection("searchwords")) {
                words.add(word.getAsJsonObject());
            }
            words.sort((first, second) -> Long.compare(number(second, "times"), number(first, "times")));
            JsonArray hotWords = new JsonArray();
            for (JsonObject word : words.subList(0, Math.min(10, words.size()))) {
                hotWords.add(word);
            }
            JsonObject answer = ok(true);
            answer.add("searchHotWords", hotWords);
            return answer;
        });
        route("GET /post/search", request -> {
            String query = request.param("query");
            JsonArray found = new JsonArray();
            for (JsonElement element : collection("posts")) {
                JsonObject post = element.getAsJsonObject();
                if ((holds(string(post, "title"), query) || holds(string(post, "content"), query))
                        && (request.param("block") == null || request.param("block").equals(string(post, "block")))) {
                    JsonObject result = entry("_id", id(post), "title", string(post, "title"));
                    JsonObject user = find(collection("users"), "_id", string(post, "author"));
                    result.add("author", user == null ? null : entry("_id", id(user), "nickname", string(user, "nickname")));
                    found.add(result);
                }
            }
            JsonObject answer = ok(true);
            answer.add("posts", page(found, request));
            return answer;
        });
        route("GET /ugcbooklist/search", request -> {
            String query = request.param("query");
            JsonArray found = new JsonArray();
            for (JsonElement element : collection("ugcbooklists")) {
                JsonObject list = element.getAsJsonObject();
                if (holds(string(list, "title"), query) || holds(string(list, "desc"), query)) {
                    JsonObject user = find(collection("users"), "_id", string(list, "author"));
                    JsonObject result = entry("_id", id(list), "title", string(list, "title"), "author", user == null ? null : string(user, "nickname"));
                    result.addProperty("bookCount", list.getAsJsonArray("books").size());
                    found.add(result);
                }
            }
            JsonObject answer = ok(true);
            answer.add("ugcbooklists", page(found, request));
            return answer;
        });
    }

    /** Whether text holds query, case aside; no text holds a missing or empty query. */
    private static boolean holds(String text, String query) {
        return text != null && query != null && !query.trim().isEmpty() && text.toLowerCase().contains(query.trim().toLowerCase());
    }

    /** One more search of query in "searchwords". */
    private void countSearch(String query) {
        if (query == null || query.trim().isEmpty()) {
            return;
        }
        JsonObject word = find(collection("searchwords"), "word", query.trim());
        if (word == null) {
            word = entry("word", query.trim());
            insert("searchwords", word);
        }
        word.addProperty("times", number(word, "times") + 1);
    }

    /** A copy of the book with its tags from "booktags" (none when it has none). */
    private JsonObject withTags(JsonObject book) {
        JsonObject copy = book.deepCopy();
        JsonObject tags = find(collection("booktags"), "book", id(book));
        copy.add("tags", tags == null ? new JsonArray() : tags.getAsJsonArray("tags"));
        return copy;
    }

    /** The documents from the request's start on, at most limit of them (all when not given). */
    private static JsonArray page(JsonArray list, Request request) {
        int start = request.param("start") == null ? 0 : Integer.parseInt(request.param("start"));
        int limit = request.param("limit") == null ? list.size() : Integer.parseInt(request.param("limit"));
        JsonArray page = new JsonArray();
        for (int i = start; i < list.size() && i < start + limit; i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static JsonObject bookResult(JsonArray books) {
        JsonObject answer = ok(true);
        answer.add("books", books);
        return answer;
    }

    // ---- dialogs ----

    /**
     * The marketing offers, the welfare centre (sign-in calendar, tasks, rewards) and the pay
     * orders. Nothing is granted unless a test's own data offers it: there is no shelf activity
     * (collection shelfactivities) and no send-voucher activity (voucheractivities), sign-in and
     * share rewards are 0, and every order stays unpaid (no payment ever reaches this server).
     */
    private void registerDialogsRoutes() {
        route("POST /user/change-gender", request -> withUser(request, user -> {
            String gender = request.param("gender");
            if (!"male".equals(gender) && !"female".equals(gender)) {
                return refused("GENDER_INVALID", "性别不正确");
            }
            user.addProperty("gender", gender);
            return ok(true);
        }));
        route("GET /activity/shelf-dialog", request -> {
            JsonArray activities = collection("shelfactivities");
            if (activities.size() == 0) {
                return refused("NO_ACTIVITY", "没有活动");
            }
            JsonObject answer = ok(true);
            answer.add("doc", activities.get(activities.size() - 1));
            return answer;
        });
        route("GET /activity/send-voucher", request -> {
            for (JsonElement element : collection("voucheractivities")) {
                JsonObject activity = element.getAsJsonObject();
                if (!activity.has("channel") || string(activity, "channel").equals(request.param("channel"))) {
                    JsonObject answer = ok(true);
                    answer.add("activity", activity);
                    return answer;
                }
            }
            return refused("NO_ACTIVITY", "没有活动");
        });
        route("POST /activity/send-voucher", request -> withUser(request, user -> {
            JsonObject activity = find(collection("voucheractivities"), "_id", request.param("id"));
            if (activity == null) {
                return refused("NO_ACTIVITY", "活动已结束");
            }
            if ("new".equals(string(activity, "userTypeLimit")) && !isNewUser(user)) {
                return refused("NOT_NEW_USER", "仅限新用户领取");
            }
            JsonObject receipt = entry("user", user, "activity", id(activity));
            if (collection("voucherreceipts").contains(receipt)) {
                return refused("ALREADY_RECEIVED", "已经领取过了");
            }
            insert("voucherreceipts", receipt);
            user.addProperty("voucherBalance", number(user, "voucherBalance") + number(activity, "currency"));
            return ok(true);
        }));
        route("POST /activity/share-voucher", request -> withUser(request, user -> {
            long amount = number(document("signactivity"), "shareAmount");
            JsonObject receipt = entry("user", user, "date", day(0));
            if (amount <= 0 || collection("sharevouchers").contains(receipt)) {
                return refused("NO_VOUCHER", "没有可领的书券");
            }
            insert("sharevouchers", receipt);
            user.addProperty("voucherBalance", number(user, "voucherBalance") + amount);
            return ok(true);
        }));
        route("GET /user/sign", request -> withUser(request, user -> {
            JsonObject activity = document("signactivity");
            JsonObject answer = ok(true);
            answer.addProperty("activityId", id(activity));
            int days = 0;
            for (JsonElement sign : collection("signs")) {
                days += id(user).equals(string(sign.getAsJsonObject(), "user")) ? 1 : 0;
            }
            answer.addProperty("days", days);
            answer.addProperty("type", signed(user, day(0)) ? 0 : 1);
            answer.addProperty("date", day(0));
            // today first: "1" signed, "0" open for a make-up, "3" before the activity began
            StringBuilder log = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                log.append(signed(user, day(-i)) ? "1" : day(-i).compareTo(string(activity, "start")) < 0 ? "3" : "0");
            }
            answer.addProperty("log", log.toString());
            return answer;
        }));
        route("POST /user/sign", request -> withUser(request, user -> {
            JsonObject activity = document("signactivity");
            if (!id(activity).equals(request.param("activityId"))) {
                return refused("ACTIVITY_DOES_NOT_EXIST", "活动不存在");
            }
            if (signed(user, day(0))) {
                return refused("ALREADY_SIGNED", "今天已经签到");
            }
            insert("signs", entry("user", user, "date", day(0)));
            long amount = number(activity, "amount");
            long monthlyDays = number(activity, "monthlyDays");
            user.addProperty("voucherBalance", number(user, "voucherBalance") + amount);
            JsonObject answer = ok(true);
            answer.add("time", now());
            answer.addProperty("amount", amount);
            answer.addProperty("day", monthlyDays);
            if (monthlyDays > 0) {
                user.addProperty("monthlyUntil", Math.max(number(user, "monthlyUntil"), System.currentTimeMillis() / 1000) + monthlyDays * 24 * 3600);
            }
            answer.addProperty("monthly", number(user, "monthlyUntil"));
            answer.add("share", activity.get("share"));
            return answer;
        }));
        route("POST /user/sign/reset", request -> withUser(request, user -> {
            String date = request.param("date");
            if (!id(document("signactivity")).equals(request.param("activityId")) || date == null || date.compareTo(day(-6)) < 0
                    || date.compareTo(day(0)) >= 0 || date.compareTo(string(document("signactivity"), "start")) < 0) {
                return refused("DATE_INVALID", "这一天不能补签");
            }
            return signed(user, date) ? refused("ALREADY_SIGNED", "这一天已经签到") : ok(true);
        }));
        route("GET /user/welfare", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            answer.addProperty("isNew", isNewUser(user));
            JsonArray blocks = document("welfare").getAsJsonArray("blocks").deepCopy();
            for (JsonElement block : blocks) {
                for (JsonElement element : block.getAsJsonObject().getAsJsonArray("task")) {
                    JsonObject task = element.getAsJsonObject();
                    task.addProperty("status", collection("tasks").contains(entry("user", user, "action", string(task, "action"))));
                    task.addProperty("rewardStatus", collection("rewards").contains(entry("user", user, "action", string(task, "action"))));
                }
            }
            answer.add("data", blocks);
            return answer;
        }));
        route("POST /user/task/reward", request -> withUser(request, user -> {
            JsonObject task = null;
            for (JsonElement block : document("welfare").getAsJsonArray("blocks")) {
                JsonObject found = find(block.getAsJsonObject().getAsJsonArray("task"), "action", request.param("key"));
                task = found != null ? found : task;
            }
            JsonObject done = entry("user", user, "action", request.param("key"));
            if (task == null || !collection("tasks").contains(done)) {
                return refused("TASK_NOT_FINISHED", "任务还没有完成");
            }
            if (collection("rewards").contains(done)) {
                return refused("REWARD_RECEIVED", "奖励已经领过了");
            }
            insert("rewards", done);
            user.addProperty("voucherBalance", number(user, "voucherBalance") + number(task, "voucher"));
            JsonObject answer = ok(true);
            answer.addProperty("voucher", number(task, "voucher"));
            answer.addProperty("exp", number(task, "exp"));
            return answer;
        }));
        route("GET /user/attribute", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            answer.addProperty("charge", find(select(collection("orders"), "user", id(user)), "status", "paid") != null);
            answer.addProperty("purchase", find(collection("purchases"), "user", id(user)) != null);
            answer.addProperty("register", true);
            return answer;
        }));
        route("GET /charge/types", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            answer.add("product", document("charge").get("types"));
            return answer;
        }));
        route("GET /charge/product/huaweipay", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            JsonObject product = new JsonObject();
            product.add("plan", document("charge").get("plans"));
            answer.add("product", product);
            return answer;
        }));
        route("GET /charge/v2/monthly/product/huaweiMonthly", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            answer.add("products", document("charge").get("monthly"));
            return answer;
        }));
        route("POST /charge/huaweipay", request -> withUser(request, user -> {
            JsonObject plan = find(document("charge").getAsJsonArray("plans"), "_id", request.param("productId"));
            return plan == null ? refused("PRODUCT_NOT_FOUND", "没有这个充值项")
                    : order(user, "charge-" + id(plan), number(plan, "currency") + "书币", string(plan, "price"));
        }));
        route("POST /charge/monthly/huaweipay", request -> withUser(request, user -> {
            JsonObject plan = find(document("charge").getAsJsonArray("monthly"), "_id", request.param("productId"));
            return plan == null ? refused("PRODUCT_NOT_FOUND", "没有这个包月项")
                    : order(user, "monthly-" + id(plan), number(plan, "monthly") + "个月包月", string(plan, "price"));
        }));
        route("POST /charge/signIn/huaweipay", request -> withUser(request, user -> {
            JsonObject activity = document("signactivity");
            return !id(activity).equals(request.param("activityId")) ? refused("ACTIVITY_DOES_NOT_EXIST", "活动不存在")
                    : order(user, "sign-" + request.param("day"), "补签" + request.param("day"), string(activity, "makeUpPrice"));
        }));
        route("POST /charge/order/delete", request -> withUser(request, user -> {
            JsonObject order = find(collection("orders"), "_id", request.param("orderId"));
            if (order == null || !id(user).equals(string(order, "user")) || !"unpaid".equals(string(order, "status"))) {
                return refused("ORDER_NOT_FOUND", "没有这个未支付的订单");
            }
            collection("orders").remove(order);
            return ok(true);
        }));
    }

    /** A new order of the user, unpaid. */
    private JsonObject order(JsonObject user, String product, String name, String amount) {
        JsonObject order = entry("_id", "order-" + System.nanoTime(), "user", id(user),
                "product", product, "amount", amount, "status", "unpaid");
        insert("orders", order);
        JsonObject answer = ok(true);
        answer.addProperty("orderId", id(order));
        answer.addProperty("productName", name);
        answer.addProperty("amount", amount);
        return answer;
    }

    private boolean signed(JsonObject user, String date) {
        return collection("signs").contains(entry("user", user, "date", date));
    }

    /** The date (yyyy-MM-dd, this machine's time zone) offset days from today. */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 24L * 3600 * 1000));
    }

    private static boolean isNewUser(JsonObject user) {
        return number(user, "created") > System.currentTimeMillis() / 1000 - 7 * 24 * 3600;
    }

    private static JsonObject refused(String code, String message) {
        JsonObject answer = ok(false);
        answer.addProperty("code", code);
        answer.addProperty("msg", message);
        return answer;
    }

    // ---- usercentre ----

    /**
     * Sign-in with a platform's identity (the user of "platform:uid" in a user's "logins", made on
     * the first sign-in), sign-out, and the user centre's profile.
     */
    private void registerUsercentreRoutes() {
        route("POST /user/login", request -> {
            String platform = request.param("platform");
            String uid = request.param("platform_uid");
            if (platform == null || platform.isEmpty() || uid == null || uid.isEmpty()
                    || request.param("platform_token") == null || request.param("platform_token").isEmpty()) {
                return refused("AUTH_FAILED", "no identity");
            }
            String login = platform + ":" + uid;
            JsonObject user = null;
            for (JsonElement element : collection("users")) {
                JsonArray logins = element.getAsJsonObject().getAsJsonArray("logins");
                if (logins != null && logins.contains(new JsonPrimitive(login))) {
                    user = element.getAsJsonObject();
                }
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("_id", "u" + java.util.UUID.randomUUID().toString().substring(0, 8));
                user.addProperty("nickname", request.param("nickname"));
                user.addProperty("lv", 1);
                user.addProperty("created", System.currentTimeMillis() / 1000);
                user.add("logins", single(new JsonPrimitive(login)));
                user.add("bookshelf", new JsonArray());
                user.add("feeding", new JsonArray());
                insert("users", user);
            }
            // one session a user: a new sign-in ends the last one
            user.addProperty("token", java.util.UUID.randomUUID().toString());
            JsonObject answer = ok(true);
            answer.addProperty("token", string(user, "token"));
            JsonObject profile = new JsonObject();
            for (String field : new String[] {"_id", "nickname", "avatar", "lv", "gender"}) {
                profile.add(field, user.get(field));
            }
            answer.add("user", profile);
            return answer;
        });
        route("POST /user/logout", request -> withUser(request, user -> {
            user.remove("token");
            return ok(true);
        }));
        route("GET /user/info", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            for (String field : new String[] {"nickname", "avatar", "lv", "gender", "mobile", "nicknameUpdated"}) {
                answer.add(field, user.get(field));
            }
            long left = number(user, "monthlyUntil") - System.currentTimeMillis() / 1000;
            answer.addProperty("lastDay", left > 0 ? (left + 24 * 3600 - 1) / (24 * 3600) : 0);
            return answer;
        }));
    }

    // ---- reader ----

    /**
     * Books' tocs and chapters (collection "chapters": book, order, title, body, vip, currency). The
     * API's toc (a book's toc id is its id) and mixed toc link each chapter to the chapter hosts,
     * which send its body plain, or encrypted from the chapter2 host (AES/ECB under the chapter's key,
     * in Base64) with the key of a free chapter; a VIP chapter comes encrypted and without its key.
     * The outside sources answer at http://SOURCE.novelreader.example/SOURCE/BOOK in their own forms,
     * with the book's free chapters; sogou's chapters need the book's md, leidian's its page's tk.
     */
    private void registerReaderRoutes() {
        route("GET /toc/{}", request -> {
            JsonObject toc = toc(request.segments[2]);
            return toc == null ? Integer.valueOf(404) : toc;
        });
        route("GET /mix-toc/{}", request -> {
            JsonObject toc = toc(request.segments[2]);
            JsonObject answer = ok(toc != null);
            answer.add("mixToc", toc);
            return answer;
        });
        route("GET /chapter/{}", request -> {
            String link = decode(request.segments[2]);
            JsonObject chapter = find(collection("chapters"), "_id", link.substring(link.lastIndexOf('/') + 1));
            if (chapter == null) {
                return Integer.valueOf(404);
            }
            boolean vip = chapter.has("vip") && chapter.get("vip").getAsBoolean();
            JsonObject body = new JsonObject();
            body.add("title", chapter.get("title"));
            body.addProperty("isVip", vip);
            if (vip || "chapter2.novelreader.example".equals(request.host)) {
                byte[] key = md5(id(chapter));
                body.addProperty("body", encrypt(string(chapter, "body"), key));
                if (!vip) {
                    body.addProperty("key", Base64.getEncoder().encodeToString(key));
                }
            } else {
                body.add("body", chapter.get("body"));
            }
            JsonObject answer = ok(true);
            answer.add("chapter", body);
            return answer;
        });
        route("GET /ss/{}/count", request -> new JsonPrimitive(freeChapters(request.segments[2]).size()));
        route("GET /ss/{}/toc", request -> {
            List<JsonObject> chapters = freeChapters(request.segments[2]);
            JsonArray rows = new JsonArray();
            int page = Integer.parseInt(request.param("page"));
            for (int i = (page - 1) * 200; i < Math.min(page * 200, chapters.size()); i++) {
                rows.add(entry("serialid", String.valueOf(number(chapters.get(i), "order")), "serialname", "<b>" + string(chapters.get(i), "title") + "</b>"));
            }
            JsonObject answer = entry("resourceid", request.segments[2]);
            answer.add("rows", rows);
            return answer;
        });
        route("GET /ss/{}/chapter/{}", request -> {
            JsonObject chapter = freeChapter(request.segments[2], request.segments[4]);
            return chapter == null ? Integer.valueOf(404) : entry("serialcontent", string(chapter, "body"), "serialurl", request.path);
        });
        route("GET /easou/toc", request -> {
            JsonArray items = new JsonArray();
            for (JsonObject chapter : freeChapters(request.param("gid"))) {
                JsonObject item = entry("chapter_name", string(chapter, "title"), "curl", "http://easou.novelreader.example/" + id(chapter));
                item.add("sort", chapter.get("order"));
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            return answer;
        });
        route("GET /easou/chapter", request -> sourceChapter(freeChapter(request.param("gid"), request.param("sort"))));
        route("GET /sogou/{}/toc", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject chapter : freeChapters(request.segments[2])) {
                list.add(entry("name", string(chapter, "title"), "url", "http://sogou.novelreader.example/sogou/" + request.segments[2] + "/chapter/" + number(chapter, "order")));
            }
            JsonObject answer = new JsonObject();
            answer.add("book", entry("md", hex(md5(request.segments[2]))));
            answer.add("chapter", list);
            return answer;
        });
        route("GET /sogou/{}/chapter/{}", request -> {
            JsonObject chapter = freeChapter(request.segments[2], request.segments[4]);
            if (chapter == null || !hex(md5(request.segments[2])).equals(request.param("md"))) {
                return Integer.valueOf(403);
            }
            JsonArray content = new JsonArray();
            for (String block : string(chapter, "body").split("\n")) {
                content.add(entry("block", block));
            }
            JsonObject answer = new JsonObject();
            answer.add("content", content);
            return answer;
        });
        route("GET /leidian/{}", request -> "<script>var book = {id:'" + request.segments[2] + "', tk:'" + hex(md5(request.segments[2])) + "'};</script>");
        route("GET /leidian/{}/toc", request -> {
            JsonArray result = new JsonArray();
            for (JsonObject chapter : freeChapters(request.segments[2])) {
                result.add(entry("title", string(chapter, "title"), "src", "http://leidian.novelreader.example/" + id(chapter)));
            }
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            return answer;
        });
        route("GET /leidian/{}/chapter/{}", request -> {
            List<JsonObject> chapters = freeChapters(request.segments[2]);
            int index = Integer.parseInt(request.segments[4]);
            if (!hex(md5(request.segments[2])).equals(request.param("tk")) || index < 0 || index >= chapters.size()) {
                return Integer.valueOf(403);
            }
            return sourceChapter(chapters.get(index));
        });
    }

    /** The API's toc of the book: its chapters in order, linked to the chapter hosts; null for no book. */
    private JsonObject toc(String bookId) {
        if (find(collection("books"), "_id", bookId) == null) {
            return null;
        }
        JsonArray chapters = new JsonArray();
        for (JsonObject chapter : chapters(bookId)) {
            JsonObject link = entry("id", id(chapter), "title", string(chapter, "title"), "link", "http://book.novelreader.example/" + id(chapter));
            link.addProperty("isVip", chapter.has("vip") && chapter.get("vip").getAsBoolean());
            link.addProperty("currency", number(chapter, "currency"));
            chapters.add(link);
        }
        JsonObject toc = entry("_id", bookId);
        toc.add("chapters", chapters);
        return toc;
    }

    /** The book's chapters in reading order. */
    private List<JsonObject> chapters(String bookId) {
        List<JsonObject> chapters = sorted(select(collection("chapters"), "book", bookId), "order");
        Collections.reverse(chapters);
        return chapters;
    }

    private List<JsonObject> freeChapters(String bookId) {
        List<JsonObject> free = new ArrayList<JsonObject>();
        for (JsonObject chapter : chapters(bookId)) {
            if (!chapter.has("vip") || !chapter.get("vip").getAsBoolean()) {
                free.add(chapter);
            }
        }
        return free;
    }

    private JsonObject freeChapter(String bookId, String order) {
        for (JsonObject chapter : freeChapters(bookId)) {
            if (String.valueOf(number(chapter, "order")).equals(order)) {
                return chapter;
            }
        }
        return null;
    }

    private static Object sourceChapter(JsonObject chapter) {
        if (chapter == null) {
            return Integer.valueOf(404);
        }
        JsonObject answer = ok(true);
        answer.add("chapter", entry("title", string(chapter, "title"), "body", string(chapter, "body")));
        return answer;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] md5(String content) {
        try {
            return MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String encrypt(String text, byte[] key) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
