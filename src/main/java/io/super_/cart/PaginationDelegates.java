package io.super_.cart;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import android.widget.Button;

import java.util.List;

public final class PaginationDelegates {
    /**
     * Builds the adapter delegate for PaginationItem rows. function0 is handed to both the
     * load-more click listener and the recycle callback.
     */
    public static final AdapterDelegate<List<ListItem>> createPaginationDelegate(final Function0<UnitValue> function0) {
        PaginationItemInflater paginationItemInflater = PaginationItemInflater.INSTANCE;
        final class BindAction extends LambdaBase implements OneArgFunction {
            public BindAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                BindingHolder bindingHolder = (BindingHolder) obj;
                ImageLoader.checkParamNotNull(bindingHolder, "$this$adapterDelegateViewBinding");
                // The binding is cast to PaginationItemBinding, which matches the type that
                // PaginationItemInflater produces.
                Button button = ((PaginationItemBinding) bindingHolder.binding).btnLoadMore;
                ImageLoader.checkNotNullWithSuffix(button, "binding.btnLoadMore");
                // Taps go through the debounced listener rather than a plain click listener.
                ViewExtensions.setOnDebouncedClickListener(button, new LoadMoreClickListener(bindingHolder, function0));
                bindingHolder.addRecycleListener(new LoadMoreRecycleCallback(bindingHolder, function0));
                return UnitValue.INSTANCE;
            }
        }
        BindAction bindAction = new BindAction();
        final class PaginationPredicate extends LambdaBase implements Function3 {
            public PaginationPredicate() {
                super(3);
            }

            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                ((Number) obj3).intValue();
                ImageLoader.checkParamNotNull((List) obj2, "$noName_1");
                // Only the item's type decides the match, and the list argument is only
                // null-checked.
                return Boolean.valueOf(obj instanceof PaginationItem);
            }
        }
        return new ViewBindingAdapterDelegate<>(paginationItemInflater, new PaginationPredicate(), bindAction, ViewGroupInflater.INSTANCE);
    }
}
