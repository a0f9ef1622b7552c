package io.super_.cart;

/**
 * The event-loading Provider role that R8 had merged into {@link ProductsCatalogFragmentFactory},
 * split out unchanged: the two fields must be EventUploader and TransportTarget.
 */
public final class ProductsCatalogCallbacks implements Evaluator.Provider {
    public final Object routerQualifier;
    public final Object type;

    public ProductsCatalogCallbacks(Object obj, Object obj2) {
        this.routerQualifier = obj;
        this.type = obj2;
    }

    public final Object provide() {
        return ((EventUploader) this.routerQualifier).eventStore.loadEvents((TransportTarget) this.type);
    }
}
