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

    private StubServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement duty : data.getAsJsonArray("duties")) {
            JsonObject d = duty.getAsJsonObject();
            d.addProperty("start_date", today(d.get("start_day").getAsInt()));
            d.addProperty("end_date", today(d.get("end_day").getAsInt()));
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
        Request request = new Request(exchange, body);
        JsonObject answer;
        try {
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

    static JsonObject message(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    static JsonObject list(JsonArray items, String emptyMessage) {
        JsonObject answer = message(items.size() > 0, items.size() > 0 ? "Success" : emptyMessage);
        answer.add("data", items);
        return answer;
    }

    static String today(int plusDays) {
        return LocalDate.now().plusDays(plusDays).toString();
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
