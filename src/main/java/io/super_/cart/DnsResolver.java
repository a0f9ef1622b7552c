/*
 * Resolves a host name to all its addresses as a list. A NullPointerException from the platform
 * lookup is turned into an UnknownHostException. A shared instance also supplies the current
 * config value, and the class holds an ordered table of min-size and card-view style attributes.
 */
package io.super_.cart;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import ru.sysavik.cosmetic.R;

public final class DnsResolver implements DnsLookup, ConfigSupplier {
    public static final int[] cardViewAttrs =
            new int[]{android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};
    public static final DnsResolver INSTANCE = new DnsResolver();

    @Override
    public List lookup(String str) {
        try {
            ImageLoader.checkParamNotNull(str, "hostname");
            try {
                // getAllByName returns every address of the host, not just the first.
                InetAddress[] arr = InetAddress.getAllByName(str);
                ImageLoader.checkNotNullWithSuffix(arr, "InetAddress.getAllByName(hostname)");
                return ArrayExtensions.toList(arr);
            } catch (NullPointerException exception) {
                // The NPE is attached as the cause, so callers deal with one lookup-failure type
                // and still see the origin.
                UnknownHostException unknownHostException =
                        new UnknownHostException(StringHelper.concat("Broken system behaviour for dns lookup of ", str));
                unknownHostException.initCause(exception);
                throw unknownHostException;
            }
        } catch (Throwable thrown) {
            // Every Throwable leaves unchanged, so the UnknownHostException escapes even though
            // lookup declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object currentConfig() {
        ConfigEntry entry = ConfigEntries.current;
        // The value comes from the instance held in ServiceProvider.instance.
        return ServiceProvider.instance.get().value();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
