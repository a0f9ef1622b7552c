package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.common.util.Strings;

import android.net.Uri;

/**
 * Maps app deep links to Screen values. It also serves as a supplier of an int flag value.
 */
public final class DeepLinkRouter implements ValueSupplier {

    public static final Sentinel NULL_SENTINEL = new Sentinel("NULL");

    public static final Sentinel UNINITIALIZED_SENTINEL = new Sentinel("UNINITIALIZED");

    public static final Sentinel DONE_SENTINEL = new Sentinel("DONE");

    public static final DeepLinkRouter INSTANCE = new DeepLinkRouter();

    /**
     * Only the scheme "ru.sysavik.cosmetic.app" is handled. Any other scheme, or an unknown host
     * and path, returns null.
     */
    public static final Screen parseDeepLink(Uri deepLink) {
        Screen result;
        if (Intrinsics.equalsNullSafe(deepLink.getScheme(), "ru.sysavik.cosmetic.app")) {
            String host = deepLink.getHost();
            if (host == null) {
                // A missing host or path counts as empty. For example, host "profile" with path
                // "/editing" gives "profile/editing".
                host = "";
            }

            String path = deepLink.getPath();
            String hostAndPath = Strings.concat(host, path != null ? path : "");
            String query = deepLink.getQuery();
            // The full query string is written to the log.
            String message = "host and path = " + hostAndPath + "\nquery = " + query;
            Logger2.FOREST.log(message);

            // Tab and profile routes match only when there is no query. With any query they fall
            // through to null.
            if (Intrinsics.equalsNullSafe(hostAndPath, "main") && query == null) {
                result = Screen.TabScreen.MainScreen.INSTANCE;
            } else if (Intrinsics.equalsNullSafe(hostAndPath, "catalog") && query == null) {
                result = Screen.TabScreen.CatalogTab.INSTANCE;
            } else if (Intrinsics.equalsNullSafe(hostAndPath, "basket") && query == null) {
                result = Screen.TabScreen.CartTab.INSTANCE;
            } else if (Intrinsics.equalsNullSafe(hostAndPath, "profile") && query == null) {
                result = Screen.TabScreen.ProfileTab.INSTANCE;
            } else if (Intrinsics.equalsNullSafe(hostAndPath, "profile/editing") && query == null) {
                result = Screen.ProfileScreen.INSTANCE;
            } else if (Intrinsics.equalsNullSafe(hostAndPath, "product")) {
                String idValue = QuerySupport.extractValue(query);
                Long productId;
                if (idValue != null) {
                    productId = StringNumbers.toLongOrNull(idValue);
                } else {
                    productId = null;
                }

                // The message carries the raw value taken from the query.
                String errorMessage = Strings.concat("Для Route.ProductCard обязательный параметр id = ", idValue);
                Function0 provider = (Function0) (new ProductIdProvider(productId));
                result = (Screen) QuerySupport.require(errorMessage, provider);
            } else if (Intrinsics.equalsNullSafe(hostAndPath, "category")) {
                String idValue = QuerySupport.extractValue(query);
                Integer categoryId;
                if (idValue != null) {
                    categoryId = StringNumbers.toIntOrNull(idValue);
                } else {
                    categoryId = null;
                }

                String errorMessage = Strings.concat("Для Route.ProductsCatalog обязательный параметр id = ", idValue);
                Function0 provider = (Function0) (new CategoryIdProvider(categoryId));
                result = (Screen) QuerySupport.require(errorMessage, provider);
            } else if (Intrinsics.equalsNullSafe(hostAndPath, "brand")) {
                String idValue = QuerySupport.extractValue(query);
                Integer brandId;
                if (idValue != null) {
                    brandId = StringNumbers.toIntOrNull(idValue);
                } else {
                    brandId = null;
                }

                String errorMessage = Strings.concat("Для Route.Brand обязательный параметр id = ", idValue);
                Function0 provider = (Function0) (new FixedIntProvider(brandId));
                result = (Screen) QuerySupport.require(errorMessage, provider);
            } else if (Intrinsics.equalsNullSafe(hostAndPath, "order")) {
                String idValue = QuerySupport.extractValue(query);
                Integer orderId;
                if (idValue != null) {
                    orderId = StringNumbers.toIntOrNull(idValue);
                } else {
                    orderId = null;
                }

                String errorMessage = Strings.concat("Для Route.OrderDetails обязательный параметр id = ", idValue);
                Function0 provider = (Function0) (new OrderIdProvider(orderId));
                result = (Screen) QuerySupport.require(errorMessage, provider);
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public Object get() {
        FlagSource source = FlagSources.DEFAULT;
        // The supplied value is narrowed to int.
        return (int) FlagSettings.SUPPLIER.get().getValue();
    }
}
