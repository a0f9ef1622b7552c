/*
 * Koin definitions for the checkout flow. Each one receives the resolving scope and the call's
 * parameters, ignores the parameters, and builds one checkout dependency. Collaborators are taken
 * from the scope by their inferred constructor types, so each type needs a binding there.
 */
package io.super_.cart

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * A new mapper is built on every invocation, since it has no dependencies.
 */
object CheckoutMapperDefinition : (Scope, ParametersHolder) -> CheckoutMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CheckoutMapper()
}

/** The checkout flow's navigation holder, from its navigation. */
object CheckoutHolderDefinition : (Scope, ParametersHolder) -> NavigationHolder {
    /**
     * The holder is taken from the config bound under the checkout tag's qualifier rather than the
     * default one, which ties it to the checkout flow's navigation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationHolder =
        scope.get<AppConfig<Router>>(CheckoutModule.checkoutTag.configQualifier).holder.value
}

/** The repository over the checkout API of the app's Retrofit client. */
object CheckoutRepositoryDefinition : (Scope, ParametersHolder) -> CheckoutRepository {
    /**
     * Retrofit creates the CheckoutApi implementation on each invocation. The second get resolves
     * to the mapper by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutRepository =
        CheckoutRepositoryImpl(scope.get<Retrofit>().create(CheckoutApi::class.java), scope.get())
}

object CheckoutUseCaseDefinition : (Scope, ParametersHolder) -> CheckoutUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CheckoutUseCase(scope.get())
}

object CheckoutValidatorDefinition : (Scope, ParametersHolder) -> CheckoutValidator {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CheckoutValidator()
}

object CheckoutInteractorDefinition : (Scope, ParametersHolder) -> CheckoutInteractor {
    /**
     * The four arguments resolve by type as use case, validator, repository and cart processor, in
     * that constructor order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CheckoutInteractor(scope.get(), scope.get(), scope.get(), scope.get())
}
