package io.super_.cart

import ru.sysavik.cosmetic.feature.checkout.data.model.CheckoutAddressRemote
import ru.sysavik.cosmetic.feature.checkout.data.model.CheckoutFinishOrderRemote
import ru.sysavik.cosmetic.feature.checkout.data.model.CheckoutFinishOrderRequestRemote

/** Builds the finish-order request from the chosen delivery and reads the server's answer. */
class CheckoutMapper : RemoteMapping<CheckoutMapper> {

    /**
     * A blank comment such as "  " becomes null. A non-blank one is sent as given, since trimming
     * already happens when the comment screen returns its text.
     */
    internal fun toRequest(delivery: AddressWithTariff, comment: String): CheckoutFinishOrderRequestRemote {
        val address = delivery.address
        val tariff = delivery.tariff
        // The delivery price goes as the tariff price's raw value, and the day range as min and
        // max delivery time. Every address field is copied one to one except source and country
        // code.
        return CheckoutFinishOrderRequestRemote(
            comment = comment.takeIf { it.isNotBlank() },
            deliveryMethod = DELIVERY_METHOD_COURIER,
            deliveryPrice = tariff.deliveryPrice.value,
            minDeliveryTime = tariff.minDeliveryDays,
            maxDeliveryTime = tariff.maxDeliveryDays,
            deliveryCode = tariff.deliveryCode,
            courier = tariff.courier,
            deliveryAddress = CheckoutAddressRemote(
                address = address.address,
                source = ADDRESS_SOURCE,
                country = address.country,
                countryCode = COUNTRY_CODE,
                postalCode = address.postalCode,
                region = address.region,
                regionFias = address.regionFias,
                area = address.area,
                areaFias = address.areaFias,
                city = address.city,
                cityWithType = address.cityWithType,
                cityFias = address.cityFias,
                settlement = address.settlement,
                settlementFias = address.settlementFias,
                street = address.street,
                house = address.house,
                block = address.block,
                flat = address.flat,
                entrance = address.entrance,
                floor = address.floor,
                intercom = address.intercom,
            ),
        )
    }

    /**
     * A null payment URL means the reply asked for no card payment, as the API's contract
     * describes.
     */
    internal fun toDomain(remote: CheckoutFinishOrderRemote) = CheckoutFinishOrder(remote.orderId, remote.paymentUrl)

    /**
     * These values are sent with every request, whatever tariff or address was chosen.
     */
    private companion object {
        /** Delivery by the tariff's courier to the address. */
        const val DELIVERY_METHOD_COURIER = 1

        /** The address was picked from the backend's suggestions. */
        const val ADDRESS_SOURCE = "suggest"

        /** Delivery is within Russia only. */
        const val COUNTRY_CODE = "RU"
    }
}
