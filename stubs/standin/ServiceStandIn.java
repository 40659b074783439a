/*
 * A stand-in for the app's web service, which can't be had here. It is not the real service: a
 * small HTTP server on this machine (the JDK's com.sun.net.httpserver) that answers the methods
 * the app calls, each reply computed from the request and the data in stubs/data.json, in the
 * shape the calling task parses. It also serves the pictures in stubs/images/, the vision pages
 * and the article pages the data links to.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ServiceStandIn {
    static final Path ROOT = Paths.get("stubs");

    final JSONObject data;
    private final HttpServer server;
    private final List<Area> areas = new ArrayList<>();

    /**
     * One part of the service: answers the methods it knows, null for the others.
     */
    interface Area {
        String answer(String method, JSONObject request) throws Exception;
    }

    /**
     * Starts the stand-in on the host and port of serviceUrl, the app's service_url setting.
     */
    public static ServiceStandIn start(String serviceUrl) throws Exception {
        return new ServiceStandIn(URI.create(serviceUrl));
    }

    private ServiceStandIn(URI serviceUrl) throws Exception {
        String base = serviceUrl.getScheme() + "://" + serviceUrl.getHost() + ":" + serviceUrl.getPort();
        String text = new String(Files.readAllBytes(ROOT.resolve("data.json")), StandardCharsets.UTF_8);
        data = new JSONObject(text.replace("{base}", base));
        areas.add(new NewsArea(this));
        areas.add(new MembersArea(this));
        areas.add(new ProfileArea(this));
        server = HttpServer.create(new InetSocketAddress(serviceUrl.getHost(), serviceUrl.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = path.substring(path.lastIndexOf('/') + 1);
            if ("GET".equals(exchange.getRequestMethod())) {
                serveGet(exchange, path, method);
                return;
            }
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            for (Area area : areas) {
                String reply = area.answer(method, request);
                if (reply != null) {
                    send(exchange, 200, reply.startsWith("<") ? "text/xml" : "application/json", reply.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(exchange, 404, "text/plain", ("no method " + method).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveGet(HttpExchange exchange, String path, String name) throws Exception {
        if (path.startsWith("/images/") && !name.contains("..") && Files.isRegularFile(ROOT.resolve("images").resolve(name))) {
            send(exchange, 200, "image/png", Files.readAllBytes(ROOT.resolve("images").resolve(name)));
        } else if (path.startsWith("/vision/") && name.matches("[1-9][0-9]*") && Integer.parseInt(name) <= data.getJSONArray("vision").length()) {
            send(exchange, 200, "text/html", data.getJSONArray("vision").getString(Integer.parseInt(name) - 1).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/articles/") && find("news", "ID", name) != null) {
            JSONObject item = find("news", "ID", name);
            String page = "<html><body><h2>" + item.getString("TITLE") + "</h2><p>" + item.getString("POST") + "</p></body></html>";
            send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", ("no page " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The news items of one member, newest first.
     */
    List<JSONObject> newsOf(String memberid) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray news = data.optJSONArray("news");
        for (int i = 0; i < news.length(); i++) {
            if (news.optJSONObject(i).optString("AUTO_ID").equals(memberid))
                items.add(news.optJSONObject(i));
        }
        items.sort((a, b) -> b.optString("TIME_STAMP").compareTo(a.optString("TIME_STAMP")));
        return items;
    }

    /**
     * The first object of the data's array list whose key is value, or null.
     */
    JSONObject find(String list, String key, String value) {
        JSONArray array = data.optJSONArray(list);
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i).optString(key).equals(value))
                return array.optJSONObject(i);
        }
        return null;
    }

    /**
     * items[from, from + count), clipped to the list.
     */
    static <T> List<T> page(List<T> items, int from, int count) {
        int start = Math.min(Math.max(from, 0), items.size());
        return items.subList(start, Math.min(start + Math.max(count, 0), items.size()));
    }
}
