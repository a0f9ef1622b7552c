/*
 * A Koin viewModel definition that builds a PersonalInfoViewModel. It takes the ResultBundle from
 * the passed ResultBundleParams and uses it to resolve the Router. The other three dependencies
 * come straight from the scope.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ViewModelFactory extends LambdaBase implements Function2 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parametersHolder = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // If no ResultBundleParams was passed, this line fails before any dependency is resolved.
        ResultBundle resultBundle = ((ResultBundleParams) parametersHolder.getFirstOfType(Reflection.getOrCreateKotlinClass(ResultBundleParams.class))).resultBundle;
        // The bundle goes in the second argument of scope.get, the qualifier slot of Koin's
        // Scope.get, so the Router resolved depends on that bundle.
        Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), resultBundle, null);
        ProfileInteractor profileInteractor = (ProfileInteractor) scope.get(Reflection.getOrCreateKotlinClass(ProfileInteractor.class), null, null);
        TypefaceRequest typefaceRequest = (TypefaceRequest) scope.get(Reflection.getOrCreateKotlinClass(TypefaceRequest.class), null, null);
        AppConfigurationChangeListener changeListener = (AppConfigurationChangeListener) scope.get(Reflection.getOrCreateKotlinClass(AppConfigurationChangeListener.class), null, null);
        // Arguments must follow the constructor's parameter order.
        return new PersonalInfoViewModel(router, profileInteractor, typefaceRequest, changeListener);
    }
}
