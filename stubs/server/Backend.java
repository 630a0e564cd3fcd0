// Stand-in for the app's backend server: the HTTP API that ApiService calls and the WebSocket push
// channel, on state it keeps in memory (seeded from data.json beside it). Operators (drivers,
// shops) act through console commands, which tests call as command(...).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

public class Backend extends NanoWSD {

    /** One API call: answers an object that is sent as JSON. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An operator command typed on the console: answers a line to print. */
    public interface Command {
        String run(String[] args) throws Exception;
    }

    /** A refusal that the app shows: the answer is {code, msg}. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The parsed request: form fields, query, multipart parts, JSON body and the token header. */
    public static class Req {
        public final String path;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, File> files = new HashMap<>();
        final String tokenHeader;
        JsonObject json;

        Req(String path, String tokenHeader) {
            this.path = path;
            this.tokenHeader = tokenHeader;
        }

        public String s(String name) {
            if (fields.containsKey(name)) return fields.get(name);
            JsonElement e = json == null ? null : json.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public String need(String name, String refusal) {
            String v = s(name);
            if (v == null || v.trim().isEmpty()) throw new Refusal(1, refusal);
            return v.trim();
        }

        public int i(String name, int def) {
            String v = s(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        public double d(String name) {
            String v = s(name);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        public File file(String name) {
            return files.get(name);
        }

        /** The last path segment, for paths like message/info/{id}. */
        public String id() {
            return path.substring(path.lastIndexOf('/') + 1);
        }

        String token() {
            String t = s("token");
            return t != null && !t.isEmpty() ? t : tokenHeader;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final JsonObject data;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Command> commands = new HashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Push> sockets = new ConcurrentHashMap<>();
    /** Uploaded files of every part, served under files/. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Random random = new Random();
    int nextId = 1000;

    public Backend(int port) {
        super("127.0.0.1", port);
        data = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        route("files/*", r -> {
            byte[] bytes = uploads.get(r.id());
            if (bytes == null) throw new Refusal(404, "文件不存在");
            return newFixedLengthResponse(Response.Status.OK, r.id().endsWith(".wav") ? "audio/wav" : r.id().endsWith(".png") ? "image/png" : "image/jpeg",
                    new java.io.ByteArrayInputStream(bytes), bytes.length);
        });
        Core.register(this);
        Home.register(this);
        Accounts.register(this);
        Rescue.register(this);
        Shops.register(this);
        ShopOrders.register(this);
        Wallet.register(this);
    }

    /** Adds the members of a data file beside this class (one per part of the backend). */
    public void merge(String resource) {
        JsonObject more = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : more.entrySet()) {
            JsonElement had = data.get(e.getKey());
            // Parts share some lists and maps: their entries are added to what is there.
            if (had != null && had.isJsonArray() && e.getValue().isJsonArray()) had.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            else if (had != null && had.isJsonObject() && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : e.getValue().getAsJsonObject().entrySet()) had.getAsJsonObject().add(m.getKey(), m.getValue());
            } else data.add(e.getKey(), e.getValue());
        }
    }

    /** Takes the amount from the user's member card balance; refuses when it is short. */
    public void spend(JsonObject user, double amount) {
        double balance = user.get("balance").getAsDouble();
        if (balance < amount) throw new Refusal(1, "余额不足");
        user.addProperty("balance", Math.round((balance - amount) * 100) / 100.0);
    }

    /** Starts a server on the port (0: a free one). */
    public static Backend launch(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.start(0, true);
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void command(String name, Command command) {
        commands.put(name, command);
    }

    /** Runs one operator command line, as typed on the console. */
    public synchronized String command(String line) {
        String[] args = line.trim().split("\\s+");
        Command c = commands.get(args[0]);
        if (c == null) return "commands: " + commands.keySet();
        try {
            return c.run(args);
        } catch (Exception e) {
            return "failed: " + e;
        }
    }

    // ---- helpers for the calls ----

    /** Success with the payload under the name its bean reads. */
    public static JsonObject ok(String name, JsonElement payload) {
        JsonObject o = ok(null);
        o.add(name, payload);
        return o;
    }

    public static JsonObject ok(Object reslut) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "成功");
        if (reslut != null) o.add("reslut", reslut instanceof JsonElement ? (JsonElement) reslut : GSON.toJsonTree(reslut));
        return o;
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Keeps an uploaded file (the server deletes its temporary copy) and answers its address. */
    public String keep(File f, String suffix) throws IOException {
        String name = newId() + suffix;
        uploads.put(name, java.nio.file.Files.readAllBytes(f.toPath()));
        return baseUrl() + "files/" + name;
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** The user whose token the request carries; 401 when it carries none that is known. */
    public JsonObject user(Req req) {
        String phone = req.token() == null ? null : tokens.get(req.token());
        JsonObject u = phone == null ? null : find("users", "mobile", phone);
        if (u == null) throw new Refusal(401, "登录已失效，请重新登录");
        return u;
    }

    /** The login payload (LoginBean's reslut) with a fresh token for the user. */
    public JsonObject loginItem(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("mobile").getAsString());
        JsonObject item = new JsonObject();
        for (String f : new String[]{"username", "nickname", "mobile", "role"}) item.add(f, user.get(f));
        item.addProperty("token", token);
        return item;
    }

    /** The SMS gateway's stand-in: the code goes to the server's log. */
    public void sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal(1, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
    }

    public String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    public void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Refusal(1, "验证码错误");
        smsCodes.remove(phone);
    }

    /** Sends {code, msg} to the user's open push connection; false when none is open. */
    public boolean push(String userId, int code, String msg) {
        Push p = sockets.get(userId);
        if (p == null || !p.isOpen()) return false;
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        try {
            p.send(o.toString());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Called for every position the app posts on the push channel (a RescueBean as JSON). */
    void onPosition(Push socket, JsonObject rescue) throws IOException {
        sockets.put(rescue.get("id").getAsString(), socket);
        for (PositionListener l : positionListeners) l.onPosition(socket, rescue);
    }

    public interface PositionListener {
        void onPosition(Push socket, JsonObject rescue) throws IOException;
    }

    final List<PositionListener> positionListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void onPosition(PositionListener l) {
        positionListeners.add(l);
    }

    // ---- HTTP ----

    @Override
    protected Response serveHttp(IHTTPSession session) {
        String path = session.getUri().replaceAll("^/+", "");
        Req req = new Req(path, session.getHeaders().get("token"));
        Object answer;
        try {
            Map<String, String> bodies = new HashMap<>();
            // OkHttp's multipart text parts are UTF-8 but carry no charset (NanoHTTPD would read them as ASCII).
            String type = session.getHeaders().get("content-type");
            if (type != null && type.startsWith("multipart/") && !type.contains("charset")) session.getHeaders().put("content-type", type + "; charset=UTF-8");
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) session.parseBody(bodies);
            for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
                String v = e.getValue().get(0);
                // A text part with its own content type (a Retrofit @Part String) comes as a file.
                if (v == null && bodies.containsKey(e.getKey())) v = new String(java.nio.file.Files.readAllBytes(new File(bodies.remove(e.getKey())).toPath()), StandardCharsets.UTF_8);
                // Retrofit sends @Part strings through Gson, as a quoted JSON string.
                if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) v = GSON.fromJson(v, String.class);
                req.fields.put(e.getKey(), v);
            }
            for (Map.Entry<String, String> e : bodies.entrySet()) {
                if (e.getKey().equals("postData")) req.json = JsonParser.parseString(e.getValue()).getAsJsonObject();
                else req.files.put(e.getKey(), new File(e.getValue()));
            }
            Handler h = routes.get(path);
            if (h == null && path.contains("/")) h = routes.get(path.substring(0, path.lastIndexOf('/')) + "/*");
            if (h == null) return json(Response.Status.NOT_FOUND, refusal(404, "no such call: " + path));
            synchronized (this) {
                answer = h.handle(req);
            }
        } catch (Refusal r) {
            answer = refusal(r.code, r.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = refusal(500, "服务器异常");
        }
        if (answer instanceof Response) return (Response) answer;
        return json(Response.Status.OK, answer);
    }

    static JsonObject refusal(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static Response json(Response.Status status, Object body) {
        String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
        return NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=utf-8", text);
    }

    // ---- WebSocket push channel ----

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new Push(handshake);
    }

    public class Push extends WebSocket {
        Push(IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        protected void onOpen() {
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            sockets.values().remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame message) {
            try {
                synchronized (Backend.this) {
                    onPosition(this, JsonParser.parseString(message.getTextPayload()).getAsJsonObject());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
        }
    }

    /** Console: starts on the port given (default 8080) and runs the operator commands typed. */
    public static void main(String[] args) throws IOException {
        Backend backend = launch(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + backend.baseUrl() + "  (type a command; empty line lists them)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println(backend.command(line.isEmpty() ? "?" : line));
        }
        try {
            Thread.currentThread().join(); // no console: serve until killed
        } catch (InterruptedException ignored) {
        }
    }
}
