package ru.sysavik.cosmetic.base.ui.producttiles

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.super_.cart.Product

/**
 * [GridLayoutManager] для листов, которые содержат в себе и [Product], и неизвестные элементы - заставляет [Product] занимать 1 колонку
 */
class GridLayoutManagerWithProductSpanSizeLookup(
    context: Context,
    adapter: AsyncListDifferDelegationAdapter<*>
) :
    GridLayoutManager(context, 2) {

    class ProductSpanSizeLookup(private val adapter: AsyncListDifferDelegationAdapter<*>) :
        SpanSizeLookup() {
        /**
         * Product items take 1 span and any other item takes 2. position indexes adapter.items
         * directly, so it must be a valid index into that list.
         */
        override fun getSpanSize(position: Int): Int {
            val elementSize = 1
            val unknownSize = 2
            return when (adapter.items[position]) {
                is Product -> elementSize
                else -> unknownSize
            }
        }
    }

    init {
        spanSizeLookup = ProductSpanSizeLookup(adapter)
    }
}
