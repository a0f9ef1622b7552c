package ru.sysavik.cosmetic.base.ui.producttiles

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import io.super_.cart.Product
import io.super_.cart.qd

/**
 * [GridLayoutManager] для листов, которые содержат в себе и [Product], и неизвестные элементы - заставляет [Product] занимать 1 колонку
 */
class GridLayoutManagerWithProductSpanSizeLookup(
    context: Context,
    adapter: qd<*>
) :
    GridLayoutManager(context) {

    class ProductSpanSizeLookup(private val adapter: qd<*>) :
        SpanSizeLookup() {
        /**
         * Product items take 1 span and any other item takes 2. position indexes adapter.e.f
         * directly, so it must be a valid index into that list.
         */
        override fun getSpanSize(position: Int): Int {
            val elementSize = 1
            val unknownSize = 2
            return when (adapter.e.f[position]) {
                is Product -> elementSize
                else -> unknownSize
            }
        }
    }

    init {
        spanSizeLookup = ProductSpanSizeLookup(adapter)
    }
}
