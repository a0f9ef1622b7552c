/*
 * Builds an AddressEditViewModel from the ScreenArguments3 found among the factory parameters and
 * a Router resolved from the scope. Each call creates a new view model, while INSTANCE is shared.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory3 extends LambdaBase implements TwoArgFunction {
    public static final ViewModelFactory3 INSTANCE = new ViewModelFactory3();

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope2 scope = (Scope2) o;
        FactoryParameters parameters = (FactoryParameters) o1;
        ImageLoader.checkParamNotNull(scope, "$this$viewModel");
        ImageLoader.checkParamNotNull(parameters, "<name for destructuring parameter 0>");
        // The arguments are looked up by their class, so the first ScreenArguments3 among the
        // parameters is used whatever its position.
        ScreenArguments3 arguments = (ScreenArguments3) parameters.getFirstOfType(Reflection.getOrCreateKotlinClass(ScreenArguments3.class));
        ModuleRegistry registry = ModuleRegistry.INSTANCE;
        ScopeQualifier qualifier = ModuleRegistry.catalog.qualifier;
        // The Router is resolved under ModuleRegistry's catalog qualifier with no extra
        // parameters.
        Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), qualifier, null);
        return new AddressEditViewModel(arguments, router);
    }

    public ViewModelFactory3() {
        super(2);
    }
}
