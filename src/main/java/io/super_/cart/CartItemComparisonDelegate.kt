/*
 * Decides, per pair of adjacent rows, whether a divider is drawn: every pair gets one except a
 * comparison title followed directly by its subtitle.
 */
package io.super_.cart

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class CartItemComparisonDelegate(context: Context) :
    DividerDecoration(context, true, 1790) {

    override fun shouldDivide(holder: RecyclerView.ViewHolder, nextHolder: RecyclerView.ViewHolder?): Boolean {
        // A null nextHolder or a holder of another type makes a cast throw, so the catch falls
        // through to true.
        try {
            holder as AdapterDelegateViewBindingViewHolder<*, *>
            nextHolder as AdapterDelegateViewBindingViewHolder<*, *>
            if (holder.item is CartComparisonTitleItem && nextHolder.item is CartComparisonSubtitleItem) {
                return false
            }
        } catch (e: Exception) {
            //fall back to the default value
        }
        return true
    }
}
