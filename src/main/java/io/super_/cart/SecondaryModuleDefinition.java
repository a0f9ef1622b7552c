/*
 * Koin module body for the orders feature: ModuleDSLKt.module calls invoke with the Module under
 * construction, and invoke declares seven definitions in the root scope. Each pairs a target class
 * with a definition singleton that builds it, running from the API and interactor through the
 * repository and mapper to the two screen view models. invoke returns Unit and keeps no state of
 * its own.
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
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Arity-one Lambda so that module(...) can run it as the Function1 receiver block; INSTANCE is the
 * shared copy SecondaryDi passes.
 */
public final class SecondaryModuleDefinition extends Lambda implements Function1
{
    public static final SecondaryModuleDefinition INSTANCE = new SecondaryModuleDefinition();

    @Override
    public Object invoke(Object definition)
    {
        // Registers the order beans in the root scope with no qualifiers. Only OrderApi is a
        // singleton and can join eagerInstances. All the others are factories and go through
        // FactoryDeclarations.
        Module module = (Module) definition;
        // Throws if the module is null.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        OrderApiDefinition apiDefinition = OrderApiDefinition.INSTANCE;
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition bean =
                new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderApi.class), null, apiDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory = SingleDeclarations.declare(bean, module);
        // SecondaryDi passes false as the first argument of module(...), Koin's createdAtStart, so
        // OrderApi is not added to eagerInstances there and is built on first request.
        if (module.get_createdAtStart())
        {
            module.getEagerInstances().add(factory);
        }
        OrderComponentDefinition componentDefinition = OrderComponentDefinition.INSTANCE;
        // Kind.Factory makes Koin build a new instance on each request, and the empty list binds
        // no secondary types.
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderInteractor.class), null, componentDefinition, Kind.Factory, CollectionsKt.emptyList());
        FactoryDeclarations.declare(bean, module);
        OrderRepositoryDefinition repositoryDefinition = OrderRepositoryDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderRepository.class), null, repositoryDefinition, Kind.Factory, CollectionsKt.emptyList());
        FactoryDeclarations.declare(bean, module);
        OrderMapperDefinition mapperDefinition = OrderMapperDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderMapper.class), null, mapperDefinition, Kind.Factory, CollectionsKt.emptyList());
        FactoryDeclarations.declare(bean, module);
        // The screens' UiErrorBuilder is backed by EmptyFactory, not by a definition of its own.
        EmptyFactory auxiliaryDefinition = EmptyFactory.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(UiErrorBuilder.class), null, auxiliaryDefinition, Kind.Factory, CollectionsKt.emptyList());
        FactoryDeclarations.declare(bean, module);
        // The two view models are plain factories here, so each request yields a fresh view model
        // instance.
        OrderListViewModelDefinition listDefinition = OrderListViewModelDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderListViewModel.class), null, listDefinition, Kind.Factory, CollectionsKt.emptyList());
        FactoryDeclarations.declare(bean, module);
        OrderDetailsViewModelDefinition detailsDefinition = OrderDetailsViewModelDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderDetailsViewModel.class), null, detailsDefinition, Kind.Factory, CollectionsKt.emptyList());
        FactoryDeclarations.declare(bean, module);
        // Unit satisfies the Function1 return type.
        return Unit.INSTANCE;
    }

    public SecondaryModuleDefinition()
    {
        // super(1) records an arity of one argument.
        super(1);
    }
}
