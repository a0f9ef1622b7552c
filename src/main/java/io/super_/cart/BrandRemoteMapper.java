/*
 * Maps the BrandRemote given at construction into a Brand with the same id, name and image URL, or
 * to null when no remote was given. invoke passes its MappingScope argument to
 * ImageLoader.checkParamNotNull and does not otherwise use it.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.feature.mainscreen.data.model.BrandRemote;

public final class BrandRemoteMapper extends LambdaBase implements OneArgFunction {

    public final BrandRemote remote;

    @Override
    public final Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((MappingScope) obj, "$this$invoke");
        BrandRemote brandRemote = this.remote;
        if (brandRemote != null) {
            return new Brand(brandRemote.id, brandRemote.name, brandRemote.imageUrl);
        }
        return null;
    }

    public BrandRemoteMapper(BrandRemote brandRemote) {
        super(1);
        this.remote = brandRemote;
    }
}
