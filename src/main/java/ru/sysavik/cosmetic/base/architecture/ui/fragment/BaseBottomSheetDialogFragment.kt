/*
 * Base for bottom sheet dialogs that inflate one fixed layout and pass the inflated view to a
 * one-argument onViewCreated hook. onCreateView is final, so a subclass chooses its layout only
 * through the constructor. That method also sets BottomSheetShowListener as the dialog's show
 * listener.
 */
package ru.sysavik.cosmetic.base.architecture.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.super_.cart.BottomSheetShowListener

abstract class BaseBottomSheetDialogFragment(
    @LayoutRes private val layoutId: Int
) : BottomSheetDialogFragment() {

    @Suppress("SameParameterValue")
    private companion object {
        const val DEFAULT_THEME = 0
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog? skips the listener when no dialog was created for this fragment.
        dialog?.setOnShowListener(BottomSheetShowListener)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    /** Called once the layout is inflated, to set up its views. */
    open fun onViewCreated(view: View) {}
}
