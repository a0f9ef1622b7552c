package io.super_.cart;

import android.widget.TextView;

public final class AdapterItemClickBinder extends LambdaBase implements OneArgFunction<DelegateViewHolder, UnitValue> {

    public final OneArgFunction<Category, UnitValue> clickHandler;

    public AdapterItemClickBinder(OneArgFunction<? super Category, UnitValue> clickHandler) {
        super(1);
        this.clickHandler = (OneArgFunction<Category, UnitValue>) clickHandler;
    }

    @Override
    public final UnitValue invoke(DelegateViewHolder param) {
        DelegateViewHolder receiver = param;
        ImageLoader.checkParamNotNull(receiver, "$this$adapterDelegateViewBinding");

        // The holder's binding must be a TextItemBinding; any other binding type fails here with
        // ClassCastException.
        TextView view = ((TextItemBinding) receiver.binding).root;

        ImageLoader.checkNotNullWithSuffix(view, "binding.root");

        // Clicks go through the debounced listener with the shared 200 ms threshold.
        ViewExtensions.setOnDebouncedClickListener(view, new ViewClickAction2(this.clickHandler, receiver));
        receiver.bind(new ItemTitleBinder(receiver));
        return UnitValue.INSTANCE;
    }

}
