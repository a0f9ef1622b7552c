/*
 * Stateless two-argument factory that, given a scope and a parameter holder, resolves a Router
 * from the scope and returns a NavigationViewModel built on it.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory2 extends LambdaBase implements Function2 {
    public static final ViewModelFactory2 INSTANCE = new ViewModelFactory2();

    public ViewModelFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parametersHolder) {
        Scope2 receiver = (Scope2) scope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The instance read here is not used.
        RouterQualifiers qualifiers = RouterQualifiers.INSTANCE;
        ResultBundle resultBundle = RouterQualifiers.entry.qualifier;
        // The lookup is keyed by Router's Kotlin class and the entry qualifier, so it selects the
        // Router registered under that qualifier rather than any other Router.
        Router router = (Router) receiver.get(Reflection.getOrCreateKotlinClass(Router.class), resultBundle, null);
        return new NavigationViewModel(router);
    }
}
