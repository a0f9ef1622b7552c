/*
 * Builds DialogPromocodeBinding from the fragment's current view. It finds the button, the input
 * field and the content layout, in that order. The first missing view stops the search and makes
 * it throw. The root must be a FrameLayout, or the cast fails.
 */
package ru.sysavik.cosmetic.feature.promocode.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.view.InputFieldView
import ru.sysavik.cosmetic.base.ui.view.LoadingMaterialButton
import ru.sysavik.cosmetic.databinding.DialogPromocodeBinding

// Binds the dialog's view, failing when a required child view is missing.
class PromocodeBindingFactory : Function1<Fragment, DialogPromocodeBinding> {
  override fun invoke(fragment: Fragment): DialogPromocodeBinding {
    val view = fragment.requireView()
    // id follows the lookup in progress, so the exception names the view that failed. For example,
    // with btnPromocode found and ifvPromocode missing, the message names ifvPromocode.
    var id = R.id.btnPromocode
    val btnPromocode = ViewBindings.findChildViewById<View>(view, R.id.btnPromocode) as LoadingMaterialButton?
    if (btnPromocode != null) {
      id = R.id.ifvPromocode
      val ifvPromocode = ViewBindings.findChildViewById<View>(view, R.id.ifvPromocode) as InputFieldView?
      if (ifvPromocode != null) {
        id = R.id.rootContentPromocode
        val rootContentPromocode = ViewBindings.findChildViewById<View>(view, R.id.rootContentPromocode) as LinearLayout?
        if (rootContentPromocode != null) {
          val root = view as FrameLayout
          // The FrameLayout is passed as both the first and the last argument, so the binding's
          // root and its last field are the same view.
          return DialogPromocodeBinding(root, btnPromocode, ifvPromocode, rootContentPromocode, root)
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
