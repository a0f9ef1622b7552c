/*
 * An order row with a title, a description value, a summary title and value pair, a status badge
 * and a nested list of rows. Construction checks that the children exist, builds the binding and
 * creates one list adapter that stays with the view. It also attaches the adapter and a spacing
 * decoration to the nested list. bind fills the texts, shows or hides the badge, sets the badge
 * status and replaces the adapter's items, then refreshes the list.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.viewbinding.ViewBindings
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.super_.cart.AndroidUtils
import io.super_.cart.AppUtils
import io.super_.cart.OrderStatus
import io.super_.cart.SpacingItemDecoration
import io.super_.cart.SummaryRowBinder
import io.super_.cart.SummaryRowFactory
import io.super_.cart.SummaryRowInflater
import io.super_.cart.ViewGroupInflater
import io.super_.cart.UiText
import io.super_.cart.ViewExtensions
import io.super_.cart.ViewVisibility
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.databinding.SummaryOrderListItemBinding

class SummaryOrderListItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    val binding: SummaryOrderListItemBinding
    val adapter: ListDelegationAdapter<List<SummaryRow>>

    init {
        LayoutInflater.from(context).inflate(R.layout.view_summary_order_list_item, this)

        // The flow helper and the divider are only checked for presence; neither is stored in the
        // binding.
        if ((ViewBindings.findChildViewById<View>(this, R.id.flowDescription) as Flow?) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.flowDescription)
            )
        }
        val ivIcon = ViewBindings.findChildViewById<View>(this, R.id.ivIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        val rvItems = ViewBindings.findChildViewById<View>(this, R.id.rvItems) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rvItems))
        val tvDescription = ViewBindings.findChildViewById<View>(this, R.id.tvDescription) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tvDescription)
            )
        val tvSummaryTitle = ViewBindings.findChildViewById<View>(this, R.id.tvSummaryTitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tvSummaryTitle)
            )
        val tvSummaryValue = ViewBindings.findChildViewById<View>(this, R.id.tvSummaryValue) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tvSummaryValue)
            )
        val tvTitle = ViewBindings.findChildViewById<View>(this, R.id.tvTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        val vBadge = ViewBindings.findChildViewById<View>(this, R.id.vBadge) as OrderStatusBadgeView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vBadge))
        if ((ViewBindings.findChildViewById<View>(this, R.id.vDivider) as DividerView?) == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vDivider))
        }

        binding = SummaryOrderListItemBinding(
            this,
            ivIcon,
            rvItems,
            tvDescription,
            tvSummaryTitle,
            tvSummaryValue,
            tvTitle,
            vBadge
        )
        // The adapter has a single delegate, built here from SummaryRowBinder, SummaryRowFactory
        // and two inflaters.
        adapter = ListDelegationAdapter(
            adapterDelegateViewBinding(
                SummaryRowBinder,
                SummaryRowFactory(),
                ViewGroupInflater.INSTANCE,
                SummaryRowInflater
            )
        )

        val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.SummaryOrderListItemView)
        val icon = typedAttrs.getDrawable(R.styleable.SummaryOrderListItemView_summaryItemIcon)

        typedAttrs.recycle()

        // The adapter and the 4dp spacing decoration are attached only here, once; adding the
        // decoration again would stack the spacing.
        rvItems.adapter = adapter
        rvItems.addItemDecoration(
            SpacingItemDecoration(ViewExtensions.dpToPx(this, 4))
        )
        ivIcon.setImageDrawable(icon)

        // setPadding sets all four sides, so any left, right or bottom padding from XML is reset
        // to 0.
        setPadding(0, AndroidUtils.dpToPx(context, 16), 0, 0)
    }

    fun bind(viewState: SummaryViewState) {
        // Only the title is optional; value and both summary texts are non-null and written
        // directly.
        AppUtils.setTextOrHide(binding.tvTitle, viewState.title?.resolve(context))
        binding.tvDescription.text = viewState.value.resolve(context)
        binding.tvSummaryTitle.text = viewState.summary.title.resolve(context)
        binding.tvSummaryValue.text = viewState.summary.value.resolve(context)
        if (viewState.badgeVisible) {
            ViewVisibility.show(binding.vBadge)
        } else {
            ViewVisibility.hide(binding.vBadge)
        }
        // The status passed here is always WAITING_FOR_PAYMENT, whatever the view state holds, so
        // the badge always gets the index 3 colors from OrderStatusBadgeView.
        binding.vBadge.setStatus(OrderStatus.WAITING_FOR_PAYMENT)
        // The whole list is replaced and notifyDataSetChanged redraws every row, with no diffing
        // between old and new items.
        adapter.items = viewState.items
        adapter.notifyDataSetChanged()
    }

    /**
     * value, items and summary are required; title defaults to null and the badge to hidden.
     */
    class SummaryViewState(
        val title: UiText? = null,
        val value: UiText,
        val items: List<SummaryRow>,
        val summary: SummaryRow,
        val badgeVisible: Boolean = false
    )

    /**
     * One title and value pair, used both for the rows in the nested list and for the single
     * summary line.
     */
    class SummaryRow(
        val title: UiText,
        val value: UiText
    ) {
        companion object
    }
}
