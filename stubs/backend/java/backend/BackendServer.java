/*
 * A small stand-in for the app's backend, which can't be had here. It serves the app's service paths
 * (project/<module>/service/LB<X>Service.svc/RequestApi<X>) from in-memory tables loaded from a made-up
 * seed file, answers GET /media/* with a plain one-colour PNG and GET /ip with the caller's address as plain
 * text (the public-address lookup's replacement). Each request is a JSON body
 * {"api": "lb_api_<entity>[_view]_<verb>", "language_code": .., <fields>}; the verb is carried out by one
 * generic rule per verb, and every reply is HTTP 200 with {"code", "message", "data": [rows]}.
 * Uses only the JDK's HTTP server and Gson.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendServer {

    private static final Pattern SERVICE =
            Pattern.compile("/project/(app|system|users)/service/LB(\\w+)Service\\.svc/RequestApi\\2");
    /** A field that a table names differently: a category menu's own group is its parent_code. */
    private static final Map<String, String> ALIASES = Map.of("longbalan.longbalan_code", "parent_code");
    /** place_type values the app sends, and the table of each kind of place. */
    private static final Map<String, String> PLACE_TYPES = Map.of("des", "destinations", "home", "homes",
            "res", "restaurants", "shop", "shops", "utility", "utilities", "stop", "stop");
    private static final int TOP = 10;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final HttpServer server;
    private final ExecutorService pool;
    private final byte[] placeholder;

    private BackendServer(int port, Path seedJson) throws IOException {
        try (Reader in = Files.newBufferedReader(seedJson, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> {
                List<JsonObject> rows = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(r -> rows.add(r.getAsJsonObject()));
                tables.put(e.getKey(), rows);
            });
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        g.setColor(new Color(0x4D, 0xB6, 0xAC));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholder = png.toByteArray();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static BackendServer start(int port, Path seedJson) {
        try {
            return new BackendServer(port, seedJson);
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement could not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 6003;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        System.out.println("Backend replacement at " + start(port, seed).baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Matcher m = SERVICE.matcher(path);
            String table = m.matches() ? snake(m.group(2)) : null;
            if (path.startsWith("/media/") && ex.getRequestMethod().equals("GET")) {
                send(ex, 200, "image/png", placeholder);
            } else if (path.equals("/ip") && ex.getRequestMethod().equals("GET")) {
                send(ex, 200, "text/plain", ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8));
            } else if (table != null && tables.containsKey(table) && ex.getRequestMethod().equals("POST")
                    && table.startsWith("system_") == m.group(1).equals("system")
                    && table.startsWith("users_") == m.group(1).equals("users")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String host = ex.getRequestHeaders().getFirst("Host"); // media URLs name the host the app reached
                String reply = answer(table, body)
                        .replace("{host}", "http://" + (host != null ? host : "127.0.0.1:" + port()));
                send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("No such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** "UsersAccount" -> "users_account". */
    private static String snake(String camel) {
        return camel.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
    }

    // ------------------------------------------------------------------ operations

    /** Thrown for a request the operation refuses; answered as an error code with empty data. */
    private static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private String answer(String table, String body) {
        JsonObject reply = new JsonObject();
        JsonArray data = new JsonArray();
        try {
            JsonElement parsed = JsonParser.parseString(body);
            if (!parsed.isJsonObject()) throw new Refused("body is not a JSON object");
            JsonObject req = parsed.getAsJsonObject();
            String api = str(req, "api"), prefix = "lb_api_" + table + "_";
            if (api == null || !api.startsWith(prefix)) throw new Refused("unknown api " + api + " for " + table);
            String op = api.substring(prefix.length()).replaceFirst("^view_", "");
            synchronized (tables) {
                run(table, op, req).forEach(data::add);
                reply.addProperty("code", 200);
                reply.addProperty("message", "OK");
                reply.add("data", data);
                return GSON.toJson(reply);
            }
        } catch (Refused | RuntimeException e) {
            reply.addProperty("code", 400);
            reply.addProperty("message", String.valueOf(e.getMessage()));
            reply.add("data", new JsonArray());
            return GSON.toJson(reply);
        }
    }

    private List<JsonObject> run(String table, String op, JsonObject req) throws Refused {
        List<JsonObject> rows = tables.get(table);
        if (op.equals("select_all")) return byLanguage(table, rows, req);
        if (op.equals("select_by_primary_key")) return byKey(table, req);
        if (op.startsWith("select_top_by_")) {
            return selectBy(table, op.substring("select_top_by_".length()), req).stream()
                    .sorted(Comparator.comparingInt((JsonObject r) -> num(r, "number_star")).reversed())
                    .limit(TOP).toList();
        }
        if (op.startsWith("select_by_")) return selectBy(table, op.substring("select_by_".length()), req);
        if (op.equals("place_photo_select_by_place_type_and_place_code")) return placePhotoGroups(req);
        if (op.equals("insert")) return insert(table, req);
        if (op.equals("update_password")) {
            List<JsonObject> found = byKey(table, req).stream()
                    .filter(r -> Objects.equals(str(r, "password"), str(req, "password"))).toList();
            if (found.isEmpty()) throw new Refused("user name or old password is wrong");
            found.forEach(r -> r.add("password", req.get("password_new")));
            return found;
        }
        if (op.startsWith("update")) return update(table, req); // update, update_contact: the fields given
        if (op.equals("delete") || op.startsWith("delete_by_")) {
            List<JsonObject> found = op.equals("delete") ? byKey(table, req)
                    : selectBy(table, op.substring("delete_by_".length()), req);
            if (found.isEmpty()) throw new Refused("no row with that key");
            rows.removeAll(found);
            return found;
        }
        throw new Refused("unknown operation " + op);
    }

    /** Equality on the fields the operation names ("region_code_and_category"), with the special words below. */
    private List<JsonObject> selectBy(String table, String fieldList, JsonObject req) {
        List<JsonObject> out = byLanguage(table, tables.get(table), req);
        for (String field : fieldList.split("_and_")) {
            String value = str(req, field.equals("parent_in_parent_code") ? "parent_code" : field);
            String column = column(table, field.replaceFirst("^list_", ""));
            if (field.equals("parent_in_parent_code")) {
                // rows whose parent row has the given parent_code (e.g. the cities of every country)
                Set<String> parents = tables.get(table).stream()
                        .filter(r -> Objects.equals(str(r, "parent_code"), value))
                        .map(r -> str(r, key(table))).collect(Collectors.toSet());
                out = filter(out, r -> parents.contains(str(r, "parent_code")));
            } else if (field.startsWith("list_") && column != null) {
                Set<String> values = split(value); // a comma list of values
                out = filter(out, r -> values.contains(str(r, column)));
            } else if (field.endsWith("_list") && column != null) {
                Set<String> values = split(value); // the row holds a comma list
                out = filter(out, r -> !Collections.disjoint(split(str(r, column)), values));
            } else if (column != null) {
                out = filter(out, r -> Objects.equals(str(r, column), value));
            } else {
                out = joined(table, field, value, out);
            }
        }
        return out;
    }

    /**
     * A field the table lacks (stop by router_code): the rows that a link table, named after the two tables
     * it links (router_stop), ties to the value, in the link table's order. A field no link table holds
     * (region_code on the category menus) leaves the rows as they are.
     */
    private List<JsonObject> joined(String table, String field, String value, List<JsonObject> rows) {
        String own = singular(table) + "_code";
        for (Map.Entry<String, List<JsonObject>> link : tables.entrySet()) {
            Set<String> cols = columns(link.getKey());
            if (isLink(link.getKey()) && cols.contains(field) && cols.contains(own)) {
                return link.getValue().stream().filter(l -> Objects.equals(str(l, field), value))
                        .map(l -> str(l, own)).distinct()
                        .flatMap(code -> rows.stream().filter(r -> Objects.equals(str(r, key(table)), code))).toList();
            }
        }
        return rows;
    }

    private boolean isLink(String name) {
        for (int i = name.indexOf('_'); i > 0; i = name.indexOf('_', i + 1)) {
            if (tables.containsKey(name.substring(0, i)) && tables.containsKey(name.substring(i + 1))) return true;
        }
        return false;
    }

    /** The photo groups (category menu rows) that a place's photos are filed under, in photo order. */
    private List<JsonObject> placePhotoGroups(JsonObject req) {
        String entity = PLACE_TYPES.get(Objects.toString(str(req, "place_type"), ""));
        if (entity == null || !tables.containsKey(entity + "_photo")) return List.of();
        String photos = entity + "_photo", own = singular(entity) + "_code";
        String group = columns(photos).contains("longbalan_code") ? "longbalan_code" : "category";
        return tables.get(photos).stream().filter(p -> Objects.equals(str(p, own), str(req, "place_code")))
                .map(p -> str(p, group)).distinct()
                .flatMap(code -> tables.get("longbalan").stream()
                        .filter(r -> Objects.equals(str(r, "code"), code)).limit(1))
                .toList();
    }

    private List<JsonObject> insert(String table, JsonObject req) throws Refused {
        JsonObject row = req.deepCopy();
        row.remove("api");
        if (!columns(table).contains("language_code")) row.remove("language_code");
        if (Objects.toString(str(row, key(table)), "").isBlank()) throw new Refused("missing " + key(table));
        if (!byKey(table, req).isEmpty()) throw new Refused(key(table) + " already exists");
        // as a table with default values: every column its rows have, "" (or 0 for a number) where the body gives none
        for (JsonObject other : tables.get(table)) {
            other.entrySet().stream().filter(e -> !row.has(e.getKey())).forEach(e -> row.add(e.getKey(),
                    e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()
                            ? new JsonPrimitive(0) : new JsonPrimitive("")));
        }
        tables.get(table).add(row);
        return List.of(row);
    }

    private List<JsonObject> update(String table, JsonObject req) throws Refused {
        List<JsonObject> found = byKey(table, req);
        if (found.isEmpty()) throw new Refused("no row with that key");
        boolean lang = columns(table).contains("language_code");
        for (JsonObject row : found) {
            req.entrySet().stream()
                    .filter(e -> !e.getKey().equals("api") && (lang || !e.getKey().equals("language_code")))
                    .forEach(e -> row.add(e.getKey(), e.getValue()));
        }
        return found;
    }

    // ------------------------------------------------------------------ helpers

    private static String key(String table) {
        return table.equals("users_account") ? "user_name" : "code";
    }

    /** "utilities" -> "utility", "restaurants" -> "restaurant": the word other tables use in their "<x>_code". */
    private static String singular(String table) {
        return table.endsWith("ies") ? table.substring(0, table.length() - 3) + "y"
                : table.endsWith("s") ? table.substring(0, table.length() - 1) : table;
    }

    /** The JSON field of a table that a request field names, or null if the table has none. */
    private String column(String table, String field) {
        String name = ALIASES.getOrDefault(table + "." + field, field);
        if (columns(table).contains(name)) return name;
        return field.equals(singular(table) + "_code") ? key(table) : null; // its own code, e.g. region_code of regions
    }

    private Set<String> columns(String table) {
        Set<String> cols = new LinkedHashSet<>();
        tables.getOrDefault(table, List.of()).forEach(r -> cols.addAll(r.keySet()));
        return cols;
    }

    /** Rows with the request's key (and its language, where the table has language_code). */
    private List<JsonObject> byKey(String table, JsonObject req) {
        String value = str(req, key(table));
        return filter(byLanguage(table, tables.get(table), req), r -> Objects.equals(str(r, key(table)), value));
    }

    private List<JsonObject> byLanguage(String table, List<JsonObject> rows, JsonObject req) {
        String lang = str(req, "language_code");
        if (lang == null || !columns(table).contains("language_code")) return new ArrayList<>(rows);
        return filter(rows, r -> lang.equals(str(r, "language_code")));
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        return rows.stream().filter(keep).collect(Collectors.toCollection(ArrayList::new));
    }

    private static Set<String> split(String list) {
        if (list == null) return Set.of();
        return Arrays.stream(list.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String name) {
        try {
            return Integer.parseInt(Objects.toString(str(o, name), "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
