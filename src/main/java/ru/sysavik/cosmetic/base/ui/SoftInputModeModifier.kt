/*
 * Applies a soft input mode to the fragment's activity window while the fragment's view is
 * started, and restores the mode the window had when this object was created once the view stops.
 */
package ru.sysavik.cosmetic.base.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SoftInputModeModifier(
    private val fragment: Fragment,
    private val inputMode: Int
) {

    /**
     * Captured before the init block below changes the mode, since property initializers and init
     * blocks run in declaration order.
     */
    private val originalInputMode = fragment.requireActivity().window.attributes.softInputMode

    private val lifecycleObserver =
        ModifySoftInputModeLifecycleObserver()

    init {
        fragment.requireActivity().window.setSoftInputMode(inputMode)
        fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    inner class ModifySoftInputModeLifecycleObserver :
        DefaultLifecycleObserver {

        /**
         * Re-applies the mode on every start, so returning to this fragment restores it after a
         * stop reset it.
         */
        override fun onStart(owner: LifecycleOwner) =
            fragment.requireActivity().window.setSoftInputMode(inputMode)

        override fun onStop(owner: LifecycleOwner) =
            fragment.requireActivity().window.setSoftInputMode(originalInputMode)

        /**
         * Removes the observer when the view is destroyed, so it does not outlive that view
         * lifecycle.
         */
        override fun onDestroy(owner: LifecycleOwner) =
            fragment.viewLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
