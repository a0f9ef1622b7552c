/*
 * A one-argument callback that receives a category list and refreshes the screen title from the
 * binding's current state.
 */
package io.super_.cart;


import java.util.List;

public final class ListTextUpdater extends LambdaBase implements ClickFunction {

    public ListTextUpdater(BoundScreen<CatalogCategory, ScreenBinding> binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object value) {
        // The list must be non-null, but its contents are not read; the title comes from
        // getState() on every call.
        List<CatalogCategory> batterfly = (List) value;
        ImageLoader.checkParamNotNull(batterfly, "it");
        this.binding.viewBinding.titleText.setText((this.binding.getState()).title);
        return UnitValue.INSTANCE;
    }

    public final BoundScreen<CatalogCategory, ScreenBinding> binding;
}
