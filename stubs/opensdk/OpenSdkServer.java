// Stand-in for the OpenSDK server: verifies logins, keeps role reports, creates orders.
package opensdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.Vector;

public class OpenSdkServer {

    public static final Vector<JsonObject> roles = new Vector<JsonObject>();
    private static HttpServer server;

    public static void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")).getAsJsonObject();
                String path = exchange.getRequestURI().getPath();
                boolean refused = path.equals("/login") && !(filled(body, "ctoken") && filled(body, "cuid"));
                String answer = "{\"data\":{\"data\":\"" + URLEncoder.encode(refused ? "0" : "1", "UTF-8") + "\"}}";
                if (path.equals("/submit")) roles.add(body);
                if (path.equals("/order")) {
                    body.addProperty("orderID", UUID.randomUUID().toString());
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

    public static void stop() { server.stop(0); server = null; }

    private static boolean filled(JsonObject body, String key) {
        return body.has(key) && !body.get(key).getAsString().isEmpty();
    }
}
