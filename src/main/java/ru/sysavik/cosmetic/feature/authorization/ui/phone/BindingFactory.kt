/*
 * Builds the phone screen's view binding from a fragment's root view. It looks up each required
 * child by id in a fixed order and fails on the first one not found. The object is a plain
 * function from fragment to binding, so the viewBinding delegate in PhoneInputFragment can call it
 * when the binding is first read.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.phone

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.view.InputFieldView
import ru.sysavik.cosmetic.base.ui.view.LoadingMaterialButton
import ru.sysavik.cosmetic.base.ui.view.OverlayLoaderView
import ru.sysavik.cosmetic.base.ui.view.Switch
import ru.sysavik.cosmetic.base.ui.view.Toolbar
import ru.sysavik.cosmetic.databinding.FragmentPhoneInputBinding

internal object BindingFactory : (@JvmSuppressWildcards Fragment) -> FragmentPhoneInputBinding {
    
    override fun invoke(fragment: Fragment): FragmentPhoneInputBinding {
        // requireView throws IllegalStateException when the fragment has no view, so this works
        // only between view creation and destruction.
        val view = fragment.requireView()
        // id is set just before each lookup, so if a lookup fails and the nested ifs fall through,
        // id still names the missing view.
        var id = R.id.btnRequestCode
        val btnRequestCode: LoadingMaterialButton? = ViewBindings.findChildViewById(view, R.id.btnRequestCode)
        if (btnRequestCode != null) {
            id = R.id.ifvPhone
            val ifvPhone: InputFieldView? = ViewBindings.findChildViewById(view, R.id.ifvPhone)
            if (ifvPhone != null) {
                id = R.id.switchAds
                val switchAds: Switch? = ViewBindings.findChildViewById(view, R.id.switchAds)
                if (switchAds != null) {
                    id = R.id.toolbar
                    val toolbar: Toolbar? = ViewBindings.findChildViewById(view, R.id.toolbar)
                    if (toolbar != null) {
                        id = R.id.tvAgreement
                        // tvAgreement and tvSubtitle are only checked for presence: their absence
                        // still throws, but neither is passed to the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvAgreement) != null) {
                            id = R.id.tvSubtitle
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle) != null) {
                                id = R.id.tvTermsOfUse
                                val tvTermsOfUse: TextView? = ViewBindings.findChildViewById(view, R.id.tvTermsOfUse)
                                if (tvTermsOfUse != null) {
                                    id = R.id.viewOverlayLoader
                                    val viewOverlayLoader: OverlayLoaderView? =
                                        ViewBindings.findChildViewById(view, R.id.viewOverlayLoader)
                                    if (viewOverlayLoader != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another root type fails here with ClassCastException
                                        // rather than with the error below.
                                        return FragmentPhoneInputBinding(
                                            view as ConstraintLayout,
                                            btnRequestCode,
                                            ifvPhone,
                                            switchAds,
                                            toolbar,
                                            tvTermsOfUse,
                                            viewOverlayLoader
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Gives the full resource name, e.g. ru.sysavik.cosmetic:id/switchAds when the switch is
        // absent.
        val resourceName = view.resources.getResourceName(id)
        // Example: if every view before tvSubtitle exists but tvSubtitle does not, id holds
        // R.id.tvSubtitle, the later lookups never run, and the message names tvSubtitle.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
