/*
 * Koin definitions for the cart feature: each object takes the resolving scope and parameters and
 * builds one cart dependency. Constructor arguments come from the scope by type. None of the
 * definitions reads the parameters.
 */
package io.super_.cart

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Creates the cart flow's navigation: a router of its own. */
object AppConfigDefinition : (Scope, ParametersHolder) -> AppConfig<Router> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AppConfig(Router(), null)
}

/** The cart flow's navigation holder, from its navigation. */
object CartTaggedDependencyDefinition : (Scope, ParametersHolder) -> NavigationHolder {
    /**
     * Needs an AppConfig declared under the cart tag's config qualifier in the same scope, or the
     * lookup fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationHolder =
        scope.get<AppConfig<Router>>(CartDi.TAG.configQualifier).holder.value
}

object CartProcessorDefinition : (Scope, ParametersHolder) -> CartProcessor {
    /**
     * The three arguments are inferred from CartProcessor's constructor, so each must be
     * resolvable by its type alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CartProcessor(scope.get(), scope.get(), scope.get())
}

object CartMapperDefinition : (Scope, ParametersHolder) -> CartMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CartMapper()
}

object CartProductUpdaterDefinition : (Scope, ParametersHolder) -> CartProductUpdater {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CartProductUpdater(scope.get())
}

object CartDependencyDefinition : (Scope, ParametersHolder) -> CartInteractor {
    /**
     * The interactor and the updater each take the processor from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CartInteractor(scope.get())
}
