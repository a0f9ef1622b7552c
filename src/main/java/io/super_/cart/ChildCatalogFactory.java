package io.super_.cart;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.catalog.ui.childcatalog.ChildCatalogFragment;

public final class ChildCatalogFactory implements ItemFactory {

    public final ResultBundle routerQualifier;

    public final int categoryId;

    public final String categoryName;

    public ChildCatalogFactory(ResultBundle routerQualifier, int categoryId, String categoryName) {
        this.routerQualifier = routerQualifier;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    /**
     * Builds a new ChildCatalogFragment on every call. The argument is only null-checked.
     */
    @Override
    public final Object invoke(Object obj) {
        ResultBundle bundle = this.routerQualifier;
        int id = this.categoryId;
        String name = this.categoryName;
        androidx.fragment.app.l factory = (androidx.fragment.app.FragmentFactory) obj;
        // routerQualifier and categoryName are checked when invoke runs, not at construction.
        // categoryId, an int, needs no check.
        ImageLoader.checkParamNotNull(bundle, "$routerQualifier");
        ImageLoader.checkParamNotNull(name, "$categoryName");
        ImageLoader.checkParamNotNull(factory, "it");
        ChildCatalogFragment.Companion companion = ChildCatalogFragment.companion;
        ChildCatalogArgs repath = new ChildCatalogArgs(bundle, id, name);
        Objects.requireNonNull(companion);
        ChildCatalogFragment childCatalogFragment = new ChildCatalogFragment();
        // Arguments are attached before the fragment is returned, so it has them before it is
        // shown.
        AppUtils2.withScreenArguments(childCatalogFragment, repath);
        return childCatalogFragment;
    }
}
