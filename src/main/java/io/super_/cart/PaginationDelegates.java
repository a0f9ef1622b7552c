/*
 * Builds the list adapter delegate for the load-more row of a paged list. The predicate claims
 * only PaginationItem entries, and PaginationItemInflater creates the binding from the
 * LayoutInflater that ViewGroupInflater takes from the parent. BindAction then wires the row to
 * the supplied load-more callback.
 */
package io.super_.cart;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import android.widget.Button;

import java.util.List;

public final class PaginationDelegates {
    public static final AdapterDelegate<List<ListItem>> createPaginationDelegate(final Function0<Unit> function0) {
        PaginationItemInflater paginationItemInflater = PaginationItemInflater.INSTANCE;
        // Setup run on each view holder the delegate creates: the button's click listener and the
        // holder's bind callback both receive function0.
        final class BindAction extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<PaginationItem, PaginationItemBinding>, Unit> {
            public BindAction() {
                super(1);
            }

            @Override
            public final Unit invoke(AdapterDelegateViewBindingViewHolder<PaginationItem, PaginationItemBinding> bindingHolder) {
                ImageLoader.checkParamNotNull(bindingHolder, "$this$adapterDelegateViewBinding");
                // The binding is the PaginationItemBinding that PaginationItemInflater produces.
                Button button = bindingHolder.getBinding().btnLoadMore;
                ImageLoader.checkNotNullWithSuffix(button, "binding.btnLoadMore");
                ViewExtensions.setOnDebouncedClickListener(button, new LoadMoreClickListener(bindingHolder, function0));
                bindingHolder.bind(new LoadMoreRecycleCallback(bindingHolder, function0));
                return Unit.INSTANCE;
            }
        }
        BindAction bindAction = new BindAction();
        final class PaginationPredicate extends Lambda<Boolean> implements Function3<ListItem, List<? extends ListItem>, Integer, Boolean> {
            public PaginationPredicate() {
                super(3);
            }

            @Override
            public final Boolean invoke(ListItem obj, List<? extends ListItem> obj2, Integer obj3) {
                // Unboxing throws on a null position; the position does not affect the result.
                obj3.intValue();
                ImageLoader.checkParamNotNull(obj2, "$noName_1");
                // Only the item's type decides, so every PaginationItem in the list gets this row.
                return Boolean.valueOf(obj instanceof PaginationItem);
            }
        }
        // Argument order: binding factory, item predicate, holder setup, then the function that
        // yields a LayoutInflater for a parent.
        return new DslViewBindingListAdapterDelegate<PaginationItem, ListItem, PaginationItemBinding>(paginationItemInflater, new PaginationPredicate(), bindAction, ViewGroupInflater.INSTANCE);
    }
}
