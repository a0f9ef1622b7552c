/*
 * A padded container that holds a card with an image inside it. At construction it reads padding,
 * corner radius, card and image background colors and an overlay flag from XML. Missing values
 * fall back to defaults, and the results are applied to itself, the card and the image.
 * setColorFilter later replaces the image's filter.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import io.super_.cart.ProductImageBinding
import io.super_.cart.ViewExtensions
import ru.sysavik.cosmetic.R

class ProductImageView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    val binding: ProductImageBinding

    init {

        // Both defaults are 8dp converted to pixels.
        val defaultCornerRadius = ViewExtensions.dpToPx(this, 8)
        val defaultPadding = ViewExtensions.dpToPx(this, 8)

        LayoutInflater.from(context).inflate(R.layout.view_product_image, this)

        val cvImageContainer = ViewBindings.findChildViewById(this, R.id.cvImageContainer) as MaterialCardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.cvImageContainer)
            )
        val ivImage = ViewBindings.findChildViewById(this, R.id.ivImage) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.ivImage)
            )
        binding = ProductImageBinding(this, cvImageContainer, ivImage)

        val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.ProductImageView)
        // Styleable indexes used here: 0 padding, 1 card background, 2 image background, 3 corner
        // radius, 4 overlay flag.
        val paddingAll = typedAttrs.getDimensionPixelSize(
            0,
            defaultPadding
        )
        val cornerRadius = typedAttrs.getDimensionPixelSize(
            3,
            defaultCornerRadius
        )
        // getColorStateList returns null when the attribute is absent, and then the theme's
        // secondary background is used instead.
        val cardBackgroundColor = typedAttrs.getColorStateList(
            1
        ) ?: ViewExtensions.resolveThemeColorStateList(this, R.attr.ds_colorBackgroundSecondary)
        val imageBackgroundColor = typedAttrs.getColorStateList(
            2
        ) ?: ViewExtensions.resolveColorStateList(this, R.color.transparent)
        val imageOverlayVisible = typedAttrs.getBoolean(
            4,
            true
        )

        typedAttrs.recycle()

        // The rounded drawable is set only when XML gave no background; the tint below then
        // applies to whichever background is present.
        if (background == null) setBackgroundResource(R.drawable.bg_background_secondary_rounded)

        backgroundTintList = cardBackgroundColor
        setPadding(paddingAll, paddingAll, paddingAll, paddingAll)
        cvImageContainer.radius = cornerRadius.toFloat()
        cvImageContainer.setCardBackgroundColor(imageBackgroundColor)
        // The overlay flag defaults to true, so the overlay filter is applied unless XML turns it
        // off.
        if (imageOverlayVisible) {
            ivImage.setColorFilter(ContextCompat.getColor(
                context,
                R.color.product_image_view_overlay
            ))
        }

        // Only in the layout editor preview, where no image is ever loaded, is the placeholder
        // shown.
        if (isInEditMode) {
            ivImage.setImageResource(R.drawable.ic_placeholder)
        }
    }

    fun setColorFilter(colorFilter: ColorFilter) {
        // An ImageView holds a single color filter, so this replaces the overlay filter set during
        // construction.
        binding.ivImage.setColorFilter(colorFilter)
    }
}
