package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException
import ru.sysavik.cosmetic.feature.order.domain.OrderApiDomainException

/** Every API error of the order endpoints is an OrderApiDomainException. */
class OrderDispatcher : ApiExceptionMapper() {

    override fun toNetworkDomainException(apiException: ApiException): DomainException =
        OrderApiDomainException(apiException)
}
