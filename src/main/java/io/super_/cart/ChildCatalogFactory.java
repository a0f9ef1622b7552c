/*
 * Builds the child catalogue screen of one category when a navigation creator is invoked. The
 * router qualifier, category id and name fixed at construction are packed into ChildCatalogArgs
 * and attached to a new ChildCatalogFragment as its screen arguments.
 */
package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.catalog.ui.childcatalog.ChildCatalogFragment;

/**
 * Creates the child catalogue screen of a category in the flow of {@link #routerQualifier}.
 */
public final class ChildCatalogFactory implements Creator<FragmentFactory, Fragment> {

    public final ResultBundle routerQualifier;

    public final int categoryId;

    public final String categoryName;

    public ChildCatalogFactory(ResultBundle routerQualifier, int categoryId, String categoryName) {
        this.routerQualifier = routerQualifier;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public final Fragment create(FragmentFactory obj) {
        ResultBundle bundle = this.routerQualifier;
        int id = this.categoryId;
        String name = this.categoryName;
        FragmentFactory factory = obj;
        // routerQualifier and categoryName are checked when create runs, not at construction.
        // categoryId, an int, needs no check.
        ImageLoader.checkParamNotNull(bundle, "$routerQualifier");
        ImageLoader.checkParamNotNull(name, "$categoryName");
        ImageLoader.checkParamNotNull(factory, "it");
        ChildCatalogFragment.Companion companion = ChildCatalogFragment.Companion;
        // The stored values go into the arguments in constructor order: qualifier, then id, then
        // name.
        ChildCatalogArgs repath = new ChildCatalogArgs(bundle, id, name);
        Objects.requireNonNull(companion);
        // Each call builds a new fragment, so repeated create calls never share an instance.
        ChildCatalogFragment childCatalogFragment = new ChildCatalogFragment();
        // Arguments are attached through withScreenArguments after the fragment is built, before
        // it is handed back to the navigator.
        AppUtils2.withScreenArguments(childCatalogFragment, repath);
        return childCatalogFragment;
    }
}
