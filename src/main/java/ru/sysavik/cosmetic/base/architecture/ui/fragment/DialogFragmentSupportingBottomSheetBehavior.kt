/*
 * Base dialog fragment whose onCreate and onCreateView are both final. It always applies
 * STYLE_NORMAL with the SupportingBottomSheetBehavior theme overlay and inflates layoutId.
 * Subclasses can therefore change only the layout, which defaults to dialog_promocode.
 */
package ru.sysavik.cosmetic.base.architecture.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import ru.sysavik.cosmetic.R

/**
 * DialogFragmentSupportingBottomSheetBehavior supports BottomSheetBehavior properly.
 */
abstract class DialogFragmentSupportingBottomSheetBehavior: DialogFragment() {

    @get:LayoutRes
    open val layoutId: Int = R.layout.dialog_promocode

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, and onCreate comes before that step.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_Cosmetic_DialogFragment_SupportingBottomSheetBehavior)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId, container, false)
    }
}
