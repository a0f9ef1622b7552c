package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.qualifier.Qualifier;

/**
 * Module body that registers catalog view models, the interactor, data classes and the catalog
 * navigation objects.
 */
public final class ModuleDefinitions extends LambdaBase implements OneArgFunction {

	public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

	@Override
	public final Object invoke(Object obj) {
		DiModule module = (DiModule) obj;
		ImageLoader.checkParamNotNull(module, "$this$module");
		ViewModelCreator2 catalogViewModelFactory = ViewModelCreator2.instance;
		StringKey rootQualifier = ScopeQualifiers.root;
		// Kind 2 is paired with registerFactory and kind 1 with registerSingle throughout.
		DefinitionRegistrar.registerFactory(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogViewModel.class), null, catalogViewModelFactory, 2), module);
		ChildCatalogViewModelFactory childCatalogViewModelFactory = ChildCatalogViewModelFactory.INSTANCE;
		DefinitionRegistrar.registerFactory(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(ChildCatalogViewModel.class), null, childCatalogViewModelFactory, 2), module);
		CartViewModelInitializer productsCatalogViewModelFactory = CartViewModelInitializer.instance;
		DefinitionRegistrar.registerFactory(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(ProductsCatalogViewModel.class), null, productsCatalogViewModelFactory, 2), module);
		ServiceFactory3 interactorFactory = ServiceFactory3.INSTANCE;
		DefinitionRegistrar.registerFactory(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogInteractor.class), null, interactorFactory, 2), module);
		AsyncDataSourceFactory dataSourceFactory = AsyncDataSourceFactory.INSTANCE;
		DefinitionRegistrar.registerFactory(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(AsyncDataSource.class), null, dataSourceFactory, 2), module);
		CategoryMapperFactory mapperFactory = CategoryMapperFactory.INSTANCE;
		DefinitionRegistrar.registerFactory(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogCategoryMapper.class), null, mapperFactory, 2), module);
		CatalogApiFactory apiFactory = CatalogApiFactory.INSTANCE;
		InstanceFactory apiInstance = SingletonRegistrar.registerSingle(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogApi2.class), null, apiFactory, 1), module);
		// Singletons join eagerInstances only when the module is created at start. Factories never
		// do.
		if (module.createdAtStart) {
			module.eagerInstances.add(apiInstance);
		}
		AppModules appModules = AppModules.INSTANCE;
		NavigationQualifiers qualifiers = AppModules.catalogQualifier;
		StringKey configQualifier = qualifiers.configQualifier;
		AppConfigFactory configFactory = AppConfigFactory.INSTANCE;
		// Config, holder and router carry catalog qualifiers, so they stay apart from other
		// bindings of the same types.
		InstanceFactory configInstance = SingletonRegistrar.registerSingle(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(AppConfig.class), configQualifier, configFactory, 1), module);
		if (module.createdAtStart) {
			module.eagerInstances.add(configInstance);
		}
		StringKey holderQualifier = qualifiers.holderQualifier;
		NavigationHolderFactory holderFactory = NavigationHolderFactory.INSTANCE;
		InstanceFactory holderInstance = SingletonRegistrar.registerSingle(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(NavigationHolder.class), holderQualifier, holderFactory, 1), module);
		if (module.createdAtStart) {
			module.eagerInstances.add(holderInstance);
		}
		Qualifier routerQualifier = qualifiers.routerQualifier;
		RouterFactory routerFactory = RouterFactory.INSTANCE;
		InstanceFactory routerInstance = SingletonRegistrar.registerSingle(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(Router.class), routerQualifier, routerFactory, 1), module);
		if (module.createdAtStart) {
			module.eagerInstances.add(routerInstance);
		}
		ProductRequestFactory productRequestFactory = ProductRequestFactory.INSTANCE;
		DefinitionRegistrar.registerFactory(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(ProductRequest.class), null, productRequestFactory, 2), module);
		CatalogStoreFactory storeFactory = CatalogStoreFactory.INSTANCE;
		InstanceFactory storeInstance = SingletonRegistrar.registerSingle(new Definition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogStore.class), null, storeFactory, 1), module);
		if (module.createdAtStart) {
			module.eagerInstances.add(storeInstance);
		}
		// Returns Unit, because the module is filled only through side effects.
		return UnitValue.INSTANCE;
	}

	public ModuleDefinitions() {
		// Arity 1, since the module is the only argument.
		super(1);
	}
}
