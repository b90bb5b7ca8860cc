/*
 * A stand-in for the app's news server: answers the dashboard, post list, live blog, video,
 * image and widget URLs, computing every answer from a data file that it reads on each request
 * (so an edit shows on the next load). The data file writes "{base}" where the server puts
 * "http://" + the request's Host header, so every URL handed out points back at this server.
 *
 * Stand-alone: java -cp gson-2.8.5.jar stubs/server/newsserver/NewsServer.java [port] [dataFile]
 * (defaults 8089 and stubs/server/data.json). Tests call start(port, dataFile) and stop the
 * returned server with server.stop(0).
 */
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class NewsServer {
    private static final int PAGE_SIZE = 10;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        start(port, dataFile);
        System.out.println("News server on http://localhost:" + port + " serving " + dataFile);
    }

    /** Starts the server on the loopback address and returns it. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dataFile);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path dataFile) throws IOException {
        String raw = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonObject data = new JsonParser().parse(raw.replace("{base}", base)).getAsJsonObject();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());

        if (path.equals("/dashboard")) {
            sendJson(exchange, data.get("dashboard"));
        } else if (path.equals("/posts")) {
            String id = query.get("categories");
            boolean known = false;
            for (JsonElement c : data.getAsJsonObject("dashboard").getAsJsonArray("categories")) {
                known |= c.getAsJsonObject().get("id").getAsString().equals(id);
            }
            if (!known) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonArray posts = new JsonArray();
            for (JsonElement p : data.getAsJsonArray("posts")) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("categories")) {
                    if (c.getAsString().equals(id)) {
                        posts.add(p);
                        break;
                    }
                }
            }
            sendJson(exchange, posts);
        } else if (path.equals("/liveblogs")) {
            JsonObject body = new JsonObject();
            body.add("liveblog", data.get("liveblog"));
            sendJson(exchange, body);
        } else if (path.equals("/videos")) {
            int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
            JsonArray videos = data.getAsJsonArray("videos");
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, videos.size()); i++) {
                pageItems.add(videos.get(i));
            }
            sendJson(exchange, pageItems);
        } else if (path.startsWith("/img/") && path.endsWith(".png")
                && raw.contains("{base}" + path)) {
            send(exchange, 200, "image/png", png(path.substring(5, path.length() - 4)));
        } else if (path.equals("/widget") && raw.contains("{base}/widget")) {
            String html = "<!DOCTYPE html><html><body style=\"margin:0;font-family:sans-serif\">"
                    + "<div style=\"padding:8px;background:#20406a;color:#fff\">Today's headlines</div>"
                    + "</body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Decodes "a=1&b=2" into a map; an absent query gives an empty map. */
    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    /** A 320x180 PNG of one colour; the hue comes from the name, so different names differ. */
    private static byte[] png(String name) throws IOException {
        float hue = ((name.hashCode() * 0x9E3779B1) >>> 16) / 65536f;
        int rgb = Color.HSBtoRGB(hue, 0.55f, 0.8f);
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 180; y++) {
            for (int x = 0; x < 320; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8",
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
