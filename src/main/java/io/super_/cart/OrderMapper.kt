package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** Maps the backend's orders; a conversion that fails for another reason fails as a MappingException. */
class OrderMapper : RemoteMapping<OrderMapper> {

    fun <T> mapOrThrow(conversion: (OrderMapper) -> T): T = try {
        conversion(this)
    } catch (e: DomainException) {
        throw e
    } catch (e: Exception) {
        throw DomainException.Common.MappingException(e)
    }
}
