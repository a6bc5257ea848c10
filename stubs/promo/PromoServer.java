// Stand-in for the three promo servers (Splash_Screen.url, Cool_HomeActivity.serverUrl,
// App_Exit.serverUrl): a local HTTP server on 127.0.0.1 that answers the POST with the catalogue
// as {"data":[{"AppName","PkgName","AppIcon"}]} and serves the icons under /icons/.
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoServer {
    private final HttpServer server;
    private final File folder;

    /** Serves folder's catalogue.tsv (name, package, icon file; tab separated) and icons/. */
    public PromoServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/icons/", this::icon);
        server.createContext("/", this::list);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/list";
    }

    public void stop() {
        server.stop(0);
    }

    private void list(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String iconBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/icons/";
        JSONArray data = new JSONArray();
        try {
            for (String line : Files.readAllLines(new File(folder, "catalogue.tsv").toPath())) {
                String[] fields = line.split("\t");
                if (fields.length == 3) {
                    data.put(new JSONObject().put("AppName", fields[0]).put("PkgName", fields[1])
                            .put("AppIcon", iconBase + fields[2]));
                }
            }
            reply(exchange, 200, new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            reply(exchange, 500, new byte[0]);
        }
    }

    private void icon(HttpExchange exchange) throws IOException {
        File file = new File(new File(folder, "icons"), new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            reply(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            reply(exchange, 404, new byte[0]);
        }
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
