/*
 * Builds the cart screen's view binding by hand from the fragment's root view. Each required child
 * is looked up by id in turn, nested so that the first missing one stops the search. The binding
 * is made only when all seven are present; otherwise it throws with the resource name of the
 * missing id.
 */
package ru.sysavik.cosmetic.feature.cart.ui

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.view.LoaderView
import ru.sysavik.cosmetic.base.ui.view.Toolbar
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView
import ru.sysavik.cosmetic.databinding.FragmentCartBinding

internal class ViewBindingInitializer : (Fragment) -> FragmentCartBinding {

	/**
	 * requireView throws if the fragment has no view yet, so this can run only after the view is
	 * created.
	 */
	override fun invoke(fragment: Fragment): FragmentCartBinding {
		val view = fragment.requireView()
		// id последнего искомого view, для сообщения об ошибке
		var id = R.id.btnTotal
		val btnTotal = ViewBindings.findChildViewById<CartTotalButton>(view, R.id.btnTotal)
		if (btnTotal != null) {
			// id moves forward before each lookup, so after a failure it names that view. For
			// example, if btnTotal is found but the container is not, the message names
			// llButtonCheckoutContainer.
			id = R.id.llButtonCheckoutContainer
			val llButtonCheckoutContainer =
				ViewBindings.findChildViewById<LinearLayout>(view, R.id.llButtonCheckoutContainer)
			if (llButtonCheckoutContainer != null) {
				id = R.id.rvContent
				val rvContent = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvContent)
				if (rvContent != null) {
					id = R.id.toolbar
					val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
					if (toolbar != null) {
						id = R.id.tvCartWarningMessage
						val tvCartWarningMessage =
							ViewBindings.findChildViewById<TextView>(view, R.id.tvCartWarningMessage)
						if (tvCartWarningMessage != null) {
							id = R.id.vLoading
							val vLoading = ViewBindings.findChildViewById<LoaderView>(view, R.id.vLoading)
							if (vLoading != null) {
								id = R.id.vZeroScreen
								val vZeroScreen =
									ViewBindings.findChildViewById<ZeroScreenView>(view, R.id.vZeroScreen)
								if (vZeroScreen != null) {
									return FragmentCartBinding(
										view as ConstraintLayout,
										btnTotal,
										llButtonCheckoutContainer,
										rvContent,
										toolbar,
										tvCartWarningMessage,
										vLoading,
										vZeroScreen,
									)
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the lookups returned null.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
}
