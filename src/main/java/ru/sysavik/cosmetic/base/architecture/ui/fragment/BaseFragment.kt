package ru.sysavik.cosmetic.base.architecture.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Only passes the layout, so Fragment inflates layoutId as its view.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    /** Called once the layout is inflated, to set up its views. */
    open fun onViewCreated(view: View) {}
}
