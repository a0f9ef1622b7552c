/*
 * Builds the registration screen's view binding. Eight child views are looked up by id beneath the
 * fragment's root in a fixed order, and all of them go into the binding along with the root. The
 * first lookup that returns null stops the chain, and that view's id is turned into a resource
 * name for the thrown error.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.registration

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.view.InputFieldView
import ru.sysavik.cosmetic.base.ui.view.LoadingMaterialButton
import ru.sysavik.cosmetic.base.ui.view.OverlayLoaderView
import ru.sysavik.cosmetic.base.ui.view.Toolbar
import ru.sysavik.cosmetic.databinding.FragmentRegistrationBinding

/**
 * Because it is a function object, it is passed straight to the viewBinding delegate in
 * RegistrationFragment.
 */
internal object BindingFactory : (@JvmSuppressWildcards Fragment) -> FragmentRegistrationBinding {
    
    override fun invoke(fragment: Fragment): FragmentRegistrationBinding {
        // Calling this before the fragment's view exists, or after it is destroyed, throws
        // IllegalStateException from requireView.
        val view = fragment.requireView()
        // Each branch updates id before its lookup, so the value left when the chain falls through
        // is the missing view's id.
        var id = R.id.btnDone
        val btnDone: LoadingMaterialButton? = ViewBindings.findChildViewById(view, R.id.btnDone)
        if (btnDone != null) {
            id = R.id.ifvBirthday
            val ifvBirthday: InputFieldView? = ViewBindings.findChildViewById(view, R.id.ifvBirthday)
            if (ifvBirthday != null) {
                id = R.id.ifvEmail
                val ifvEmail: InputFieldView? = ViewBindings.findChildViewById(view, R.id.ifvEmail)
                if (ifvEmail != null) {
                    id = R.id.ifvName
                    val ifvName: InputFieldView? = ViewBindings.findChildViewById(view, R.id.ifvName)
                    if (ifvName != null) {
                        id = R.id.layoutContainer
                        // A view of another class under this id fails with ClassCastException at
                        // this assignment, not with the missing-view error.
                        val layoutContainer: LinearLayout? = ViewBindings.findChildViewById(view, R.id.layoutContainer)
                        if (layoutContainer != null) {
                            id = R.id.toolbar
                            val toolbar: Toolbar? = ViewBindings.findChildViewById(view, R.id.toolbar)
                            if (toolbar != null) {
                                id = R.id.tvTermsOfUse
                                val tvTermsOfUse: TextView? = ViewBindings.findChildViewById(view, R.id.tvTermsOfUse)
                                if (tvTermsOfUse != null) {
                                    id = R.id.viewOverlayLoader
                                    val viewOverlayLoader: OverlayLoaderView? =
                                        ViewBindings.findChildViewById(view, R.id.viewOverlayLoader)
                                    if (viewOverlayLoader != null) {
                                        // Arguments follow the constructor's order, and the root
                                        // must be a ConstraintLayout or the cast throws.
                                        return FragmentRegistrationBinding(
                                            view as ConstraintLayout,
                                            btnDone,
                                            ifvBirthday,
                                            ifvEmail,
                                            ifvName,
                                            layoutContainer,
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
        // Gives the full resource name, e.g. ru.sysavik.cosmetic:id/ifvEmail when the email field
        // is absent.
        val resourceName = view.resources.getResourceName(id)
        // Example: with btnDone, ifvBirthday and ifvEmail present but ifvName absent, id is
        // R.id.ifvName and no later view is looked up.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
