/*
 * Holds a BrandMapper for RemoteMapping; the constructor rejects null through checkParamNotNull.
 */
package io.super_.cart;

public final class BrandWrapper implements RemoteMapping<BrandWrapper> {

    public final BrandMapper brandMapper;

    public BrandWrapper(BrandMapper brandMapper) {
        ImageLoader.checkParamNotNull(brandMapper, "brandMapper");
        this.brandMapper = brandMapper;
    }
}
