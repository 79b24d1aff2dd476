// Stand-in for the OpenSDK server: verifies logins, keeps role reports and creates orders, on this machine.
package opensdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class OpenSdkServer {

    public static final List<JsonObject> roles = new CopyOnWriteArrayList<JsonObject>();
    public static final List<JsonObject> orders = new CopyOnWriteArrayList<JsonObject>();
    private static HttpServer server;

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).getAsJsonObject();
                String path = exchange.getRequestURI().getPath();
                String answer = "{\"data\":{\"data\":\"%s\"}}";
                if (path.equals("/login")) {
                    answer = String.format(answer, URLEncoder.encode(filled(body, "ctoken") && filled(body, "cuid") ? "1" : "0", "UTF-8"));
                } else if (path.equals("/submit")) {
                    roles.add(body);
                    answer = String.format(answer, "1");
                } else {
                    body.addProperty("orderID", UUID.randomUUID().toString());
                    orders.add(body);
                    answer = body.toString();
                }
                byte[] bytes = answer.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    private static boolean filled(JsonObject body, String key) {
        return body.has(key) && !body.get(key).getAsString().isEmpty();
    }
}
