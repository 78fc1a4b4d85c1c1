// Stand-in for the app's backends (portal API, user centre and comments, device token, CDN lookup,
// DashScope completion) for runs and tests: a JDK HTTP(S) server on 127.0.0.1 that answers from the
// JSON files under stubs/server/data and from what the app sent; state lives in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final File dir;
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    final State state = new State();
    private UserCentre users;
    private String base;

    /** One request: path, method, host and the parameters of query, form, JSON or multipart body. */
    static final class Req {
        String path;
        String method;
        String host;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>(); // a multipart body's files by part name

        String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int num(String name, int fallback) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** What the app changed: users, sessions, follows, likes, favourites, comments, points, reports. */
    static final class State {
        final Map<String, JsonObject> sessions = new HashMap<>();        // sessionId -> user
        final Map<String, JsonObject> sessionInfo = new HashMap<>();     // sessionId -> {issued, uuid, replaced}
        final Map<String, Set<String>> sets = new HashMap<>();          // "kind|user" -> ids
        final Map<String, Integer> counts = new HashMap<>();            // "kind|id" -> count
        final Map<String, List<JsonObject>> comments = new HashMap<>(); // dataId -> comments, newest first
        final Map<String, List<JsonObject>> lists = new HashMap<>();    // "kind|user" -> items
        final Map<String, String> values = new HashMap<>();             // "key|user" -> value
        final List<String> reports = new ArrayList<>();
        int nextId = 1000;

        Set<String> set(String kind, String user) {
            return sets.computeIfAbsent(kind + "|" + user, k -> new LinkedHashSet<>());
        }

        List<JsonObject> list(String kind, String user) {
            return lists.computeIfAbsent(kind + "|" + user, k -> new ArrayList<>());
        }
    }

    private StandInServer(File dir) {
        this.dir = dir;
    }

    /**
     * Starts the stand-in for a run: HTTP on 127.0.0.1 at -Dstandin.port (else a free port, kept for the run), and on
     * the standard ports 80 (HTTP) and 443 (HTTPS) when they can be bound, for the fixed host names
     * the hosts file maps to 127.0.0.1. Points the app's base URLs at it.
     */
    /** The server's date: today, or the day of the setting standin.today (yyyyMMdd) for a run that needs a given day. */
    static java.util.Date today() {
        String day = System.getProperty("standin.today");
        try {
            return day == null ? new java.util.Date() : new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).parse(day);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("standin.today: " + day, e);
        }
    }

    public static StandInServer startForRun() {
        StandInServer server = new StandInServer(new File(System.getProperty("standin.dir", "stubs/server")));
        try {
            server.start(Integer.getInteger("standin.port", 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int port = server.servers.get(0).getAddress().getPort();
        // The app reads its base URLs once per JVM: later starts in the same run take the same port.
        System.setProperty("standin.port", String.valueOf(port));
        System.setProperty("cztv.server", "http://127.0.0.1:" + port);
        System.setProperty("cztv.user.server", "http://api.example:" + port);
        System.setProperty("cztv.login.server", "http://newsapp-hdapi.example:" + port);
        System.setProperty("oss.endpoint", "http://oss-cn-hangzhou.aliyuncs.com:" + port); // MyOssUtils: bucket.<endpoint host> in the hosts file
        return server;
    }

    public void stop() {
        for (HttpServer server : servers) server.stop(0);
        servers.clear();
    }

    public String getBaseUrl() {
        return base;
    }

    private void start(int port) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer main = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        base = "http://127.0.0.1:" + main.getAddress().getPort();
        servers.add(main);
        loadData(new File(dir, "data"), "");
        registerRoutes();
        try {
            servers.add(HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("standin.httpPort", 80)), 0));
        } catch (IOException e) {
            System.err.println("[standin] no plain HTTP on the standard port: " + e);
        }
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, Integer.getInteger("standin.httpsPort", 443)), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            servers.add(https);
        } catch (Exception e) {
            System.err.println("[standin] no HTTPS on the standard port: " + e);
        }
        for (HttpServer server : servers) {
            server.createContext("/", this::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "standin");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
    }

    private SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("standin.keyPassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "standin.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void loadData(File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) throw new IOException("no data folder " + folder.getAbsolutePath());
        for (File file : files) {
            if (file.isDirectory()) {
                loadData(file, prefix + file.getName() + "/");
            } else if (file.getName().endsWith(".json")) {
                String name = prefix + file.getName().substring(0, file.getName().length() - 5);
                data.put(name, JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        }
    }

    /** A data file, with "${server}" in its texts replaced by this server's base URL; a fresh copy. */
    JsonElement d(String name) {
        JsonElement element = data.get(name);
        return element == null ? null : JsonParser.parseString(GSON.toJson(element).replace("${server}", base));
    }

    JsonObject obj(String name) {
        JsonElement element = d(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    JsonArray arr(String name) {
        JsonElement element = d(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host != null && host.contains(".oss-")) {
                oss(exchange, host);
                return;
            }
            Req req = parse(exchange);
            if (req.path.startsWith("/files/")) {
                sendFile(exchange, new File(dir, "data" + req.path));
                return;
            }
            if (req.path.startsWith("/uploads/")) {
                byte[] upload = uploads.get(req.path);
                send(exchange, upload == null ? 404 : 200, "image/png", upload == null ? new byte[0] : upload);
                return;
            }
            if (req.path.endsWith("/completion") && req.path.startsWith("/api/v1/apps/")) {
                sendCompletion(exchange, req);
                return;
            }
            JsonElement answer = route(req);
            if (answer == null) {
                send(exchange, 404, "application/json", "{\"status\":\"404\",\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                envelope(req.path, answer);
                send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * Portal replies carry the portal envelope (status, msg, data; a failure's code stays, the session expiry the
     * interceptor reads), user-centre replies theirs (code, msg, success, data); one-key login's uniSdkValidate is
     * read by its status.
     */
    private static final Set<String> CODE_READERS = new java.util.HashSet<>(java.util.Arrays.asList("getExchangeList", "doExchangeIntegral",
            "getAchievementGift", "numberWriteOffCoupon"));

    private static void envelope(String path, JsonElement answer) {
        if (!answer.isJsonObject()) return;
        JsonObject reply = answer.getAsJsonObject();
        if (path.startsWith("/portal/")) {
            // the points exchange and the achievement gift read their success as code 200 (ExchangeIntegralActivity,
            // ExchangeAchievementActivity, MyAchievementFootView), a medal coupon's write-off too (LInkAttestationDialogFragment,
            // UserChainDetailActivity, ExchangeCardNewsStyleView)
            if (CODE_READERS.contains(path.substring(path.lastIndexOf('/') + 1))) {
                reply.remove("success");
                return;
            }
            if (reply.has("code") && reply.get("code").isJsonPrimitive() && "200".equals(reply.get("code").getAsString())) reply.remove("code");
            reply.remove("success");
        } else if (path.startsWith("/api/") && !path.endsWith("/uniSdkValidate")) {
            reply.remove("status");
        }
    }

    private static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        req.host = exchange.getRequestHeaders().getFirst("Host");
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            req.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        form(req.params, exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") && !text.isEmpty()) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                req.params.putIfAbsent(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else if (type.contains("multipart")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
                int name = part.indexOf("name=\"");
                int start = part.indexOf("\r\n\r\n");
                if (name < 0 || start < 0) continue;
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(start + 4, Math.max(start + 4, part.length() - 2));
                req.params.putIfAbsent(key, part.contains("filename=\"") ? "file:" + value.length()
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                if (part.contains("filename=\"")) req.files.putIfAbsent(key, value.getBytes(StandardCharsets.ISO_8859_1));
            }
        } else {
            form(req.params, text);
        }
        return req;
    }

    private static void form(Map<String, String> params, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The pictures uploaded to the user centre in this run (avatars): "/uploads/name" -> bytes, served at that path. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    /** The objects uploaded to Aliyun OSS in this run: "bucket/key" -> bytes. */
    private final Map<String, byte[]> ossObjects = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Aliyun OSS, as its SDK reaches it (virtual-host style, bucket.oss-region.aliyuncs.com/key): PutObject stores the
     * bytes and answers 200 with their ETag (the upper-case MD5, quoted, as OSS gives it); GetObject returns them.
     */
    private void oss(HttpExchange exchange, String host) throws IOException {
        // Every method other than PUT is answered as GetObject, unlike OSS, where a DELETE removes
        // the object and a HEAD gets headers without a body. The query is never read, so
        // subresource requests such as ?acl or ?uploads also store or return the object under its
        // key. No Authorization signature is checked, where OSS rejects an unsigned or wrongly
        // signed request to a bucket that is not public.
        String key = host.substring(0, host.indexOf('.')) + exchange.getRequestURI().getPath();
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] body = readAll(exchange.getRequestBody());
            ossObjects.put(key, body);
            try {
                StringBuilder etag = new StringBuilder();
                for (byte b : java.security.MessageDigest.getInstance("MD5").digest(body)) etag.append(String.format("%02X", b));
                exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            send(exchange, 200, "application/xml", new byte[0]);
            return;
        }
        byte[] body = ossObjects.get(key);
        if (body == null) {
            send(exchange, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The Content-Type is guessed from the key's ending (.png, .mp4, anything else JPEG)
        // rather than taken from the PutObject request, whose type OSS stores and returns. This
        // GET answer also carries no ETag or Last-Modified header, both of which OSS sends with an
        // object.
        String name = key.toLowerCase(java.util.Locale.ROOT);
        send(exchange, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg", body);
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".json") ? "application/json" : name.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    /**
     * DashScope app completion as server-sent events: the answer text of data/ai.json in pieces, the
     * news-recommendation app (recAppId) answering {"result":[ids]}.
     */
    private void sendCompletion(HttpExchange exchange, Req req) throws IOException {
        // The answer is the fixed text of ai.json whatever the app asks: the prompt is not read,
        // only the app id in the path, parameters and session_id. No API key is checked, where
        // DashScope refuses a call without a valid one.
        JsonObject ai = obj("ai");
        boolean recommendation = req.path.contains("/apps/" + ai.get("recAppId").getAsString() + "/");
        String text = ai.get(recommendation ? "recText" : "text").getAsString();
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            String[] words = recommendation ? new String[]{text} : text.split("(?<=[，。, ])");
            for (int i = 0; i < words.length; i++) {
                JsonObject output = new JsonObject();
                // an app asked about an article (flow_stream_mode message_format) gets the piece as workflowMessage.message.content
                if (req.p("parameters").contains("message_format")) {
                    JsonObject message = new JsonObject();
                    message.addProperty("content", words[i]);
                    JsonObject workflow = new JsonObject();
                    workflow.add("message", message);
                    output.add("workflowMessage", workflow);
                } else {
                    output.addProperty("text", words[i]);
                }
                output.addProperty("finish_reason", i == words.length - 1 ? "stop" : "null");
                // Without a session_id every call shares the fixed id "standin-session", where
                // DashScope starts a new session with its own id.
                output.addProperty("session_id", req.p("session_id").isEmpty() ? "standin-session" : req.p("session_id"));
                JsonObject event = new JsonObject();
                event.add("output", output);
                event.addProperty("request_id", UUID.randomUUID().toString());
                out.write(("id:" + (i + 1) + "\nevent:result\ndata:" + GSON.toJson(event) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        }
    }

    // ---------------------------------------------------------------- routing

    private JsonElement route(Req req) {
        String path = req.path;
        Function<Req, JsonElement> handler = routes.get(path);
        if (handler != null) return handler.apply(req);
        if (path.startsWith("/portal/api/")) {
            String name = path.substring("/portal/api/".length());
            for (JsonElement report : arr("reports")) {
                if (report.getAsString().equals(name)) return report(req, name);
            }
            JsonElement answer = d("api/" + name);
            if (answer != null) return ok(page(answer, req));
        }
        return null;
    }

    void on(String path, Function<Req, JsonElement> handler) {
        routes.put(path, handler);
    }

    private void api(String name, Function<Req, JsonElement> handler) {
        routes.put("/portal/api/" + name, handler);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("code", "200");
        answer.addProperty("msg", "ok");
        answer.addProperty("success", true);
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return answer;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", code);
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.addProperty("success", false);
        return answer;
    }

    /** Fire-and-forget calls: kept in the report log, answered ok. */
    JsonElement report(Req req, String name) {
        synchronized (state) {
            state.reports.add(name + " " + req.params);
        }
        return ok(new JsonPrimitive(name));
    }

    /** The page the request asks for (pageNum/page/pageNo, pageSize/limit, default 10) of a list. */
    static JsonArray pageOf(JsonArray all, Req req) {
        int page = req.num("pageNum", req.num("page", req.num("pageNo", 1)));
        return slice(all, page, req.num("pageSize", req.num("limit", 10)));
    }

    /** Parameters every portal call carries; they select nothing in a data list. */
    private static final Set<String> COMMON = new java.util.HashSet<>(java.util.Arrays.asList("clientVersion", "terminal", "uuid", "umid",
            "userId", "siteId", "sourceId", "pageNum", "page", "pageNo", "pageSize", "limit", "ts", "t", "sessionId", "needUser"));

    /** The items of a data list whose fields equal the request's parameters of the same name. */
    private static JsonArray select(JsonArray all, Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement item : all) {
            boolean keep = true;
            if (item.isJsonObject()) {
                for (Map.Entry<String, String> param : req.params.entrySet()) {
                    JsonElement field = item.getAsJsonObject().get(param.getKey());
                    if (!COMMON.contains(param.getKey()) && field != null && field.isJsonPrimitive()
                            && !field.getAsString().equals(param.getValue())) keep = false;
                }
            }
            if (keep) out.add(item);
        }
        return out;
    }

    /** A data list (or the first list in a data object): the items the request selects, cut to its page; other data as it is. */
    private static JsonElement page(JsonElement all, Req req) {
        if (all.isJsonArray()) return pageOf(select(all.getAsJsonArray(), req), req);
        if (all.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : all.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    entry.setValue(pageOf(select(entry.getValue().getAsJsonArray(), req), req));
                    break;
                }
            }
        }
        return all;
    }

    static JsonArray slice(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    /** The user a portal call is made for: the session header's user, else userId, else the device. */
    String user(Req req) {
        String sessionId = req.headers.getOrDefault("sessionid", req.p("sessionId"));
        synchronized (state) {
            JsonObject user = state.sessions.get(sessionId);
            if (user != null) return user.get("userId").getAsString();
        }
        return !req.p("userId").isEmpty() ? req.p("userId") : "device-" + req.p("uuid");
    }

    /**
     * The user of the request's live session: its sessionId parameter, else its sessionId header (which the app's session
     * interceptor renews on a retry). A session lives sessionSeconds (usercentre.json; -Dstandin.sessionSeconds) from its
     * login or renewal, and ends when its user logs in on another device.
     */
    JsonObject sessionUser(Req req) {
        synchronized (state) {
            JsonObject user = liveUser(req.p("sessionId"));
            return user != null ? user : liveUser(req.headers.getOrDefault("sessionid", ""));
        }
    }

    private JsonObject liveUser(String sessionId) {
        JsonObject info = state.sessionInfo.get(sessionId);
        long seconds = Long.getLong("standin.sessionSeconds", obj("usercentre").get("sessionSeconds").getAsLong());
        boolean live = info != null && !info.get("replaced").getAsBoolean()
                && System.currentTimeMillis() - info.get("issued").getAsLong() < seconds * 1000;
        return live ? state.sessions.get(sessionId) : null;
    }

    /** Starts a session of the user on the device uuid; the user's sessions on other devices are replaced. */
    String newSession(JsonObject user, String uuid) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        synchronized (state) {
            for (Map.Entry<String, JsonObject> other : state.sessionInfo.entrySet()) {
                String otherUuid = other.getValue().get("uuid").getAsString();
                if (state.sessions.get(other.getKey()) == user && !uuid.isEmpty() && !otherUuid.isEmpty() && !uuid.equals(otherUuid)) {
                    other.getValue().addProperty("replaced", true);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("issued", System.currentTimeMillis());
            info.addProperty("uuid", uuid);
            info.addProperty("replaced", false);
            state.sessions.put(sessionId, user);
            state.sessionInfo.put(sessionId, info);
        }
        return sessionId;
    }

    private void registerRoutes() {
        registerStart();
        registerNews();
        registerInteraction();
        registerUser();
        users = UserCentre.register(this);
        MoreCalls.register(this);
    }

    // ---------------------------------------------------------------- start-up: token, config, opening, navigation

    private void registerStart() {
        api("newApiToken", req -> {
            JsonObject plain = new JsonObject();
            plain.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            plain.addProperty("uuid", req.p("uuid"));
            plain.addProperty("expire", String.valueOf(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
            JsonObject token = new JsonObject();
            token.addProperty("token", encrypt(GSON.toJson(plain), obj("keys").get("app_public").getAsString()));
            return ok(token);
        });
        api("getSessionId", req -> {
            synchronized (state) {
                JsonObject user = state.sessions.get(req.p("sessionId"));
                if (user == null || !user.get("userId").getAsString().equals(req.p("userId"))) return fail("2005", "session expired");
                // A live session is renewed in place, an expired one by a new sessionId; a replaced one is not renewed.
                JsonObject info = state.sessionInfo.get(req.p("sessionId"));
                boolean replaced = info.get("replaced").getAsBoolean();
                String sessionId = req.p("sessionId");
                if (!replaced && liveUser(sessionId) != null) {
                    info.addProperty("issued", System.currentTimeMillis());
                } else if (!replaced) {
                    sessionId = newSession(user, info.get("uuid").getAsString());
                    state.sessions.remove(req.p("sessionId"));
                    state.sessionInfo.remove(req.p("sessionId"));
                }
                JsonObject session = new JsonObject();
                session.addProperty("sessionId", sessionId);
                session.addProperty("currentSec", System.currentTimeMillis() / 1000);
                session.addProperty("prohibitLogin", false);
                session.addProperty("replacedLogin", replaced);
                return ok(session);
            }
        });
        api("v2/config", req -> {
            JsonObject config = obj("config");
            // -Dstandin.firstTab=radio|tv: the bottom bar of first-tab.json with that tab first (reached at start)
            String firstTab = System.getProperty("standin.firstTab");
            if (firstTab != null && obj("first-tab").has(firstTab)) config.add("bottomIcons", obj("first-tab").get(firstTab));
            // -Dstandin.negativeOneScreen=1: the news tab's second floor switched on (its H5 page is negativeUrl)
            String negative = System.getProperty("standin.negativeOneScreen");
            if (negative != null) config.getAsJsonObject("negativeOneScreen").addProperty("negative", negative);
            return ok(config);
        });
        api("checkUpdateClient", req -> {
            JsonObject release = obj("api/checkUpdateClient");
            // -Dstandin.currentVersion=N: the published release is version N (a run where the app is the newest)
            String version = System.getProperty("standin.currentVersion");
            if (version != null) release.addProperty("currentVersion", version);
            return ok(release);
        });
        api("loadOpening", req -> {
            JsonObject opening = obj("opening");
            JsonArray shown = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonElement item : opening.getAsJsonArray("nodeList")) {
                JsonObject node = item.getAsJsonObject();
                if (node.get("startTime").getAsLong() <= now && now < node.get("endTime").getAsLong()) shown.add(node);
            }
            opening.add("nodeList", shown);
            return ok(opening);
        });
        api("getNavigation", req -> ok(obj("navigation")));
        on("/portal/api/cdnUrl", req -> ok(obj("cdn")));
        // the play addresses of a live channel, without the status envelope
        api("getPlayUrl", req -> JsonParser.parseString(GSON.toJson(d("playurl")).replace("{channelId}", req.p("channelId"))));
    }

    /** RSA/ECB/PKCS1 with a public key (X.509, Base64), 117-byte blocks, Base64 result: as the app's RSAUtil. */
    private static String encrypt(String text, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < plain.length; offset += 117) {
                out.write(cipher.doFinal(plain, offset, Math.min(117, plain.length - offset)));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- news: lists, detail, search

    private JsonObject discussion(Req req) {
        String pubId = req.p("pubId");
        JsonObject data = new JsonObject();
        data.addProperty("pubId", pubId);
        data.addProperty("squareDescribe", "支持");
        data.addProperty("backDescribe", "反对");
        synchronized (state) {
            int square = state.counts.getOrDefault("discussion1|" + pubId, 0);
            int back = state.counts.getOrDefault("discussion2|" + pubId, 0);
            int all = Math.max(1, square + back);
            data.addProperty("squareSupport", (square * 100 / all) + "%");
            data.addProperty("backSupport", (back == 0 ? 0 : 100 - square * 100 / all) + "%");
            data.addProperty("participantsNumber", String.valueOf(square + back));
            data.addProperty("supportSquareBackStates", state.values.getOrDefault("discussion|" + pubId + "|" + user(req), "0"));
        }
        data.addProperty("deadlineStates", "1");
        data.addProperty("deadline", "");
        return data;
    }

    /** All articles, each with the channel it belongs to; the photo albums (data/albums.json) among them. */
    private JsonArray news() {
        JsonArray news = arr("news");
        news.addAll(arr("more/media-news")); // video news and audio articles
        news.addAll(arr("albums"));
        return news;
    }

    JsonObject article(String pubId) {
        for (JsonElement item : news()) {
            if (item.getAsJsonObject().get("pubId").getAsString().equals(pubId)) return item.getAsJsonObject();
        }
        return null;
    }

    /**
     * A column page (NewBlueNewsColumnListEntity): the articles of the channel, pageSize of them
     * from page pageNum, as one node of the channel's lookType with the liked state of the user.
     */
    JsonObject column(String channelId, Req req) {
        JsonObject channel = null;
        for (JsonElement item : arr("channels")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(channelId)) channel = item.getAsJsonObject();
        }
        if (channel == null) return fail("1", "no such column");
        JsonArray contents = new JsonArray();
        String keyword = req.p("keyword");
        // a column may list another column's articles ("articlesOf": the 北高峰 home column lists those of 要闻)
        String source = channel.has("articlesOf") ? channel.get("articlesOf").getAsString() : channelId;
        for (JsonElement item : news()) {
            JsonObject article = item.getAsJsonObject();
            if (!source.equals(article.get("newsChannelId").getAsString())) continue;
            if (!keyword.isEmpty() && !article.get("title").getAsString().contains(keyword)) continue;
            contents.add(withCounts(article, req));
        }
        int size = req.num("pageSize", channel.has("pageSize") ? channel.get("pageSize").getAsInt() : 10);
        int pageNum = req.num("pageNum", 1);
        JsonArray pageContents = slice(contents, pageNum, size);
        JsonObject node = channel.getAsJsonObject("node").deepCopy();
        node.add("contents", pageContents);
        node.addProperty("pageNum", pageNum);
        // the number of articles an account's header shows (PersonalDetailActivity: "发布N作品")
        node.addProperty("newsNum", String.valueOf(contents.size()));
        node.addProperty("nextUrl", pageNum * size < contents.size() ? nextUrl(req) : "");
        JsonArray nodes = new JsonArray();
        if (pageContents.size() > 0) nodes.add(node);
        JsonObject page = new JsonObject();
        page.add("nodeList", nodes);
        JsonObject extNode = new JsonObject();
        extNode.addProperty("id", channelId);
        extNode.addProperty("name", channel.get("name").getAsString());
        extNode.add("logo", channel.get("cover"));
        // the site header of a media site's page (BlueChannelNewsActivity): its name, logo and number of articles
        extNode.addProperty("siteName", channel.get("name").getAsString());
        extNode.add("siteLogo", channel.get("cover"));
        extNode.addProperty("newsNum", String.valueOf(contents.size()));
        page.add("extNode", extNode);
        JsonObject channelNode = new JsonObject();
        channelNode.addProperty("id", channelId);
        channelNode.addProperty("channelName", channel.get("name").getAsString());
        channelNode.add("cover", channel.get("cover"));
        page.add("channelNode", channelNode);
        JsonObject share = new JsonObject();
        share.addProperty("forbidShare", "0");
        share.addProperty("shareTitle", channel.get("name").getAsString());
        share.addProperty("shareUrl", base + "/share/channel/" + channelId);
        page.add("shareInfoVo", share);
        return ok(page);
    }

    /** The list path of this request without the paging and common parameters ("/api/...?id=..."), for the next page. */
    private static String nextUrl(Req req) {
        StringBuilder url = new StringBuilder(req.path.substring("/portal".length()));
        for (Map.Entry<String, String> param : req.params.entrySet()) {
            if (COMMON.contains(param.getKey()) || param.getKey().equals("pubId")) continue;
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=')
                    .append(java.net.URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        return url.toString();
    }

    /** An article as a list row, with its like count and whether this user liked it. */
    JsonObject withCounts(JsonObject article, Req req) {
        JsonObject row = article.deepCopy();
        row.remove("htmlText");
        for (String list : new String[]{"newsTags", "videos", "images", "audios"}) {
            if (!row.has(list)) row.add(list, new JsonArray());
        }
        String pubId = row.get("pubId").getAsString();
        synchronized (state) {
            int clicks = state.counts.getOrDefault("click|" + pubId, 0);
            // every row carries its view count (the grid cells read it as "N在看"): the data's count and the clicks
            row.addProperty("pv", String.valueOf(clicks + (row.has("pv") ? row.get("pv").getAsInt() : 0)));
            row.addProperty("hotPraiseNum", String.valueOf(state.counts.getOrDefault("like|" + pubId, 0)));
            row.add("praises", row.get("hotPraiseNum"));
            boolean liked = state.set("like", user(req)).contains(pubId);
            row.addProperty("praiseLike", liked);
            row.addProperty("isPraiseLike", liked);
        }
        return row;
    }

    private void registerNews() {
        Function<Req, JsonElement> columnById = req -> column(req.p("id"), req);
        for (String name : new String[]{"column_news", "pageColumns", "getBlueVideo", "govColumnNews", "columnNewsFm", "getShortVideo"}) {
            api(name, columnById);
        }
        api("getBlueMediaDetail", req -> column(req.p("blueChannelId"), req));
        // government accounts (data/govnums.json): channelId 0 answers the categories, a category's id its accounts
        api("getMoreGovernmentNum", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement item : arr("govnums")) {
                if (item.getAsJsonObject().get("parentId").getAsString().equals(req.p("channelId"))) found.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("broadcastChannelList", found);
            return ok(data);
        });
        api("bgfBrowseModeList", req -> {
            for (JsonElement channel : arr("channels")) {
                JsonObject c = channel.getAsJsonObject();
                if (c.has("browseMode") && c.get("browseMode").getAsBoolean()) return column(c.get("id").getAsString(), req);
            }
            return fail("1", "no browse-mode column");
        });
        api("getNewsDetail", req -> {
            JsonObject article = article(req.p("pubId"));
            if (article == null) return fail("1", "该新闻不存在");
            JsonObject detail = withCounts(article, req);
            detail.add("htmlText", article.get("htmlText"));
            // the like icon set of the detail screen, by its DoGoodType name
            if (!detail.has("praiseType")) detail.addProperty("praiseType", "NEWS_DETAIL0");
            synchronized (state) {
                // the read count line of the detail screen
                detail.addProperty("showNewsDetailCustomPv", "阅读 " + state.counts.getOrDefault("click|" + req.p("pubId"), 0));
                detail.addProperty("commentCount", String.valueOf(users.thread(article.get("commentUuid").getAsString()).size()));
            }
            return ok(detail);
        });
        api("getPreviewNewsDetail", req -> {
            JsonObject article = article(req.p("id"));
            return article == null ? fail("1", "该新闻不存在") : ok(article);
        });
        // The matching articles as search rows (SearchBean: data is the list of rows).
        Function<Req, JsonElement> search = req -> {
            JsonArray found = new JsonArray();
            for (JsonElement item : news()) {
                JsonObject article = item.getAsJsonObject();
                if (!article.get("title").getAsString().contains(req.p("keyword"))) continue;
                JsonObject row = new JsonObject();
                row.add("type", article.get("newsType"));
                row.add("title", article.get("title"));
                row.add("id", article.get("pubId"));
                row.add("pubId", article.get("pubId"));
                row.add("channel_id", article.get("newsChannelId"));
                row.add("cover", article.get("thumbnail"));
                row.add("published_at", article.get("publishTime"));
                row.add("source", article.get("source"));
                found.add(row);
            }
            if ("1".equals(req.p("isAi"))) {
                // AI search (AiSearchBean): the question's keyword, the dates it names (none here), its channels and news
                JsonObject ai = new JsonObject();
                ai.addProperty("keyword", req.p("keyword"));
                ai.addProperty("dates", "");
                ai.add("channels", routes.get("/portal/api/searchChannel").apply(req).getAsJsonObject().get("data"));
                ai.add("news", slice(found, req.num("pageNum", 1), 10));
                return ok(ai);
            }
            return ok(slice(found, req.num("pageNum", 1), 10));
        };
        api("search", search);
        api("getRecommentNews", req -> {
            JsonObject article = article(req.p("pubId"));
            return article == null ? fail("1", "该新闻不存在") : column(article.get("newsChannelId").getAsString(), req);
        });
        api("getHotRecommentNews", req -> column(req.p("channelId"), req));
        api("getNewsByChannelId", req -> column(req.p("channelId"), req));
        // a topic (also a morning paper, a scroll topic): the article as its head, the list of its channel as its nodes and its tab
        Function<Req, JsonElement> topic = req -> {
            JsonObject article = article(req.p("id"));
            if (article == null) return fail("1", "no such topic");
            JsonObject page = column(article.get("newsChannelId").getAsString(), req);
            if (!page.has("data")) return page;
            JsonObject head = new JsonObject();
            for (String key : new String[]{"pubId", "newsChannelId", "siteId", "isEn"}) head.add(key, article.get(key));
            head.add("topicName", article.get("title"));
            head.add("desc", article.get("title"));
            head.add("shareTitle", article.getAsJsonObject("shareInfo").get("shareTitle"));
            head.add("shareUrl", article.getAsJsonObject("shareInfo").get("shareUrl"));
            head.addProperty("isShowTopicNav", false);
            head.add("lastUpdateTime", article.get("publishTime"));
            head.addProperty("pvNum", String.valueOf(count("click", article.get("pubId").getAsString())));
            page.getAsJsonObject("data").add("topicExtraInfo", head);
            JsonObject tab = new JsonObject();
            tab.add("name", page.getAsJsonObject("data").getAsJsonObject("extNode").get("name"));
            tab.addProperty("url", "/api/column_news?id=" + article.get("newsChannelId").getAsString());
            tab.addProperty("type", "2");
            JsonArray tabs = new JsonArray();
            tabs.add(tab);
            page.getAsJsonObject("data").add("navNodes", tabs);
            return page;
        };
        api("getTopic", topic);
        // a morning paper: a topic whose head is the paper itself (contentDetail, its date the publish time) and whose
        // poster (contentDetailList) has the paper first, as its cover and date, then the paper's articles; forbidShare "0" lets it be shared
        api("getMorPaperTopicDetail", req -> {
            JsonObject page = (JsonObject) topic.apply(req);
            if (!page.has("data")) return page;
            JsonObject head = page.getAsJsonObject("data").getAsJsonObject("topicExtraInfo");
            head.add("contentDetail", withCounts(article(req.p("id")), req));
            JsonArray poster = new JsonArray();
            poster.add(head.get("contentDetail"));
            for (JsonElement node : page.getAsJsonObject("data").getAsJsonArray("nodeList")) {
                poster.addAll(node.getAsJsonObject().getAsJsonArray("contents"));
            }
            head.add("contentDetailList", poster);
            head.addProperty("forbidShare", "0");
            head.addProperty("postCategory", obj("lists").get("getMorPaperTopicNews").getAsString());
            return page;
        });
        // the morning papers published up to the asked date, newest first, seven at most: the articles of the
        // morning-paper column, each under the day it was published
        api("getMorPaperTopicDate", req -> {
            String date = req.p("date").isEmpty() ? java.time.LocalDate.now().toString() : req.p("date");
            boolean newer = "0".equals(req.p("loadNew")); // a refresh (loadNew=0): the papers on or after the date
            JsonArray papers = new JsonArray();
            JsonArray news = news();
            for (int i = news.size() - 1; i >= 0; i--) { // the column stands in the data oldest first
                JsonObject article = news.get(i).getAsJsonObject();
                if (!article.get("newsChannelId").getAsString().equals(obj("lists").get("getMorPaperTopicNews").getAsString())) continue;
                String day = article.get("publishTime").getAsString().substring(0, 10);
                if (newer ? day.compareTo(date) < 0 : day.compareTo(date) > 0) continue;
                JsonObject paper = new JsonObject();
                for (String key : new String[]{"pubId", "title", "thumbnail", "publishTime"}) paper.add(key, article.get(key));
                paper.add("desc", article.get("title"));
                paper.addProperty("dateTime", day);
                paper.addProperty("dateTimeStr", day);
                papers.add(paper);
                if (papers.size() == 7 && !newer) break;
            }
            while (papers.size() > 7) papers.remove(0); // a refresh takes the seven nearest the date, newest first
            JsonObject data = new JsonObject();
            data.addProperty("id", obj("lists").get("getMorPaperTopicNews").getAsString());
            data.addProperty("isClientSubscribe", "0");
            data.add("contents", papers);
            return ok(data);
        });
        // a topic collection: the article as its head, the news columns as its tabs
        // a vote topic: the article as its head, each news column a tab of candidates
        api("getVoteTopicNavigation", req -> {
            JsonObject article = article(req.p("pubId"));
            if (article == null) return fail("1", "no such vote topic");
            JsonObject head = new JsonObject();
            for (String key : new String[]{"pubId", "newsChannelId", "siteId", "isEn", "publishTime"}) head.add(key, article.get(key));
            head.add("topicName", article.get("title"));
            head.add("desc", article.get("title"));
            head.add("shareTitle", article.getAsJsonObject("shareInfo").get("shareTitle"));
            head.add("shareUrl", article.getAsJsonObject("shareInfo").get("shareUrl"));
            // the vote settings of the topic (data/more/votes.json): where to vote, count and rank, captcha, dates, the tool bar's images
            JsonObject settings = obj("more/votes").getAsJsonObject("topics").getAsJsonObject(req.p("pubId"));
            if (settings != null) {
                JsonObject vote = new JsonObject();
                // the vote service (its own envelope: status, code, msg, data)
                vote.addProperty("voteUrl", base + "/vote/vote");
                vote.addProperty("singleTotalUrl", base + "/vote/getVoteNumber");
                vote.addProperty("broadUrl", "/api/getVoteRank");
                for (String key : new String[]{"enableYiDun", "voteDateStart", "voteDateEnd", "voteStyleSetting"}) vote.add(key, settings.get(key));
                vote.addProperty("showDatetimeToolBar", "1");
                vote.addProperty("showRankToolBar", "1");
                vote.add("openingTheResources", new JsonArray());
                vote.addProperty("resourceType", "0");
                head.add("voteTopicExtraInfo", vote);
            }
            JsonArray tabs = new JsonArray();
            for (JsonElement item : arr("channels")) {
                JsonObject channel = item.getAsJsonObject();
                if (!"news".equals(channel.get("type").getAsString())) continue;
                JsonObject tab = new JsonObject();
                tab.add("channelId", channel.get("id"));
                tab.add("name", channel.get("name"));
                tab.addProperty("url", settings == null ? "/api/column_news?id=" + channel.get("id").getAsString()
                        : "/api/voteCandidates?id=" + channel.get("id").getAsString() + "&fatherChannelId=" + req.p("pubId"));
                tab.addProperty("isNeedUserInfo", "0");
                tab.addProperty("status", "1");
                tabs.add(tab);
            }
            JsonObject data = new JsonObject();
            data.add("topicExtraInfo", head);
            data.add("navNodes", tabs);
            return ok(data);
        });
        // a vote topic's tab: the column's articles as candidates, with the topic's button words
        api("voteCandidates", req -> {
            JsonObject page = column(req.p("id"), req);
            JsonObject settings = obj("more/votes").getAsJsonObject("topics").getAsJsonObject(req.p("fatherChannelId"));
            if (settings == null || !page.has("data")) return page;
            for (JsonElement node : page.getAsJsonObject("data").getAsJsonArray("nodeList")) {
                JsonObject n = node.getAsJsonObject();
                n.addProperty("toolUrlFirst", "候选");
                n.add("toolUrlSecond", settings.get("button"));
                n.addProperty("toolUrlThird", "排行");
                n.addProperty("newsNum", String.valueOf(n.getAsJsonArray("contents").size()));
                n.addProperty("onlyShowVoteStatus", "0");
            }
            return page;
        });
        // a vote topic tab's ranking (VoteRankBean): the column's candidates by their stored votes, most first, a page of 10
        api("getVoteRank", req -> {
            if (obj("more/votes").getAsJsonObject("topics").getAsJsonObject(req.p("fatherChannelId")) == null) return fail("1", "no such vote topic");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement item : news()) {
                JsonObject article = item.getAsJsonObject();
                if (!req.p("channelId").equals(article.get("newsChannelId").getAsString())) continue;
                JsonObject row = new JsonObject();
                row.add("itemId", article.get("id"));
                row.addProperty("sortId", String.valueOf(rows.size() + 1));
                row.addProperty("customShowSort", String.valueOf(rows.size() + 1));
                row.add("title", article.get("title"));
                row.add("thumbnail", article.get("thumbnail"));
                row.add("newsType", article.get("newsType"));
                synchronized (state) {
                    row.addProperty("showNumber", state.counts.getOrDefault("vote|" + article.get("id").getAsString(), 0));
                }
                rows.add(row);
            }
            rows.sort((a, b) -> b.get("showNumber").getAsInt() - a.get("showNumber").getAsInt());
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            JsonObject data = new JsonObject();
            data.add("datas", slice(all, req.num("pageNum", 1), 10));
            return ok(data);
        });
        // the votes of the asked candidates (VoteNumberBean2) and the topic's vote rules
        on("/vote/getVoteNumber", req -> {
            JsonArray datas = new JsonArray();
            int total = 0;
            synchronized (state) {
                for (String id : req.p("projectIds").split(",")) {
                    if (id.isEmpty()) continue;
                    int votes = state.counts.getOrDefault("vote|" + id, 0);
                    total += votes;
                    JsonObject row = new JsonObject();
                    row.addProperty("itemId", id);
                    row.addProperty("showNumber", votes);
                    datas.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("voteType", 0);
            data.addProperty("voteMaxNum", 1);
            data.addProperty("voteMinNum", 1);
            data.addProperty("allowVote", true);
            data.addProperty("total", total);
            data.addProperty("count", datas.size());
            data.add("datas", datas);
            return ok(data);
        });
        // a vote (items: candidate id -> votes); a topic with the captcha on takes only a vote with its ticket
        on("/vote/vote", req -> {
            JsonObject settings = obj("more/votes").getAsJsonObject("topics").getAsJsonObject(req.p("fatherChannelId"));
            if (settings == null) return fail("1", "no such vote topic");
            if ("1".equals(settings.get("enableYiDun").getAsString()) && req.p("ticket").isEmpty()) return fail("1", "请先完成验证");
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (Map.Entry<String, JsonElement> item : JsonParser.parseString(req.p("items")).getAsJsonObject().entrySet()) {
                    int votes = state.counts.merge("vote|" + item.getKey(), item.getValue().getAsInt(), Integer::sum);
                    JsonObject row = new JsonObject();
                    row.addProperty("itemId", item.getKey());
                    row.addProperty("total", votes);
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("allowVote", true);
            data.add("list", list);
            JsonObject answer = ok(data);
            answer.addProperty("msg", "投票成功");
            return answer;
        });
        api("getTopCollect", req -> {
            JsonObject article = article(req.p("id"));
            if (article == null) return fail("1", "no such topic collection");
            JsonObject head = new JsonObject();
            for (String key : new String[]{"pubId", "newsChannelId"}) head.add(key, article.get(key));
            head.add("topicName", article.get("title"));
            head.add("desc", article.get("title"));
            head.add("shareTitle", article.getAsJsonObject("shareInfo").get("shareTitle"));
            head.add("shareUrl", article.getAsJsonObject("shareInfo").get("shareUrl"));
            JsonArray tabs = new JsonArray();
            for (JsonElement item : arr("channels")) {
                JsonObject channel = item.getAsJsonObject();
                if (!"news".equals(channel.get("type").getAsString())) continue;
                JsonObject tab = new JsonObject();
                tab.add("name", channel.get("name"));
                tab.addProperty("url", "/api/column_news?id=" + channel.get("id").getAsString());
                tab.add("topicThumb", channel.get("cover"));
                tabs.add(tab);
            }
            JsonObject data = new JsonObject();
            data.add("topicExtraInfo", head);
            data.add("navNodes", tabs);
            return ok(data);
        });
        // a two-sided discussion of an article: the sides' counts and this user's side (1 or 2, 0 none)
        api("getSubjectDiscussion", req -> ok(discussion(req)));
        api("submitSubjectDiscussion", req -> {
            synchronized (state) {
                String key = "discussion|" + req.p("pubId") + "|" + user(req);
                if (!state.values.containsKey(key)) {
                    state.values.put(key, req.p("states"));
                    state.counts.merge("discussion" + req.p("states") + "|" + req.p("pubId"), 1, Integer::sum);
                }
            }
            return ok(discussion(req));
        });
        // a talk word: the article as the word, the articles of its channel as the posts under it
        api("getTalkTopicArticles", req -> {
            JsonObject article = article(req.p("id"));
            if (article == null) return fail("1", "no such talk word");
            JsonObject word = new JsonObject();
            for (String key : new String[]{"pubId", "newsChannelId", "shareInfo"}) word.add(key, article.get(key));
            word.add("name", article.get("title"));
            word.add("intro", article.get("title"));
            JsonArray posts = new JsonArray();
            for (JsonElement item : news()) {
                JsonObject row = item.getAsJsonObject();
                if (!row.get("newsChannelId").equals(article.get("newsChannelId"))) continue;
                JsonObject post = new JsonObject();
                for (String key : new String[]{"pubId", "newsType", "title", "commentCount"}) post.add(key, row.get(key));
                post.add("nickName", row.get("source"));
                post.add("showTime", row.get("listShowTime"));
                // the post's text: its article's body without the markup
                post.addProperty("content", row.has("htmlText") ? row.get("htmlText").getAsString().replaceAll("<[^>]+>", "") : "");
                // the post's picture: its article's thumbnail (data/files, 240x160)
                JsonArray images = new JsonArray();
                if (row.has("thumbnail")) {
                    JsonObject image = new JsonObject();
                    image.add("url", row.get("thumbnail"));
                    image.addProperty("width", "240");
                    image.addProperty("height", "160");
                    images.add(image);
                }
                post.add("images", images);
                posts.add(post);
            }
            word.addProperty("quantity", String.valueOf(posts.size()));
            JsonObject data = new JsonObject();
            data.add("talkWordInfo", word);
            data.add("talkWordsNews", pageOf(posts, req));
            return ok(data);
        });
        // weather alerts of an area; a request without one is for the caller's own area, where its device history
        // locates 127.0.0.1 (浙江省杭州市, 330100)
        api("getWeatheralertPageInfo", req -> {
            if (req.p("adcode").isEmpty()) req.params.put("adcode", "330100");
            return ok(page(d("api/getWeatheralertPageInfo"), req));
        });
        // lists of a fixed column (data/lists.json: endpoint -> channel id)
        for (Map.Entry<String, JsonElement> list : obj("lists").entrySet()) {
            api(list.getKey(), req -> column(list.getValue().getAsString(), req));
        }
        // (its entry names the morning-paper column) a day picked in the calendar: the paper getMorPaperTopicDate lists
        // under that day, its publish date, as a morning paper (type 23); a day without one has no type (暂无数据)
        api("getMorPaperTopicNews", req -> {
            String day = req.p("date");
            JsonObject paper = new JsonObject();
            for (JsonElement listed : routes.get("/portal/api/getMorPaperTopicDate").apply(req).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("contents")) {
                if (!listed.getAsJsonObject().get("dateTime").getAsString().equals(day)) continue;
                paper.addProperty("newsType", "23");
                paper.add("pubId", listed.getAsJsonObject().get("pubId"));
            }
            return ok(paper);
        });
        api("addClickCount", req -> {
            synchronized (state) {
                state.counts.merge("click|" + req.p("pubId"), 1, Integer::sum);
                List<JsonObject> history = state.list("history", user(req));
                history.removeIf(h -> h.get("pubId").getAsString().equals(req.p("pubId")));
                JsonObject visit = new JsonObject();
                visit.addProperty("pubId", req.p("pubId"));
                visit.addProperty("time", System.currentTimeMillis());
                history.add(0, visit);
            }
            return report(req, "addClickCount");
        });
        Function<Req, JsonElement> history = req -> {
            long dayAgo = System.currentTimeMillis() - 24L * 3600 * 1000;
            boolean recent = req.path.endsWith("recentHistory");
            JsonArray contents = new JsonArray();
            synchronized (state) {
                for (JsonObject visit : state.list("history", user(req))) {
                    JsonObject article = article(visit.get("pubId").getAsString());
                    if (article != null && (visit.get("time").getAsLong() >= dayAgo) == recent) contents.add(withCounts(article, req));
                }
            }
            JsonObject node = new JsonObject();
            node.addProperty("lookType", "16");
            node.addProperty("showHeader", "0");
            node.add("contents", pageOf(contents, req));
            JsonArray nodes = new JsonArray();
            if (node.getAsJsonArray("contents").size() > 0) nodes.add(node);
            JsonObject page = new JsonObject();
            page.add("nodeList", nodes);
            return ok(page);
        };
        api("recentHistory", history);
        api("moreHistory", history);
        api("getAiAnswersData", req -> {
            JsonArray found = new JsonArray();
            for (String pubId : req.p("ids").split(",")) {
                JsonObject article = article(pubId);
                if (article != null) found.add(withCounts(article, req));
            }
            return ok(found);
        });
        api("newsSite", req -> {
            for (JsonElement site : arr("sites")) {
                if (site.getAsJsonObject().get("siteId").getAsString().equals(req.p("siteId"))) return ok(site);
            }
            return fail("1", "no such site");
        });
        api("getNlsAccessToken", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("expireTime", System.currentTimeMillis() / 1000 + 3600);
            return ok(data);
        });
        api("getImUserSig", req -> ok(new JsonPrimitive(Base64.getEncoder().encodeToString(
                (req.p("imAppId") + ":" + req.p("imUserId") + ":" + (System.currentTimeMillis() / 1000 + 86400)).getBytes(StandardCharsets.UTF_8)))));
        api("getQRCode", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("qrCode", "standin-login-" + user(req) + "-" + System.currentTimeMillis());
            data.addProperty("currentSec", System.currentTimeMillis() / 1000);
            return ok(data);
        });
    }

    // ---------------------------------------------------------------- follows, likes, favourites, appointments

    /** Adds or removes ids (comma list) of a user's set; answers the ids now in it. */
    private JsonObject toggle(String kind, Req req, String ids, boolean add) {
        synchronized (state) {
            Set<String> set = state.set(kind, user(req));
            for (String id : ids.split(",")) {
                if (id.isEmpty()) continue;
                boolean changed = add ? set.add(id) : set.remove(id);
                if (changed) state.counts.merge(kind + "|" + id, add ? 1 : -1, Integer::sum);
            }
            JsonObject answer = ok(new JsonPrimitive(add ? "1" : "2"));
            answer.addProperty("msg", add ? "关注成功" : "已取消");
            return answer;
        }
    }

    boolean has(String kind, Req req, String id) {
        synchronized (state) {
            return state.set(kind, user(req)).contains(id);
        }
    }

    private int count(String kind, String id) {
        synchronized (state) {
            return state.counts.getOrDefault(kind + "|" + id, 0);
        }
    }

    private void registerInteraction() {
        api("subscribe", req -> {
            JsonObject answer = toggle("subscribe", req, req.p("channelId"), "1".equals(req.p("followStatus")));
            answer.add("data", praise(req, "subscribe", req.p("channelId")));
            return answer;
        });
        api("isSubscribe", req -> ok(praise(req, "subscribe", req.p("channelId"))));
        api("getSubscribeByType", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : arr("channels")) {
                JsonObject channel = item.getAsJsonObject();
                String id = channel.get("id").getAsString();
                String type = channel.has("type") ? channel.get("type").getAsString() : "";
                if (!has("subscribe", req, id) || (!req.p("type").isEmpty() && !req.p("type").equals(type))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("channelId", id);
                row.addProperty("channelName", channel.get("name").getAsString());
                row.addProperty("cover", channel.has("cover") ? channel.get("cover").getAsString() : "");
                row.addProperty("followStatus", "1");
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("broadcastChannelList", req.params.containsKey("pageNum") ? slice(list, req.num("pageNum", 1), 10) : list);
            return ok(answer);
        });
        api("updateNewsLike", req -> {
            boolean like = "1".equals(req.p("status"));
            toggle("like", req, req.p("pubId"), like);
            return ok(praise(req, "like", req.p("pubId")));
        });
        api("getLikeStatus", req -> ok(praise(req, "like", req.p("pubId"))));
        api("updateChannelPraise", req -> {
            toggle("channelPraise", req, req.p("channelId"), "1".equals(req.p("status")));
            return ok(praise(req, "channelPraise", req.p("channelId")));
        });
        api("getChannelPraiseStatus", req -> ok(praise(req, "channelPraise", req.p("channelId"))));
        api("setFavouriteStatus", req -> toggle("favourite", req, req.p("id"), "1".equals(req.p("status"))));
        api("batchDelFavorites", req -> toggle("favourite", req, req.p("ids"), false));
        api("getFavouriteStatus", req -> ok(new JsonPrimitive(has("favourite", req, req.p("id")) ? "1" : "0")));
        api("getFavoritesList", req -> {
            JsonArray list = new JsonArray();
            synchronized (state) {
                // favType: the news types of a tab ("2,"), "default" for all
                java.util.List<String> types = java.util.Arrays.asList(req.p("favType").split(","));
                for (String pubId : state.set("favourite", user(req))) {
                    JsonObject article = article(pubId);
                    if (article == null) continue;
                    if (!req.p("favType").isEmpty() && !types.contains("default") && !types.contains(article.get("newsType").getAsString())) continue;
                    JsonObject row = withCounts(article, req);
                    row.addProperty("isOffline", "0");
                    // the row as FavoritesListBean reads it: the favourite's id (for deleting) and what it opens
                    row.addProperty("favoriteId", pubId);
                    row.addProperty("objectId", pubId);
                    row.addProperty("objectType", article.get("newsType").getAsString());
                    row.add("detailUrl", article.get("newsDetailUrl"));
                    list.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("favoritesList", slice(list, req.num("pageNum", 1), 10));
            return ok(answer);
        });
        api("addLiveAppoint", req -> toggle("appoint", req, req.p("pubId"), true));
        api("delLiveAppoint", req -> toggle("appoint", req, req.p("pubId"), false));
        api("isAppoint", req -> {
            if (!"1".equals(req.p("list"))) return ok(new JsonPrimitive(has("appoint", req, req.p("pubId")) ? "1" : "0"));
            JsonArray list = new JsonArray();
            for (String pubId : req.p("pubId").split(",")) {
                JsonObject row = new JsonObject();
                row.addProperty("pubId", pubId);
                row.addProperty("isAppoint", has("appoint", req, pubId) ? "1" : "0");
                list.add(row);
            }
            return ok(list);
        });
        api("predictAppointNum", req -> ok(new JsonPrimitive(String.valueOf(count("appoint", req.p("pubId"))))));
        api("addUserConcern", req -> toggle("concern", req, req.p("concernUserId"), true));
        api("cancelConcern", req -> toggle("concern", req, req.p("concernUserId"), false));
        api("addUserDisinterest", req -> {
            boolean add = "1".equals(req.p("status"));
            JsonObject answer = toggle("disinterest", req, req.p("disinterestUserId"), add);
            answer.addProperty("msg", add ? "已屏蔽" : "已取消屏蔽");
            return answer;
        });
        api("getUserDisinterestList", req -> {
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (String id : state.set("disinterest", user(req))) {
                    // the lists' filter (no black=1) reads the blocked users' ids; the black list their records
                    if (!"1".equals(req.p("black"))) {
                        list.add(id);
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", id);
                    JsonObject user = userRecord(id);
                    if (user != null) {
                        row.add("nickName", user.get("nickName"));
                        row.add("avatar", user.get("avatar"));
                    }
                    list.add(row);
                }
            }
            return ok(req.params.containsKey("pageNum") ? slice(list, req.num("pageNum", 1), 10) : list);
        });
        api("syncUserFav", req -> report(req, "syncUserFav"));
        // Plain form: data is whether the user is attested; full=1: the attestation record.
        api("getUserAttestationData", req -> {
            if ("1".equals(req.p("full"))) return ok(d("api/getUserAttestationData"));
            synchronized (state) {
                return ok(new JsonPrimitive(state.values.containsKey("realName|" + user(req)))); // verified once addUserCertification stored a name
            }
        });
    }

    // ---------------------------------------------------------------- the user's settings, sign-in, page, skins

    private String setting(Req req, String key, String fallback) {
        synchronized (state) {
            return state.values.getOrDefault(key + "|" + user(req), fallback);
        }
    }

    private JsonObject set(Req req, String key, String value) {
        synchronized (state) {
            state.values.put(key + "|" + user(req), value);
        }
        return ok(new JsonPrimitive(value));
    }

    private JsonObject flag(String value) {
        JsonObject data = new JsonObject();
        data.addProperty("isPraise", value);
        return ok(data);
    }

    private JsonObject userRecord(String userId) {
        for (JsonElement user : arr("users")) {
            if (user.getAsJsonObject().get("userId").getAsString().equals(userId)) return user.getAsJsonObject();
        }
        synchronized (state) { // a user who signed up in this run (the user centre's accounts), by a session of theirs
            for (JsonObject user : state.sessions.values()) {
                if (user.get("userId").getAsString().equals(userId)) return user;
            }
        }
        return null;
    }

    private void registerUser() {
        JsonObject defaults = obj("settings");
        api("setPushStatus", req -> set(req, "push", req.p("status")));
        api("getPushStatus", req -> flag(setting(req, "push", defaults.get("push").getAsString())));
        api("setFanWelfareStatus", req -> {
            set(req, "fanWelfare", req.p("status"));
            return flag(req.p("status"));
        });
        api("getFanWelfareStatus", req -> flag(setting(req, "fanWelfare", defaults.get("fanWelfare").getAsString())));
        api("setUserCenterPrivacy", req -> set(req, "privacy", req.p("privacy")));
        api("setUserSign", req -> {
            if (req.params.containsKey("signature") && !req.p("signature").isEmpty()) set(req, "signature", req.p("signature"));
            if (!req.p("ipCity").isEmpty()) set(req, "ipCity", req.p("ipCity"));
            return ok(new JsonPrimitive(setting(req, "signature", "")));
        });
        api("getHomePageInfo", req -> {
            JsonObject user = userRecord(req.p("userId"));
            if (user == null) return fail("1", "no such user");
            JsonObject page = new JsonObject();
            page.add("userId", user.get("userId"));
            page.add("nickName", user.get("nickName"));
            page.add("avatar", user.get("avatar"));
            synchronized (state) { // the page owner's choice, not the viewer's
                page.addProperty("privacy", state.values.getOrDefault("privacy|" + req.p("userId"), defaults.get("privacy").getAsString()));
            }
            page.addProperty("signature", setting(req, "signature", ""));
            page.addProperty("ipCity", "IP属地:" + setting(req, "ipCity", "未知"));
            page.addProperty("accountStatus", 1);
            synchronized (state) {
                page.addProperty("concernNumber", String.valueOf(state.set("concern", req.p("userId")).size()));
            }
            page.addProperty("fanNumber", String.valueOf(count("concern", req.p("userId"))));
            return ok(page);
        });
        api("getUserConcernStatus", req -> ok(new JsonPrimitive(String.valueOf(relation(user(req), req.p("concernUserId"))))));
        api("getFansAndFollowersList", req -> {
            String userId = req.p("userId");
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonElement item : arr("users")) {
                    String other = item.getAsJsonObject().get("userId").getAsString();
                    if ("doGood".equals(req.p("type"))) {
                        // likes: the user's posts (newsType 31) that others liked
                        for (JsonObject post : state.list("ugc", userId)) {
                            if (other.equals(userId) || !state.set("like", other).contains(post.get("pubId").getAsString())) continue;
                            JsonObject row = new JsonObject();
                            row.addProperty("userId", other);
                            row.add("name", item.getAsJsonObject().get("nickName"));
                            row.add("avatar", item.getAsJsonObject().get("avatar"));
                            row.add("time", post.get("publishTime"));
                            row.add("pubId", post.get("pubId"));
                            row.add("thumbnail", post.get("thumbnail"));
                            row.addProperty("type", "31");
                            row.addProperty("accountStatus", 1);
                            list.add(row);
                        }
                        continue;
                    }
                    // "message": the new fans of the message centre
                    boolean listed = "followers".equals(req.p("type")) ? state.set("concern", userId).contains(other)
                            : ("fans".equals(req.p("type")) || "message".equals(req.p("type"))) && state.set("concern", other).contains(userId);
                    if (!listed) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", other);
                    row.add("name", item.getAsJsonObject().get("nickName"));
                    row.add("avatar", item.getAsJsonObject().get("avatar"));
                    row.addProperty("status", relation(req.p("loginUserId"), other));
                    row.addProperty("accountStatus", 1);
                    list.add(row);
                }
            }
            return ok(pageOf(list, req));
        });
        api("searchUserInfo", req -> {
            for (JsonElement item : arr("users")) {
                JsonObject user = item.getAsJsonObject();
                if (!req.p("keyword").equals(user.get("userId").getAsString()) && !req.p("keyword").equals(user.get("mobile").getAsString())) continue;
                JsonObject found = new JsonObject();
                found.add("userId", user.get("userId"));
                found.add("nickName", user.get("nickName"));
                found.add("avatar", user.get("avatar"));
                found.addProperty("status", 1);
                return ok(found);
            }
            return fail("1", "未找到该用户");
        });
        api("addUserCertification", req -> {
            synchronized (state) {
                state.values.put("idCardNo|" + user(req), req.p("idCardNo"));
                state.values.put("realMobile|" + user(req), req.p("mobile"));
            }
            return set(req, "realName", req.p("realName"));
        });
        // the user's verification as addUserCertification stored it (AttestationData: realName, idCardNo, mobile)
        api("findRealAuthByUserId", req -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                if (!state.values.containsKey("realName|" + user(req))) return ok(null);
                data.addProperty("realName", state.values.get("realName|" + user(req)));
                data.addProperty("idCardNo", state.values.get("idCardNo|" + user(req)));
                data.addProperty("mobile", state.values.get("realMobile|" + user(req)));
            }
            return ok(data);
        });
        api("userClockInSubmit", req -> {
            String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).format(today());
            synchronized (state) {
                if (!state.set("clockIn", user(req)).add(today)) return fail("1", "今日已签到");
            }
            return ok(clockIn(req));
        });
        api("getUserGetClockIn", req -> ok(clockIn(req)));
        // the days of a month ("yyyy-MM"): 2 clocked in, 3 missed (past), 1 still to come; startWeek blank cells before day 1
        api("getMonthCalendar", req -> {
            String[] ym = req.p("month").split("-");
            java.util.Calendar first = java.util.Calendar.getInstance();
            first.setTime(today());
            String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).format(first.getTime());
            JsonObject data = new JsonObject();
            data.addProperty("month", Integer.parseInt(ym[1]));
            data.addProperty("currentMonth", first.get(java.util.Calendar.MONTH) + 1);
            first.set(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]) - 1, 1);
            data.addProperty("startWeek", first.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            // make-up days used this month, of data/more/misc.json replenishPerMonth
            int perMonth = obj("more/misc").get("replenishPerMonth").getAsInt();
            int used;
            synchronized (state) {
                used = (int) state.set("replenish", user(req)).stream().filter(d -> d.startsWith(ym[0] + ym[1])).count();
            }
            data.addProperty("replenishNum", used);
            data.addProperty("remainingReplenishNum", perMonth - used);
            data.addProperty("replenishExplain", "");
            JsonArray days = new JsonArray();
            synchronized (state) {
                Set<String> clocked = state.set("clockIn", user(req));
                for (int d = 1; d <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
                    String date = String.format(java.util.Locale.ROOT, "%s%s%02d", ym[0], ym[1], d);
                    JsonObject day = new JsonObject();
                    day.addProperty("day", d);
                    // 4: a missed day made up (replenish)
                    day.addProperty("status", state.set("replenish", user(req)).contains(date) ? 4 : clocked.contains(date) ? 2 : date.compareTo(today) < 0 ? 3 : 1);
                    days.add(day);
                }
            }
            data.add("monthlyCalendarInfo", days);
            return ok(data);
        });
        api("getUserConcernNumAndFanNum", req -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                data.addProperty("concernNum", String.valueOf(state.set("concern", user(req)).size()));
            }
            data.addProperty("fanNum", String.valueOf(count("concern", user(req))));
            return ok(data);
        });
        Function<Req, JsonElement> avatars = req -> {
            JsonObject map = new JsonObject();
            for (String userId : req.p("userIds").split(",")) {
                JsonObject user = userRecord(userId);
                if (user == null) continue;
                JsonObject skin = new JsonObject();
                skin.add("newAvatar", user.get("avatar"));
                skin.add("avatar", user.get("avatar"));
                map.add(userId, skin);
            }
            return ok(map);
        };
        api("getNewAvatar", avatars);
        api("getSkinByUserIds", avatars);
        api("setUserSkins", req -> {
            set(req, "skin", req.p("skinId"));
            set(req, "skinAvatar", req.p("avatarUrl"));
            return set(req, "skinExtra", req.p("extra"));
        });
        api("getUserSkins", req -> {
            JsonObject data = new JsonObject();
            JsonObject user = userRecord(req.p("userId"));
            data.add("avatar", user == null ? new JsonPrimitive("") : user.get("avatar"));
            data.addProperty("newAvatar", setting(req, "skinAvatar", data.get("avatar").getAsString()));
            String skinId = setting(req, "skin", "");
            for (JsonElement skin : arr("skins")) {
                if (skin.getAsJsonObject().get("id").getAsString().equals(skinId)) data.add("appSkins", skin);
            }
            return ok(data);
        });
        api("getSkinsDetails", req -> {
            for (JsonElement skin : arr("skins")) {
                if (skin.getAsJsonObject().get("id").getAsString().equals(req.p("id"))) return ok(skin);
            }
            return fail("1", "no such skin");
        });
        // the address picker reads the provinces from the answer's top level (AddressBean)
        api("getAreaData", req -> {
            JsonObject answer = ok(null);
            answer.add("province", d("api/getAreaData"));
            return answer;
        });
        api("submitSuggest", req -> {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("content", req.p("content"));
            suggestion.addProperty("contact", req.p("contact"));
            suggestion.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date()));
            suggestion.addProperty("feedbackReply", "");
            synchronized (state) {
                state.list("suggest", user(req)).add(0, suggestion);
            }
            JsonObject answer = ok(null);
            answer.addProperty("msg", "感谢您的反馈");
            return answer;
        });
        api("getSuggestList", req -> {
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject suggestion : state.list("suggest", user(req))) list.add(suggestion);
            }
            return ok(pageOf(list, req));
        });
        api("addAppointProgram", req -> {
            JsonObject appoint = new JsonObject();
            appoint.addProperty("programId", req.p("contId"));
            appoint.addProperty("channelName", req.p("channelName"));
            appoint.addProperty("tvLiveTitle", req.p("name"));
            appoint.addProperty("playTime", req.p("liveTime"));
            appoint.addProperty("channelId", req.p("channelId"));
            synchronized (state) {
                List<JsonObject> list = state.list("program", user(req));
                list.removeIf(a -> a.get("programId").getAsString().equals(req.p("contId")));
                list.add(appoint);
            }
            JsonObject answer = ok(null);
            answer.addProperty("msg", "预约成功");
            return answer;
        });
        api("removeProgramAppoint", req -> {
            java.util.List<String> ids = java.util.Arrays.asList(req.p("programIds").split(","));
            synchronized (state) {
                state.list("program", user(req)).removeIf(a -> ids.contains(a.get("programId").getAsString()));
            }
            return ok(null);
        });
        api("getProgramAppoint", req -> {
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject appoint : state.list("program", user(req))) {
                    if (req.p("channelId").isEmpty() || req.p("channelId").equals(appoint.get("channelId").getAsString())) list.add(appoint);
                }
            }
            JsonObject data = new JsonObject();
            data.add("appointList", list);
            return ok(data);
        });
        api("getLookTypeIsShow", req -> {
            for (JsonElement id : defaults.getAsJsonArray("shownActivities")) {
                if (id.getAsString().equals(req.p("activityId"))) return ok(new JsonPrimitive(true));
            }
            return ok(new JsonPrimitive(false));
        });
        api("checkIsBlackUser", req -> {
            boolean muted = false;
            for (JsonElement id : defaults.getAsJsonArray("mutedUsers")) muted |= id.getAsString().equals(req.p("userId"));
            JsonObject data = new JsonObject();
            data.addProperty("isMute", muted ? "1" : "0");
            return ok(data);
        });
        api("logOut", req -> {
            synchronized (state) {
                state.sessions.values().removeIf(user -> user.get("userId").getAsString().equals(req.p("userId")));
            }
            return ok(null);
        });
    }

    /** What userId is to otherId: 0 none, 1 following, 2 followed by, 3 both. */
    private int relation(String userId, String otherId) {
        synchronized (state) {
            return (state.set("concern", userId).contains(otherId) ? 1 : 0) + (state.set("concern", otherId).contains(userId) ? 2 : 0);
        }
    }

    private JsonObject clockIn(Req req) {
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).format(today());
        JsonObject data = new JsonObject();
        synchronized (state) {
            Set<String> days = state.set("clockIn", user(req));
            int run = 0;
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.setTime(today());
            if (!days.contains(today)) day.add(java.util.Calendar.DAY_OF_MONTH, -1);
            while (days.contains(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).format(day.getTime()))) {
                run++;
                day.add(java.util.Calendar.DAY_OF_MONTH, -1);
            }
            data.addProperty("totalNum", String.valueOf(days.size()));
            data.addProperty("yearTotalNum", days.size());
            data.addProperty("isClockIn", days.contains(today) ? "1" : "0");
            data.addProperty("handledContinuousDay", run);
        }
        return data;
    }

    private JsonObject praise(Req req, String kind, String id) {
        JsonObject praise = new JsonObject();
        praise.addProperty("id", id);
        praise.addProperty("isPraise", has(kind, req, id) ? "1" : "0");
        praise.addProperty("praiseNum", String.valueOf(count(kind, id)));
        return praise;
    }
}
