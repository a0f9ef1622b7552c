package io.super_.cart

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.sysavik.cosmetic.feature.promocode.ui.PromocodeDialogFragment

/** Creates the promocode dialog that the cart opens. */
object PromocodeDialogScreen : Creator<FragmentFactory, DialogFragment> {
    override fun create(argument: FragmentFactory): DialogFragment = PromocodeDialogFragment()
}
