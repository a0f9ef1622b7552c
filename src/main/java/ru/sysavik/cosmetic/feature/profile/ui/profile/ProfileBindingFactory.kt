/*
 * Looks up the three required children by ID in the fragment's current view, in a fixed order. If
 * all are present, it builds FragmentProfileBinding from the root, the list and the logout text.
 * requireView throws until the fragment has a view, so this may run only while that view exists.
 */
package ru.sysavik.cosmetic.feature.profile.ui.profile

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.super_.cart.FragmentProfileBinding
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.view.Toolbar

// Binds the fragment's view, failing when a required child view is missing.
internal class ProfileBindingFactory : (Fragment) -> FragmentProfileBinding {
  override fun invoke(fragment: Fragment): FragmentProfileBinding {
    val view = fragment.requireView()
    // id always holds the ID being looked up, so the exception names the first missing view. For
    // example, with rvContent found but the toolbar absent, id is R.id.toolbar.
    var id = R.id.rvContent
    val rvContent = ViewBindings.findChildViewById<android.view.View>(view, R.id.rvContent) as RecyclerView?
    if (rvContent != null) {
      id = R.id.toolbar
      // The toolbar is only checked for presence; it isn't passed to the binding.
      if (ViewBindings.findChildViewById<android.view.View>(view, R.id.toolbar) as Toolbar? != null) {
        id = R.id.tvLogout
        val tvLogout = ViewBindings.findChildViewById<android.view.View>(view, R.id.tvLogout) as TextView?
        if (tvLogout != null) {
          // The root is cast to ConstraintLayout, so a root of another type throws
          // ClassCastException here.
          return FragmentProfileBinding(view as ConstraintLayout, rvContent, tvLogout)
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
