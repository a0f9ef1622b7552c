/*
 * Fills a Koin Module with checkout bindings. Each binding is a BeanDefinition keyed by the root
 * scope qualifier and the bound Kotlin class, and it carries its definition object, its kind and
 * an empty list of secondary types. CheckoutModule passes this lambda to module(), which runs it
 * with the Module being built as receiver.
 */
package io.super_.cart;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

/**
 * Registers the checkout bindings. Factories go through FactoryDeclarations. Singletons go through
 * SingleDeclarations and join eagerInstances when createdAtStart is set.
 */
public final class CheckoutModuleDefinition extends Lambda implements Function1 {

    public static final CheckoutModuleDefinition INSTANCE = new CheckoutModuleDefinition();

    @Override
    public final Object invoke(Object obj) {
        // The receiver arrives as Object through Function1 and is cast to the Module; a null
        // receiver fails the Kotlin null check before anything is declared.
        Module receiver = (Module) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$module");

        CheckoutViewModelDefinition definition = CheckoutViewModelDefinition.INSTANCE;
        // Every binding below reuses this root scope qualifier, so none is tied to a narrower
        // scope.
        StringQualifier scopeRoot = ScopeRegistry.Companion.getRootScopeQualifier();
        // As a Kind.Factory, this binding makes Koin run the CheckoutViewModelDefinition lambda on
        // each request, so every injection gets a fresh view model.
        FactoryDeclarations.declare(new BeanDefinition<>(scopeRoot, Reflection.getOrCreateKotlinClass(CheckoutViewModel.class), null, definition, Kind.Factory, CollectionsKt.emptyList()), receiver);

        StringQualifier scopeRoot2 = scopeRoot;
        CheckoutMapperDefinition mapperDefinition = CheckoutMapperDefinition.INSTANCE;
        FactoryDeclarations.declare(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutMapper.class), null, mapperDefinition, Kind.Factory, CollectionsKt.emptyList()), receiver);
        FlowQualifiers checkoutTag = CheckoutModule.checkoutTag;
        // A lookup must pass this same qualifier to resolve the checkout AppConfig singleton
        // declared next.
        StringKey secondaryKey = checkoutTag.configQualifier;
        AppConfigDefinition configDefinition = AppConfigDefinition.INSTANCE;
        // SingleDeclarations returns the instance factory it registered; that factory is what
        // eagerInstances expects.
        SingleInstanceFactory moduleDefinition = SingleDeclarations.declare(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(AppConfig.class), secondaryKey, configDefinition, Kind.Singleton, CollectionsKt.emptyList()), receiver);

        // CheckoutModule builds the module with false as its createdAtStart argument, so this
        // check and the matching ones below are false and each singleton is created on its first
        // lookup.
        if (receiver.get_createdAtStart()) {
            receiver.getEagerInstances().add(moduleDefinition);
        }
        // The navigation holder and Router are also qualified. The repository, use case, validator and
        // interactor are registered without a qualifier.
        StringKey secondaryKey2 = checkoutTag.holderQualifier;
        CheckoutHolderDefinition apiDefinition = CheckoutHolderDefinition.INSTANCE;
        SingleInstanceFactory moduleDefinition2 = SingleDeclarations.declare(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(NavigationHolder.class), secondaryKey2, apiDefinition, Kind.Singleton, CollectionsKt.emptyList()), receiver);

        if (receiver.get_createdAtStart()) {
            receiver.getEagerInstances().add(moduleDefinition2);
        }
        // The Router from ClientFactory2 is registered under checkoutTag's router qualifier, so
        // one instance is shared per qualifier, as with the holder.
        ResultBundle secondaryKey3 = checkoutTag.routerQualifier;
        ClientFactory2 routerDefinition = ClientFactory2.INSTANCE;
        SingleInstanceFactory moduleDefinition3 = SingleDeclarations.declare(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(Router.class), secondaryKey3, routerDefinition, Kind.Singleton, CollectionsKt.emptyList()), receiver);

        if (receiver.get_createdAtStart()) {
            receiver.getEagerInstances().add(moduleDefinition3);
        }
        // A single instance without a qualifier: every unqualified lookup of CheckoutRepository
        // gets the same object once it has been created.
        CheckoutRepositoryDefinition repositoryDefinition = CheckoutRepositoryDefinition.INSTANCE;
        SingleInstanceFactory moduleDefinition4 = SingleDeclarations.declare(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutRepository.class), null, repositoryDefinition, Kind.Singleton, CollectionsKt.emptyList()), receiver);

        if (receiver.get_createdAtStart()) {
            receiver.getEagerInstances().add(moduleDefinition4);
        }
        // The last three bindings are factories, so each request runs its definition again, and
        // they are never added to eagerInstances.
        CheckoutUseCaseDefinition useCaseDefinition = CheckoutUseCaseDefinition.INSTANCE;
        FactoryDeclarations.declare(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutUseCase.class), null, useCaseDefinition, Kind.Factory, CollectionsKt.emptyList()), receiver);

        FactoryDeclarations.declare(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutValidator.class), null, CheckoutValidatorDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList()), receiver);
        FactoryDeclarations.declare(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutInteractor.class), null, CheckoutInteractorDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList()), receiver);

        // Function1 must return a value, and Unit marks that the lambda acts only through its
        // calls on the receiver.
        return Unit.INSTANCE;
    }

    public CheckoutModuleDefinition() {
        super(1);
    }
}
