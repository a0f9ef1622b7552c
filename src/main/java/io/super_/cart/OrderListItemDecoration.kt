package io.super_.cart

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** Lines between the orders of the order list; none under a group's title or a group's last order. */
class OrderListItemDecoration(context: Context) : DividerDecoration(context, false, 1790) {

    override fun shouldDivide(holder: RecyclerView.ViewHolder, nextHolder: RecyclerView.ViewHolder?): Boolean =
        (holder as? AdapterDelegateViewBindingViewHolder<*, *>)?.item is OrderItem &&
            (nextHolder as? AdapterDelegateViewBindingViewHolder<*, *>)?.item is OrderItem
}
