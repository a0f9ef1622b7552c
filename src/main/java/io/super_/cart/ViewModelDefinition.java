/*
 * Builds a PromocodeViewModel for dependency injection by resolving a CartProductUpdater from the
 * scope, with no qualifier or parameters, and pairing it with a new PromocodeMapper created with
 * argument 1; each call yields a fresh view model and mapper.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

public final class ViewModelDefinition extends LambdaBase implements Function2<Scope2, ParametersHolder, PromocodeViewModel> {

    public static final ViewModelDefinition instance = new ViewModelDefinition();

    public ViewModelDefinition() {
        super(2);
    }

    @Override
    public final PromocodeViewModel invoke(Scope2 viewModel, ParametersHolder holder) {
        Scope2 $this$viewModel = viewModel;
        ParametersHolder it = holder;
        ImageLoader.checkParamNotNull($this$viewModel, "$this$viewModel");
        ImageLoader.checkParamNotNull(it, "it");
        return new PromocodeViewModel((CartProductUpdater) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CartProductUpdater.class), null, null), new PromocodeMapper(1));
    }

}
