// Stands in for the app's backend (ApiConstants.hostName): an in-memory HTTP server seeded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimCloud;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers every call with the app's envelope {code, msg, data}: 200 and the handler's data, or the
 * failure's code (also the HTTP status when it is 4xx/5xx, else 400) and message. Endpoints are
 * one table, "METHOD path" to handler; each area's endpoints register in their own file.
 * Run: {@code java -cp ... server.BackendServer PORT [seed.json]}; tests: {@code start(0)}.
 */
public final class BackendServer {

    public interface Handler {
        Object handle(Req req);
    }

    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final Gson GSON = new Gson();
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** The seed and every change the endpoints make since; guarded by this server. */
    public final JsonObject state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(int port, JsonObject seed) throws IOException {
        state = seed;
        AccountRoutes.register(this);
        WalletRoutes.register(this);
        AuthRoutes.register(this);
        HomeRoutes.register(this);
        CallRoutes.register(this);
        MessageRoutes.register(this);
        MeRoutes.register(this);
        LiveRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", this::file);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        putCards();
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    public static BackendServer start(int port, String seedPath) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        return new BackendServer(port, JsonParser.parseString(seed).getAsJsonObject());
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("Backend stand-in at " + server.url());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for ApiConstants.hostName, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Where an uploaded file is served: files/KEY on this server. */
    public String fileUrl(String key) {
        return url() + "files/" + key;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    // ---- state shared by the endpoint files ----

    public synchronized JsonObject account(long userId) {
        for (JsonElement a : state.getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().getAsJsonObject("user").get("id").getAsLong() == userId) return a.getAsJsonObject();
        }
        return null;
    }

    /** The account whose field has that value, or null. */
    public synchronized JsonObject findAccount(String field, String value) {
        for (JsonElement a : state.getAsJsonArray("accounts")) {
            JsonElement v = a.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return a.getAsJsonObject();
        }
        return null;
    }

    /** The last SMS code sent to a phone and not yet used. */
    public synchronized String smsCode(String phone) {
        JsonElement code = state.getAsJsonObject("smsCodes").get(phone);
        return code == null ? null : code.getAsString();
    }

    public synchronized long nextId() {
        long id = state.get("nextId").getAsLong();
        state.addProperty("nextId", id + 1);
        return id;
    }

    public static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * The IM cloud's custom notification {type, fields...} to the user's IM account ("eve" + id): the NIM stand-in's
     * client gets it when it runs in this process logged in as that account.
     */
    public static void push(long userId, String type, JsonObject fields) {
        JsonObject content = new JsonObject();
        content.addProperty("type", type);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) content.add(e.getKey(), e.getValue());
        NimCloud.pushTo("eve" + userId, content.toString());
    }

    /**
     * The IM cloud's card of each account ("eve" + id), as the backend registers it: the user's nickname and avatar,
     * and the user with hasPayment as its extension (NimUserInfoExtend). Put again after each request, so that new
     * accounts and changed names and avatars hold.
     */
    private synchronized void putCards() {
        for (JsonElement a : state.getAsJsonArray("accounts")) {
            JsonObject card = a.getAsJsonObject().getAsJsonObject("user").deepCopy();
            card.addProperty("hasPayment", a.getAsJsonObject().has("hasPayment") ? a.getAsJsonObject().get("hasPayment").getAsInt() : 0);
            NimCloud.putUser("eve" + card.get("id").getAsLong(), card.has("nickname") ? card.get("nickname").getAsString() : null,
                    card.has("avatar") ? card.get("avatar").getAsString() : null, card.toString());
        }
    }

    /** {name: value} */
    public static JsonObject one(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    /** {list: items from offset, newest (last added) first, at most size}. */
    public static JsonObject page(JsonArray items, int offset, int size) {
        JsonArray list = new JsonArray();
        for (int i = items.size() - 1 - offset; i >= 0 && list.size() < size; i--) list.add(items.get(i));
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Handler handler = routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(1));
            if (handler == null) throw new Fail(404, "No endpoint " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            Req req = new Req(this, ex);
            Object data;
            synchronized (this) {
                data = handler.handle(req);
                putCards();
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "success");
            envelope.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            status = f.code >= 400 && f.code < 600 ? f.code : 400;
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** GET files/KEY: the bytes uploaded under that key. */
    private void file(HttpExchange ex) throws IOException {
        JsonElement file;
        synchronized (this) {
            file = state.has("files") ? state.getAsJsonObject("files").get(ex.getRequestURI().getPath().substring("/files/".length())) : null;
        }
        byte[] out = file == null ? new byte[0] : Base64.getDecoder().decode(file.getAsJsonObject().get("bytes").getAsString());
        ex.sendResponseHeaders(file == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: its query and form fields, its JSON body, and the account its token names. */
    public static final class Req {
        public final BackendServer server;
        public final HttpExchange exchange;
        private final Map<String, String> params = new HashMap<>();
        private final byte[] raw;
        private final String body;

        Req(BackendServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.raw = exchange.getRequestBody().readAllBytes();
            this.body = new String(raw, StandardCharsets.UTF_8);
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String need(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) throw new Fail(400, "Missing " + name);
            return value;
        }

        public int intParam(String name, int orElse) {
            String value = params.get(name);
            try {
                return value == null ? orElse : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "Not a number: " + name);
            }
        }

        public String body() {
            return body;
        }

        public byte[] raw() {
            return raw;
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** The account of "Authorization: Bearer <token>"; a missing or stale token fails with 401. */
        public JsonObject account() {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            JsonObject account = token.isEmpty() ? null : server.findAccount("token", token);
            if (account == null) throw new Fail(401, "Login expired, please log in again");
            return account;
        }
    }
}
