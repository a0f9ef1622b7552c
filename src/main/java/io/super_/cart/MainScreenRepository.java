package io.super_.cart;

import java.util.List;

public interface MainScreenRepository {
    /**
     * Each method takes its continuation as the last argument.
     */
    Object loadDetails(u50<? super MainScreenBlock.BannersBlock> continuation);

    Object loadList(ProductFilter filter, SortOrder sortOrder, u50<? super List<Product>> continuation);

    Object loadSummary(u50<? super MainScreenBlock.BrandsBlock> continuation);
}
