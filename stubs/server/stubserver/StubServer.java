/*
 * Stand-in for GuardOne's backend and its weather service, which can't be had here: a small HTTP
 * server (JDK com.sun.net.httpserver + Gson) with its state in memory, seeded from seed.json beside
 * it. It answers only the paths the app calls (apis/ApiInterface) and does their work for real.
 * Run alone: java stubserver.StubServer [port] (default 8765, the port of the app's base_url).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    public static final int PORT = 8765;

    private final HttpServer server;
    public final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Uploaded files by name, served at uploads/<name>. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    private StubServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement duty : data.getAsJsonArray("duties")) {
            JsonObject d = duty.getAsJsonObject();
            d.addProperty("start_date", today(d.get("start_day").getAsInt()));
            d.addProperty("end_date", today(d.get("end_day").getAsInt()));
            if (d.get("is_finish").getAsBoolean()) {
                JsonObject shift = Routes.find(data.getAsJsonArray("shifts"), "shift_id", d.get("shift_id").getAsString());
                if (!d.has("started_at")) {
                    d.addProperty("started_at", d.get("start_date").getAsString() + " " + shift.get("start_time").getAsString());
                }
                if (!d.has("ended_at")) {
                    d.addProperty("ended_at", d.get("end_date").getAsString() + " " + shift.get("end_time").getAsString());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Stub server on http://127.0.0.1:" + (args.length > 0 ? args[0] : PORT) + "/");
    }

    /** The stored user whose user_name is given, or null. */
    public JsonObject user(String userName) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(userName)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("uploads/")) {
            byte[] file = uploads.get(path.substring("uploads/".length()));
            if (file == null) {
                send(exchange, 404, message(false, "Not found"));
            } else {
                send(exchange, 200, "image/jpeg", file);
            }
            return;
        }
        if (path.startsWith("weather/img/wn/") && path.endsWith(".png")) {
            send(exchange, 200, "image/png", StubServer.class.getResourceAsStream("weather-icon.png").readAllBytes());
            return;
        }
        JsonObject answer;
        try {
            Request request = new Request(exchange, body);
            if (path.equals("weather/data/2.5/weather")) {
                answer = Routes.weather(this, request);
            } else if (path.equals("guard/login") || path.equals("guard/forgot_passowrd") || path.equals("privacy")) {
                answer = Routes.open(this, path, request);
            } else {
                JsonObject user = tokens.get(exchange.getRequestHeaders().getFirst("token"));
                if (user == null) {
                    send(exchange, 401, message(false, "Unauthorized"));
                    return;
                }
                answer = Routes.signedIn(this, path, request, user);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, message(false, String.valueOf(e.getMessage())));
            return;
        }
        if (answer == null) {
            send(exchange, 404, message(false, "Not found"));
        } else {
            send(exchange, 200, answer);
        }
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** Keeps an uploaded file under a new name and returns the URL that serves it. */
    String upload(byte[] bytes) {
        String name = UUID.randomUUID() + ".jpg";
        uploads.put(name, bytes);
        return "http://127.0.0.1:" + port() + "/uploads/" + name;
    }

    /** Keeps every file part of the request, returning their URLs. */
    JsonArray uploads(Request request) {
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, byte[]> file : request.files) {
            urls.add(upload(file.getValue()));
        }
        return urls;
    }

    /** The data array of that name, created empty when absent. */
    JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    static JsonObject message(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    static JsonObject message(boolean status, String message, JsonElement data) {
        JsonObject answer = message(status, message);
        answer.add("data", data);
        return answer;
    }

    static JsonObject list(JsonArray items, String emptyMessage) {
        return list(items, "Success", emptyMessage);
    }

    static JsonObject list(JsonArray items, String message, String emptyMessage) {
        return message(items.size() > 0, items.size() > 0 ? message : emptyMessage, items);
    }

    static String today(int plusDays) {
        return LocalDate.now().plusDays(plusDays).toString();
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        send(exchange, code, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
