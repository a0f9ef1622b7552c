/*
 * Builds a Material switch whose thumb and track tints come from four theme colour values that are
 * read once at construction. init turns these values into two ColorStateLists. The colour arrays
 * of both lists are matched by position to the shared stateSets in the companion. Both arrays must
 * therefore keep the same length and order as stateSets.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import io.super_.cart.AndroidUtils
import ru.sysavik.cosmetic.R

/**
 * Кастомная версия переключателя/тумблера.
 */
class Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : SwitchMaterial(context, attrs) {

    /**
     * These fields are declared above init, so they hold their values when init reads them. A val
     * declared below init would still be zero at that point.
     */
    private val surfaceColor = AndroidUtils.resolveThemeAttribute(context, R.attr.ds_colorSurfacePrimaryDefault)
    private val primaryButtonColor = AndroidUtils.resolveThemeAttribute(context, R.attr.ds_colorButtonPrimaryDefault)
    private val secondaryButtonColor = AndroidUtils.resolveThemeAttribute(context, R.attr.ds_colorButtonSecondaryDefault)
    private val disabledButtonColor = AndroidUtils.resolveThemeAttribute(context, R.attr.ds_colorButtonPrimaryDisabled)

    init {
        thumbTintList = getThumbColorStateList()
        trackTintList = getTrackColorStateList()
    }

    /**
     * Генерация цветовой дельты для каждого состояния дуги.
     */
    private fun getThumbColorStateList(): ColorStateList {
        // The disabled thumb entries use blendARGB with ratio 0.38, which takes 62% of the surface
        // colour and 38% of the button colour per channel. With an opaque white surface and an
        // opaque black button, each channel is 255 × 0.62 ≈ 158, giving 0xFF9E9E9E.
        return ColorStateList(
            stateSets, intArrayOf(
                primaryButtonColor,
                secondaryButtonColor,
                ColorUtils.blendARGB(surfaceColor, primaryButtonColor, 0.38f),
                ColorUtils.blendARGB(surfaceColor, secondaryButtonColor, 0.38f),
            )
        )
    }

    /**
     * Генерация цветовой дельты для каждого состояния бэкграунда.
     */
    private fun getTrackColorStateList(): ColorStateList {
        // Both enabled entries are the same colour, so the enabled track looks the same checked or
        // unchecked. The disabled entries use the same 0.38 blend as the thumb.
        return ColorStateList(
            stateSets, intArrayOf(
                disabledButtonColor,
                disabledButtonColor,
                ColorUtils.blendARGB(surfaceColor, disabledButtonColor, 0.38f),
                ColorUtils.blendARGB(surfaceColor, disabledButtonColor, 0.38f),
            )
        )
    }

    private companion object {

        /**
         * Массив состояний тумблера. По порядку:
         * 1) Включено и свитч выбран;
         * 2) Включено и свитч не выбран;
         * 3) Выключено и свитч выбран;
         * 4) Выключено и свитч не выбран.
         */
        val stateSets = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked)
        )
    }
}
