package io.super_.cart

import android.os.Bundle
import android.util.Log
import com.google.gson.internal.bind.TypeAdapters
import java.io.IOException

/**
 * Roles that R8 had merged into [AndroidUtils] (channel symbols, analytics product mapping, a Gson
 * writer and an Rpc task continuation), split out unchanged.
 */
object AndroidUtilsMergedRoles : v50<Bundle, Bundle> {

    val EMPTY = wp2("EMPTY")

    val OFFER_SUCCESS = wp2("OFFER_SUCCESS")

    val OFFER_FAILED = wp2("OFFER_FAILED")

    val POLL_FAILED = wp2("POLL_FAILED")

    val ENQUEUE_FAILED = wp2("ENQUEUE_FAILED")

    val ON_CLOSE_HANDLER_INVOKED = wp2("ON_CLOSE_HANDLER_INVOKED")

    // all digits but the last two, a comma, then the last two digits
    fun formatVersion(version: Price): String {
        // For example 12345 gives "123,45". Under three digits it is padded with leading zeros,
        // so 5 gives "0,05".
        val ver = version.value.toString().padStart(3, '0')
        val rub = ver.dropLast(2)
        val kop = ver.takeLast(2)
        return "$rub,$kop"
    }

    /**
     * ProductItem reports its discount rate, OfferItem its discount id; any other product type
     * throws IllegalStateException.
     */
    fun ProductAnalytics.Entry.toAnalyticsProduct(): AnalyticsProductParamModel =
        when (val pr = product) {
            is ProductItem -> AnalyticsProductParamModel(
                pr.aliasOrName,
                formatVersion(pr.price),
                pr.discountRate.toString(),
                amount
            )
            is OfferItem -> pr.toAnalyticsProduct(amount)
            else -> error("Can not convert ${pr::class.java} to AnalyticsProductParamModel")
        }


    fun OfferItem.toAnalyticsProduct(quantity: Int?): AnalyticsProductParamModel =
        AnalyticsProductParamModel(
            aliasOrName,
            formatVersion(price),
            discountRate.discountId.toString(),
            quantity
        )


    fun writeJson(model: m41, writer: e51) {
        TypeAdapters.C.write(writer, model)
    }

    /**
     * Returns n() when r() holds. Otherwise it logs only if Rpc debug logging is enabled, then
     * throws IOException("SERVICE_NOT_AVAILABLE") with m() as the cause.
     */
    @Throws(IOException::class)
    override fun g(task: vq2<Bundle>): Bundle? =
        if (task.r()) {
            task.n() as Bundle?
        }
        else {
            if (Log.isLoggable("Rpc", Log.DEBUG)){
                Log.d("Rpc", "Error making request: ${task.m()}")
            }
            throw IOException("SERVICE_NOT_AVAILABLE", task.m())
        }
}
