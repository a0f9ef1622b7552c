package io.super_.cart

import android.os.Parcel
import android.os.Parcelable

/** What the products catalogue lists: a category's or a brand's products, with the title shown until they load. */
sealed class ProductsCatalogArgs : Parcelable {

    /** The category's or the brand's id. */
    abstract val id: Int

    /** The screen's title; null until the loaded products name it. */
    abstract val title: String?

    override fun describeContents(): Int = 0

    /** The products of a category. */
    data class Category(val categoryId: Int, override val title: String?) : ProductsCatalogArgs() {
        override val id: Int get() = categoryId

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(categoryId)
            out.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel) = Category(source.readInt(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
        }
    }

    /** The products of a brand; [screenUiState] is the title shown (the brand's name), null for none. */
    data class Brand(val brandId: Int, val screenUiState: String?) : ProductsCatalogArgs() {
        override val id: Int get() = brandId

        override val title: String? get() = screenUiState

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(brandId)
            out.writeString(screenUiState)
        }

        companion object CREATOR : Parcelable.Creator<Brand> {
            override fun createFromParcel(source: Parcel) = Brand(source.readInt(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<Brand>(size)
        }
    }
}
