/*
 * A plain stand-in for the offer server, an ad service that is not rebuilt here. It speaks the
 * library's wire format (HTTP GET with query parameters, JSON replies) from the catalogue in
 * stubs/offers.tsv:
 *   GET /apps?start=S&count=N  {"total": all apps, "apps": [up to N apps from S]}
 *   GET /report?package=P&act=A[&uniquePackage=U]  {"result": code}
 *   GET /icon/ID.png  a solid square in the app's colour
 *   GET /apk/ID.apk  a stand-in APK of the app's listed size
 * Run with `java stubs/OfferServer.java [port]` from the project's root; tests start it with
 * OfferServer.start(0).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

public final class OfferServer {

    public static final int DEFAULT_PORT = 8765;

    private final List<String[]> catalogue = new ArrayList<>();

    private final Set<String> reported = new HashSet<>();

    private final Set<String> activated = new HashSet<>();

    private OfferServer() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs", "offers.tsv"), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#")) {
                catalogue.add(line.split("\t"));
            }
        }
    }

    /** Starts a server on the port of this machine's loopback (0: a free one). */
    public static HttpServer start(int port) throws IOException {
        OfferServer offers = new OfferServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", offers::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("offer server stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String[] icon = app(path, "/icon/", ".png");
        String[] apk = app(path, "/apk/", ".apk");
        if (path.equals("/apps")) {
            send(exchange, "application/json", apps(Integer.parseInt(query.get("start")), Integer.parseInt(query.get("count")), base));
        } else if (path.equals("/report")) {
            send(exchange, "application/json", ("{\"result\":" + report(query) + "}").getBytes(StandardCharsets.UTF_8));
        } else if (icon != null) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.createGraphics();
            graphics.setColor(Color.decode(icon[8]));
            graphics.fillRect(0, 0, 48, 48);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, "image/png", png.toByteArray());
        } else if (apk != null) {
            send(exchange, "application/vnd.android.package-archive", new byte[Integer.parseInt(apk[4])]);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    /** The app whose id stands in the path between prefix and suffix, or null. */
    private String[] app(String path, String prefix, String suffix) {
        for (String[] app : catalogue) {
            if (path.equals(prefix + app[0] + suffix)) {
                return app;
            }
        }
        return null;
    }

    private byte[] apps(int start, int count, String base) {
        StringBuilder json = new StringBuilder("{\"total\":" + catalogue.size() + ",\"apps\":[");
        for (int i = start; i < Math.min(start + count, catalogue.size()); i++) {
            String[] app = catalogue.get(i);
            json.append(i > start ? "," : "")
                    .append("{\"id\":").append(app[0])
                    .append(",\"key\":\"").append(app[1])
                    .append("\",\"name\":\"").append(app[2])
                    .append("\",\"version\":\"").append(app[3])
                    .append("\",\"size\":").append(app[4])
                    .append(",\"money\":").append(app[5])
                    .append(",\"moneyUnit\":\"").append(app[6])
                    .append("\",\"moneyName\":\"").append(app[7])
                    .append("\",\"desc\":\"").append(app[9])
                    .append("\",\"iconUrl\":\"").append(base).append("icon/").append(app[0]).append(".png")
                    .append("\",\"downloadUrl\":\"").append(base).append("apk/").append(app[0]).append(".apk\"}");
        }
        return json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Act 3, the install report: 0 for a catalogue package reported the first time, 3000 when it
     * was reported before, 3001 for a package not in the catalogue. Act 4, the activation: 0 for
     * a reported package with its unique package, 4000 when it was activated before, 4001 when it
     * was not reported. Any other act: 1.
     */
    private int report(Map<String, String> query) {
        String packageName = query.get("package");
        if ("3".equals(query.get("act"))) {
            if (catalogue.stream().noneMatch(app -> app[1].equals(packageName))) {
                return 3001;
            }
            return reported.add(packageName) ? 0 : 3000;
        }
        if ("4".equals(query.get("act"))) {
            if (activated.contains(packageName)) {
                return 4000;
            }
            if (!reported.contains(packageName) || !packageName.equals(query.get("uniquePackage"))) {
                return 4001;
            }
            activated.add(packageName);
            return 0;
        }
        return 1;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
