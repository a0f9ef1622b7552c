package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.instance.SingleInstanceFactory;

public final class SecondaryModuleDefinition extends LambdaBase implements OneArgFunction
{
    public static final SecondaryModuleDefinition INSTANCE = new SecondaryModuleDefinition();

    @Override
    public Object invoke(Object definition)
    {
        // Registers the order beans in the root scope with no qualifiers. Only OrderApi is kind 1
        // and can join eagerInstances. All the others are kind 2 and go through
        // FactoryDeclarations.
        DiModule module = (DiModule) definition;
        Intrinsics.checkParamNotNull(module, "$this$module");
        OrderApiDefinition apiDefinition = OrderApiDefinition.INSTANCE;
        StringKey rootScope = ScopeQualifiers.root;
        BeanDefinition bean =
                new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderApi.class), null, apiDefinition, 1);
        SingleInstanceFactory factory = SingleDeclarations.declare(bean, module);
        if (module.createdAtStart)
        {
            module.eagerInstances.add(factory);
        }
        OrderComponentDefinition componentDefinition = OrderComponentDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderComponent.class), null, componentDefinition, 2);
        FactoryDeclarations.declare(bean, module);
        OrderRepositoryDefinition repositoryDefinition = OrderRepositoryDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderRepository.class), null, repositoryDefinition, 2);
        FactoryDeclarations.declare(bean, module);
        OrderMapperDefinition mapperDefinition = OrderMapperDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderMapper.class), null, mapperDefinition, 2);
        FactoryDeclarations.declare(bean, module);
        // OrderAuxiliaryComponent is backed by EmptyFactory, not by a definition of its own.
        EmptyFactory auxiliaryDefinition = EmptyFactory.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderAuxiliaryComponent.class), null, auxiliaryDefinition, 2);
        FactoryDeclarations.declare(bean, module);
        OrderListViewModelDefinition listDefinition = OrderListViewModelDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderListViewModel.class), null, listDefinition, 2);
        FactoryDeclarations.declare(bean, module);
        OrderDetailsViewModelDefinition detailsDefinition = OrderDetailsViewModelDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(OrderDetailsViewModel.class), null, detailsDefinition, 2);
        FactoryDeclarations.declare(bean, module);
        return UnitValue.INSTANCE;
    }

    public SecondaryModuleDefinition()
    {
        super(1);
    }
}
