/*
 * The function the Koin module DSL runs to fill the catalog feature's module, with the new Module
 * as its argument. Each definition pairs a class with a factory object under the root scope
 * qualifier. The view models, interactor, repository, mapper and product request are factories,
 * which build a new instance on every lookup. The API, app config, navigation holder, router and
 * tree cache are singletons created once per Koin application. Three singletons carry qualifiers
 * from AppModules.catalogQualifier, so anyone resolving those types must pass the same qualifier.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class ModuleDefinitions extends Lambda implements Function1 {

	public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

	@Override
	public final Object invoke(Object obj) {
		// The DSL passes the module as the lambda's receiver, so the argument is always a Module;
		// a null argument fails the next check.
		Module module = (Module) obj;
		Intrinsics.checkNotNullParameter(module, "$this$module");
		ViewModelCreator2 catalogViewModelFactory = ViewModelCreator2.instance;
		StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
		// Factories go through FactoryDeclarations, singletons through SingleDeclarations.
		FactoryDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogViewModel.class), null, catalogViewModelFactory, Kind.Factory, CollectionsKt.emptyList()), module);
		ChildCatalogViewModelFactory childCatalogViewModelFactory = ChildCatalogViewModelFactory.INSTANCE;
		FactoryDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ChildCatalogViewModel.class), null, childCatalogViewModelFactory, Kind.Factory, CollectionsKt.emptyList()), module);
		CartViewModelInitializer productsCatalogViewModelFactory = CartViewModelInitializer.instance;
		FactoryDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ProductsCatalogViewModel.class), null, productsCatalogViewModelFactory, Kind.Factory, CollectionsKt.emptyList()), module);
		ServiceFactory3 interactorFactory = ServiceFactory3.INSTANCE;
		FactoryDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogInteractor.class), null, interactorFactory, Kind.Factory, CollectionsKt.emptyList()), module);
		AsyncDataSourceFactory dataSourceFactory = AsyncDataSourceFactory.INSTANCE;
		FactoryDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogRepository.class), null, dataSourceFactory, Kind.Factory, CollectionsKt.emptyList()), module);
		CategoryMapperFactory mapperFactory = CategoryMapperFactory.INSTANCE;
		FactoryDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogCategoryMapper.class), null, mapperFactory, Kind.Factory, CollectionsKt.emptyList()), module);
		CatalogApiDefinition apiFactory = CatalogApiDefinition.INSTANCE;
		// Unlike the factories, the API is declared as a singleton, so every dependent shares one
		// instance.
		SingleInstanceFactory apiInstance = SingleDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogApi2.class), null, apiFactory, Kind.Singleton, CollectionsKt.emptyList()), module);
		// Eager instances are created when Koin starts rather than on first lookup. AppModules
		// builds this module with false, so these eager branches do not run for it.
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(apiInstance);
		}
		// This is read while AppModules is still initialising, which is why that class assigns
		// catalogQualifier before it builds the module.
		FlowQualifiers qualifiers = AppModules.catalogQualifier;
		StringKey configQualifier = qualifiers.configQualifier;
		AppConfigFactory configFactory = AppConfigFactory.INSTANCE;
		// The app config is registered under the config qualifier, so an unqualified lookup of
		// AppConfig does not find it.
		SingleInstanceFactory configInstance = SingleDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(AppConfig.class), configQualifier, configFactory, Kind.Singleton, CollectionsKt.emptyList()), module);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(configInstance);
		}
		StringKey holderQualifier = qualifiers.holderQualifier;
		SessionCacheDefinition holderFactory = SessionCacheDefinition.INSTANCE;
		SingleInstanceFactory holderInstance = SingleDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(NavigationHolder.class), holderQualifier, holderFactory, Kind.Singleton, CollectionsKt.emptyList()), module);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(holderInstance);
		}
		Qualifier routerQualifier = qualifiers.routerQualifier;
		CatalogRouterDefinition routerFactory = CatalogRouterDefinition.INSTANCE;
		// The router is qualified too, keeping this flow's router apart from any other Router
		// definition.
		SingleInstanceFactory routerInstance = SingleDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(Router.class), routerQualifier, routerFactory, Kind.Singleton, CollectionsKt.emptyList()), module);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(routerInstance);
		}
		ProductRequestFactory productRequestFactory = ProductRequestFactory.INSTANCE;
		FactoryDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ProductRequest.class), null, productRequestFactory, Kind.Factory, CollectionsKt.emptyList()), module);
		CatalogStoreFactory storeFactory = CatalogStoreFactory.INSTANCE;
		SingleInstanceFactory storeInstance = SingleDeclarations.declare(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(CatalogTreeCache.class), null, storeFactory, Kind.Singleton, CollectionsKt.emptyList()), module);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(storeInstance);
		}
		return Unit.INSTANCE;
	}

	public ModuleDefinitions() {
		// Arity 1 matches invoke's single Module argument.
		super(1);
	}
}
