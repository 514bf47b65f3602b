/*
 * A stand-in for the conference's REST API server, which can't be had here. It answers the calls
 * of the app's Retrofit repositories from stubs/api/data.json and serves stubs/api/files/.
 * The directory can be changed with -Dconferenceapi.dir=...; paths are relative to the working
 * directory (the project root).
 */
package conferenceapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConferenceApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String> CONTENT_TYPES = Map.of(
            "png", "image/png", "jpg", "image/jpeg", "pdf", "application/pdf",
            "zip", "application/zip", "doc", "application/msword", "txt", "text/plain; charset=utf-8");

    private final Path filesDir;
    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private int nextQandaId = 1;

    private ConferenceApiServer(Path dir, int port) throws IOException {
        filesDir = dir.resolve("files");
        try (Reader reader = Files.newBufferedReader(dir.resolve("data.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        for (JsonElement row : data.getAsJsonArray("qanda")) {
            nextQandaId = Math.max(nextQandaId, row.getAsJsonObject().get("id").getAsInt() + 1);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Loads a fresh copy of data.json and starts serving on localhost:port (0 picks a free port). */
    public static ConferenceApiServer start(int port) {
        try {
            ConferenceApiServer api = new ConferenceApiServer(Path.of(System.getProperty("conferenceapi.dir", "stubs/api")), port);
            api.server.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ConferenceApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Conference API stand-in listening on http://localhost:" + api.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String[] path = uri.getRawPath().substring(1).split("/", -1);
            Map<String, String> query = parseQuery(uri.getRawQuery());
            if (method.equals("GET") && path.length == 1 && data.has(path[0])) {
                send(exchange, 200, "application/json; charset=utf-8", list(path[0], query));
            } else if (method.equals("GET") && path.length == 2 && path[0].equals("files")) {
                sendFile(exchange, decode(path[1]));
            } else if (method.equals("POST") && path.length == 1 && path[0].equals("qanda")) {
                addQuestion(exchange);
            } else if (method.equals("PATCH") && path.length == 3 && path[0].equals("qanda") && path[2].equals("scoreUpdate")) {
                updateScore(exchange, decode(path[1]), query.get("operation"));
            } else {
                error(exchange, 404, "Not found");
            }
        } catch (RuntimeException e) {
            error(exchange, 500, e.toString());
        }
    }

    /** Rows of a list that match every query parameter; published=yes|no matches "published": true|false. */
    private synchronized byte[] list(String name, Map<String, String> query) {
        JsonArray result = new JsonArray();
        rows:
        for (JsonElement row : data.getAsJsonArray(name)) {
            for (Map.Entry<String, String> param : query.entrySet()) {
                String wanted = param.getKey().equals("published") ? String.valueOf(param.getValue().equals("yes")) : param.getValue();
                JsonElement value = row.getAsJsonObject().get(param.getKey());
                if (value == null || !value.isJsonPrimitive() || !value.getAsString().equals(wanted)) {
                    continue rows;
                }
            }
            result.add(row);
        }
        return GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
    }

    /** Stores a new question with score 0, unpublished until a moderator accepts it. */
    private void addQuestion(HttpExchange exchange) throws IOException {
        JsonElement body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = GSON.fromJson(reader, JsonElement.class);
        } catch (JsonParseException e) {
            body = null;
        }
        JsonObject question = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String lectureId = text(question, "lectureId");
        String text = text(question, "question");
        if (lectureId == null || text == null) {
            error(exchange, 400, "A JSON question with lectureId and question is required");
            return;
        }
        synchronized (this) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(nextQandaId++));
            row.addProperty("lectureId", lectureId);
            row.addProperty("creatorId", text(question, "creatorId"));
            row.addProperty("question", text);
            row.addProperty("score", 0);
            row.addProperty("published", false);
            data.getAsJsonArray("qanda").add(row);
        }
        send(exchange, 201, null, null);
    }

    private void updateScore(HttpExchange exchange, String id, String operation) throws IOException {
        int change = "++".equals(operation) ? 1 : "--".equals(operation) ? -1 : 0;
        if (change == 0) {
            error(exchange, 400, "operation must be ++ or --");
            return;
        }
        synchronized (this) {
            for (JsonElement element : data.getAsJsonArray("qanda")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("id").getAsString().equals(id)) {
                    row.addProperty("score", (row.has("score") ? row.get("score").getAsInt() : 0) + change);
                    send(exchange, 202, null, null);
                    return;
                }
            }
        }
        error(exchange, 404, "No question " + id);
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        Path file = filesDir.resolve(name);
        if (!name.matches("[\\w-][\\w.-]*") || !Files.isRegularFile(file)) {
            error(exchange, 404, "No file " + name);
            return;
        }
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        send(exchange, 200, CONTENT_TYPES.getOrDefault(extension, "application/octet-stream"), Files.readAllBytes(file));
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && !value.getAsString().isBlank() ? value.getAsString() : null;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(decode(keyValue[0]), keyValue.length > 1 ? decode(keyValue[1]) : "");
            }
        }
        return query;
    }

    /** Decodes %XX escapes only: a literal '+' stays '+', so operation=++ and operation=%2B%2B agree. */
    private static String decode(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
