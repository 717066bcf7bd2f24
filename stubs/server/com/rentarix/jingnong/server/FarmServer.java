/*
 * Stand-in for the app's own backend, which is not part of this project: one small JDK HTTP
 * server on 127.0.0.1 and a free port. Its data lives in memory, seeded from the JSON files in
 * stubs/server/data (one file a table); every answer is computed from that data and the request.
 * Each area registers its endpoints in its own *Routes class. Answers share one shape:
 * {"status":1,"msg":"...","data":...}, and status 0 with a message when nothing matches.
 */
package com.rentarix.jingnong.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class FarmServer {

    /** One endpoint: answers the request's parameters with the "data" part, or throws Missing. */
    public interface Route {
        Object answer(Map<String, String> params);
    }

    /** Thrown by a route when nothing matches; the message goes to the client with status 0. */
    public static class Missing extends RuntimeException {
        public Missing(String message) {
            super(message);
        }
    }

    private static final Gson GSON = new Gson();

    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> largestIds = new HashMap<>();
    private final HttpServer server;

    public FarmServer(File dataDir) throws IOException {
        File[] files = dataDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".json")) {
                    String name = file.getName().replace(".json", "");
                    try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                        tables.put(name, JsonParser.parseReader(reader).getAsJsonArray());
                    }
                    if (table(name).size() > 0 && table(name).get(0).getAsJsonObject().has("id")) {
                        largestId(name);
                    }
                }
            }
        }
        GoodsRoutes.register(this);
        MallRoutes.register(this);
        MallHomeRoutes.register(this);
        OrderRoutes.register(this);
        ChannelRoutes.register(this);
        RentRoutes.register(this);
        FinanceRoutes.register(this);
        HospitalRoutes.register(this);
        LandRoutes.register(this);
        HomeRoutes.register(this);
        PurchaseRoutes.register(this);
        MineRoutes.register(this);
        MerchantRoutes.register(this);
        SupplyRoutes.register(this);
        CartRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app is pointed at, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The rows of a table (the seed file of that name), changed in place by the routes. */
    public synchronized JsonArray table(String name) {
        JsonArray rows = tables.get(name);
        if (rows == null) {
            rows = new JsonArray();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row of the table whose field equals the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            if (value != null && value.equals(text(row.getAsJsonObject(), field))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** All rows of the table whose field equals the value. */
    public synchronized JsonArray where(String table, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : table(table)) {
            if (value != null && value.equals(text(row.getAsJsonObject(), field))) {
                found.add(row.deepCopy());
            }
        }
        return found;
    }

    /** An id no row of the table has had: one above the largest it has held, deleted rows too. */
    public synchronized String nextId(String table) {
        int id = largestId(table) + 1;
        largestIds.put(table, id);
        return String.valueOf(id);
    }

    /** The largest id the table holds or has held, noted for the next id. */
    private int largestId(String table) {
        int largest = largestIds.containsKey(table) ? largestIds.get(table) : 0;
        for (JsonElement row : table(table)) {
            largest = Math.max(largest, Integer.parseInt(text(row.getAsJsonObject(), "id")));
        }
        largestIds.put(table, largest);
        return largest;
    }

    /** One page (1-based, size rows) of the rows. */
    public static JsonArray page(JsonArray rows, String page, int size) {
        int from = (page == null || page.isEmpty() ? 0 : Integer.parseInt(page) - 1) * size;
        JsonArray part = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            part.add(rows.get(i));
        }
        return part;
    }

    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
        JsonObject body = new JsonObject();
        int code = 200;
        if (route == null) {
            code = 404;
            body.addProperty("status", 0);
            body.addProperty("msg", "没有这个接口");
        } else {
            try {
                Object data = route.answer(params);
                body.addProperty("status", 1);
                body.addProperty("msg", "成功");
                body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (Missing missing) {
                body.addProperty("status", 0);
                body.addProperty("msg", missing.getMessage());
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
