/*
 * Fetches address suggests and delivery tariffs through AddressApi and turns the remote lists into
 * domain models. Each request runs inside executeNetworkCall with the same DomainExceptionMapper.
 * Each conversion runs inside a mapper block. Suggests are looked up by the raw address string.
 * For tariffs, a domain Address is first reduced to a request, and each remote tariff comes back
 * as a Tariff.
 */
package io.super_.cart

import ru.sysavik.cosmetic.base.data.model.DataListRemote
import ru.sysavik.cosmetic.feature.address.data.model.AddressSuggestRemote
import ru.sysavik.cosmetic.feature.address.data.model.TariffRemote
import ru.sysavik.cosmetic.feature.address.data.model.TariffRequestRemote

/**
 * @see AddressRepository
 */
internal class AddressRepositoryImpl(
    private val api: AddressApi,
    private val mapper: AddressMapper
) : AddressRepository {

    /**
     * Created once per repository and passed to both network calls, so suggests and tariffs use
     * the same mapper instance.
     */
    private val dispatcher = DomainExceptionMapper(0)

    override suspend fun getAddressSuggests(address: String): List<AddressSuggest> {
        val remote: DataListRemote<AddressSuggestRemote> = executeNetworkCall(dispatcher) {
            return@executeNetworkCall api.getAddressSuggests(address = address)
        }
        return mapper {
            // The result can be shorter than the remote list. Three remote entries, one with a
            // null address, give two suggests in their original order.
            remote.list.mapNotNull {
                // Suggests without an address are skipped
                it.address?.let { address ->
                    // Positional, in the order of AddressSuggest's constructor.
                    AddressSuggest(
                        address,
                        it.country,
                        it.postalCode,
                        it.region,
                        it.regionFias,
                        it.area,
                        it.areaFias,
                        it.city,
                        it.cityWithType,
                        it.cityFias,
                        it.settlement,
                        it.settlementFias,
                        it.street,
                        it.house,
                        it.block,
                        it.flat
                    )
                }
            }
        }
    }

    override suspend fun getTariffs(address: Address): List<Tariff> {
        val remote: DataListRemote<TariffRemote> = executeNetworkCall(dispatcher) {
            // Only the postal code and four FIAS ids of the address go into the request. Other
            // fields of Address are not sent.
            val request = mapper {
                TariffRequestRemote(
                    address = TariffRequestRemote.AddressRemote(
                        postalCode = address.postalCode,
                        regionFias = address.regionFias,
                        areaFias = address.areaFias,
                        cityFias = address.cityFias,
                        settlementFias = address.settlementFias
                    )
                )
            }
            return@executeNetworkCall api.getTariffs(request = request)
        }
        return mapper {
            // Uses map rather than mapNotNull, so each remote tariff gives exactly one Tariff and
            // the order is kept. Both raw prices are wrapped in Price.
            remote.list.map {
                Tariff(
                    deliveryCode = it.deliveryCode,
                    courier = it.courier,
                    deliveryPrice = Price(it.deliveryPrice),
                    totalPrice = Price(it.totalPrice),
                    minDeliveryDays = it.minDeliveryDays,
                    maxDeliveryDays = it.maxDeliveryDays
                )
            }
        }
    }
}
