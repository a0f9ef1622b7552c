/*
 * Koin module body for the cart feature: ModuleDSLKt.module calls invoke with the Module under
 * construction, and invoke declares nine definitions in the root scope, each pairing a target
 * class with a definition singleton that builds it. Three are factories and six are singletons,
 * and three of the singletons carry keys from CartDi.TAG. The CartProcessor singleton is also
 * bound to CartProcessorContract, so both types resolve to one instance.
 */
package io.super_.cart;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.instance.SingleInstanceFactory;

import java.util.List;
import java.util.Objects;

/**
 * Extends Kotlin's Lambda with arity one so that module(...) can run it as the Function1 receiver
 * block; INSTANCE is the shared copy CartDi passes.
 */
public final class CartModuleDefinition extends Lambda implements Function1
{
    public static final CartModuleDefinition INSTANCE = new CartModuleDefinition();

    @Override
    public Object invoke(Object definition)
    {
        // Registers the cart beans in the root scope. Singletons go through SingleDeclarations
        // and join eagerInstances when createdAtStart is set. Factories go through
        // FactoryDeclarations and never join it.
        Module module = (Module) definition;
        // Throws if the module is null; the label names the receiver of the block.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        CartDependencyDefinition dependencyDefinition = CartDependencyDefinition.INSTANCE;
        // Every definition below uses this root scope qualifier, so none of them is tied to a
        // narrower scope.
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Factory makes Koin build a new CartInteractor for each request, and the empty list
        // binds no secondary types.
        BeanDefinition dependencyBean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartInteractor.class), null, dependencyDefinition, Kind.Factory, CollectionsKt.emptyList());
        FactoryDeclarations.declare(dependencyBean,  // bean 0
                module);
        CartDi cartDi = CartDi.INSTANCE;
        FlowQualifiers tags = CartDi.TAG;
        // AppConfig, NavigationHolder and Router are told apart by the three TAG keys. The
        // other beans have a null qualifier and resolve by type alone.
        StringKey qualifier = tags.configQualifier;
        AppConfigDefinition configDefinition = AppConfigDefinition.INSTANCE;
        BeanDefinition bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(AppConfig.class), qualifier, configDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory = SingleDeclarations.declare(bean, module);
        // CartDi builds this module with false as the first argument of module(...), which Koin
        // takes as createdAtStart, so this branch adds nothing there.
        if (module.get_createdAtStart())  // bean 1
            module.getEagerInstances().add(factory);
        qualifier = tags.holderQualifier;
        CartTaggedDependencyDefinition taggedDefinition = CartTaggedDependencyDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(NavigationHolder.class), qualifier, taggedDefinition, Kind.Singleton, CollectionsKt.emptyList());
        factory = SingleDeclarations.declare(bean, module);
        if (module.get_createdAtStart())  // bean 2
            module.getEagerInstances().add(factory);
        // Router is keyed by routerQualifier, and a request must use this same key to reach it.
        ResultBundle typeQualifier = tags.routerQualifier;
        RouterDefinition routerDefinition = RouterDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(Router.class), typeQualifier, routerDefinition, Kind.Singleton, CollectionsKt.emptyList());
        factory = SingleDeclarations.declare(bean, module);
        if (module.get_createdAtStart())  // bean 3
            module.getEagerInstances().add(factory);
        CartApiProvider apiDefinition = CartApiProvider.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartApi.class), null, apiDefinition, Kind.Singleton, CollectionsKt.emptyList());
        factory = SingleDeclarations.declare(bean, module);
        if (module.get_createdAtStart())  // bean 4
            module.getEagerInstances().add(factory);
        CartProcessorDefinition processorDefinition = CartProcessorDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartProcessor.class), null, processorDefinition, Kind.Singleton, CollectionsKt.emptyList());
        // The factory is kept as InstanceFactory because its bean definition is edited below for
        // the extra binding.
        InstanceFactory processorFactory = SingleDeclarations.declare(bean, module);
        if (module.get_createdAtStart())  // bean 5
            module.getEagerInstances().add((SingleInstanceFactory) processorFactory);
        // These steps bind CartProcessorContract to the same singleton: its KClass is appended to
        // the definition's secondary types, then saveMapping indexes the factory under a key built
        // from that type, the definition's qualifier and its scope, so a request for
        // CartProcessorContract returns the CartProcessor instance.
        KClass boundType = Reflection.getOrCreateKotlinClass(CartProcessorContract.class);
        BeanDefinition binding = processorFactory.getBeanDefinition();
        List secondaryTypes = binding.getSecondaryTypes();
        // plus returns a new list, so the result has to be written back with setSecondaryTypes;
        // the old list is left as it was.
        List newSecondaryTypes = CollectionsKt.plus(secondaryTypes, boundType);
        Objects.requireNonNull(binding);
        binding.setSecondaryTypes(newSecondaryTypes);
        binding = processorFactory.getBeanDefinition();
        // The index key uses the definition's null qualifier and the root scope, so the contract
        // is found only by an unqualified lookup.
        module.saveMapping(BeanDefinitionKt.indexKey(boundType, binding.getQualifier(), binding.getScopeQualifier()), processorFactory);
        ServiceFactory4 repositoryDefinition = ServiceFactory4.INSTANCE;
        // CartRepository and CartMapper are factories, so each consumer gets its own new instance.
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartRepository.class), null, repositoryDefinition, Kind.Factory, CollectionsKt.emptyList());
        FactoryDeclarations.declare(bean, module);
        CartMapperDefinition mapperDefinition = CartMapperDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartMapper.class), null, mapperDefinition, Kind.Factory, CollectionsKt.emptyList());
        FactoryDeclarations.declare(bean, module);
        CartProductUpdaterDefinition updaterDefinition = CartProductUpdaterDefinition.INSTANCE;
        bean = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(CartProductUpdater.class), null, updaterDefinition, Kind.Singleton, CollectionsKt.emptyList());
        factory = SingleDeclarations.declare(bean, module);
        if (module.get_createdAtStart())  // bean 8
            module.getEagerInstances().add(factory);
        // Unit is returned to satisfy the Function1 contract of the module block.
        return Unit.INSTANCE;
    }

    public CartModuleDefinition()
    {
        super(1);
    }
}
