package io.super_.cart

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.google.gson.internal.bind.TypeAdapters
import java.io.IOException

object AndroidUtils : v50<Bundle, Bundle> {

    val EMPTY = wp2("EMPTY")

    val OFFER_SUCCESS = wp2("OFFER_SUCCESS")

    val OFFER_FAILED = wp2("OFFER_FAILED")

    val POLL_FAILED = wp2("POLL_FAILED")

    val ENQUEUE_FAILED = wp2("ENQUEUE_FAILED")

    val ON_CLOSE_HANDLER_INVOKED = wp2("ON_CLOSE_HANDLER_INVOKED")

    fun Context.getDrawableCompat(
        @DrawableRes resId: Int
    ): Drawable = r50.b.b(this, resId)!!

    // all digits but the last two, a comma, then the last two digits
    fun formatVersion(version: Price): String {
        // For example 12345 gives "123,45". Under three digits the part before the comma is empty,
        // so 5 gives ",5".
        val ver = version.value.toString()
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


    fun Context.getPixelSize(@DimenRes id: Int) =
        resources.getDimensionPixelSize(id)

    /**
     * Truncates toward zero: 3 dp at density 2.625 is 7.875, giving 7 px.
     */
    fun Context.dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

    fun Context.getInputMethodManager() =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun Activity.hideKeyboard() {
        getInputMethodManager().hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    fun Context.resolveThemeAttribute(@AttrRes id: Int): Int =
        TypedValue().run {
            theme.resolveAttribute(id, this, true)
            data
        }

    fun Context.showKeyboard(target: View) {
        // The view takes focus before the keyboard is requested for it.
        target.requestFocus()
        val imm = getInputMethodManager()
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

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
