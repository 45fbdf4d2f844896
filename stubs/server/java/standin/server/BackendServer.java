// Stand-in for the app's backend (the server behind http://server.example): a small HTTP server on the
// JDK's com.sun.net.httpserver that answers the API HttpServer and HttpUtils.postFile call, from state kept in memory.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {

    /** One API path's answer to a request. */
    public interface Route {
        Object answer(Request request) throws IOException;
    }

    /** Thrown by a route when the token names no user: the answer is code 10. */
    static class UnknownToken extends RuntimeException {
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    public State state = new State();

    public BackendServer() {
        AccountApi.register(this);
        CommonApi.register(this);
        HomeApi.register(this);
        SameCityApi.register(this);
        MineApi.register(this);
        AdApi.register(this);
        OrderApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + port);
    }

    /** Starts on the given port of the loopback address (0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets all users, codes, uploads and orders: the seed state again. */
    public void reset() {
        state = new State();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        Route route = routes.get(path);
        if (route == null && path.startsWith("/img/") && BackendServer.class.getResource(path.substring(1)) != null) {
            // the pictures the seed data names, from its img folder
            route = r -> readAll(BackendServer.class.getResourceAsStream(path.substring(1)));
        }
        if (route == null && state.uploads.containsKey(path)) {
            // a stored upload, at the name its upload answered
            route = r -> state.uploads.get(path);
        }
        Object answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = answer(0, "no such path: " + path);
        } else {
            try {
                answer = route.answer(new Request(exchange, body));
            } catch (UnknownToken e) {
                answer = answer(10, "登录已过期，请重新登录");
            } catch (RuntimeException e) {
                status = 500;
                answer = answer(0, String.valueOf(e));
            }
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? (path.endsWith(".jpg") ? "image/jpeg" : "image/png") : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** The common answer {code, msg}, to which a route adds data or other keys. */
    static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = answer(code, msg);
        answer.put("data", data);
        return answer;
    }

    /** A request's JSON body (or, for an upload, its multipart parts). */
    public static class Request {
        final HttpExchange exchange;
        final byte[] body;
        final JsonObject json;

        Request(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.body = body;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject parsed = new JsonObject();
            if (type != null && type.startsWith("application/json") && body.length > 0) {
                parsed = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            json = parsed;
        }

        String text(String key) {
            return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
        }

        int number(String key) {
            String text = text(key);
            return text.isEmpty() ? 0 : Integer.parseInt(text);
        }
    }
}
