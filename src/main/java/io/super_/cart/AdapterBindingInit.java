/*
 * A shared one-argument function. It casts its argument to ViewHolderBinding, checks that it is
 * non-null, binds a new BindingListener built around that same binding, and returns
 * UnitValue.INSTANCE.
 */
package io.super_.cart;

public final class AdapterBindingInit extends LambdaBase implements OneArgFunction {
    public static final AdapterBindingInit INSTANCE = new AdapterBindingInit();

    public AdapterBindingInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewHolderBinding binding = (ViewHolderBinding) obj;
        ImageLoader.checkParamNotNull(binding, "$this$adapterDelegateViewBinding");
        binding.bind(new BindingListener(binding));
        return UnitValue.INSTANCE;
    }
}
