// Stand-in backend for tests and tries: the app's shop API on localhost (HttpServer + Gson), data from stubs/seed.json.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import stubs.backend.Store.ApiError;

/**
 * Serves every endpoint of the app's Retrofit interfaces (BannerApi, CatalogApi, CatalogApi2,
 * ProductCardApi, AuthorizationApi, ProfileApi, CartApi, AddressApi, OrderApi, CheckoutApi) under
 * its base URL, plus the card payment pages (pay/{orderId}) and placeholder images (img/...).
 * Protected endpoints answer 401 without a valid "Authorization: Bearer <access token>".
 */
public final class StubBackend {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern PRODUCT = Pattern.compile("v1/catalog/products/(\\d+)");
    private static final Pattern ORDER = Pattern.compile("v1/orders/(\\d+)");
    private static final Pattern PAY = Pattern.compile("pay/(\\d+)(?:/(success|fail))?");
    private static final Pattern RESULT = Pattern.compile("checkout/(successPayment|failPayment)");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final String baseUrl;
    private final Map<String, byte[]> images = new HashMap<>();

    private record Request(String method, String path, Map<String, String> query, String body, String authorization) {
        JsonObject json() {
            JsonElement parsed = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
    }

    private record Reply(int status, String contentType, byte[] body, String location) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
        }

        static Reply html(int status, String body) {
            return new Reply(status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), null);
        }

        static Reply redirect(String location) {
            return new Reply(302, null, new byte[0], location);
        }
    }

    private StubBackend(HttpServer server, ExecutorService executor, Store store, String baseUrl) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** Starts the backend on 127.0.0.1:port (0 picks a free port) with the data of the seed file. */
    public static StubBackend start(String seedPath, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String seed = Files.readString(Path.of(seedPath)).replace("{base}", baseUrl);
        Store store = new Store(JsonParser.parseString(seed).getAsJsonObject(), baseUrl);
        ExecutorService executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stub-backend");
            thread.setDaemon(true);
            return thread;
        });
        StubBackend backend = new StubBackend(server, executor, store, baseUrl);
        server.createContext("/", backend::handle);
        server.setExecutor(executor);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the Retrofit base URL. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The last code sent to the phone (the one the log shows), for tests that type it in. */
    public String lastOtp(String phone) {
        return store.lastOtp(phone);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [port, 0 = any free one] [seed file, default stubs/seed.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String seed = args.length > 1 ? args[1] : System.getProperty("stubs.seed", "stubs/seed.json");
        StubBackend backend = start(seed, port);
        // The server's dispatcher thread keeps the JVM running until it is killed.
        System.out.println("Stub backend at " + backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Request request = new Request(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("Authorization"));
            try {
                reply = route(request);
            } catch (ApiError e) {
                reply = Reply.json(e.status, error(e.code, e.getMessage()));
            } catch (RuntimeException e) {
                reply = Reply.json(400, error("badRequest", "Неверный запрос: " + e));
            }
            System.out.println(request.method + " /" + path + " -> " + reply.status);
            if (reply.contentType != null) exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
            boolean empty = reply.body.length == 0;
            exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
            if (!empty) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply route(Request r) {
        JsonObject body;
        switch (r.method + " " + r.path) {
            case "GET v1/banners.json":
                return data(store.banners());
            case "GET v1/catalog/brands":
                return data(store.brands());
            case "GET v1/catalog/categories":
                return data(store.categories(r.query.get("parent_id")));
            case "POST v1/catalog/products:search":
                return Reply.json(200, store.search(r.json()));
            case "POST v1/auth/otp":
                return data(store.requestOtp(Store.str(r.json(), "phone")));
            case "POST v1/auth/otp:verify":
                body = r.json();
                return data(store.verifyOtp(Store.str(body, "attempt_id"), Store.str(body, "phone"), Store.str(body, "code")));
            case "POST v1/auth/token":
                return data(store.token(Store.str(r.json(), "sysavik_id_code")));
            case "POST v1/auth/register":
                return data(store.register(r.json()));
            case "POST v1/auth/refresh":
                return data(store.refresh(Store.str(r.json(), "refresh_token")));
            case "POST v1/auth/logout":
                store.logout(r.authorization, Store.str(r.json(), "refresh_token"));
                return new Reply(204, null, new byte[0], null);
            case "GET v1/profile":
                return data(store.profile(store.user(r.authorization)));
            case "PATCH v1/profile":
                return data(store.updateProfile(store.user(r.authorization), r.json()));
            case "DELETE v1/profile":
                store.deleteProfile(store.user(r.authorization));
                return new Reply(204, null, new byte[0], null);
            case "GET v1/cart":
                // A guest (no token) sees an empty cart; changing it needs a login.
                return data(store.cart(r.authorization == null ? null : store.user(r.authorization)));
            case "PATCH v1/cart/items":
                return data(store.changeCart(store.user(r.authorization), r.json().getAsJsonArray("items")));
            case "POST v1/cart/promocode":
                return data(store.applyPromocode(store.user(r.authorization), Store.str(r.json(), "promo_code")));
            case "DELETE v1/cart/promocode":
                return data(store.removePromocode(store.user(r.authorization)));
            case "GET v1/address/suggests":
                return data(store.suggests(r.query.get("address")));
            case "POST v1/address/tariffs":
                return data(store.tariffs(store.userOrNull(r.authorization), Store.obj(r.json(), "address")));
            case "GET v1/orders":
                return data(store.orders(store.user(r.authorization)));
            case "POST v1/checkout/finish":
                return data(store.checkout(store.user(r.authorization), r.json()));
            default:
                break;
        }
        Matcher m;
        if (r.method.equals("GET") && (m = PRODUCT.matcher(r.path)).matches()) {
            return data(store.productCard(Long.parseLong(m.group(1)), r.query.get("fields")));
        }
        if (r.method.equals("GET") && (m = ORDER.matcher(r.path)).matches()) {
            return data(store.order(store.user(r.authorization), Integer.parseInt(m.group(1))));
        }
        if (r.method.equals("GET") && (m = PAY.matcher(r.path)).matches()) {
            return payment(Integer.parseInt(m.group(1)), m.group(2));
        }
        if (r.method.equals("GET") && (m = RESULT.matcher(r.path)).matches()) {
            boolean success = m.group(1).equals("successPayment");
            return Reply.html(200, page(success ? "Оплата прошла" : "Оплата не прошла", ""));
        }
        if (r.method.equals("GET") && r.path.startsWith("img/")) {
            return new Reply(200, "image/png", image(r.path), null);
        }
        throw new ApiError(404, "notFound", "Нет такого метода: " + r.method + " /" + r.path);
    }

    /** The card payment page of an order: "Pay" and "Cancel" redirect to checkout/successPayment or failPayment. */
    private Reply payment(int orderId, String action) {
        JsonObject order = store.orderForPayment(orderId);
        if (order == null) {
            return Reply.html(404, page("Заказ не найден", ""));
        }
        if ("success".equals(action)) {
            store.markPaid(orderId);
            return Reply.redirect(baseUrl + "checkout/successPayment?order_id=" + orderId);
        }
        if ("fail".equals(action)) {
            return Reply.redirect(baseUrl + "checkout/failPayment?order_id=" + orderId);
        }
        String price = String.format("%.2f ₽", order.get("price").getAsLong() / 100.0);
        return Reply.html(200, page("Оплата заказа " + order.get("order_number").getAsString(),
                "<p>К оплате: " + price + "</p>"
                        + "<p><a id=\"pay\" href=\"/pay/" + orderId + "/success\">Оплатить</a></p>"
                        + "<p><a id=\"cancel\" href=\"/pay/" + orderId + "/fail\">Отказаться</a></p>"));
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + content + "</body></html>";
    }

    /** A 96x96 PNG of one colour, taken from the path, so every image URL of the seed loads. */
    private synchronized byte[] image(String path) {
        return images.computeIfAbsent(path, p -> {
            BufferedImage picture = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((p.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f);
            for (int x = 0; x < 96; x++) {
                for (int y = 0; y < 96; y++) picture.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(picture, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    private static Reply data(JsonElement value) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", value);
        return Reply.json(200, envelope);
    }

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("meta", null);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject response = new JsonObject();
        response.add("errors", errors);
        return response;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                result.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }
}
