// Stand-in for the app's backend (the server behind https://server.example): a small HTTPS server on the
// JDK's com.sun.net.httpserver that answers the API HttpServer and HttpUtils.postFile call, from state kept in memory.
// It is reached as a proxy: plain http requests on one port (pictures only: the API answers over https alone), and
// https through a CONNECT tunnel on another, with a self-signed certificate for the app's hosts (standin.p12; trust.p12 holds it for the client).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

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
    private HttpsServer secureServer;
    private ServerSocket tunnel;
    private int tunnelPort;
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
        System.out.println("backend stand-in: http proxy 127.0.0.1:" + port + ", https proxy 127.0.0.1:" + backend.secureProxyPort());
    }

    /**
     * Starts on the given port of the loopback address (0 picks a free one) and returns the port: the http proxy.
     * The https proxy (CONNECT) listens on {@link #secureProxyPort()}.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            char[] password = "standin".toCharArray();
            keys.load(BackendServer.class.getResourceAsStream("standin.p12"), password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            secureServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            secureServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (Exception e) {
            throw new IOException(e);
        }
        secureServer.createContext("/", this::handle);
        secureServer.start();
        // a restart keeps the https proxy's port, as it keeps the given one
        tunnel = new ServerSocket(tunnelPort, 50, InetAddress.getLoopbackAddress());
        tunnelPort = tunnel.getLocalPort();
        Thread accept = new Thread(this::acceptTunnels, "stand-in tunnel");
        accept.setDaemon(true);
        accept.start();
        return server.getAddress().getPort();
    }

    public int secureProxyPort() {
        return tunnel.getLocalPort();
    }

    public void stop() {
        server.stop(0);
        secureServer.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
    }

    /** Answers each CONNECT to any host with a tunnel to the https server. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                InputStream in = client.getInputStream();
                // the CONNECT request's head ends at an empty line
                for (int last = 0, c; (c = in.read()) != -1; last = c == '\r' ? last : c) {
                    if (c == '\n' && last == '\n') {
                        break;
                    }
                }
                Socket target = new Socket(InetAddress.getLoopbackAddress(), secureServer.getAddress().getPort());
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                pipe(in, target.getOutputStream(), target);
                pipe(target.getInputStream(), client.getOutputStream(), client);
            } catch (IOException e) {
                // the tunnel port closed, or one client went away
            }
        }
    }

    private static void pipe(InputStream from, OutputStream to, Socket closing) {
        Thread copy = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = from.read(buffer)) > 0; ) {
                    to.write(buffer, 0, n);
                    to.flush();
                }
            } catch (IOException ignored) {
            }
            try {
                closing.close();
            } catch (IOException ignored) {
            }
        }, "stand-in pipe");
        copy.setDaemon(true);
        copy.start();
    }

    /** Forgets all users, codes, uploads and orders: the seed state again. */
    public void reset() {
        state = new State();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** One exchange at a time, over either server: the routes share the state. */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        // the API answers over https alone
        Route route = exchange instanceof HttpsExchange ? routes.get(path) : null;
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
