/*
 * Turns an incoming URI into a Screen and returns null for anything it does not recognize. The
 * host and path are joined and logged together with the query, then matched against fixed routes.
 * Tab and profile routes require no query. Product, category, brand and order routes read an id
 * from the query and parse it as a number. Each then passes an error message and a provider built
 * from that number to QuerySupport.require, whose result becomes the screen.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.internal.Symbol;

import android.net.Uri;

/**
 * Maps app deep links to Screen values.
 */
public final class DeepLinkRouter {

    public static final Symbol NULL_SENTINEL = new Symbol("NULL");

    public static final Symbol UNINITIALIZED_SENTINEL = new Symbol("UNINITIALIZED");

    public static final Symbol DONE_SENTINEL = new Symbol("DONE");

    public static final DeepLinkRouter INSTANCE = new DeepLinkRouter();

    /**
     * Only the scheme "ru.sysavik.cosmetic.app" is handled. Any other scheme, or an unknown host
     * and path, returns null.
     */
    public static final Screen parseDeepLink(Uri deepLink) {
        Screen result;
        if (ImageLoader.equalsNullSafe(deepLink.getScheme(), "ru.sysavik.cosmetic.app")) {
            String host = deepLink.getHost();
            if (host == null) {
                // A missing host becomes empty, and so does a missing path. For a URI with host
                // profile and path /editing, the two join into profile/editing, which matches the
                // profile editing route.
                host = "";
            }

            String path = deepLink.getPath();
            String hostAndPath = ImageLoader.concatToString(host, path != null ? path : "");
            String query = deepLink.getQuery();
            String message = "host and path = " + hostAndPath + "\nquery = " + query;
            Logger2.FOREST.logDebug(message);

            // The tab and profile routes match only when there is no query. With any query present
            // they fall through every branch to the null result.
            if (ImageLoader.equalsNullSafe(hostAndPath, "main") && query == null) {
                result = Screen.TabScreen.MainScreen.instance;
            } else if (ImageLoader.equalsNullSafe(hostAndPath, "catalog") && query == null) {
                result = Screen.TabScreen.CatalogTab.instance;
            } else if (ImageLoader.equalsNullSafe(hostAndPath, "basket") && query == null) {
                result = Screen.TabScreen.CartTab.instance;
            } else if (ImageLoader.equalsNullSafe(hostAndPath, "profile") && query == null) {
                result = Screen.TabScreen.ProfileTab.instance;
            } else if (ImageLoader.equalsNullSafe(hostAndPath, "profile/editing") && query == null) {
                result = Screen.ProfileScreen.instance;
            } else if (ImageLoader.equalsNullSafe(hostAndPath, "product")) {
                String idValue = QuerySupport.extractValue(query);
                Long productId;
                if (idValue != null) {
                    // toLongOrNull returns null instead of throwing for text such as abc or a
                    // number out of range, so productId is null in those cases.
                    productId = StringsKt.toLongOrNull(idValue);
                } else {
                    productId = null;
                }

                String errorMessage = ImageLoader.concatToString("Для Route.ProductCard обязательный параметр id = ", idValue);
                Function0 provider = (Function0) (new ProductIdProvider(productId));
                result = (Screen) QuerySupport.require(errorMessage, provider);
            } else if (ImageLoader.equalsNullSafe(hostAndPath, "category")) {
                // Category, brand and order ids are parsed as Int. A value such as 3000000000
                // becomes null here, though it would parse as a product id.
                String idValue = QuerySupport.extractValue(query);
                Integer categoryId;
                if (idValue != null) {
                    categoryId = StringsKt.toIntOrNull(idValue);
                } else {
                    categoryId = null;
                }

                String errorMessage = ImageLoader.concatToString("Для Route.ProductsCatalog обязательный параметр id = ", idValue);
                Function0 provider = (Function0) (new CategoryIdProvider(categoryId));
                result = (Screen) QuerySupport.require(errorMessage, provider);
            } else if (ImageLoader.equalsNullSafe(hostAndPath, "brand")) {
                String idValue = QuerySupport.extractValue(query);
                Integer brandId;
                if (idValue != null) {
                    brandId = StringsKt.toIntOrNull(idValue);
                } else {
                    brandId = null;
                }

                String errorMessage = ImageLoader.concatToString("Для Route.Brand обязательный параметр id = ", idValue);
                Function0 provider = (Function0) (new FixedIntProvider(brandId));
                result = (Screen) QuerySupport.require(errorMessage, provider);
            } else if (ImageLoader.equalsNullSafe(hostAndPath, "order")) {
                String idValue = QuerySupport.extractValue(query);
                Integer orderId;
                if (idValue != null) {
                    orderId = StringsKt.toIntOrNull(idValue);
                } else {
                    orderId = null;
                }

                String errorMessage = ImageLoader.concatToString("Для Route.OrderDetails обязательный параметр id = ", idValue);
                Function0 provider = (Function0) (new OrderIdProvider(orderId));
                result = (Screen) QuerySupport.require(errorMessage, provider);
            } else {
                // A known scheme with an unmatched host and path also yields null.
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

}
