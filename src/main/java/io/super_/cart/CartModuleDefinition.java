package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import com.google.android.gms.common.util.CollectionUtils;
import org.koin.core.instance.InstanceFactory;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.instance.SingleInstanceFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class CartModuleDefinition extends LambdaBase implements OneArgFunction
{
    public static final CartModuleDefinition INSTANCE = new CartModuleDefinition();

    @Override
    public Object invoke(Object definition)
    {
        // Registers the cart beans in the root scope. Kind 1 entries go through SingleDeclarations
        // and join eagerInstances when createdAtStart is set. Kind 2 entries go through
        // FactoryDeclarations and never join it.
        DiModule module = (DiModule) definition;
        Intrinsics.checkParamNotNull(module, "$this$module");
        CartDependencyDefinition dependencyDefinition = CartDependencyDefinition.INSTANCE;
        StringKey rootScope = ScopeQualifiers.root;
        BeanDefinition dependencyBean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartDependency.class), null, dependencyDefinition, 2);
        FactoryDeclarations.declare(dependencyBean,  // bean 0
                module);
        CartDi cartDi = CartDi.INSTANCE;
        FeatureQualifiers tags = CartDi.TAG;
        // AppConfig, CartTaggedDependency and Router are told apart by the three TAG keys. The
        // other beans have a null qualifier and resolve by type alone.
        StringKey qualifier = tags.primaryKey;
        AppConfigDefinition configDefinition = AppConfigDefinition.INSTANCE;
        BeanDefinition bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(AppConfig.class), qualifier, configDefinition, 1);
        SingleInstanceFactory factory = SingleDeclarations.declare(bean, module);
        if (module.createdAtStart)  // bean 1
            module.eagerInstances.add(factory);
        qualifier = tags.secondaryKey;
        CartTaggedDependencyDefinition taggedDefinition = CartTaggedDependencyDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartTaggedDependency.class), qualifier, taggedDefinition, 1);
        factory = SingleDeclarations.declare(bean, module);
        if (module.createdAtStart)  // bean 2
            module.eagerInstances.add(factory);
        ResultBundle typeQualifier = tags.typeKey;
        RouterDefinition routerDefinition = RouterDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(Router.class), typeQualifier, routerDefinition, 1);
        factory = SingleDeclarations.declare(bean, module);
        if (module.createdAtStart)  // bean 3
            module.eagerInstances.add(factory);
        CartApiProvider apiDefinition = CartApiProvider.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartApi.class), null, apiDefinition, 1);
        factory = SingleDeclarations.declare(bean, module);
        if (module.createdAtStart)  // bean 4
            module.eagerInstances.add(factory);
        CartProcessorDefinition processorDefinition = CartProcessorDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartProcessor.class), null, processorDefinition, 1);
        InstanceFactory processorFactory = SingleDeclarations.declare(bean, module);
        if (module.createdAtStart)  // bean 5
            ((HashSet) module.eagerInstances).add(processorFactory);
        // Also exposes the processor as CartProcessorContract. The type is appended to
        // secondaryTypes first. Then a mapping with the same qualifier and scope points at the
        // same factory, so both types resolve through it.
        Matchable boundType = Reflection.getOrCreateKotlinClass(CartProcessorContract.class);
        BeanDefinition binding = processorFactory.beanDefinition;
        List secondaryTypes = binding.secondaryTypes;
        List newSecondaryTypes = CollectionUtils.plus(secondaryTypes, boundType);
        Objects.requireNonNull(binding);
        binding.secondaryTypes = newSecondaryTypes;
        binding = processorFactory.beanDefinition;
        module.saveMapping(FlowUtils.indexKey(boundType, binding.qualifier, binding.scopeQualifier), processorFactory, true);
        ServiceFactory4 repositoryDefinition = ServiceFactory4.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartRepository.class), null, repositoryDefinition, 2);
        FactoryDeclarations.declare(bean, module);
        CartMapperDefinition mapperDefinition = CartMapperDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartMapper.class), null, mapperDefinition, 2);
        FactoryDeclarations.declare(bean, module);
        CartProductUpdaterDefinition updaterDefinition = CartProductUpdaterDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartProductUpdater.class), null, updaterDefinition, 1);
        factory = SingleDeclarations.declare(bean, module);
        if (module.createdAtStart)  // bean 8
            module.eagerInstances.add(factory);
        return UnitValue.INSTANCE;
    }

    public CartModuleDefinition()
    {
        // Arity 1: invoke takes the module being built.
        super(1);
    }
}
