package ru.sysavik.cosmetic.feature.promocode.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import io.super_.cart.DialogPromocodeBinding
import io.super_.cart.findChildView
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.view.InputFieldView
import ru.sysavik.cosmetic.base.ui.view.LoadingMaterialButton

// Binds the dialog's view, failing when a required child view is missing.
class PromocodeBindingFactory : Function1<Fragment, DialogPromocodeBinding> {
  /**
   * Checks btnPromocode, ifvPromocode, rootContentPromocode in that order; id always holds the
   * view being checked, so the error names the first missing one.
   */
  override fun invoke(fragment: Fragment): DialogPromocodeBinding {
    val view = fragment.requireView()
    var id = R.id.btnPromocode
    val btnPromocode = findChildView(view, R.id.btnPromocode) as LoadingMaterialButton?
    if (btnPromocode != null) {
      id = R.id.ifvPromocode
      val ifvPromocode = findChildView(view, R.id.ifvPromocode) as InputFieldView?
      if (ifvPromocode != null) {
        id = R.id.rootContentPromocode
        val rootContentPromocode = findChildView(view, R.id.rootContentPromocode) as LinearLayout?
        if (rootContentPromocode != null) {
          // A root that is not a FrameLayout fails here with a cast error, not the missing-view
          // message.
          val root = view as FrameLayout
          // root is passed twice, so the binding's root and rootView are the same view.
          return DialogPromocodeBinding(root, btnPromocode, ifvPromocode, rootContentPromocode, root)
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
