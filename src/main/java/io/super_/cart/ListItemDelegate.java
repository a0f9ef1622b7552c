/*
 * Sets up a list item's nested RecyclerView. invoke builds a qd adapter from
 * ListItemDiffCallback(0) and one ListItemAdapterDelegate that carries onItemClick and an
 * ActionClickListener over onActionClick and the holder. It installs the adapter with 12 dp item
 * spacing and hands it to holder.y inside a ListItemBinder.
 */
package io.super_.cart;

public final class ListItemDelegate extends h71 implements sr0 {
    public final sr0<ItemAction, yw2> onActionClick;
    public final sr0<ListItem, yw2> onItemClick;

    public ListItemDelegate(sr0<? super ListItem, yw2> onItemClick, sr0<? super ItemAction, yw2> onActionClick) {
        super(1);
        this.onItemClick = (sr0<ListItem, yw2>) onItemClick;
        this.onActionClick = (sr0<ItemAction, yw2>) onActionClick;
    }

    @Override
    public final Object invoke(Object o) {
        w1 holder = (w1) o;
        ImageLoader.checkParamNotNull(holder, "$this$adapterDelegateViewBinding");
        // A new adapter is built on each invoke, so each holder gets its own.
        qd adapter = new qd<>(new ListItemDiffCallback(0), new ListItemAdapterDelegate(this.onItemClick, new ActionClickListener(this.onActionClick, holder)));
        ItemListBinding binding = (ItemListBinding) holder.u;
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.g(new SpaceItemDecoration(AndroidUtils.dpToPx(holder.w, 12)));
        holder.y(new ListItemBinder(adapter, holder));
        return yw2.a;
    }
}
