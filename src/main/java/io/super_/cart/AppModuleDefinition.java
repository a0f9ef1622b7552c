package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import org.koin.core.registry.ScopeRegistry;

/**
 * Module body that registers the main screen's bindings into the DiModule passed in.
 */
public final class AppModuleDefinition extends LambdaBase implements OneArgFunction {

    public static final AppModuleDefinition instance = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        DiModule $this$module = (DiModule) o;

        ImageLoader.checkParamNotNull($this$module, "$this$module");
        MainScreenViewModelFactory definition = MainScreenViewModelFactory.instance;
        // Factory registrations, kind 2, go through registerFactory and are never added to the
        // eager list.
        ModuleFactories.registerFactory(new DefinitionSpec<>(ScopeRegistry.rootQualifier, Reflection.getOrCreateKotlinClass(MainScreenViewModel.class), null, definition, 2), $this$module);


        // Qualified by mainScreenKey, so this AppConfig binding is kept apart from same-type
        // bindings under other qualifiers.
        ModuleDefinition entry = ModuleSingles.registerSingle(
                new DefinitionSpec(ScopeRegistry.rootQualifier, Reflection.getOrCreateKotlinClass(AppConfig.class), AppScreens.mainScreenKey.configQualifier, MainScreenConfigFactory.instance, 1), $this$module);
        // In an eager module, each single is also queued in eagerDefinitions. Repeat this check
        // after every registerSingle.
        if($this$module.eager) {
            $this$module.eagerDefinitions.add(entry);
        }

        entry = ModuleSingles.registerSingle(
                new DefinitionSpec(ScopeRegistry.rootQualifier, Reflection.getOrCreateKotlinClass(NavigationHolder.class), AppScreens.mainScreenKey.holderQualifier, NavigationHolderFactory.instance, 1), $this$module);
        if($this$module.eager) {
            $this$module.eagerDefinitions.add(entry);
        }

        entry = ModuleSingles.registerSingle(
                new DefinitionSpec(ScopeRegistry.rootQualifier, Reflection.getOrCreateKotlinClass(Router.class), AppScreens.mainScreenKey.routerQualifier, RouterFactory.instance, 1), $this$module);
        if($this$module.eager) {
            $this$module.eagerDefinitions.add(entry);
        }

        ModuleFactories.registerFactory(new DefinitionSpec<>(ScopeRegistry.rootQualifier, Reflection.getOrCreateKotlinClass(DataSource.class), null, DataSourceFactory.instance, 2), $this$module);

        // Unqualified singles, at most one binding per type here.
        entry = ModuleSingles.registerSingle(new DefinitionSpec<>(ScopeRegistry.rootQualifier,  Reflection.getOrCreateKotlinClass(MainScreenInteractor.class), null, MainScreenInteractorFactory.instance, 1), $this$module);
        if($this$module.eager) {
            $this$module.eagerDefinitions.add(entry);
        }

        entry = ModuleSingles.registerSingle(new DefinitionSpec<>(ScopeRegistry.rootQualifier,  Reflection.getOrCreateKotlinClass(CatalogApi.class), null, CatalogApiFactory.instance, 1), $this$module);
        if($this$module.eager) {
            $this$module.eagerDefinitions.add(entry);
        }

        entry = ModuleSingles.registerSingle(new DefinitionSpec<>(ScopeRegistry.rootQualifier,  Reflection.getOrCreateKotlinClass(BannerApi.class), null, BannerApiFactory.instance, 1), $this$module);
        if($this$module.eager) {
            $this$module.eagerDefinitions.add(entry);
        }

        entry = ModuleSingles.registerSingle(new DefinitionSpec<>(ScopeRegistry.rootQualifier,  Reflection.getOrCreateKotlinClass(MainScreenService.class), null, MainScreenServiceFactory.instance, 1), $this$module);
        if($this$module.eager) {
            $this$module.eagerDefinitions.add(entry);
        }

        // The return value carries nothing.
        return UnitValue.instance;
    }
}
