/*
 * Factory function for AgreementViewModel. Given a scope and a parameters holder, it null-checks
 * both, resolves a Router from the scope under the root qualifier from ScopeDefaults, and builds
 * the view model around that router. The single shared INSTANCE holds no state.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

public final class AgreementViewModelDefinition
extends LambdaBase
implements Function2 {
    public static final AgreementViewModelDefinition INSTANCE = new AgreementViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope2 scope = (Scope2)receiver;
        ParametersHolder parametersHolder = (ParametersHolder)parameters;
        ImageLoader.checkParamNotNull(scope, "$this$viewModel");
        ImageLoader.checkParamNotNull(parametersHolder, "");
        ScopeDefaults scopeDefaults = ScopeDefaults.INSTANCE;
        ResultBundle resultBundle = ScopeDefaults.root.qualifier;
        Router router = (Router)scope.get(Reflection.getOrCreateKotlinClass(Router.class), resultBundle, null);
        return new AgreementViewModel(router);
    }

    public AgreementViewModelDefinition() {
        super(2);
    }
}
