package io.super_.cart;

/**
 * Size read from the current service provider; R8 had merged it into ViewExtensions.
 */
public final class ServiceSizeResolver implements SizeResolver {

    public static final ServiceSizeResolver instance = new ServiceSizeResolver();

    @Override
    public Object resolveSize() {
        SizeType sizeType = SizeConstants.sizeType;
        // The size comes from the current service provider, truncated to int.
        return (int) ServiceProvider.current.get().getSize();
    }
}
