/*
 * One-argument click callback for a product row: given the clicked View, it reports the row's
 * product as selected and then asks for that same product to be deleted, returning the Unit value.
 */
package io.super_.cart;

import android.view.View;

public final class CartItemClickListener extends LambdaBase implements OneArgFunction {

    public final OneArgFunction<ProductSelection, UnitValue> onSelect;
    public final ItemHolder<CartListItem.ProductItem, ProductItemBinding> holder;
    public final OneArgFunction<DeleteRequest, UnitValue> onDelete;

    public CartItemClickListener(OneArgFunction<? super ProductSelection, UnitValue> onSelect, ItemHolder<CartListItem.ProductItem, ProductItemBinding> itemHolder, OneArgFunction<? super DeleteRequest, UnitValue> onDelete) {
        super(1);
        this.onSelect = (OneArgFunction<ProductSelection, UnitValue>) onSelect;
        this.holder = itemHolder;
        this.onDelete = (OneArgFunction<DeleteRequest, UnitValue>) onDelete;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null View; it is only checked, and the product comes from the
        // holder's current item, read at click time.
        ImageLoader.checkParamNotNull((View) obj, "it");
        this.onSelect.invoke(new ProductSelection.Selected(this.holder.getItem().product));
        this.onDelete.invoke(new DeleteRequest.Product(this.holder.getItem().product, null, 6));
        return UnitValue.INSTANCE;
    }
}
