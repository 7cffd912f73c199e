// Stand-in for the maker's ads.php server, which can't be had here: answers
// /latest_hindi_status/ads.php with a JSON array of {"app_name", "app_icon"} built from
// stubs/ads-server/apps.tsv (name TAB icon path) and serves stubs/ads-server/icons.
// Alone, from the project root: java stubs/java/stubs/AdsServer.java PORT
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AdsServer {
    private static final File DIR = new File("stubs/ads-server");

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("ads server on 127.0.0.1:" + args[0]);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/latest_hindi_status/ads.php", exchange ->
                send(exchange, 200, "application/json", appsJson().getBytes(StandardCharsets.UTF_8)));
        server.createContext("/latest_hindi_status/icons/", exchange -> {
            String name = new File(exchange.getRequestURI().getPath()).getName();
            File icon = new File(DIR, "icons/" + name);
            if (icon.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static String appsJson() throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (String line : Files.readAllLines(new File(DIR, "apps.tsv").toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields.length < 2) {
                continue;
            }
            json.append(json.length() > 1 ? "," : "")
                    .append("{\"app_name\":").append(quote(fields[0]))
                    .append(",\"app_icon\":").append(quote(fields[1])).append('}');
        }
        return json.append(']').toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
