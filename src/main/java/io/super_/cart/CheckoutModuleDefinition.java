package io.super_.cart;

import org.koin.core.definition.BeanDefinition;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

/**
 * Registers the checkout bindings. Kind 2 definitions go through jk1.c. Kind 1 definitions go
 * through ik1.a and are also added to receiver.c when receiver.a is set.
 */
public final class CheckoutModuleDefinition extends Lambda implements Function1 {

    public static final CheckoutModuleDefinition INSTANCE = new CheckoutModuleDefinition();

    @Override
    public final Object invoke(Object obj) {
        Module receiver = (Module) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$module");

        CheckoutViewModelDefinition definition = CheckoutViewModelDefinition.INSTANCE;
        do2 scopeRoot = qg2.f;
        jk1.c(new BeanDefinition<>(scopeRoot, Reflection.getOrCreateKotlinClass(CheckoutViewModel.class), null, definition, 2), receiver);

        do2 scopeRoot2 = scopeRoot;
        CheckoutMapperDefinition mapperDefinition = CheckoutMapperDefinition.INSTANCE;
        jk1.c(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutMapper.class), null, mapperDefinition, 2), receiver);
        ModuleQualifiers checkoutTag = CheckoutModule.checkoutTag;
        do2 secondaryKey = checkoutTag.configQualifier;
        AppConfigDefinition configDefinition = AppConfigDefinition.INSTANCE;
        // AppConfig is qualified with the checkout tag so that it does not clash with the
        // catalog-qualified AppConfig resolved elsewhere. Lookups must pass the same qualifier.
        el2 moduleDefinition = ik1.a(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(AppConfig.class), secondaryKey, configDefinition, 1), receiver);

        if (receiver.a) {
            receiver.c.add(moduleDefinition);
        }
        // CheckoutApi and Router are also qualified. The repository, use case, validator and
        // interactor are registered without a qualifier.
        do2 secondaryKey2 = checkoutTag.apiQualifier;
        CheckoutApiDefinition apiDefinition = CheckoutApiDefinition.INSTANCE;
        el2 moduleDefinition2 = ik1.a(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutApi.class), secondaryKey2, apiDefinition, 1), receiver);

        if (receiver.a) {
            receiver.c.add(moduleDefinition2);
        }
        re2 secondaryKey3 = checkoutTag.routerQualifier;
        RouterDefinition routerDefinition = RouterDefinition.INSTANCE;
        el2 moduleDefinition3 = ik1.a(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(Router.class), secondaryKey3, routerDefinition, 1), receiver);

        if (receiver.a) {
            receiver.c.add(moduleDefinition3);
        }
        CheckoutRepositoryDefinition repositoryDefinition = CheckoutRepositoryDefinition.INSTANCE;
        el2 moduleDefinition4 = ik1.a(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutRepository.class), null, repositoryDefinition, 1), receiver);

        if (receiver.a) {
            receiver.c.add(moduleDefinition4);
        }
        CheckoutUseCaseDefinition useCaseDefinition = CheckoutUseCaseDefinition.INSTANCE;
        jk1.c(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutUseCase.class), null, useCaseDefinition, 2), receiver);

        jk1.c(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutValidator.class), null, CheckoutValidatorDefinition.INSTANCE, 2), receiver);
        jk1.c(new BeanDefinition<>(scopeRoot2, Reflection.getOrCreateKotlinClass(CheckoutInteractor.class), null, CheckoutInteractorDefinition.INSTANCE, 2), receiver);

        return Unit.INSTANCE;
    }

    public CheckoutModuleDefinition() {
        super(1);
    }
}
