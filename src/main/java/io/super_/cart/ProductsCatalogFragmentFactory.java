package io.super_.cart;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.catalog.ui.productscatalog.ProductsCatalogFragment;

/**
 * The two untyped fields serve two roles. As a Provider they must be EventUploader and
 * TransportTarget; as an ItemFactory, ResultBundle and CatalogType. Calling the other role's
 * method throws ClassCastException.
 */
public final class ProductsCatalogFragmentFactory implements Evaluator.Provider, ItemFactory {
    public final Object routerQualifier;
    public final Object type;

    public ProductsCatalogFragmentFactory(Object obj, Object obj2) {
        this.routerQualifier = obj;
        this.type = obj2;
    }

    public final Object provide() {
        return ((EventUploader) this.routerQualifier).eventStore.loadEvents((TransportTarget) this.type);
    }

    /**
     * Each call builds a new ProductsCatalogFragment whose screen arguments wrap the router
     * qualifier and catalog type. The argument is only null-checked.
     */
    public final Object createFragment(Object obj) {
        ResultBundle resultBundle = (ResultBundle) this.routerQualifier;
        CatalogType catalogType = (CatalogType) this.type;
        androidx.fragment.app.l arg = (androidx.fragment.app.FragmentFactory) obj;
        ImageLoader.checkParamNotNull(resultBundle, "$routerQualifier");
        ImageLoader.checkParamNotNull(catalogType, "$type");
        ImageLoader.checkParamNotNull(arg, "it");
        ProductsCatalogFragment.Companion companion = ProductsCatalogFragment.companion;
        ScreenArguments screenArguments = new ScreenArguments(resultBundle, catalogType);
        Objects.requireNonNull(companion);
        ProductsCatalogFragment productsCatalogFragment = new ProductsCatalogFragment();
        AppUtils2.withScreenArguments(productsCatalogFragment, screenArguments);
        return productsCatalogFragment;
    }
}
