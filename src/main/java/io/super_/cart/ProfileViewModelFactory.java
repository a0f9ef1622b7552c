/*
 * Koin viewModel body for the profile screen. It takes a NavigationId from the parameters passed
 * at injection time and resolves the other constructor arguments from the calling scope. It then
 * builds a new ProfileViewModel.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

public final class ProfileViewModelFactory extends LambdaBase implements TwoArgFunction {

    public static final ProfileViewModelFactory instance = new ProfileViewModelFactory();

    public ProfileViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Scope2 $this$viewModel = (Scope2) o;
        InjectionParams it = (InjectionParams) o2;

        ImageLoader.checkParamNotNull($this$viewModel, "$this$viewModel");
        ImageLoader.checkParamNotNull(it, "<name for destructuring parameter 0>");

        // The NavigationId is looked up by type rather than position, so the caller must include
        // one among the injection parameters.
        NavigationId navigationId = (NavigationId) it.getFirstOfType(Reflection.getOrCreateKotlinClass(NavigationId.class));

        // Router is the only argument resolved with a qualifier, the router qualifier of
        // ProfileScreens.profileScreenKey. A Router must be registered under that exact qualifier.
        Router router = (Router) $this$viewModel.get(
                Reflection.getOrCreateKotlinClass(Router.class), ProfileScreens.profileScreenKey.routerQualifier, null);
        // These four are resolved by type with no qualifier and no parameters, so each needs an
        // unqualified binding visible from this scope.
        AuthorizationInteractor authorizationInteractor = (AuthorizationInteractor) $this$viewModel.get(
                Reflection.getOrCreateKotlinClass(AuthorizationInteractor.class), null, null);
        AppConfigurationChangeListener migrationListener = (AppConfigurationChangeListener) $this$viewModel.get(
                Reflection.getOrCreateKotlinClass(AppConfigurationChangeListener.class), null, null);
        PhoneNumberValidator phoneNumberValidator = (PhoneNumberValidator) $this$viewModel.get(
                Reflection.getOrCreateKotlinClass(PhoneNumberValidator.class), null, null);
        AgreementNavigator agreementNavigator = (AgreementNavigator) $this$viewModel.get(
                Reflection.getOrCreateKotlinClass(AgreementNavigator.class), null, null);


        // Arguments are passed positionally and must follow the ProfileViewModel constructor
        // order.
        return new ProfileViewModel(
                navigationId,
                router,
                authorizationInteractor,
                migrationListener,
                phoneNumberValidator,
                agreementNavigator);
    }
}
