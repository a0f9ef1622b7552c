package io.super_.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sysavik.cosmetic.databinding.ItemProductDescriptionBinding
import ru.sysavik.cosmetic.databinding.ItemProductImageBinding
import ru.sysavik.cosmetic.databinding.ItemProductParameterBinding
import ru.sysavik.cosmetic.databinding.ItemProductParametersBinding

/** Inflates one page of the product card's image gallery. */
object ProductImageBindingFactory : (LayoutInflater, ViewGroup) -> ItemProductImageBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemProductImageBinding.inflate(inflater, parent, false)
}

/** Tells the gallery's images among its items. */
class ProductImageItemCheck : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is ProductImage
}

/** Loads the page's image through Glide. */
object ProductImageBinder : (AdapterDelegateViewBindingViewHolder<ProductImage, ItemProductImageBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ProductImage, ItemProductImageBinding>) {
        holder.bind {
            Glide.with(holder.binding.ivImage).load(holder.item.url).into(holder.binding.ivImage)
        }
    }
}

/** Inflates the description block of the card's properties. */
object PropertyHeaderBindingFactory : (LayoutInflater, ViewGroup) -> ItemProductDescriptionBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemProductDescriptionBinding.inflate(inflater, parent, false)
}

/** Tells the description block among the card's properties. */
class PropertyHeaderItemCheck : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) =
        item is ProductDetailItem.DescriptionItem
}

/** Shows the product's description. */
object PropertyHeaderBinder :
    (AdapterDelegateViewBindingViewHolder<ProductDetailItem.DescriptionItem, ItemProductDescriptionBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ProductDetailItem.DescriptionItem, ItemProductDescriptionBinding>) {
        holder.bind { holder.binding.tvDescription.text = holder.item.description }
    }
}

/** Inflates the parameters block of the card's properties. */
object PropertyRowBindingFactory : (LayoutInflater, ViewGroup) -> ItemProductParametersBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemProductParametersBinding.inflate(inflater, parent, false)
}

/** Tells the parameters block among the card's properties. */
class PropertyRowItemCheck : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) =
        item is ProductDetailItem.ParametersItem
}

/** Shows each parameter of the product as a row with its name and value. */
object PropertyRowBinder :
    (AdapterDelegateViewBindingViewHolder<ProductDetailItem.ParametersItem, ItemProductParametersBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ProductDetailItem.ParametersItem, ItemProductParametersBinding>) {
        holder.bind {
            val rows = holder.binding.llParameters
            rows.removeAllViews()
            val inflater = LayoutInflater.from(rows.context)
            holder.item.parameters.forEach { parameter ->
                val row = ItemProductParameterBinding.inflate(inflater, rows, true)
                row.tvName.setText(parameter.name)
                row.tvValue.text = parameter.value.getText(rows.context)
            }
        }
    }
}
