/*
 * A rounded, flat card badge that shows an order status as a title. setStatus picks the string for
 * the status and asks the shared mapper for a style index. StatusColors turns that index into
 * background and text color attributes, which are resolved against the theme. The background is
 * tinted with SRC_IN and the text is recolored.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import android.view.View
import androidx.viewbinding.ViewBindings
import io.super_.cart.AppUtils
import io.super_.cart.OrderStatus
import io.super_.cart.StatusColors
import io.super_.cart.UiText
import io.super_.cart.ViewExtensions
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.databinding.OrderStatusBadgeBinding

class OrderStatusBadgeView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs) {
    val binding: OrderStatusBadgeBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_order_status_badge, this)

        val tvTitle = ViewBindings.findChildViewById<View>(this, R.id.tvTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        binding = OrderStatusBadgeBinding(this, tvTitle)

        radius = ViewExtensions.dpToPx(this, 8).toFloat()
        cardElevation = 0f
    }

    fun setStatus(orderStatus: OrderStatus) {
        // The when is an expression with no else branch, so it must list every OrderStatus value
        // to compile.
        val titleRes = when (orderStatus) {
            OrderStatus.WAITING_FOR_PAYMENT -> R.string.order_status_waiting_for_payment
            OrderStatus.CREATED -> R.string.order_status_created
            OrderStatus.COLLECTING -> R.string.order_status_collecting
            OrderStatus.SENT_TO_DELIVERY -> R.string.order_status_sent_to_delivery
            OrderStatus.IN_TRANSIT -> R.string.order_status_in_transit
            OrderStatus.DELIVERED -> R.string.order_status_delivered
            OrderStatus.CANCELLED -> R.string.order_status_cancelled
        }
        val titleText = UiText.Resource(titleRes)

        // Both lookups use the same index; for example DELIVERED maps to 2 and CREATED to 1 for
        // background and text alike.
        val bg = StatusColors.backgroundAttr(mapper.toStyleIndex(orderStatus))
        val text = StatusColors.textAttr(mapper.toStyleIndex(orderStatus))

        // SRC_IN keeps the shape and alpha of the card background but replaces its colors with the
        // resolved theme color.
        background.setColorFilter(
            PorterDuffColorFilter(ViewExtensions.resolveThemeColor(this, bg), PorterDuff.Mode.SRC_IN)
        )
        AppUtils.setMessageText(binding.tvTitle, titleText)
        binding.tvTitle.setTextColor(ViewExtensions.resolveThemeColor(binding.tvTitle, text))
    }

    class StatusColorMapper {
        /**
         * Only three statuses get their own index; all others share index 1.
         */
        fun toStyleIndex(orderStatus: OrderStatus) = when (orderStatus) {
            OrderStatus.WAITING_FOR_PAYMENT -> 3
            OrderStatus.DELIVERED -> 2
            OrderStatus.CANCELLED -> 4
            else -> 1
        }
    }

    companion object {
        /**
         * One mapper instance is shared by every badge.
         */
        val mapper = StatusColorMapper()
    }
}
