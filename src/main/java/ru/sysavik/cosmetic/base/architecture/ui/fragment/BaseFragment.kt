package ru.sysavik.cosmetic.base.architecture.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Only passes the layout, so Fragment inflates layoutId as its view.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
