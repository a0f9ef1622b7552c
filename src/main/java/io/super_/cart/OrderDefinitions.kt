package io.super_.cart

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** The order endpoints, on the app's Retrofit. */
object OrderApiDefinition : (Scope, ParametersHolder) -> OrderApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderApi = scope.get<Retrofit>().create(OrderApi::class.java)
}

object OrderComponentDefinition : (Scope, ParametersHolder) -> OrderInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OrderInteractor(scope.get())
}

object OrderRepositoryDefinition : (Scope, ParametersHolder) -> OrderRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderRepository = OrderRepositoryImpl(scope.get(), scope.get())
}

object OrderMapperDefinition : (Scope, ParametersHolder) -> OrderMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OrderMapper()
}

/** The order list, on the router of the flow that opened it (its screen arguments name it). */
object OrderListViewModelDefinition : (Scope, ParametersHolder) -> OrderListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderListViewModel {
        val args = parameters.get<RouterArgs>()
        return OrderListViewModel(scope.get(args.routerQualifier), scope.get(), scope.get(), scope.get())
    }
}

/** The order's details, on the router of the flow that opened them (its screen arguments name it). */
object OrderDetailsViewModelDefinition : (Scope, ParametersHolder) -> OrderDetailsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderDetailsViewModel {
        val args = parameters.get<ScreenArguments2>()
        return OrderDetailsViewModel(args, scope.get(args.routerQualifier), scope.get(), scope.get(), scope.get(), Analytics(scope.androidContext()))
    }
}
