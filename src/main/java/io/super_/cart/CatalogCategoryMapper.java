/*
 * Converts a remote catalog category, and by recursion all its child categories, into a Category
 * tree with the same id, name and nesting.
 */
package io.super_.cart;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import ru.sysavik.cosmetic.feature.catalog.data.models.CatalogCategoryRemote;

public final class CatalogCategoryMapper implements RemoteMapping<CatalogCategoryMapper> {
    public final Category toCategory(CatalogCategoryRemote source) {

        ImageLoader.checkParamNotNull(source, "<this>");
        int id = source.getId();
        String name = source.getName();
        Iterable children = source.getChildCategories();
        // Presizes the list to the child count when children is a collection, and to 10 otherwise;
        // a category without children maps to an empty list.
        ArrayList<Category> categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));

        for(Object child : children) {
            CatalogCategoryRemote childRemote = (CatalogCategoryRemote)child;
            categories.add(toCategory(childRemote));
        }
        return new Category(id, name, categories);
    }

}
