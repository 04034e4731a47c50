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
    /** The data folder: the documents, and the files served as they are (fonts/). */
    private final File dataDir;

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
        this.dataDir = dataDir;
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
        if (this.httpsServer != null) {
            this.httpsServer.stop(0);
            try {
                this.tunnel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Points every plain-HTTP request of this JVM (HttpURLConnection, OkHttp) at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        serveHttps();
    }

    // ---- https ----

    private static File keyStore;
    private com.sun.net.httpserver.HttpsServer httpsServer;
    private java.net.ServerSocket tunnel;

    /**
     * The app's https hosts (the chapter comments' service) come here too: https requests go
     * through this proxy's tunnel (CONNECT, https.proxyHost) to an https server with a
     * certificate made for this JVM (keytool), which the JVM is told to trust.
     */
    private void serveHttps() {
        try {
            if (keyStore == null) {
                File file = File.createTempFile("api-server", ".p12");
                file.delete();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "api",
                        "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=api.example",
                        "-ext", "SAN=dns:api.example,dns:localhost", "-storetype", "PKCS12", "-keystore", file.getPath(),
                        "-storepass", "api-server").redirectErrorStream(true).start();
                keytool.getInputStream().transferTo(new ByteArrayOutputStream());
                keytool.waitFor();
                keyStore = file;
                file.deleteOnExit();
                System.setProperty("javax.net.ssl.trustStore", file.getPath());
                System.setProperty("javax.net.ssl.trustStorePassword", "api-server");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            }
            java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore.toPath())) {
                store.load(in, "api-server".toCharArray());
            }
            javax.net.ssl.KeyManagerFactory keys = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
            keys.init(store, "api-server".toCharArray());
            javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            this.httpsServer = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            this.httpsServer.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(context));
            this.httpsServer.createContext("/", this::handle);
            this.httpsServer.start();
            this.tunnel = new java.net.ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread acceptor = new Thread(this::acceptTunnels);
            acceptor.setDaemon(true);
            acceptor.start();
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(this.tunnel.getLocalPort()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each CONNECT is answered and its bytes go both ways to the https server. */
    private void acceptTunnels() {
        while (!this.tunnel.isClosed()) {
            try {
                java.net.Socket client = this.tunnel.accept();
                InputStream in = client.getInputStream();
                int matched = 0;
                while (matched < 4) {
                    int b = in.read();
                    if (b < 0) {
                        break;
                    }
                    matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
                }
                java.net.Socket target = new java.net.Socket(InetAddress.getLoopbackAddress(), this.httpsServer.getAddress().getPort());
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                pipe(in, target.getOutputStream(), target);
                pipe(target.getInputStream(), client.getOutputStream(), client);
            } catch (IOException e) {
                if (!this.tunnel.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void pipe(InputStream from, OutputStream to, java.net.Socket closed) {
        Thread thread = new Thread(() -> {
            try {
                from.transferTo(to);
            } catch (IOException e) {
                // the other side closed
            } finally {
                try {
                    closed.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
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
        registerCommunityRoutes();
        registerAudiobooksRoutes();
        registerPayRoutes();
        registerProfileRoutes();
        registerBookHelpRoutes();
        registerReaderRoutes();
        registerReaderExtrasRoutes();
        registerEpubRoutes();
        registerRandomRoutes();
        registerReadAloudRoutes();
        registerRankingsRoutes();
        registerGamesRoutes();
        registerComicRoutes();
        registerFunRoutes();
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
            // the vouchers the user holds, and the bean vouchers apart from them
            answer.addProperty("voucherSum", number(user, "voucherBalance"));
            answer.addProperty("beanVoucherBalance", number(user, "beanVoucherBalance"));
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
            List<String> orders = request.param("orders") == null ? null : ids(request.param("orders").replaceAll("[\\[\\]]", ""));
            long chapters = orders != null ? orders.size() : Long.parseLong(request.param("chapterNum"));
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
            if (orders == null) {
                // the chapters from the order startSeqId on
                long start = request.param("startSeqId") == null || request.param("startSeqId").isEmpty() ? 1 : Long.parseLong(request.param("startSeqId"));
                orders = new ArrayList<String>();
                for (JsonObject chapter : chapters(request.param("bookId"))) {
                    if (number(chapter, "order") >= start && number(chapter, "order") < start + chapters) {
                        orders.add(String.valueOf(number(chapter, "order")));
                    }
                }
            }
            answer.add("chapters", buyComicChapters(user, request.param("bookId"), orders));
            return answer;
        }));
        registerSearchRoutes();
        registerUgcbookRoutes();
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
            answer.add("posts", page(posts, request, this::post));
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
            answer.add("reviews", page(reviews, request, this::review));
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
            } else if (answer instanceof byte[]) {
                exchange.sendResponseHeaders(200, ((byte[]) answer).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write((byte[]) answer);
                }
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
        return Base64.getUrlEncoder().withoutPadding().encodeToString(md5(content));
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
            for (String field : new String[] {"_id", "nickname", "avatar", "lv", "gender", "blockManager"}) {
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
            answer.add("exp", user.get("exp"));
            long left = number(user, "monthlyUntil") - System.currentTimeMillis() / 1000;
            answer.addProperty("lastDay", left > 0 ? (left + 24 * 3600 - 1) / (24 * 3600) : 0);
            return answer;
        }));
    }

    // ---- community ----

    /**
     * The community: the posts of the forum blocks (topped ones first, featured ones marked), a
     * post with its comments (floors, replies), votes, follows, reports, the block managers'
     * moderation and the authors' deletions.
     */
    private void registerCommunityRoutes() {
        route("GET /post/by-block", request -> {
            List<JsonObject> posts = new ArrayList<JsonObject>();
            for (JsonElement element : select(collection("posts"), "block", request.param("block"))) {
                JsonObject post = post(element.getAsJsonObject());
                if (!"true".equals(request.param("distillate")) || post.has("distillate") && post.get("distillate").getAsBoolean()) {
                    posts.add(post);
                }
            }
            String sort = request.param("sort");
            posts = sorted(posts, "comment-count".equals(sort) ? "commentCount" : "created".equals(sort) ? "created" : "updated");
            posts.sort((a, b) -> Boolean.compare(b.has("top"), a.has("top")));
            JsonObject answer = ok(true);
            answer.add("posts", page(posts, request, post -> post));
            return answer;
        });
        route("GET /post/{}/detail", request -> {
            JsonObject post = find(collection("posts"), "_id", request.segments[2]);
            if (post == null) {
                return refused("NOT_FOUND", "post not found");
            }
            JsonObject answer = ok(true);
            answer.add("post", post(post));
            return answer;
        });
        route("GET /post/{}/comment", request -> {
            JsonObject answer = ok(true);
            answer.add("comments", page(sorted(select(collection("comments"), "target", request.segments[2]), "floor"), request, this::comment));
            return answer;
        });
        route("GET /post/comment/{}", request -> {
            JsonObject comment = find(collection("comments"), "_id", request.segments[3]);
            if (comment == null) {
                return refused("NOT_FOUND", "comment not found");
            }
            JsonObject answer = ok(true);
            answer.add("comment", comment(comment));
            return answer;
        });
        route("POST /post/{}/comment", request -> withUser(request, user -> {
            String target = request.segments[2];
            long floor = 0;
            for (JsonElement element : select(collection("comments"), "target", target)) {
                floor = Math.max(floor, number(element.getAsJsonObject(), "floor"));
            }
            JsonObject comment = entry("_id", "c" + System.nanoTime(), "target", target, "author", id(user), "content", request.param("content"));
            comment.addProperty("floor", floor + 1);
            comment.add("created", now());
            if (request.param("replyTo") != null) {
                comment.addProperty("replyTo", request.param("replyTo"));
            }
            insert("comments", comment);
            JsonObject post = find(collection("posts"), "_id", target);
            if (post != null) {
                post.add("updated", now());
            }
            JsonObject answer = ok(true);
            answer.add("comment", comment(comment));
            return answer;
        }));
        route("POST /post/comment/{}/delete", request -> withUser(request, user -> {
            JsonObject comment = find(collection("comments"), "_id", request.segments[3]);
            if (comment == null || !id(user).equals(string(comment, "author"))) {
                return ok(false);
            }
            collection("comments").remove(comment);
            return ok(true);
        }));
        route("POST /post/{}/vote", request -> withUser(request, user -> {
            JsonObject post = find(collection("posts"), "_id", request.segments[2]);
            JsonObject vote = entry("user", id(user), "post", request.segments[2]);
            int index = Integer.parseInt(request.param("index"));
            if (post == null || !post.has("votes") || index < 0 || index >= post.getAsJsonArray("votes").size()) {
                return ok(false);
            }
            if (collection("votes").contains(vote)) {
                return refused("VOTED", "already voted");
            }
            insert("votes", vote);
            JsonObject option = post.getAsJsonArray("votes").get(index).getAsJsonObject();
            option.addProperty("count", number(option, "count") + 1);
            return ok(true);
        }));
        route("GET /user/follow/status", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            answer.addProperty("followed", collection("follows").contains(entry("user", id(user), "target", request.param("target"))));
            return answer;
        }));
        route("POST /user/follow", request -> withUser(request, user -> {
            JsonObject follow = entry("user", id(user), "target", request.param("target"));
            if (find(collection("users"), "_id", request.param("target")) == null) {
                return ok(false);
            }
            if (!collection("follows").contains(follow)) {
                insert("follows", follow);
            }
            return ok(true);
        }));
        route("POST /post/report", request -> {
            JsonObject user = tokenUser(request);
            if (request.param("token") != null && user == null) {
                return refused("TOKEN_INVALID", "sign in again");
            }
            JsonObject report = entry("id", request.param("id"), "target", request.param("target"), "reason", request.param("reason"));
            if (user != null) {
                report.addProperty("user", id(user));
            }
            insert("reports", report);
            return ok(true);
        });
        route("POST /post/{}/moderate", request -> {
            JsonObject user = tokenUser(request);
            JsonObject post = find(collection("posts"), "_id", request.segments[2]);
            if (user == null) {
                return refused("INVALID_TOKEN", "sign in again");
            }
            if (post == null || !manages(user, string(post, "block"))) {
                return refused("NO_PERMISSION", "not a manager of the block");
            }
            String action = request.param("action");
            if ("delete".equals(action)) {
                collection("posts").remove(post);
            } else {
                post.addProperty(action, true);
            }
            return ok(true);
        });
        route("GET /post/review/by-block", request -> {
            List<JsonObject> reviews = new ArrayList<JsonObject>();
            for (JsonElement element : collection("reviews")) {
                JsonObject review = element.getAsJsonObject();
                JsonObject book = find(collection("books"), "_id", string(review, "book"));
                if ((request.param("bookType") == null || book != null && request.param("bookType").equals(string(book, "majorCate")))
                        && (!"true".equals(request.param("distillate")) || "distillate".equals(string(review, "state")))) {
                    JsonObject shown = review(review);
                    shown.addProperty("helpfulYes", review.has("helpful") ? number(review.getAsJsonObject("helpful"), "yes") : 0);
                    reviews.add(shown);
                }
            }
            String sort = request.param("sort");
            reviews = sorted(reviews, "comment-count".equals(sort) ? "commentCount" : "helpful".equals(sort) ? "helpfulYes" : "created".equals(sort) ? "created" : "updated");
            JsonObject answer = ok(true);
            answer.add("reviews", page(reviews, request, review -> review));
            answer.addProperty("total", reviews.size());
            return answer;
        });
        route("GET /post/review/{}/detail", request -> {
            JsonObject review = find(collection("reviews"), "_id", request.segments[3]);
            if (review == null) {
                return refused("NOT_FOUND", "review not found");
            }
            JsonObject answer = ok(true);
            answer.add("review", review(review));
            return answer;
        });
        route("POST /post/review/{}/helpful", request -> withUser(request, user -> {
            JsonObject review = find(collection("reviews"), "_id", request.segments[3]);
            JsonObject rating = entry("user", id(user), "review", request.segments[3]);
            if (review == null) {
                return ok(false);
            }
            if (collection("helpfuls").contains(rating)) {
                return refused("RATED", "already rated");
            }
            insert("helpfuls", rating);
            JsonObject helpful = review.has("helpful") ? review.getAsJsonObject("helpful") : new JsonObject();
            String side = Boolean.parseBoolean(request.param("is_helpful")) ? "yes" : "no";
            helpful.addProperty(side, number(helpful, side) + 1);
            helpful.addProperty("total", number(helpful, "total") + 1);
            review.add("helpful", helpful);
            return ok(true);
        }));
        route("POST /post", request -> withUser(request, user -> {
            String block = request.param("block");
            if ("girl".equals(block) && !"female".equals(string(user, "gender"))) {
                return refused("FORBIDDEN", "女生专区，男生止步");
            }
            if (number(user, "lv") < 2) {
                return refused("LV_NOT_ENOUGH", "level 2 needed");
            }
            JsonObject post = entry("_id", "p" + System.nanoTime(), "block", block, "author", id(user), "title", request.param("title"),
                    "content", request.param("content"));
            if ("book".equals(block) || "game".equals(block)) {
                post.addProperty(block, request.param(block));
            }
            if (request.param("votes") != null) {
                post.addProperty("type", "vote");
                JsonArray votes = new JsonArray();
                for (String option : request.param("votes").split("\n")) {
                    JsonObject vote = entry("content", option);
                    vote.addProperty("count", 0);
                    votes.add(vote);
                }
                post.add("votes", votes);
            }
            post.add("created", now());
            post.add("updated", now());
            insert("posts", post);
            JsonObject answer = ok(true);
            answer.addProperty("_id", id(post));
            return answer;
        }));
        route("POST /post/image", request -> withUser(request, user -> {
            JsonObject image = entry("_id", "i" + System.nanoTime(), "author", id(user), "data", request.param("image"));
            insert("images", image);
            JsonObject answer = ok(true);
            answer.addProperty("url", "http://" + request.host + "/post/image/" + id(image));
            return answer;
        }));
        route("GET /post/image/{}", request -> {
            JsonObject image = find(collection("images"), "_id", request.segments[3]);
            return image == null ? Integer.valueOf(404) : Base64.getDecoder().decode(string(image, "data"));
        });
        route("POST /post/review", request -> withUser(request, user -> {
            JsonObject review = request.param("target") == null ? null : find(collection("reviews"), "_id", request.param("target"));
            if (review == null || !id(user).equals(string(review, "author"))) {
                review = entry("_id", "r" + System.nanoTime(), "book", request.param("book"), "author", id(user));
                review.addProperty("commentCount", 0);
                review.add("created", now());
                insert("reviews", review);
            }
            review.addProperty("title", request.param("title"));
            review.addProperty("content", request.param("content"));
            review.addProperty("rating", Integer.parseInt(request.param("rating")));
            review.add("updated", now());
            return ok(true);
        }));
        route("GET /user/twitter/timeline", request -> withUser(request, user -> {
            List<String> shown = new ArrayList<String>();
            shown.add(id(user));
            for (JsonElement follow : select(collection("follows"), "user", id(user))) {
                shown.add(string(follow.getAsJsonObject(), "target"));
            }
            List<JsonObject> tweets = new ArrayList<JsonObject>();
            for (JsonElement tweet : collection("tweets")) {
                if (shown.contains(string(tweet.getAsJsonObject(), "user"))) {
                    tweets.add(tweet(tweet.getAsJsonObject()));
                }
            }
            return tweets(sorted(tweets, "created"), request.param("last"));
        }));
        route("GET /user/twitter/hot", request -> {
            List<JsonObject> tweets = new ArrayList<JsonObject>();
            for (JsonElement tweet : collection("tweets")) {
                tweets.add(tweet(tweet.getAsJsonObject()));
            }
            return tweets(sorted(tweets, "retweetCount"), request.param("last"));
        });
        route("GET /user/{}/twitter", request -> {
            List<JsonObject> tweets = new ArrayList<JsonObject>();
            for (JsonElement tweet : select(collection("tweets"), "user", request.segments[2])) {
                tweets.add(tweet(tweet.getAsJsonObject()));
            }
            return tweets(sorted(tweets, "created"), request.param("last"));
        });
        route("POST /user/twitter", request -> withUser(request, user -> {
            JsonObject tweet = entry("_id", "t" + System.nanoTime(), "user", id(user), "content", request.param("content"));
            if (request.param("image") != null) {
                JsonObject image = entry("_id", "i" + System.nanoTime(), "author", id(user), "data", request.param("image"));
                insert("images", image);
                tweet.addProperty("image", "http://" + request.host + "/post/image/" + id(image));
            }
            tweet.add("created", now());
            insert("tweets", tweet);
            return ok(true);
        }));
        route("POST /user/twitter/{}/retweet", request -> withUser(request, user -> {
            JsonObject original = find(collection("tweets"), "_id", request.segments[3]);
            if (original != null && original.has("ref")) {
                original = find(collection("tweets"), "_id", string(original, "ref"));
            }
            if (original == null || id(user).equals(string(original, "user"))) {
                return refused("SELF", "not one's own tweet");
            }
            for (JsonElement tweet : select(collection("tweets"), "ref", id(original))) {
                if (id(user).equals(string(tweet.getAsJsonObject(), "user"))) {
                    return refused("RETWEETED", "retweeted before");
                }
            }
            JsonObject retweet = entry("_id", "t" + System.nanoTime(), "user", id(user), "ref", id(original));
            retweet.add("created", now());
            insert("tweets", retweet);
            return ok(true);
        }));
        route("POST /user/twitter/{}/delete", request -> withUser(request, user -> {
            JsonObject tweet = find(collection("tweets"), "_id", request.segments[3]);
            if (tweet == null || !id(user).equals(string(tweet, "user"))) {
                return ok(false);
            }
            collection("tweets").remove(tweet);
            return ok(true);
        }));
        route("GET /user/{}/profile", request -> {
            JsonObject user = find(collection("users"), "_id", request.segments[2]);
            if (user == null) {
                return refused("NOT_FOUND", "no such user");
            }
            JsonObject answer = ok(true);
            answer.add("user", follower(id(user)));
            JsonObject viewer = tokenUser(request);
            answer.addProperty("followed", viewer != null && collection("follows").contains(entry("user", id(viewer), "target", id(user))));
            return answer;
        });
        for (String list : new String[] {"followers", "followings"}) {
            route("GET /user/{}/" + list, request -> {
                List<JsonObject> users = new ArrayList<JsonObject>();
                for (JsonElement follow : select(collection("follows"), list.equals("followers") ? "target" : "user", request.segments[2])) {
                    users.add(follower(string(follow.getAsJsonObject(), list.equals("followers") ? "user" : "target")));
                }
                int size = Integer.parseInt(request.param("pageSize"));
                int start = (Integer.parseInt(request.param("page")) - 1) * size;
                JsonObject answer = ok(true);
                answer.add(list, GSON.toJsonTree(users.subList(Math.min(start, users.size()), Math.min(start + size, users.size()))));
                return answer;
            });
        }
        route("GET /post/by-author", request -> {
            JsonObject answer = ok(true);
            answer.add("posts", page(sorted(select(collection("posts"), "author", request.param("author")), "created"), request, this::post));
            return answer;
        });
        route("POST /post/{}/delete", request -> withUser(request, user -> {
            JsonObject post = find(collection("posts"), "_id", request.segments[2]);
            if (post == null || !id(user).equals(string(post, "author"))) {
                return ok(false);
            }
            collection("posts").remove(post);
            return ok(true);
        }));
    }

    /** Whether the user manages the block (its "blockManager": tops, marks and removes its posts). */
    private static boolean manages(JsonObject user, String block) {
        return block != null && user.has("blockManager") && user.getAsJsonArray("blockManager").contains(new JsonPrimitive(block));
    }

    /** A user as user lists show one: with the counts of tweets, followings and followers. */
    private JsonObject follower(String userId) {
        JsonObject shown = author(userId);
        shown.addProperty("tweets", select(collection("tweets"), "user", userId).size());
        shown.addProperty("followings", select(collection("follows"), "user", userId).size());
        shown.addProperty("followers", select(collection("follows"), "target", userId).size());
        return shown;
    }

    /** A tweet with its writer, how often it was retweeted, and the tweet a retweet passes on. */
    private JsonObject tweet(JsonObject document) {
        JsonObject shown = document.deepCopy();
        shown.add("user", author(string(document, "user")));
        shown.addProperty("retweetCount", select(collection("tweets"), "ref", id(document)).size());
        JsonObject ref = document.has("ref") ? find(collection("tweets"), "_id", string(document, "ref")) : null;
        shown.remove("ref");
        if (ref != null) {
            shown.add("refTweet", tweet(ref));
        }
        return shown;
    }

    /** A page of tweets, each an entry, after the tweet last (from the first when null). */
    private static JsonObject tweets(List<JsonObject> tweets, String last) {
        int start = 0;
        for (int i = 0; i < tweets.size(); i++) {
            start = id(tweets.get(i)).equals(last) ? i + 1 : start;
        }
        JsonArray entries = new JsonArray();
        for (JsonObject tweet : tweets.subList(start, Math.min(tweets.size(), start + 20))) {
            JsonObject entry = new JsonObject();
            entry.add("tweet", tweet);
            entries.add(entry);
        }
        JsonObject answer = ok(true);
        answer.add("tweets", entries);
        return answer;
    }

    /** A review with its author and its book (id, title, cover). */
    private JsonObject review(JsonObject document) {
        JsonObject shown = withAuthor(document);
        JsonObject book = find(collection("books"), "_id", string(document, "book"));
        JsonObject reviewed = entry("_id", string(document, "book"));
        if (book != null) {
            reviewed.add("title", book.get("title"));
            reviewed.add("cover", book.get("cover"));
        }
        shown.add("book", reviewed);
        return shown;
    }

    /** A post as lists and its screen show it: with its author and its comments counted. */
    private JsonObject post(JsonObject document) {
        JsonObject shown = withAuthor(document);
        JsonObject book = document.has("book") ? find(collection("books"), "_id", string(document, "book")) : null;
        shown.remove("book");
        if (book != null) {
            JsonObject summary = entry("_id", id(book), "title", string(book, "title"), "cover", string(book, "cover"));
            shown.add("book", summary);
        }
        shown.addProperty("commentCount", select(collection("comments"), "target", id(document)).size());
        long votes = 0;
        if (document.has("votes")) {
            for (JsonElement option : document.getAsJsonArray("votes")) {
                votes += number(option.getAsJsonObject(), "count");
            }
        }
        shown.addProperty("voteCount", votes);
        return shown;
    }

    /** A comment with its author, and the floor and author of the comment it replies to. */
    private JsonObject comment(JsonObject document) {
        JsonObject shown = withAuthor(document);
        JsonObject replied = document.has("replyTo") ? find(collection("comments"), "_id", string(document, "replyTo")) : null;
        shown.remove("replyTo");
        if (replied != null) {
            JsonObject replyTo = entry("_id", id(replied));
            replyTo.add("floor", replied.get("floor"));
            replyTo.add("author", author(string(replied, "author")));
            shown.add("replyTo", replyTo);
        }
        return shown;
    }

    // ---- ugcbook ----

    /**
     * Users' book lists ("ugcbooklists": author, title, desc, tags, books): the published ones of
     * a tag, most collected first; one with its books; collecting (a user's "ugcCollected");
     * publishing a new one. For the list maker's book search: completions of a typed title, and
     * the partner book a search word promotes ("searchproms": word, book).
     */
    private void registerUgcbookRoutes() {
        route("GET /book/auto-complete", request -> {
            JsonArray keywords = new JsonArray();
            for (JsonElement book : collection("books")) {
                if (holds(string(book.getAsJsonObject(), "title"), request.param("query"))) {
                    keywords.add(string(book.getAsJsonObject(), "title"));
                }
            }
            JsonObject answer = ok(true);
            answer.add("keywords", keywords);
            return answer;
        });
        route("GET /book/search-prom", request -> {
            JsonObject answer = ok(true);
            JsonObject prom = find(collection("searchproms"), "word", request.param("query"));
            if (prom != null) {
                answer.add("prom", find(collection("books"), "_id", string(prom, "book")));
            }
            return answer;
        });
        route("GET /ugcbooklist/tags", request -> {
            JsonArray tags = new JsonArray();
            for (JsonElement list : collection("ugcbooklists")) {
                for (JsonElement tag : tags(list.getAsJsonObject())) {
                    if (!tags.contains(tag)) {
                        tags.add(tag);
                    }
                }
            }
            return tags;
        });
        route("GET /ugcbooklist", request -> {
            List<JsonObject> lists = new ArrayList<JsonObject>();
            for (JsonElement list : collection("ugcbooklists")) {
                if (request.param("tag") == null || tags(list.getAsJsonObject()).contains(new JsonPrimitive(request.param("tag")))) {
                    lists.add(ugcSummary(list.getAsJsonObject()));
                }
            }
            lists.sort((first, second) -> Long.compare(number(second, "collectorCount"), number(first, "collectorCount")));
            JsonArray summaries = new JsonArray();
            lists.forEach(summaries::add);
            JsonObject answer = ok(true);
            answer.add("bookLists", page(summaries, request));
            return answer;
        });
        route("GET /ugcbooklist/{}", request -> {
            JsonObject list = find(collection("ugcbooklists"), "_id", request.segments[2]);
            if (list == null) {
                return Integer.valueOf(404);
            }
            JsonObject answer = ugcSummary(list);
            answer.addProperty("ok", true);
            JsonArray books = new JsonArray();
            for (JsonElement book : books(list.getAsJsonArray("books"))) {
                JsonObject container = new JsonObject();
                container.add("book", book);
                books.add(container);
            }
            answer.add("books", books);
            JsonObject user = request.param("token") == null ? null : find(collection("users"), "token", request.param("token"));
            answer.addProperty("collected", user != null && collected(user).contains(new JsonPrimitive(id(list))));
            return answer;
        });
        route("GET /user/ugcbooklist/collected", request -> withUser(request, user -> {
            JsonArray summaries = new JsonArray();
            for (JsonElement listId : collected(user)) {
                JsonObject list = find(collection("ugcbooklists"), "_id", listId.getAsString());
                if (list != null) {
                    summaries.add(ugcSummary(list));
                }
            }
            JsonObject answer = ok(true);
            answer.add("bookLists", summaries);
            return answer;
        }));
        route("POST /ugcbooklist/{}/collect", request -> withUser(request, user -> {
            JsonPrimitive listId = new JsonPrimitive(request.segments[2]);
            if (find(collection("ugcbooklists"), "_id", listId.getAsString()) == null) {
                return refused("NOT_FOUND", "没有这个书单");
            }
            if (!collected(user).contains(listId)) {
                collected(user).add(listId);
            }
            return ok(true);
        }));
        route("POST /ugcbooklist/{}/uncollect", request -> withUser(request, user -> {
            collected(user).remove(new JsonPrimitive(request.segments[2]));
            return ok(true);
        }));
        route("POST /ugcbooklist", request -> withUser(request, user -> {
            List<String> bookIds = ids(request.param("books"));
            if (request.param("title") == null || request.param("title").trim().isEmpty() || bookIds.isEmpty()) {
                return refused("INVALID", "书单需要标题和书籍");
            }
            JsonObject list = entry("_id", "l" + java.util.UUID.randomUUID().toString().substring(0, 8), "author", id(user),
                    "title", request.param("title"), "desc", request.param("desc"));
            JsonArray books = new JsonArray();
            bookIds.forEach(books::add);
            list.add("books", books);
            insert("ugcbooklists", list);
            JsonObject answer = ok(true);
            answer.addProperty("_id", id(list));
            return answer;
        }));
    }

    private static JsonArray tags(JsonObject list) {
        return list.has("tags") ? list.getAsJsonArray("tags") : new JsonArray();
    }

    /** The ids of the book lists the user collected. */
    private static JsonArray collected(JsonObject user) {
        if (!user.has("ugcCollected")) {
            user.add("ugcCollected", new JsonArray());
        }
        return user.getAsJsonArray("ugcCollected");
    }

    /** A book list as lists show it: its maker's nickname, its first book's cover, its counts. */
    private JsonObject ugcSummary(JsonObject list) {
        JsonObject user = find(collection("users"), "_id", string(list, "author"));
        JsonArray books = books(list.getAsJsonArray("books"));
        JsonObject summary = entry("_id", id(list), "title", string(list, "title"), "desc", string(list, "desc"),
                "author", user == null ? null : string(user, "nickname"), "cover", books.size() == 0 ? null : string(books.get(0).getAsJsonObject(), "cover"));
        summary.addProperty("bookCount", books.size());
        int collectors = 0;
        for (JsonElement other : collection("users")) {
            collectors += collected(other.getAsJsonObject()).contains(new JsonPrimitive(id(list))) ? 1 : 0;
        }
        summary.addProperty("collectorCount", collectors);
        return summary;
    }

    // ---- audiobooks ----

    /**
     * The audiobook catalogue: albums ("audioalbums") of a category and tag in an order, albums by
     * id, the tags of a category (those its albums carry) and an album's tracks ("audiotracks"),
     * each list a page of "count" by "page". An album counts its tracks, and its update time is that
     * of its newest track.
     */
    private void registerAudiobooksRoutes() {
        route("GET /audio/albums", request -> {
            List<JsonObject> albums = new ArrayList<JsonObject>();
            for (JsonElement element : select(collection("audioalbums"), "categoryId", request.param("category_id"))) {
                JsonObject album = audioAlbum(element.getAsJsonObject());
                if (request.param("tag_name") == null || audioTags(album).contains(request.param("tag_name"))) {
                    albums.add(album);
                }
            }
            // 1: most played first, 2: newest track first, 3: most tracks first
            String dimension = request.param("calc_dimension");
            return audioPage(sorted(albums, "2".equals(dimension) ? "updatedAt" : "3".equals(dimension) ? "includeTrackCount" : "playCount"), "albums", request);
        });
        route("GET /audio/albums/batch", request -> {
            JsonArray albums = new JsonArray();
            for (String id : ids(request.param("ids"))) {
                JsonObject album = find(collection("audioalbums"), "id", id);
                if (album != null) {
                    albums.add(audioAlbum(album));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("albums", albums);
            return answer;
        });
        route("GET /audio/tags", request -> {
            Set<String> names = new java.util.LinkedHashSet<String>();
            for (JsonElement element : select(collection("audioalbums"), "categoryId", request.param("category_id"))) {
                names.addAll(audioTags(element.getAsJsonObject()));
            }
            JsonArray tags = new JsonArray();
            for (String name : names) {
                tags.add(entry("tagName", name));
            }
            JsonObject answer = new JsonObject();
            answer.add("tagList", tags);
            return answer;
        });
        route("GET /audio/tracks", request -> {
            JsonObject album = find(collection("audioalbums"), "id", request.param("album_id"));
            if (album == null) {
                return Integer.valueOf(404);
            }
            List<JsonObject> tracks = new ArrayList<JsonObject>();
            for (JsonObject track : sorted(select(collection("audiotracks"), "albumId", string(album, "id")), "orderNum")) {
                JsonObject shown = track.deepCopy();
                JsonObject subordinated = new JsonObject();
                subordinated.add("albumId", album.get("id"));
                subordinated.add("albumTitle", album.get("albumTitle"));
                shown.add("album", subordinated);
                tracks.add(shown);
            }
            if (!"desc".equals(request.param("sort"))) {
                Collections.reverse(tracks);
            }
            return audioPage(tracks, "tracks", request);
        });
    }

    /** The album with its track count and the time of its newest track (its own "createdAt" when it has none). */
    private JsonObject audioAlbum(JsonObject album) {
        JsonObject shown = album.deepCopy();
        JsonArray tracks = select(collection("audiotracks"), "albumId", string(album, "id"));
        long updated = number(album, "createdAt");
        for (JsonElement track : tracks) {
            updated = Math.max(updated, number(track.getAsJsonObject(), "createdAt"));
        }
        shown.addProperty("includeTrackCount", tracks.size());
        shown.addProperty("updatedAt", updated);
        JsonObject last = new JsonObject();
        last.addProperty("updatedAt", updated);
        shown.add("lastUptrack", last);
        return shown;
    }

    private static List<String> audioTags(JsonObject album) {
        return string(album, "albumTags") == null ? new ArrayList<String>() : java.util.Arrays.asList(string(album, "albumTags").split(","));
    }

    /** The request's page of the list under name, with the number of pages. */
    private static JsonObject audioPage(List<JsonObject> list, String name, Request request) {
        int count = Integer.parseInt(request.param("count"));
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        JsonArray items = new JsonArray();
        for (JsonObject item : list.subList(Math.min(list.size(), (page - 1) * count), Math.min(list.size(), page * count))) {
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalPage", (list.size() + count - 1) / count);
        answer.add(name, items);
        return answer;
    }

    // ---- pay ----

    /**
     * The account's vouchers ("vouchers", each of a user), the older charge page's Alipay and SMS
     * billing orders (they stay unpaid: no payment reaches this server and the billing refuses
     * every code), coins paid for time without adverts (pay's "vipPlans"; its end answered in ms
     * and as a date), redeem codes
     * ("redeemcodes": each once, its vouchers go to the user who redeems it) and tips to the
     * authors of pay's "rewardBooks" (pay's "rewardPlans", kept in "donates"). Coins only go down
     * and vouchers only come from a code; nothing else is granted.
     */
    private void registerPayRoutes() {
        route("GET /user/vouchers", request -> withUser(request, user -> {
            JsonObject answer = ok(true);
            answer.add("vouchers", page(sorted(select(collection("vouchers"), "user", id(user)), "created"), request, voucher -> voucher));
            return answer;
        }));
        route("POST /charge/alipay", request -> withUser(request, user -> {
            JsonObject plan = chargePlan("alipay", "_id", request.param("planId"));
            if (plan == null) {
                return refused("PRODUCT_NOT_FOUND", "没有这个充值项");
            }
            JsonObject answer = order(user, "alipay-" + id(plan), number(plan, "currency") + "书币", string(plan, "price"));
            JsonObject payOrder = new JsonObject();
            payOrder.addProperty("payString", "out_trade_no=" + string(answer, "orderId") + "&total_fee=" + string(plan, "price")
                    + "&subject=" + string(answer, "productName"));
            answer.add("payOrder", payOrder);
            return answer;
        }));
        route("POST /charge/rdo/order", request -> withUser(request, user -> {
            String mobile = request.param("mobile");
            JsonObject plan = chargePlan("rdo", "price", request.param("price"));
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return refused("MOBILE_INVALID", "手机号不正确");
            }
            if (plan == null) {
                return refused("PRODUCT_NOT_FOUND", "没有这个充值项");
            }
            JsonObject answer = order(user, "rdo-" + id(plan), number(plan, "currency") + "书币", string(plan, "price"));
            JsonObject payOrder = new JsonObject();
            payOrder.addProperty("amount", String.valueOf(number(plan, "price") * 100));
            payOrder.addProperty("orderNo", string(answer, "orderId"));
            answer.add("payOrder", payOrder);
            return answer;
        }));
        route("GET /charge/rdo/url", request -> {
            JsonObject order = find(collection("orders"), "_id", request.param("orderNo"));
            if (order == null || !"unpaid".equals(string(order, "status"))) {
                return refused("ORDER_NOT_FOUND", "没有这个未支付的订单");
            }
            JsonObject answer = ok(true);
            answer.addProperty("msg", "http://billing.operator.example/rdo/pay?orderNo=" + id(order) + "&mobile=" + request.param("mobile"));
            return answer;
        });
        // the operator's billing sends no SMS here, so no code is right
        route("POST /charge/rdo/code", request -> refused("SMS_UNAVAILABLE", "短信发送失败"));
        route("POST /charge/rdo/confirm", request -> refused("CODE_INVALID", "验证码不正确"));
        route("GET /vip/plans", request -> {
            JsonObject answer = ok(true);
            answer.add("plans", document("pay").get("vipPlans"));
            return answer;
        });
        route("POST /vip/purchase", request -> withUser(request, user -> {
            JsonObject plan = find(document("pay").getAsJsonArray("vipPlans"), "_id", request.param("planId"));
            if (plan == null) {
                return refused("PLAN_NOT_FOUND", "没有这个套餐");
            }
            if (number(user, "balance") < number(plan, "currency")) {
                return refused("BALANCE_NOT_ENOUGH", "余额不足");
            }
            user.addProperty("balance", number(user, "balance") - number(plan, "currency"));
            long now = System.currentTimeMillis();
            long until = Math.max(number(user, "removeAdUntil"), now) + number(plan, "days") * 24 * 3600 * 1000;
            user.addProperty("removeAdUntil", until);
            JsonObject answer = ok(true);
            answer.addProperty("dueInMs", until);
            answer.add("vipExpire", time(until));
            return answer;
        }));
        route("POST /user/convert", request -> withUser(request, user -> {
            JsonObject code = find(collection("redeemcodes"), "_id", request.param("code"));
            String refusal = code == null ? "兑换码不存在" : code.has("user") ? "兑换码已被使用" : null;
            if (refusal != null) {
                JsonObject refused = refused("CODE_INVALID", refusal);
                refused.addProperty("err", refusal);
                return refused;
            }
            code.addProperty("user", id(user));
            user.addProperty("voucherBalance", number(user, "voucherBalance") + number(code, "voucher"));
            JsonObject voucher = entry("user", id(user), "from", "兑换码");
            voucher.add("amount", code.get("voucher"));
            voucher.add("balance", code.get("voucher"));
            voucher.add("created", now());
            voucher.add("expired", time(System.currentTimeMillis() + number(code, "days") * 24 * 3600 * 1000));
            insert("vouchers", voucher);
            return ok(true);
        }));
        route("GET /reward/plans", request -> {
            JsonObject answer = ok(true);
            answer.add("plans", document("pay").get("rewardPlans"));
            return answer;
        });
        route("GET /reward/records", request -> {
            List<JsonObject> donates = sorted(select(collection("donates"), "book", request.param("id")), "created");
            JsonObject answer = ok(true);
            answer.addProperty("total", donates.size());
            answer.add("donates", page(donates, request, donate -> {
                JsonObject shown = donate.deepCopy();
                shown.add("from", author(string(donate, "user")));
                return shown;
            }));
            return answer;
        });
        route("POST /reward", request -> withUser(request, user -> {
            JsonObject plan = find(document("pay").getAsJsonArray("rewardPlans"), "_id", request.param("plan"));
            if (!document("pay").getAsJsonArray("rewardBooks").contains(new JsonPrimitive(String.valueOf(request.param("id"))))) {
                return refused("BOOK_NOT_HAS_CP", "这本书不能打赏");
            }
            if (plan == null) {
                return refused("PLAN_NOT_FOUNT", "没有这个打赏金额");
            }
            if (number(user, "balance") < number(plan, "currency")) {
                return refused("BALANCE_NOT_ENOUGH", "余额不足");
            }
            user.addProperty("balance", number(user, "balance") - number(plan, "currency"));
            JsonObject donate = entry("_id", "donate-" + System.nanoTime(), "book", request.param("id"), "user", id(user), "advice", request.param("advice"));
            donate.add("currency", plan.get("currency"));
            donate.add("created", now());
            insert("donates", donate);
            return ok(true);
        }));
    }

    /** The plan of a pay way ("alipay", "rdo") of the charge types whose field has the value. */
    private JsonObject chargePlan(String type, String field, String value) {
        JsonObject chargeType = find(document("charge").getAsJsonArray("types"), "type", type);
        return chargeType == null ? null : find(chargeType.getAsJsonArray("plan"), field, value);
    }

    // ---- profile, bound accounts, messages ----

    /** The sign-in platforms as a user's bound accounts name them. */
    private static final String[][] BIND_FIELDS = {{"qq", "QQ"}, {"weixin", "Weixin"}, {"weibo", "SinaWeibo"}, {"xiaomi", "Xiaomi"}};
    private static final long SMS_CODE_LIFE = 10 * 60 * 1000L;
    private final java.util.Random random = new java.util.Random();

    /**
     * The user's notifications (of one kind, newest first, the user who caused one as its
     * trigger), nickname (unique, once in 30 days) and avatar changes, and the accounts bound to
     * the user: sign-in platforms' identities (added to its logins, so they sign in to it) and a
     * phone number. The stand-in sends no SMS: it keeps the code it made for a number
     * ("smscodes") for ten minutes, and a code serves once.
     */
    private void registerProfileRoutes() {
        route("GET /user/notification", request -> withUser(request, user -> {
            boolean important = "important".equals(request.param("type"));
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonElement element : select(collection("notifications"), "user", id(user))) {
                if (element.getAsJsonObject().get("important").getAsBoolean() == important) {
                    list.add(element.getAsJsonObject());
                }
            }
            JsonObject answer = ok(true);
            answer.add("notifications", page(sorted(list, "created"), request, notification -> {
                JsonObject shown = notification.deepCopy();
                shown.add("trigger", author(string(notification, "trigger")));
                return shown;
            }));
            return answer;
        }));
        route("POST /user/change-nickname", request -> withUser(request, user -> {
            String nickname = request.param("nickname") == null ? "" : request.param("nickname").trim();
            if (nickname.isEmpty() || nickname.length() > 12) {
                return refused("INVALID_NICKNAME", "昵称须为1到12个字");
            }
            JsonObject other = find(collection("users"), "nickname", nickname);
            if (other != null && other != user) {
                return refused("NICKNAME_EXISTS", "昵称已被使用");
            }
            if (user.has("nicknameUpdated") && millis(string(user, "nicknameUpdated")) > System.currentTimeMillis() - 30 * 24 * 3600 * 1000L) {
                return refused("NICKNAME_LIMIT", "昵称30天内只能修改一次");
            }
            user.addProperty("nickname", nickname);
            user.add("nicknameUpdated", now());
            return ok(true);
        }));
        route("POST /user/change-avatar", request -> withUser(request, user -> {
            String data = request.param("avatar");
            try {
                if (data == null || Base64.getDecoder().decode(data).length == 0) {
                    return refused("INVALID_PARAMS", "头像为空");
                }
            } catch (IllegalArgumentException e) {
                return refused("INVALID_PARAMS", "头像不是图片");
            }
            String path = "/avatar/" + id(user) + "-" + System.nanoTime() + ".jpg";
            insert("avatars", entry("_id", path, "user", id(user), "data", data));
            user.addProperty("avatar", path);
            return ok(true);
        }));
        route("GET /user/bind-info", request -> withUser(request, user -> {
            JsonObject bind = new JsonObject();
            if (user.has("mobile") && !user.get("mobile").isJsonNull()) {
                bind.add("Mobile", entry("name", string(user, "mobile")));
            }
            for (JsonElement login : user.has("logins") ? user.getAsJsonArray("logins") : new JsonArray()) {
                String[] identity = login.getAsString().split(":", 2);
                for (String[] field : BIND_FIELDS) {
                    if (field[0].equals(identity[0])) {
                        bind.add(field[1], entry("name", identity[1]));
                    }
                }
            }
            JsonObject answer = ok(true);
            answer.add("bind", bind);
            return answer;
        }));
        route("POST /user/bind-platform", request -> withUser(request, user -> {
            String platform = request.param("platform");
            String uid = request.param("platform_uid");
            if (platform == null || platform.isEmpty() || uid == null || uid.isEmpty()
                    || request.param("platform_token") == null || request.param("platform_token").isEmpty()) {
                return refused("AUTH_FAILED", "授权失败");
            }
            JsonPrimitive login = new JsonPrimitive(platform + ":" + uid);
            for (JsonElement other : collection("users")) {
                JsonArray logins = other.getAsJsonObject().getAsJsonArray("logins");
                if (other != user && logins != null && logins.contains(login)) {
                    return refused("BIND_EXISTS", "该帐号已绑定其他用户");
                }
            }
            if (!user.has("logins")) {
                user.add("logins", new JsonArray());
            }
            if (!user.getAsJsonArray("logins").contains(login)) {
                user.getAsJsonArray("logins").add(login);
            }
            return ok(true);
        }));
        route("POST /sms/send", request -> {
            String mobile = mobile(request.param("mobile"));
            if (mobile == null) {
                return refused("INVALID_MOBILE", "手机号码有误");
            }
            collection("smscodes").remove(find(collection("smscodes"), "mobile", mobile));
            JsonObject sms = entry("mobile", mobile, "type", request.param("type"), "code", String.format("%06d", this.random.nextInt(1000000)));
            sms.addProperty("expires", System.currentTimeMillis() + SMS_CODE_LIFE);
            insert("smscodes", sms);
            return ok(true);
        });
        route("POST /sms/verify", request -> {
            JsonObject refusal = useCode(mobile(request.param("mobile")), request.param("code"));
            return refusal != null ? refusal : ok(true);
        });
        route("POST /user/bind-phone", request -> withUser(request, user -> {
            String mobile = mobile(request.param("mobile"));
            if (mobile == null || request.param("code") == null || request.param("code").isEmpty()) {
                return refused("INVALID_PARAMS", "手机号或验证码为空");
            }
            JsonObject refusal = useCode(mobile, request.param("code"));
            if (refusal != null) {
                return refusal;
            }
            user.addProperty("mobile", mobile);
            return ok(true);
        }));
    }

    /** The number's 11 digits ("+86" and spaces aside); null for anything else. */
    private static String mobile(String number) {
        String digits = number == null ? "" : number.replace(" ", "").replaceFirst("^\\+86", "");
        return digits.matches("1\\d{10}") ? digits : null;
    }

    /** Uses up the number's SMS code: null when it is right and in time, else the refusal. */
    private JsonObject useCode(String mobile, String code) {
        JsonObject sms = find(collection("smscodes"), "mobile", mobile);
        if (sms == null || !string(sms, "code").equals(code)) {
            return refused("INVALID_CODE", "验证码错误");
        }
        collection("smscodes").remove(sms);
        return number(sms, "expires") < System.currentTimeMillis() ? refused("CODE_EXPIRED", "验证码已过期") : null;
    }

    private static long millis(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    // ---- bookhelp ----

    /**
     * Book help beyond its first page: a question with its answers, asking, answering (or changing
     * one's answer), deleting one's own question or answer (a moderator of "help" any question),
     * searching and suggesting questions, the user's asked and followed questions, an answer with
     * its comments (in "comments", as a post's: each a floor, maybe replying to another).
     */
    private void registerBookHelpRoutes() {
        route("GET /post/help/question/{}", request -> {
            JsonObject question = find(collection("helpquestions"), "_id", request.segments[4]);
            if (question == null) {
                return refused("NOT_FOUND", "question not found");
            }
            JsonObject user = tokenUser(request);
            JsonObject shown = helpQuestion(question, user);
            shown.remove("bestAnswer");
            for (JsonElement element : select(collection("helpanswers"), "question", id(question))) {
                if (user != null && id(user).equals(string(element.getAsJsonObject(), "author"))) {
                    shown.add("bestAnswer", withAuthor(element.getAsJsonObject()));
                }
            }
            JsonObject answer = ok(true);
            answer.add("question", shown);
            return answer;
        });
        route("GET /post/help/question/{}/answers", request -> {
            JsonObject user = tokenUser(request);
            List<JsonObject> answers = sorted(select(collection("helpanswers"), "question", request.segments[4]),
                    "newest".equals(request.param("sort")) ? "created" : "upvoteCount");
            JsonObject answer = ok(true);
            cursorPage(answer, "answers", answers, request, document -> helpAnswer(document, user));
            return answer;
        });
        route("POST /post/help/question", request -> withUser(request, user -> {
            String title = request.param("title");
            if (title == null || title.trim().isEmpty()) {
                return refused("EMPTY_TITLE", "a question needs a title");
            }
            JsonObject question = entry("_id", "q" + System.nanoTime(), "title", title.trim(), "desc", request.param("desc"), "author", id(user));
            question.addProperty("followCount", 0);
            question.addProperty("readCount", 0);
            question.add("created", now());
            JsonArray tags = new JsonArray();
            for (String tag : ids(request.param("tags"))) {
                tags.add(entry("name", tag.trim()));
            }
            question.add("tagList", tags);
            insert("helpquestions", question);
            return ok(true);
        }));
        for (String action : new String[] {"delete", "admin-delete"}) {
            route("POST /post/help/question/{}/" + action, request -> withUser(request, user -> {
                JsonObject question = find(collection("helpquestions"), "_id", request.segments[4]);
                boolean allowed = action.equals("delete") ? question != null && id(user).equals(string(question, "author"))
                        : question != null && manages(user, "help");
                if (!allowed) {
                    return refused("NO_PERMISSION", "not yours to delete");
                }
                collection("helpquestions").remove(question);
                return ok(true);
            }));
        }
        route("POST /post/help/question/{}/answer", request -> withUser(request, user -> {
            if (find(collection("helpquestions"), "_id", request.segments[4]) == null || request.param("content") == null) {
                return ok(false);
            }
            JsonObject mine = find(collection("helpanswers"), "_id", request.param("answer"));
            if (mine == null || !id(user).equals(string(mine, "author"))) {
                mine = entry("_id", "a" + System.nanoTime(), "question", request.segments[4], "author", id(user));
                mine.addProperty("upvoteCount", 0);
                mine.add("created", now());
                insert("helpanswers", mine);
            }
            mine.addProperty("content", request.param("content"));
            return ok(true);
        }));
        route("GET /post/help/questions/search", request -> {
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonElement element : collection("helpquestions")) {
                JsonObject question = element.getAsJsonObject();
                boolean tagged = question.has("tagList") && question.get("tagList").getAsJsonArray().contains(entry("name", request.param("keyword")));
                if (tagged || !"tag".equals(request.param("type")) && holds(string(question, "title"), request.param("keyword"))) {
                    found.add(question);
                }
            }
            JsonObject user = tokenUser(request);
            JsonObject answer = ok(true);
            cursorPage(answer, "questions", sorted(found, "created"), request, question -> {
                JsonObject shown = helpQuestion(question, user);
                JsonObject highlight = new JsonObject();
                highlight.add("title", single(new JsonPrimitive(request.param("keyword"))));
                shown.add("highlight", highlight);
                return shown;
            });
            return answer;
        });
        route("GET /post/help/questions/suggest", request -> {
            JsonArray found = new JsonArray();
            for (JsonElement element : collection("helpquestions")) {
                if (holds(string(element.getAsJsonObject(), "title"), request.param("text"))) {
                    found.add(helpQuestion(element.getAsJsonObject(), null));
                }
            }
            JsonObject answer = ok(true);
            answer.add("questions", found);
            return answer;
        });
        route("GET /post/help/user/questions", request -> withUser(request, user -> {
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonElement element : collection("helpquestions")) {
                JsonObject question = element.getAsJsonObject();
                if ("attention".equals(request.param("tab")) ? collection("helpfollows").contains(entry("user", id(user), "question", id(question)))
                        : id(user).equals(string(question, "author"))) {
                    found.add(question);
                }
            }
            JsonObject answer = ok(true);
            cursorPage(answer, "questions", sorted(found, "created"), request, question -> helpQuestion(question, user));
            return answer;
        }));
        route("GET /post/help/answer/{}", request -> {
            JsonObject stored = find(collection("helpanswers"), "_id", request.segments[4]);
            if (stored == null) {
                return refused("NOT_FOUND", "answer not found");
            }
            JsonObject shown = helpAnswer(stored, tokenUser(request));
            JsonObject question = find(collection("helpquestions"), "_id", string(stored, "question"));
            shown.add("title", question == null ? null : question.get("title"));
            JsonObject answer = ok(true);
            answer.add("answer", shown);
            return answer;
        });
        route("POST /post/help/answer/{}/delete", request -> withUser(request, user -> {
            JsonObject stored = find(collection("helpanswers"), "_id", request.segments[4]);
            if (stored == null || !id(user).equals(string(stored, "author"))) {
                return refused("NO_PERMISSION", "not yours to delete");
            }
            collection("helpanswers").remove(stored);
            return ok(true);
        }));
        route("GET /post/help/answer/{}/comments", request -> {
            List<JsonObject> comments = sorted(select(collection("comments"), "target", request.segments[4]), "floor");
            JsonObject answer = ok(true);
            request.params.putIfAbsent("limit", "20");
            cursorPage(answer, "comments", comments, request, this::comment);
            return answer;
        });
        route("GET /post/help/answer/{}/comments/hot", request -> {
            JsonArray hot = new JsonArray();
            for (JsonObject comment : sorted(select(collection("comments"), "target", request.segments[4]), "likeCount")) {
                if (number(comment, "likeCount") > 0 && hot.size() < 3) {
                    hot.add(comment(comment));
                }
            }
            JsonObject answer = ok(true);
            answer.add("comments", hot);
            return answer;
        });
    }

    /** The user the request's token names, or null. */
    private JsonObject tokenUser(Request request) {
        return request.param("token") == null ? null : find(collection("users"), "token", request.param("token"));
    }

    /** An answer as its user sees it: its author, comments counted, upvoted or not. */
    private JsonObject helpAnswer(JsonObject stored, JsonObject user) {
        JsonObject shown = withAuthor(stored);
        shown.addProperty("commentCount", select(collection("comments"), "target", id(stored)).size());
        shown.addProperty("isUpvote", user != null && collection("helpupvotes").contains(entry("user", id(user), "answer", id(stored))));
        return shown;
    }

    /** The page the request's cursor (next: where it starts) and limit ask for, with the next cursor ("" after the last). */
    private static void cursorPage(JsonObject answer, String key, List<JsonObject> list, Request request, Shown shown) {
        int start = request.param("next") == null || request.param("next").isEmpty() ? 0 : Integer.parseInt(request.param("next"));
        int end = Math.min(list.size(), start + Integer.parseInt(request.param("limit")));
        JsonArray page = new JsonArray();
        for (JsonObject document : list.subList(Math.min(start, end), end)) {
            page.add(shown.show(document));
        }
        answer.add(key, page);
        answer.addProperty("next", end < list.size() ? String.valueOf(end) : "");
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
    /** The mystery books: the server's books that have chapters, each with its toc (whose id is the book's). */
    private void registerRandomRoutes() {
        route("GET /book/mystery", request -> {
            JsonArray books = new JsonArray();
            for (JsonElement element : collection("books")) {
                String bookId = id(element.getAsJsonObject());
                // books of text only: a comic's chapters are pictures, an epub book's epub files
                if (!chapters(bookId).isEmpty() && string(element.getAsJsonObject(), "contentType") == null) {
                    JsonObject entry = new JsonObject();
                    entry.add("book", element);
                    entry.add("toc", entry("_id", bookId, "book", bookId));
                    books.add(entry);
                }
            }
            JsonObject answer = ok(true);
            answer.add("books", books);
            return answer;
        });
    }

    /**
     * The reading voices (voices.json: name, nickname, engineType, price, ent, speakerId, and the
     * pack a paid one is sold in; "paid" for the user of the token whose order of it is paid: only
     * a test's own call pays one), an order to pay for a paid one, and the reader's fonts (the files
     * of fonts/, by name).
     */
    private void registerReadAloudRoutes() {
        route("GET /tts/voices", request -> {
            JsonObject user = find(collection("users"), "token", request.param("token"));
            JsonArray voices = new JsonArray();
            for (JsonElement element : collection("voices")) {
                JsonObject voice = element.getAsJsonObject().deepCopy();
                if (user != null && find(select(select(collection("orders"), "user", id(user)), "product", "voice-" + string(voice, "packId")), "status", "paid") != null) {
                    voice.addProperty("paid", true);
                }
                voices.add(voice);
            }
            JsonObject answer = ok(true);
            answer.add("info", voices);
            return answer;
        });
        route("POST /charge/xunfei/huaweipay", request -> withUser(request, user -> {
            JsonObject voice = find(collection("voices"), "packId", request.param("packId"));
            return voice == null ? refused("PRODUCT_NOT_FOUND", "没有这个声音")
                    : order(user, "voice-" + string(voice, "packId"), string(voice, "nickname"), string(voice, "price"));
        }));
        route("GET /fonts/{}", request -> {
            File font = new File(this.dataDir, "fonts/" + request.segments[2]);
            try {
                return font.isFile() ? Files.readAllBytes(font.toPath()) : Integer.valueOf(404);
            } catch (IOException e) {
                return Integer.valueOf(500);
            }
        });
    }

    /** The fun extras: the Meme live rooms a page at a time (from page 1), the comic app's list. */
    private void registerFunRoutes() {
        route("GET /fun/meme", request -> {
            int page = Integer.parseInt(request.param("page"));
            int size = Integer.parseInt(request.param("pageSize"));
            JsonArray rooms = collection("memestars");
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < rooms.size() && i < page * size; i++) {
                data.add(rooms.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
        route("GET /fun/mhd", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.addProperty("code_msg", "ok");
            answer.add("info", collection("mhdbooks"));
            return answer;
        });
    }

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

    // ---- the reader's paid chapters, sources, comments, end pages and adverts ----

    /**
     * Batches are offered from a chapter on (1, 5, 10 and the rest, those left to buy);
     * a book's sources are its API toc, official when it sells chapters; the chapter comments'
     * service (https, its own host) lists, takes and likes comments of a known user; the end
     * pages get the other books and the users' lists that hold the book; the reader's adverts'
     * pings and downloads are counted in adpings.
     */
    private void registerReaderExtrasRoutes() {
        route("GET /v2/purchase/batches", request -> withUser(request, user -> {
            long left = 0;
            for (JsonObject chapter : chapters(request.param("bookId"))) {
                if (number(chapter, "order") >= Long.parseLong(request.param("startSeqId")) && chapter.has("vip")) {
                    left++;
                }
            }
            JsonArray batches = new JsonArray();
            for (long num : new java.util.TreeSet<Long>(java.util.Arrays.asList(1L, 5L, 10L, Math.max(1, left)))) {
                JsonObject batch = new JsonObject();
                batch.addProperty("num", num);
                batch.addProperty("discount", 1);
                batch.addProperty("canClick", num <= left);
                batches.add(batch);
            }
            JsonObject answer = ok(true);
            answer.add("batches", batches);
            return answer;
        }));
        route("GET /atoc", request -> {
            JsonObject book = find(collection("books"), "_id", request.param("book"));
            JsonArray summaries = new JsonArray();
            if (book != null) {
                JsonObject summary = entry("_id", id(book), "host", "book.novelreader.example", "lastChapter", string(book, "lastChapter"));
                summary.add("updated", book.get("updated"));
                summaries.add(summary);
            }
            return summaries;
        });
        route("GET /atoc/sources", request -> {
            JsonArray sources = new JsonArray();
            for (JsonObject chapter : chapters(request.param("book"))) {
                if (chapter.has("vip") && sources.size() == 0) {
                    JsonObject book = find(collection("books"), "_id", request.param("book"));
                    sources.add(entry("_id", id(book), "source", "official", "lastChapter", string(book, "lastChapter")));
                }
            }
            JsonObject answer = ok(toc(request.param("book")) != null);
            answer.add("sources", sources);
            return answer;
        });
        route("GET /book/{}/recommend", request -> relatedBooks(otherBooks(request.segments[2])));
        route("GET /book/relate", request -> {
            JsonArray books = new JsonArray();
            for (String pair : request.rawQuery == null ? new String[0] : request.rawQuery.split("&")) {
                if (pair.startsWith("ids=")) {
                    books.add(new JsonPrimitive(pair.substring(4)));
                }
            }
            return relatedBooks(books(books));
        });
        route("GET /book/{}/recommend-books", request -> otherBooks(request.segments[2]));
        route("POST /blog/bloglist", request -> {
            JsonObject params = JsonParser.parseString(request.body).getAsJsonObject();
            List<JsonObject> comments = sorted(select(collection("chaptercomments"), "chapterid", string(params, "chapterid")),
                    number(params, "ordertype") == 2 ? "praisecount" : "createtime");
            int size = (int) number(params, "pagesize");
            int from = (int) (number(params, "pageno") - 1) * size;
            JsonArray list = new JsonArray();
            for (JsonObject comment : comments.subList(Math.min(from, comments.size()), Math.min(from + size, comments.size()))) {
                JsonObject shown = comment.deepCopy();
                JsonObject author = find(collection("users"), "_id", string(comment, "userid"));
                shown.addProperty("screenname", author == null ? null : string(author, "nickname"));
                shown.addProperty("ispraised", comment.get("praisers").toString().contains("\"" + string(params, "userid") + "\""));
                list.add(shown);
            }
            JsonObject info = new JsonObject();
            info.addProperty("blogcount", comments.size());
            info.add("list", list);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.add("info", info);
            return answer;
        });
        route("POST /blog/blogadd", request -> {
            JsonObject params = JsonParser.parseString(request.body).getAsJsonObject();
            String content = string(params, "content");
            if (find(collection("users"), "_id", string(params, "userid")) == null || content == null || content.isEmpty() || content.length() > 100) {
                return blogCode(403);
            }
            JsonObject comment = entry("id", "cc" + (collection("chaptercomments").size() + 1), "bookid", string(params, "bookid"),
                    "chapterid", string(params, "chapterid"), "userid", string(params, "userid"), "content", content);
            comment.add("createtime", now());
            comment.addProperty("praisecount", 0);
            comment.add("praisers", new JsonArray());
            insert("chaptercomments", comment);
            return blogCode(200);
        });
        route("POST /blog/blogpraise", request -> {
            JsonObject params = JsonParser.parseString(request.body).getAsJsonObject();
            JsonObject comment = find(collection("chaptercomments"), "id", string(params, "chapterblogid"));
            JsonArray praisers = comment == null ? null : comment.getAsJsonArray("praisers");
            if (praisers == null || find(collection("users"), "_id", string(params, "userid")) == null
                    || praisers.contains(params.get("userid"))) {
                return blogCode(403);
            }
            praisers.add(params.get("userid"));
            comment.addProperty("praisecount", praisers.size());
            return blogCode(200);
        });
        route("GET /ping/{}/{}", request -> {
            insert("adpings", entry("kind", request.segments[2], "ad", request.segments[3]));
            return entry("code", "20000");
        });
        route("GET /apk/{}", request -> {
            insert("adpings", entry("kind", "download", "ad", request.segments[2]));
            return "apk " + request.segments[2];
        });
    }

    /** The books other than the one named. */
    private JsonArray otherBooks(String bookId) {
        JsonArray books = new JsonArray();
        for (JsonElement book : collection("books")) {
            if (!bookId.equals(id(book.getAsJsonObject()))) {
                books.add(book);
            }
        }
        return books;
    }

    private static JsonObject relatedBooks(JsonArray books) {
        JsonObject answer = ok(true);
        answer.add("books", books);
        return answer;
    }

    private static JsonObject blogCode(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer;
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

    // ---- epub books ----

    /**
     * Epub books (a book with "contentType" "epub"): each chapter is an epub file of its own,
     * built from the chapter's "files" (href to text, or to a "data:...;base64," picture) in the
     * order of its "spine"; its content documents are enciphered (AES/ECB) with the chapter's key,
     * the MD5 of its id. The chapter hosts send it for the link with "&version=1"; the keys of the
     * free chapters come from /purchase/freekey, those of the chapters a user bought (the "orders" of
     * the user's "purchases" of the book, or a comic's "order") from the bought routes. Reports of reading errors are
     * kept.
     */
    private void registerEpubRoutes() {
        final Route chapters = this.routes.get("GET /chapter/{}");
        route("GET /chapter/{}", request -> {
            String link = decode(request.segments[2]);
            if (!link.endsWith("&version=1")) {
                return chapters.answer(request);
            }
            String id = link.substring(link.lastIndexOf('/') + 1, link.length() - "&version=1".length());
            JsonObject chapter = find(collection("chapters"), "_id", id);
            return chapter == null || !chapter.has("files") ? Integer.valueOf(404) : epub(chapter);
        });
        route("POST /v2/book/{}/error", this::reportError);
        route("GET /purchase/freekey/{}", request -> {
            JsonArray keys = new JsonArray();
            for (JsonObject chapter : freeChapters(request.segments[3])) {
                keys.add(chapterKey(chapter));
            }
            JsonObject answer = ok(true);
            answer.add("keys", keys);
            return answer;
        });
        for (final String path : new String[] {"GET /v2/purchase/book/{}/chapters/bought", "GET /v2/purchase/monthly/book/{}/chapters/bought"}) {
            route(path, request -> withUser(request, user -> {
                String bookId = request.segments[path.contains("monthly") ? 5 : 4];
                JsonArray orders = new JsonArray();
                for (JsonElement purchase : select(select(collection("purchases"), "user", id(user)), "book", bookId)) {
                    if (purchase.getAsJsonObject().has("orders")) {
                        orders.addAll(purchase.getAsJsonObject().getAsJsonArray("orders"));
                    } else if (purchase.getAsJsonObject().has("order")) {
                        orders.add(Integer.valueOf(string(purchase.getAsJsonObject(), "order")));
                    }
                }
                JsonArray keys = new JsonArray();
                for (JsonObject chapter : chapters(bookId)) {
                    if (orders.contains(chapter.get("order"))) {
                        keys.add(chapterKey(chapter));
                    }
                }
                JsonObject answer = ok(true);
                answer.add("keys", keys);
                return answer;
            }));
        }
    }

    /** A reader's report of an error in a chapter, kept in "errorreports". */
    private Object reportError(Request request) {
        JsonObject report = entry("book", request.segments[3], "channel", request.param("channel"), "chapterTitle", request.param("chapterTitle"),
                "reason", request.param("reason"), "source", request.param("source"));
        insert("errorreports", report);
        return ok(true);
    }

    private static JsonObject chapterKey(JsonObject chapter) {
        JsonObject key = entry("key", Base64.getEncoder().encodeToString(md5(id(chapter))));
        key.add("order", chapter.get("order"));
        return key;
    }

    /** The chapter's epub file: its book's author and publisher, its title with the spine items' numbers in the toc. */
    private byte[] epub(JsonObject chapter) {
        JsonObject book = find(collection("books"), "_id", string(chapter, "book"));
        JsonObject files = chapter.getAsJsonObject("files");
        StringBuilder manifest = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        StringBuilder navPoints = new StringBuilder();
        List<String> hrefs = new ArrayList<String>(files.keySet());
        for (int i = 0; i < hrefs.size(); i++) {
            String href = hrefs.get(i);
            String type = href.endsWith(".css") ? "text/css" : href.endsWith(".png") ? "image/png" : href.endsWith(".jpg") ? "image/jpeg"
                    : "application/xhtml+xml";
            manifest.append("<item id=\"item").append(i).append("\" href=\"").append(href).append("\" media-type=\"").append(type).append("\"/>");
        }
        JsonArray order = chapter.getAsJsonArray("spine");
        for (int i = 0; i < order.size(); i++) {
            spine.append("<itemref idref=\"item").append(hrefs.indexOf(order.get(i).getAsString())).append("\"/>");
            navPoints.append("<navPoint id=\"nav").append(i).append("\" playOrder=\"").append(i + 1).append("\"><navLabel><text>")
                    .append(string(chapter, "title")).append(' ').append(i + 1).append("</text></navLabel><content src=\"")
                    .append(order.get(i).getAsString()).append("\"/></navPoint>");
        }
        String opf = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
                + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"id\">" + id(chapter) + "</dc:identifier><dc:title>"
                + string(chapter, "title") + "</dc:title><dc:creator>" + string(book, "author") + "</dc:creator><dc:publisher>"
                + string(book, "publisher") + "</dc:publisher></metadata><manifest>" + manifest
                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/></manifest><spine toc=\"ncx\">" + spine + "</spine></package>";
        String ncx = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><head/><docTitle><text>"
                + string(chapter, "title") + "</text></docTitle><navMap>" + navPoints + "</navMap></ncx>";
        byte[] key = md5(id(chapter));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zipEntry(zip, "mimetype", "application/epub+zip".getBytes(StandardCharsets.UTF_8));
            zipEntry(zip, "META-INF/container.xml", ("<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>")
                    .getBytes(StandardCharsets.UTF_8));
            zipEntry(zip, "OEBPS/content.opf", opf.getBytes(StandardCharsets.UTF_8));
            zipEntry(zip, "OEBPS/toc.ncx", ncx.getBytes(StandardCharsets.UTF_8));
            for (String href : hrefs) {
                String content = files.get(href).getAsString();
                zipEntry(zip, "OEBPS/" + href, content.startsWith("data:") ? Base64.getDecoder().decode(content.substring(content.indexOf(',') + 1))
                        : href.endsWith("html") ? Base64.getDecoder().decode(encrypt(content, key)) : content.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void zipEntry(java.util.zip.ZipOutputStream zip, String name, byte[] content) throws IOException {
        zip.putNextEntry(new java.util.zip.ZipEntry(name));
        zip.write(content);
        zip.closeEntry();
    }

    // ---- rankings, categories, recommended lists, games ----

    /**
     * The rankings ("rankings": a ranking of a section, "male" or "female", is listed; its month
     * and all-time rankings are rankings of their own, named by id) with their books in order, each
     * with its major category ("bookcategories").
     */
    private void registerRankingsRoutes() {
        route("GET /ranking/gender", request -> {
            JsonObject answer = ok(true);
            for (String gender : new String[] {"male", "female"}) {
                JsonArray rankings = new JsonArray();
                for (JsonElement element : select(collection("rankings"), "gender", gender)) {
                    JsonObject ranking = element.getAsJsonObject().deepCopy();
                    ranking.remove("books");
                    rankings.add(ranking);
                }
                answer.add(gender, rankings);
            }
            return answer;
        });
        route("GET /ranking/{}", request -> {
            JsonObject ranking = find(collection("rankings"), "_id", request.segments[2]);
            if (ranking == null) {
                return ok(false);
            }
            JsonObject shown = entry("_id", id(ranking), "title", string(ranking, "title"));
            shown.add("books", categorized(books(ranking.getAsJsonArray("books"))));
            JsonObject answer = ok(true);
            answer.add("ranking", shown);
            return answer;
        });
        route("GET /category/statistics", request -> {
            JsonObject answer = ok(true);
            for (String gender : new String[] {"male", "female", "press"}) {
                Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
                for (JsonElement category : select(collection("bookcategories"), "gender", gender)) {
                    counts.merge(string(category.getAsJsonObject(), "major"), 1, Integer::sum);
                }
                JsonArray categories = new JsonArray();
                for (Map.Entry<String, Integer> count : counts.entrySet()) {
                    JsonObject category = entry("name", count.getKey());
                    category.addProperty("bookCount", count.getValue());
                    categories.add(category);
                }
                answer.add(gender, categories);
            }
            return answer;
        });
        route("GET /category/levels", request -> {
            JsonObject answer = ok(true);
            for (String gender : new String[] {"male", "female", "press"}) {
                Map<String, JsonArray> levels = new LinkedHashMap<String, JsonArray>();
                for (JsonElement element : select(collection("bookcategories"), "gender", gender)) {
                    JsonObject category = element.getAsJsonObject();
                    JsonArray mins = levels.computeIfAbsent(string(category, "major"), major -> new JsonArray());
                    if (!mins.contains(category.get("minor"))) {
                        mins.add(category.get("minor"));
                    }
                }
                JsonArray majors = new JsonArray();
                for (Map.Entry<String, JsonArray> level : levels.entrySet()) {
                    JsonObject major = entry("major", level.getKey());
                    major.add("mins", level.getValue());
                    majors.add(major);
                }
                answer.add(gender, majors);
            }
            return answer;
        });
        route("GET /book/by-categories", request -> {
            JsonArray bookIds = new JsonArray();
            for (JsonElement category : select(select(collection("bookcategories"), "gender", request.param("gender")), "major", request.param("major"))) {
                bookIds.add(category.getAsJsonObject().get("book"));
            }
            return page(sorted(categorized(books(bookIds)), "latelyFollower"), request, book -> book);
        });
        route("GET /book/{}/recommend-booklist", request -> {
            List<JsonObject> lists = new ArrayList<JsonObject>();
            for (JsonElement list : collection("ugcbooklists")) {
                if (list.getAsJsonObject().getAsJsonArray("books").contains(new JsonPrimitive(request.segments[2]))) {
                    lists.add(ugcSummary(list.getAsJsonObject()));
                }
            }
            JsonObject answer = ok(true);
            answer.add("booklists", page(sorted(lists, "collectorCount"), request, list -> list));
            return answer;
        });
    }

    /** The books, each with its major category as "cat" and "majorCate". */
    private JsonArray categorized(JsonArray books) {
        JsonArray shown = new JsonArray();
        for (JsonElement element : books) {
            JsonObject book = element.getAsJsonObject().deepCopy();
            JsonObject category = find(collection("bookcategories"), "book", id(book));
            if (category != null) {
                book.add("cat", category.get("major"));
                book.add("majorCate", category.get("major"));
            }
            shown.add(book);
        }
        return shown;
    }

    /**
     * The game centre: games ("games"), their groups ("gamegroups": modules, categories), the
     * recommended and micro tabs ("gamelayouts"), the ranking (most downloaded first) and the
     * games' gifts ("gamegifts"): each code goes to one user, a gift with no code left gives none.
     */
    private void registerGamesRoutes() {
        for (String tab : new String[] {"layout", "micro"}) {
            route("GET /game/" + tab, request -> {
                JsonObject layout = find(collection("gamelayouts"), "_id", tab);
                JsonObject answer = ok(true);
                answer.add("promotions", games(layout.getAsJsonArray("promotions")));
                JsonArray layouts = new JsonArray();
                for (JsonElement element : layout.getAsJsonArray("layouts")) {
                    JsonObject module = element.getAsJsonObject().deepCopy();
                    if (module.has("group")) {
                        module.add("gameGroup", gameGroup(find(collection("gamegroups"), "_id", string(module, "group"))));
                    }
                    layouts.add(module);
                }
                answer.add("layouts", layouts);
                return answer;
            });
        }
        route("GET /game/rank", request -> {
            JsonObject ranking = entry("_id", "rank", "name", "rank");
            ranking.add("games", page(sorted(collection("games"), "downloads"), request, game -> game));
            JsonObject answer = ok(true);
            answer.add("gameGroup", ranking);
            return answer;
        });
        route("GET /game/categories", request -> {
            JsonArray categories = new JsonArray();
            for (JsonElement group : select(collection("gamegroups"), "category", "true")) {
                categories.add(entry("_id", id(group.getAsJsonObject()), "name", string(group.getAsJsonObject(), "name")));
            }
            return categories;
        });
        route("GET /game/group/{}", request -> {
            JsonObject group = find(collection("gamegroups"), "_id", request.segments[3]);
            JsonObject answer = ok(group != null);
            answer.add("gameGroup", group == null ? null : gameGroup(group));
            return answer;
        });
        route("GET /game/{}", request -> {
            JsonObject game = find(collection("games"), "_id", request.segments[2]);
            return game == null ? Integer.valueOf(404) : game;
        });
        route("GET /game/{}/gifts", request -> {
            JsonObject user = tokenUser(request);
            JsonArray gifts = new JsonArray();
            for (JsonElement gift : select(collection("gamegifts"), "game", request.segments[2])) {
                gifts.add(gameGift(gift.getAsJsonObject(), user));
            }
            JsonObject answer = ok(true);
            answer.add("gifts", gifts);
            return answer;
        });
        route("POST /game/gift/{}/receive", request -> withUser(request, user -> {
            JsonObject gift = find(collection("gamegifts"), "_id", request.segments[3]);
            if (gift == null) {
                return Integer.valueOf(404);
            }
            if (receivedCode(gift, user) == null && gift.getAsJsonArray("received").size() < gift.getAsJsonArray("codes").size()) {
                String code = gift.getAsJsonArray("codes").get(gift.getAsJsonArray("received").size()).getAsString();
                gift.getAsJsonArray("received").add(entry("user", id(user), "code", code));
            }
            return gameGift(gift, user);
        }));
    }

    private JsonArray games(JsonArray gameIds) {
        JsonArray games = new JsonArray();
        for (JsonElement gameId : gameIds) {
            games.add(find(collection("games"), "_id", gameId.getAsString()));
        }
        return games;
    }

    private JsonObject gameGroup(JsonObject group) {
        JsonObject shown = entry("_id", id(group), "name", string(group, "name"));
        shown.add("games", games(group.getAsJsonArray("games")));
        return shown;
    }

    /** The gift with its game, its count of codes left and the code the user (when any) received. */
    private JsonObject gameGift(JsonObject gift, JsonObject user) {
        JsonObject shown = entry("_id", id(gift), "title", string(gift, "title"), "description", string(gift, "description"), "usage", string(gift, "usage"),
                "giftCode", user == null ? null : receivedCode(gift, user));
        shown.addProperty("totalCount", gift.getAsJsonArray("codes").size());
        shown.addProperty("leftCount", gift.getAsJsonArray("codes").size() - gift.getAsJsonArray("received").size());
        shown.add("game", find(collection("games"), "_id", string(gift, "game")));
        return shown;
    }

    private static String receivedCode(JsonObject gift, JsonObject user) {
        JsonObject received = find(gift.getAsJsonArray("received"), "user", id(user));
        return received == null ? null : string(received, "code");
    }

    // ---- comics ----

    /**
     * Comics (books whose contentType is "picture"; their chapters in "chapters" with vip,
     * currency and pages): a comic's toc, a chapter's list of pictures (encrypted for a VIP chapter,
     * whose key only its buyer gets) and the pictures themselves, small plain PNGs of a colour by
     * page. A user's chapters bought ("purchases" with their order) give their keys (the
     * epub books' bought routes). A chapter costs
     * its currency in coins and is refused on a lower balance; the monthly plan's free buys are
     * refused without a running plan.
     */
    private void registerComicRoutes() {
        route("GET /btoc/{}", request -> {
            if (find(collection("books"), "_id", request.segments[2]) == null) {
                return Integer.valueOf(404);
            }
            JsonArray chapters = new JsonArray();
            for (JsonObject chapter : chapters(request.segments[2])) {
                JsonObject link = entry("id", id(chapter), "title", string(chapter, "title"), "link", "http://comic.novelreader.example/" + id(chapter));
                link.addProperty("isVip", chapter.has("vip") && chapter.get("vip").getAsBoolean());
                link.addProperty("currency", number(chapter, "currency"));
                link.addProperty("totalpage", number(chapter, "pages"));
                link.addProperty("partsize", number(chapter, "pages") * picture(id(chapter), 1).length);
                chapters.add(link);
            }
            JsonObject toc = entry("_id", request.segments[2]);
            toc.add("chapters", chapters);
            return toc;
        });
        route("GET /picture/{}", request -> {
            String link = decode(request.segments[2]);
            JsonObject chapter = find(collection("chapters"), "_id", link.substring(link.lastIndexOf('/') + 1));
            if (chapter == null) {
                return Integer.valueOf(404);
            }
            List<String> pictures = new ArrayList<String>();
            for (int page = 1; page <= number(chapter, "pages"); page++) {
                pictures.add("http://img.novelreader.example/comic/" + id(chapter) + "/" + page + ".png");
            }
            boolean vip = chapter.has("vip") && chapter.get("vip").getAsBoolean();
            JsonObject shown = entry("id", id(chapter), "title", string(chapter, "title"),
                    "images", vip ? encrypt(String.join(",", pictures), md5(id(chapter))) : String.join(",", pictures));
            shown.addProperty("isVip", vip);
            shown.addProperty("currency", number(chapter, "currency"));
            JsonObject answer = ok(true);
            answer.add("chapter", shown);
            return answer;
        });
        route("GET /comic/{}/{}", request -> picture(request.segments[2], Integer.parseInt(request.segments[3].replace(".png", ""))));
        route("GET /purchase/batchInfo", request -> withUser(request, user -> {
            int count = request.param("orders") != null ? ids(request.param("orders").replaceAll("[\\[\\]]", "")).size()
                    : Integer.parseInt(request.param("chapterNum"));
            JsonObject answer = ok(true);
            answer.addProperty("chapterNum", count);
            answer.addProperty("currency", count);
            return answer;
        }));
        route("POST /v2/purchase/buy", request -> withUser(request, user -> {
            JsonObject chapter = comicChapter(request.param("bookId"), request.param("order"));
            if (chapter == null || number(user, "balance") < number(chapter, "currency")) {
                JsonObject refused = ok(false);
                refused.addProperty("code", "BALANCE_NOT_ENOUGH");
                return refused;
            }
            user.addProperty("balance", number(user, "balance") - number(chapter, "currency"));
            JsonObject answer = buyComicChapters(user, request.param("bookId"), java.util.Arrays.asList(request.param("order"))).get(0).getAsJsonObject();
            answer.addProperty("ok", true);
            answer.addProperty("useCurrency", number(chapter, "currency"));
            return answer;
        }));
        route("POST /purchase/freeBuy", request -> withUser(request, user -> {
            JsonObject refused = ok(false);
            refused.addProperty("code", "MONTHLY_EXPIRED");
            if (number(user, "monthlyUntil") <= System.currentTimeMillis() / 1000) {
                return refused;
            }
            List<String> orders = new ArrayList<String>();
            for (int order = Integer.parseInt(request.param("startSeqId")), i = 0; i < Integer.parseInt(request.param("chapterNum")); i++) {
                orders.add(String.valueOf(order + i));
            }
            JsonObject answer = ok(true);
            answer.add("chapters", buyComicChapters(user, request.param("bookId"), orders));
            return answer;
        }));
    }

    /** The comic's chapter of the order (from 1); null for none. */
    private JsonObject comicChapter(String bookId, String order) {
        List<JsonObject> chapters = chapters(bookId);
        int index = order == null ? -1 : Integer.parseInt(order) - 1;
        return index < 0 || index >= chapters.size() ? null : chapters.get(index);
    }

    /** A chapter's order and its key (the one its pictures' list is encrypted with). */
    private JsonObject comicKey(String bookId, String order) {
        JsonObject chapter = comicChapter(bookId, order);
        JsonObject key = entry("_id", chapter == null ? null : id(chapter), "key", chapter == null ? null : Base64.getEncoder().encodeToString(md5(id(chapter))));
        key.addProperty("order", Integer.parseInt(order));
        return key;
    }

    /** The user now holds the comic's chapters of the orders: each with its key. */
    private JsonArray buyComicChapters(JsonObject user, String bookId, List<String> orders) {
        JsonArray chapters = new JsonArray();
        for (String order : orders) {
            insert("purchases", entry("user", id(user), "book", bookId, "order", order));
            chapters.add(comicKey(bookId, order));
        }
        return chapters;
    }

    /** A plain PNG picture of the chapter's page, its colour by page. */
    private static byte[] picture(String chapterId, int page) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = java.awt.Color.HSBtoRGB(page * 0.15f, 0.5f, 0.9f);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 80; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
