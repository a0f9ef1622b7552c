/*
 * Registers the main screen's Koin bindings into the Module it receives. MainScreenViewModel and
 * MainScreenRepository become factories, and every other type becomes a single built by its
 * factory object. Each BeanDefinition is tied to the root scope qualifier. After each single is
 * declared, its SingleInstanceFactory is added to the module's eager instances only when the
 * module is created at start. AppScreens builds its module with false, so none are queued there.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Module body that registers the main screen's bindings into the Module passed in.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {

    /**
     * Shared instance that AppScreens passes to ModuleDSLKt.module as the module body.
     */
    public static final AppModuleDefinition instance = new AppModuleDefinition();

    public AppModuleDefinition() {
        // Arity 1: the only argument is the Module being filled.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Module $this$module = (Module) o;
        // Fetched once and used as the scope qualifier of every definition below, so all bindings
        // live in the root scope.
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();

        ImageLoader.checkParamNotNull($this$module, "$this$module");
        // The view model definition has no qualifier, so it is resolved by type alone.
        MainScreenViewModelFactory definition = MainScreenViewModelFactory.INSTANCE;
        // Factory registrations go through FactoryDeclarations and are never added to the
        // eager list.
        FactoryDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(MainScreenViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList()), $this$module);


        // AppConfig, NavigationHolder and Router are qualified with the qualifiers from
        // AppScreens.mainScreenKey. A lookup must pass the same qualifier to get these instances.
        // The interactor, the APIs and the analytics use a null qualifier and match by type only.
        SingleInstanceFactory entry = SingleDeclarations.declare(
                new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(AppConfig.class), AppScreens.mainScreenKey.configQualifier, MainScreenConfigFactory.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
        // In an eager module, each single is also queued in the eager instances. Repeat this check
        // after every single.
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(entry);
        }

        entry = SingleDeclarations.declare(
                new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(NavigationHolder.class), AppScreens.mainScreenKey.holderQualifier, NavigationHolderFactory.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(entry);
        }

        entry = SingleDeclarations.declare(
                new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(Router.class), AppScreens.mainScreenKey.routerQualifier, RouterFactory.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(entry);
        }

        // Repository is a factory, so each lookup gets a new DataSourceFactory product rather than
        // a shared one.
        FactoryDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(MainScreenRepository.class), null, DataSourceFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList()), $this$module);

        entry = SingleDeclarations.declare(
                new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(MainScreenInteractor.class), null, MainScreenInteractorFactory.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(entry);
        }

        entry = SingleDeclarations.declare(
                new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogApi.class), null, CatalogApiFactory.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(entry);
        }

        entry = SingleDeclarations.declare(
                new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(BannerApi.class), null, BannerApiFactory.instance, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(entry);
        }

        entry = SingleDeclarations.declare(
                new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(MainScreenAnalytics.class), null, MainScreenAnalyticsFactory.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(entry);
        }

        // Function1 must return a value; Unit marks that the body works only through side effects
        // on the module.
        return Unit.INSTANCE;
    }
}
