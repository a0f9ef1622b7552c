// Stand-in backend for tests and tries: the shop's data and state (seed catalogue; users, tokens, OTPs, carts, orders in memory).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the endpoints compute. JSON field names are those of the app's *Remote models. Prices
 * are in kopecks. Every public method is synchronized; what it returns is a fresh copy.
 */
final class Store {
    /** Order status codes (the app's OrderStatus, in the order OrderStatusBadgeView lists them). */
    static final int WAITING_FOR_PAYMENT = 1, CREATED = 2;
    /** Payment status codes of the app's PaymentStatus. */
    static final int NOT_PAID = 1, PAID = 100;

    /** An error answered in the shape of ApiErrorRemoteResponse. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final class User {
        final JsonObject profile;
        final LinkedHashMap<Long, Double> cart = new LinkedHashMap<>();
        final List<JsonObject> orders = new ArrayList<>();
        String promo;

        User(JsonObject profile) {
            this.profile = profile;
        }
    }

    private static final class Attempt {
        final String phone, code;
        final long created = System.currentTimeMillis(), expires = created + 300_000;
        int wrong;

        Attempt(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    private record Session(String phone, long expires, String refresh) {
    }

    private final String base;
    private final JsonObject settings;
    private final JsonArray banners, brands, categories, suggestions, tariffs, promocodes;
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<Long, JsonObject> byOffer = new HashMap<>(), byId = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Attempt> attempts = new HashMap<>();
    private final Map<String, String> pendingAttempt = new HashMap<>(), lastOtp = new HashMap<>();
    private final Map<String, String> idCodes = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, JsonObject> orders = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextOrderId = 1000, nextUserNo = 1000;

    Store(JsonObject seed, String base) {
        this.base = base;
        settings = seed.getAsJsonObject("settings");
        banners = seed.getAsJsonArray("banners");
        brands = seed.getAsJsonArray("brands");
        categories = seed.getAsJsonArray("categories");
        suggestions = seed.getAsJsonArray("address_suggestions");
        tariffs = seed.getAsJsonArray("tariffs");
        promocodes = seed.getAsJsonArray("promocodes");
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.add(p);
            byOffer.put(p.get("offer_id").getAsLong(), p);
            byId.put(p.get("id").getAsLong(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject seedUser = e.getAsJsonObject().deepCopy();
            JsonArray cart = (JsonArray) seedUser.remove("cart");
            JsonArray seedOrders = (JsonArray) seedUser.remove("orders");
            User user = new User(seedUser);
            users.put(normPhone(seedUser.get("phone").getAsString()), user);
            for (JsonElement c : cart) {
                user.cart.put(c.getAsJsonObject().get("offer_id").getAsLong(), c.getAsJsonObject().get("quantity").getAsDouble());
            }
            for (JsonElement o : seedOrders) {
                JsonObject so = o.getAsJsonObject();
                Map<Long, Double> lines = new LinkedHashMap<>();
                for (JsonElement i : so.getAsJsonArray("items")) {
                    lines.put(i.getAsJsonObject().get("offer_id").getAsLong(), i.getAsJsonObject().get("quantity").getAsDouble());
                }
                JsonObject order = buildOrder(so.get("id").getAsInt(), so.get("date_of_creation").getAsString(),
                        so.get("status").getAsInt(), so.get("payment_status").getAsInt(), str(so, "promo_code"),
                        tariff(so.get("delivery_code").getAsString()), so.get("address").getAsString(),
                        str(so, "client_comment"), lines);
                user.orders.add(order);
                orders.put(order.get("id").getAsInt(), order);
                nextOrderId = Math.max(nextOrderId, order.get("id").getAsInt());
            }
        }
    }

    // ---- catalogue -------------------------------------------------------------------------------

    synchronized JsonArray banners() {
        return banners.deepCopy();
    }

    synchronized JsonArray brands() {
        return brands.deepCopy();
    }

    /** The whole tree, or the children of parentId. */
    synchronized JsonArray categories(String parentId) {
        if (parentId == null || parentId.isEmpty()) {
            return categories.deepCopy();
        }
        JsonObject node = findCategory(categories, Integer.parseInt(parentId));
        if (node == null) {
            throw new ApiError(404, "categoryNotFound", "Категория " + parentId + " не найдена");
        }
        return node.getAsJsonArray("children").deepCopy();
    }

    /** products:search: filter {category_id (with its subcategories), brand_id, carousel, name}, sort, offset/limit. */
    synchronized JsonObject search(JsonObject request) {
        JsonObject filter = obj(request, "filter");
        Integer categoryId = filter == null ? null : integer(filter, "category_id");
        Integer brandId = filter == null ? null : integer(filter, "brand_id");
        String carousel = filter == null ? null : str(filter, "carousel");
        String name = filter == null ? null : str(filter, "name");
        Set<Integer> inCategories = null;
        if (categoryId != null) {
            JsonObject node = findCategory(categories, categoryId);
            inCategories = new HashSet<>();
            if (node != null) {
                collectIds(node, inCategories);
            }
        }
        if ("hit".equalsIgnoreCase(carousel)) {
            carousel = "popular";
        }
        List<String> words = name == null ? List.of() : List.of(fold(name).trim().split("\\s+"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : products) {
            if (inCategories != null && !inCategories.contains(p.get("category_id").getAsInt())) continue;
            if (brandId != null && p.get("brand_id").getAsInt() != brandId) continue;
            if (carousel != null && !contains(p.getAsJsonArray("carousels"), carousel.toLowerCase(Locale.ROOT))) continue;
            String text = fold(p.getAsJsonObject("properties").get("name").getAsString() + " " + brandName(p));
            if (!words.stream().allMatch(text::contains)) continue;
            hits.add(p);
        }
        JsonArray sort = request.has("sort") && request.get("sort").isJsonArray() ? request.getAsJsonArray("sort") : null;
        if (sort != null && sort.size() > 0) {
            hits.sort(comparator(sort.get(0).getAsString()));
        }
        JsonObject pagination = obj(request, "pagination");
        int offset = pagination == null ? 0 : Math.max(0, pagination.get("offset").getAsInt());
        int limit = pagination == null ? settings.get("page_limit").getAsInt() : Math.max(0, pagination.get("limit").getAsInt());
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(hits.size(), offset + limit); i++) {
            data.add(product(hits.get(i)));
        }
        JsonObject page = new JsonObject();
        page.addProperty("type", "offset");
        page.addProperty("offset", offset);
        page.addProperty("limit", limit);
        page.addProperty("total", hits.size());
        JsonObject meta = new JsonObject();
        meta.add("pagination", page);
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.add("meta", meta);
        return result;
    }

    /** The product card; brand and images only when fields names them. */
    synchronized JsonObject productCard(long id, String fields) {
        JsonObject p = byId.get(id);
        if (p == null) {
            throw new ApiError(404, "productNotFound", "Товар " + id + " не найден");
        }
        List<String> wanted = fields == null ? List.of() : List.of(fields.split(","));
        JsonObject card = product(p);
        JsonObject brand = null;
        for (JsonElement b : brands) {
            if (b.getAsJsonObject().get("id").getAsInt() == p.get("brand_id").getAsInt()) brand = b.getAsJsonObject().deepCopy();
        }
        card.add("brand", wanted.contains("brand") ? brand : null);
        JsonArray images = null;
        if (wanted.contains("images")) {
            images = new JsonArray();
            for (JsonElement url : p.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.add("url", url);
                images.add(image);
            }
        }
        card.add("images", images);
        return card;
    }

    // ---- authorization ---------------------------------------------------------------------------

    /**
     * Starts an attempt with a random 5-digit code, printed to the log (the SMS of this backend). A
     * new code for the same phone waits otp_retry_seconds unless the pending one was used up.
     */
    synchronized JsonObject requestOtp(String rawPhone) {
        String phone = normPhone(rawPhone);
        long now = System.currentTimeMillis(), retry = settings.get("otp_retry_seconds").getAsLong() * 1000;
        Attempt pending = attempts.get(pendingAttempt.get(phone));
        if (pending != null && pending.created + retry > now) {
            throw new ApiError(429, "otpTooManyRequests", "Новый код можно запросить через "
                    + (pending.created + retry - now + 999) / 1000 + " с");
        }
        String code = String.format("%05d", random.nextInt(100_000));
        String attemptId = UUID.randomUUID().toString();
        attempts.put(attemptId, new Attempt(phone, code));
        pendingAttempt.put(phone, attemptId);
        lastOtp.put(phone, code);
        System.out.println("OTP for " + rawPhone + ": " + code);
        JsonObject info = new JsonObject();
        info.addProperty("attempt_id", attemptId);
        info.addProperty("retry_after", Instant.ofEpochMilli(now + retry).toString());
        return info;
    }

    synchronized String lastOtp(String phone) {
        return lastOtp.get(normPhone(phone));
    }

    /** Checks the code; three wrong codes end the attempt. The id code it hands out names the phone. */
    synchronized JsonObject verifyOtp(String attemptId, String rawPhone, String code) {
        String phone = normPhone(rawPhone);
        Attempt attempt = attempts.get(attemptId);
        if (attempt == null || !attempt.phone.equals(phone) || attempt.expires < System.currentTimeMillis()) {
            throw new ApiError(400, "authorizationError", "Код устарел, запросите новый");
        }
        if (!attempt.code.equals(code.trim())) {
            if (++attempt.wrong >= 3) {
                attempts.remove(attemptId);
                pendingAttempt.remove(phone);
                throw new ApiError(429, "otpTooManyRequests", "Слишком много попыток, запросите новый код");
            }
            throw new ApiError(400, "invalidOTPCode", "Неверный код");
        }
        attempts.remove(attemptId);
        pendingAttempt.remove(phone);
        String idCode = "idc-" + token();
        idCodes.put(idCode, phone);
        JsonObject result = new JsonObject();
        result.addProperty("is_registered", users.containsKey(phone));
        result.addProperty("sysavik_id_code", idCode);
        return result;
    }

    synchronized JsonObject token(String idCode) {
        String phone = idCodes.get(idCode);
        if (phone == null || !users.containsKey(phone)) {
            throw new ApiError(400, "authorizationError", phone == null ? "Неизвестный код входа" : "Пользователь не зарегистрирован");
        }
        idCodes.remove(idCode);
        return issueTokens(phone);
    }

    synchronized JsonObject register(JsonObject request) {
        String idCode = str(request, "sysavik_id_code");
        String phone = idCode == null ? null : idCodes.get(idCode);
        if (phone == null) {
            throw new ApiError(400, "authorizationError", "Неизвестный код входа");
        }
        if (users.containsKey(phone)) {
            throw new ApiError(400, "authorizationError", "Этот телефон уже зарегистрирован");
        }
        String firstName = str(request, "first_name"), birthday = str(request, "birthday"), email = str(request, "email");
        if (firstName == null || firstName.isBlank() || birthday == null || birthday.isBlank()) {
            throw new ApiError(400, "validationError", "Нужны имя и дата рождения");
        }
        checkEmail(email);
        JsonObject profile = new JsonObject();
        profile.addProperty("phone", "+" + phone);
        profile.addProperty("first_name", firstName);
        profile.add("last_name", null);
        profile.addProperty("birthday", birthday);
        profile.addProperty("email", email);
        profile.addProperty("advertising_subscription", request.has("advertising_subscription")
                && request.get("advertising_subscription").getAsBoolean());
        profile.addProperty("sysavik_id", String.format("SID-%06d", ++nextUserNo));
        users.put(phone, new User(profile));
        idCodes.remove(idCode);
        return issueTokens(phone);
    }

    /** A refresh token works once: it and its access token are replaced by a new pair. */
    synchronized JsonObject refresh(String refreshToken) {
        String phone = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (phone == null || !users.containsKey(phone)) {
            throw new ApiError(401, "authorizationError", "Недействительный refresh token");
        }
        sessions.values().removeIf(s -> s.refresh.equals(refreshToken));
        return issueTokens(phone);
    }

    synchronized void logout(String authorization, String refreshToken) {
        String access = accessToken(authorization);
        Session session = session(access);
        sessions.remove(access);
        refreshTokens.remove(session.refresh);
        if (refreshToken != null) {
            refreshTokens.remove(refreshToken);
        }
    }

    /** The phone of a valid bearer token, or a 401 answer. */
    synchronized String user(String authorization) {
        return session(accessToken(authorization)).phone;
    }

    synchronized String userOrNull(String authorization) {
        try {
            return user(authorization);
        } catch (ApiError e) {
            return null;
        }
    }

    // ---- profile ---------------------------------------------------------------------------------

    synchronized JsonObject profile(String phone) {
        return users.get(phone).profile.deepCopy();
    }

    /** Changes the fields the request carries with a value; the others stay. */
    synchronized JsonObject updateProfile(String phone, JsonObject request) {
        checkEmail(str(request, "email"));
        JsonObject profile = users.get(phone).profile;
        for (String field : List.of("email", "first_name", "last_name", "birthday", "advertising_subscription")) {
            if (request.has(field) && !request.get(field).isJsonNull()) {
                profile.add(field, request.get(field));
            }
        }
        return profile.deepCopy();
    }

    /** Removes the user with its cart, orders and tokens. */
    synchronized void deleteProfile(String phone) {
        users.remove(phone).orders.forEach(o -> orders.remove(o.get("id").getAsInt()));
        sessions.values().removeIf(s -> s.phone.equals(phone));
        refreshTokens.values().removeIf(phone::equals);
    }

    // ---- cart ------------------------------------------------------------------------------------

    /** The cart of the user with this phone; a guest (null) has an empty one. */
    synchronized JsonObject cart(String phone) {
        User user = phone == null ? new User(new JsonObject()) : users.get(phone);
        JsonArray items = new JsonArray();
        long price = 0, cost = 0;
        double quantity = 0;
        for (Map.Entry<Long, Double> line : user.cart.entrySet()) {
            JsonObject p = byOffer.get(line.getKey());
            double q = line.getValue();
            JsonObject item = new JsonObject();
            item.addProperty("id", p.get("id").getAsLong());
            item.addProperty("offer_id", line.getKey());
            item.addProperty("name", p.getAsJsonObject("properties").get("name").getAsString());
            item.addProperty("quantity", q);
            item.addProperty("amount_free", p.get("amount_free").getAsDouble());
            long pricePerOne = p.get("price").getAsLong(), costPerOne = p.get("cost").getAsLong();
            long linePrice = Math.round(pricePerOne * q), lineCost = Math.round(costPerOne * q);
            item.addProperty("price_per_one", pricePerOne);
            item.addProperty("price", linePrice);
            item.addProperty("cost_per_one", costPerOne);
            item.addProperty("cost", lineCost);
            item.addProperty("discount", lineCost - linePrice);
            item.addProperty("discount_per_one", costPerOne - pricePerOne);
            item.add("main_image", p.get("main_image"));
            items.add(item);
            if (p.get("amount_free").getAsDouble() > 0) {
                price += linePrice;
                cost += lineCost;
                quantity += q;
            }
        }
        long total = price - promoDiscount(user.promo, price);
        JsonObject summary = new JsonObject();
        summary.addProperty("price", total);
        summary.addProperty("cost", cost);
        summary.addProperty("discount", cost - total);
        summary.addProperty("quantity", quantity);
        summary.addProperty("promo_code", user.promo);
        summary.addProperty("min_price", settings.get("min_price").getAsLong());
        JsonObject cart = new JsonObject();
        cart.addProperty("sync_timestamp", Instant.now().toString());
        cart.add("items", items);
        cart.add("summary", summary);
        return cart;
    }

    /**
     * Each item sets the quantity of its offer: 0 removes it, more than is in stock gives what is
     * in stock, and an out-of-stock offer is not added (one already in the cart stays as it is).
     */
    synchronized JsonObject changeCart(String phone, JsonArray changes) {
        User user = users.get(phone);
        for (JsonElement e : changes) {
            long offer = e.getAsJsonObject().get("offer_id").getAsLong();
            if (!byOffer.containsKey(offer)) {
                throw new ApiError(404, "productNotFound", "Товар с offer_id " + offer + " не найден");
            }
        }
        for (JsonElement e : changes) {
            long offer = e.getAsJsonObject().get("offer_id").getAsLong();
            double q = e.getAsJsonObject().get("quantity").getAsDouble(), free = byOffer.get(offer).get("amount_free").getAsDouble();
            if (q <= 0) {
                user.cart.remove(offer);
            } else if (free > 0) {
                user.cart.put(offer, Math.min(q, free));
            }
        }
        return cart(phone);
    }

    synchronized JsonObject applyPromocode(String phone, String code) {
        JsonObject promo = code == null ? null : promocode(code);
        if (promo == null) {
            throw new ApiError(400, "invalidPromoCode", "Промокод «" + code + "» не найден");
        }
        users.get(phone).promo = promo.get("code").getAsString();
        return cart(phone);
    }

    synchronized JsonObject removePromocode(String phone) {
        users.get(phone).promo = null;
        return cart(phone);
    }

    // ---- address ---------------------------------------------------------------------------------

    /** Suggestions whose address holds every word of the query, at most 10. */
    synchronized JsonArray suggests(String query) {
        JsonArray result = new JsonArray();
        String folded = query == null ? "" : fold(query).replace(',', ' ').trim();
        if (folded.isEmpty()) {
            return result;
        }
        for (JsonElement s : suggestions) {
            String address = fold(s.getAsJsonObject().get("address_string").getAsString());
            if (List.of(folded.split("\\s+")).stream().allMatch(address::contains) && result.size() < 10) {
                result.add(s.deepCopy());
            }
        }
        return result;
    }

    /** Tariffs that serve the address's region; price is the cart total plus delivery (phone may be null). */
    synchronized JsonArray tariffs(String phone, JsonObject address) {
        String region = address == null ? null : str(address, "region_fias");
        if (region == null || str(address, "postal_code") == null) {
            throw new ApiError(400, "validationError", "Нужны postal_code и region_fias");
        }
        long cartPrice = phone == null ? 0 : cart(phone).getAsJsonObject("summary").get("price").getAsLong();
        JsonArray result = new JsonArray();
        for (JsonElement e : tariffs) {
            JsonObject t = e.getAsJsonObject();
            if (contains(t.getAsJsonArray("regions"), region)) {
                JsonObject tariff = t.deepCopy();
                tariff.remove("regions");
                tariff.addProperty("price", cartPrice + t.get("delivery_price").getAsLong());
                result.add(tariff);
            }
        }
        if (result.isEmpty()) {
            throw new ApiError(404, "addressNotFound", "Нет доставки по этому адресу");
        }
        return result;
    }

    // ---- orders ----------------------------------------------------------------------------------

    synchronized JsonArray orders(String phone) {
        List<JsonObject> list = new ArrayList<>(users.get(phone).orders);
        list.sort(Comparator.comparing((JsonObject o) -> o.get("date_of_creation").getAsString()).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject o : list) {
            JsonObject item = new JsonObject();
            for (String field : List.of("id", "order_number", "status", "price", "date_of_creation")) {
                item.add(field, o.get(field));
            }
            result.add(item);
        }
        return result;
    }

    synchronized JsonObject order(String phone, int id) {
        JsonObject order = orders.get(id);
        if (order == null || !users.get(phone).orders.contains(order)) {
            throw new ApiError(404, "orderNotFound", "Заказ " + id + " не найден");
        }
        return order.deepCopy();
    }

    /** Turns the in-stock part of the cart into an order waiting for payment and empties the cart. */
    synchronized JsonObject checkout(String phone, JsonObject request) {
        User user = users.get(phone);
        Map<Long, Double> lines = new LinkedHashMap<>();
        user.cart.forEach((offer, q) -> {
            double free = byOffer.get(offer).get("amount_free").getAsDouble();
            if (free > 0) lines.put(offer, Math.min(q, free));
        });
        if (lines.isEmpty()) {
            throw new ApiError(400, "emptyCart", "В корзине нет товаров в наличии");
        }
        if (cart(phone).getAsJsonObject("summary").get("price").getAsLong() < settings.get("min_price").getAsLong()) {
            throw new ApiError(400, "minPriceNotReached", "Сумма заказа меньше минимальной");
        }
        JsonObject tariff = tariff(request.get("delivery_code").getAsString());
        JsonObject address = request.getAsJsonObject("delivery_address");
        if (!contains(tariff.getAsJsonArray("regions"), address.get("region_fias").getAsString())) {
            throw new ApiError(400, "addressNotFound", "Этот тариф не доставляет по адресу");
        }
        StringBuilder text = new StringBuilder(address.get("address_string").getAsString());
        String[][] parts = {{"flat", "кв "}, {"entrance", "подъезд "}, {"floor", "этаж "}, {"intercom", "домофон "}};
        for (String[] part : parts) {
            String value = str(address, part[0]);
            if (value != null && !value.isBlank() && !text.toString().contains(part[1] + value)) {
                text.append(", ").append(part[1]).append(value);
            }
        }
        JsonObject order = buildOrder(++nextOrderId, Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), WAITING_FOR_PAYMENT, NOT_PAID, user.promo,
                tariff, text.toString(), str(request, "client_comment"), lines);
        lines.forEach((offer, q) -> {
            JsonObject p = byOffer.get(offer);
            p.addProperty("amount_free", p.get("amount_free").getAsDouble() - q);
            user.cart.remove(offer);
        });
        user.promo = null;
        user.orders.add(order);
        orders.put(order.get("id").getAsInt(), order);
        JsonObject result = new JsonObject();
        result.add("order_id", order.get("id"));
        result.add("payment_url", order.get("payment_url"));
        return result;
    }

    /** The order a payment page is for, or null. */
    synchronized JsonObject orderForPayment(int id) {
        JsonObject order = orders.get(id);
        return order == null ? null : order.deepCopy();
    }

    synchronized void markPaid(int id) {
        JsonObject order = orders.get(id);
        if (order != null && order.get("payment_status").getAsInt() != PAID) {
            order.addProperty("payment_status", PAID);
            order.addProperty("status", CREATED);
            order.add("payment_url", null);
        }
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private JsonObject buildOrder(int id, String created, int status, int paymentStatus, String promo, JsonObject tariff,
                                  String address, String comment, Map<Long, Double> lines) {
        JsonArray items = new JsonArray();
        long price = 0, cost = 0;
        for (Map.Entry<Long, Double> line : lines.entrySet()) {
            JsonObject p = byOffer.get(line.getKey());
            JsonObject item = new JsonObject();
            item.add("id", p.get("id"));
            item.addProperty("offer_id", line.getKey());
            item.add("name", p.getAsJsonObject("properties").get("name"));
            item.addProperty("quantity", line.getValue());
            item.addProperty("cost", Math.round(p.get("cost").getAsLong() * line.getValue()));
            item.addProperty("price", Math.round(p.get("price").getAsLong() * line.getValue()));
            item.add("main_image", p.get("main_image"));
            price += item.get("price").getAsLong();
            cost += item.get("cost").getAsLong();
            items.add(item);
        }
        long goods = price - promoDiscount(promo, price), delivery = tariff.get("delivery_price").getAsLong();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_number", String.format("SC-%06d", id));
        order.addProperty("status", status);
        order.addProperty("date_of_creation", created);
        order.addProperty("payment_method", 1);
        order.addProperty("payment_status", paymentStatus);
        order.addProperty("payment_url", paymentStatus == PAID ? null : base + "pay/" + id);
        order.addProperty("cost", cost);
        order.addProperty("discount", cost - goods);
        order.addProperty("promo_code", promo);
        order.addProperty("delivery_price", delivery);
        order.addProperty("price", goods + delivery);
        order.add("min_delivery_time", tariff.get("min_delivery_time"));
        order.add("max_delivery_time", tariff.get("max_delivery_time"));
        JsonObject deliveryAddress = new JsonObject();
        deliveryAddress.addProperty("address_string", address);
        order.add("delivery_address", deliveryAddress);
        order.addProperty("client_comment", comment);
        order.add("items", items);
        return order;
    }

    private JsonObject product(JsonObject p) {
        JsonObject result = new JsonObject();
        for (String field : List.of("id", "offer_id", "main_image", "price", "cost", "amount_free", "properties")) {
            result.add(field, p.get(field).deepCopy());
        }
        return result;
    }

    private JsonObject issueTokens(String phone) {
        long ttl = settings.get("access_token_ttl_seconds").getAsLong() * 1000;
        String access = token(), refresh = token();
        sessions.put(access, new Session(phone, System.currentTimeMillis() + ttl, refresh));
        refreshTokens.put(refresh, phone);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", access);
        tokens.addProperty("refresh_token", refresh);
        return tokens;
    }

    private Session session(String access) {
        Session session = access == null ? null : sessions.get(access);
        if (session != null && session.expires < System.currentTimeMillis()) {
            sessions.remove(access);
            session = null;
        }
        if (session == null || !users.containsKey(session.phone)) {
            throw new ApiError(401, "unauthorized", "Нужна авторизация");
        }
        return session;
    }

    /** The token of "Bearer <token>"; a bare token is taken too. */
    private static String accessToken(String authorization) {
        if (authorization == null || authorization.isBlank()) {
            return null;
        }
        String value = authorization.trim();
        return value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : value;
    }

    private String token() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private long promoDiscount(String code, long price) {
        JsonObject promo = code == null ? null : promocode(code);
        if (promo == null) {
            return 0;
        }
        if (promo.has("percent")) {
            return price * promo.get("percent").getAsLong() / 100;
        }
        return Math.min(price, promo.get("amount").getAsLong());
    }

    private JsonObject promocode(String code) {
        for (JsonElement e : promocodes) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject tariff(String code) {
        for (JsonElement e : tariffs) {
            if (e.getAsJsonObject().get("delivery_code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        throw new ApiError(400, "unknownTariff", "Неизвестный тариф " + code);
    }

    private String brandName(JsonObject p) {
        for (JsonElement b : brands) {
            if (b.getAsJsonObject().get("id").getAsInt() == p.get("brand_id").getAsInt()) return b.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    private static Comparator<JsonObject> comparator(String sort) {
        Comparator<JsonObject> byPrice = Comparator.comparingLong(p -> p.get("price").getAsLong());
        Comparator<JsonObject> byDiscount = Comparator.comparingDouble(p -> 1 - p.get("price").getAsDouble() / p.get("cost").getAsDouble());
        Comparator<JsonObject> byDate = Comparator.comparing(p -> p.get("added_at").getAsString());
        return switch (sort) {
            case "price_asc" -> byPrice;
            case "price_desc" -> byPrice.reversed();
            case "discount_asc" -> byDiscount;
            case "discount_desc" -> byDiscount.reversed();
            case "date_asc" -> byDate;
            case "date_desc" -> byDate.reversed();
            default -> throw new ApiError(400, "validationError", "Неизвестная сортировка " + sort);
        };
    }

    private static JsonObject findCategory(JsonArray nodes, int id) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("id").getAsInt() == id) return node;
            JsonObject found = findCategory(node.getAsJsonArray("children"), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void collectIds(JsonObject node, Set<Integer> ids) {
        ids.add(node.get("id").getAsInt());
        node.getAsJsonArray("children").forEach(c -> collectIds(c.getAsJsonObject(), ids));
    }

    /** 7 and ten digits: "+7 (999) 000-00-01", "89990000001" and "9990000001" are the same phone. */
    static String normPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        if (digits.length() == 10) digits = "7" + digits;
        if (digits.length() == 11 && digits.startsWith("8")) digits = "7" + digits.substring(1);
        if (digits.length() != 11 || !digits.startsWith("7")) {
            throw new ApiError(400, "invalidPhone", "Неверный номер телефона");
        }
        return digits;
    }

    private static void checkEmail(String email) {
        if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "invalidEmail", "Неверный адрес почты");
        }
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static String fold(String text) {
        return text.toLowerCase(Locale.ROOT).replace('ё', 'е');
    }

    static JsonObject obj(JsonObject o, String field) {
        return o != null && o.has(field) && o.get(field).isJsonObject() ? o.getAsJsonObject(field) : null;
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static Integer integer(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : null;
    }
}
