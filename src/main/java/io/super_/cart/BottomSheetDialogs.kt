package io.super_.cart

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Set-up shared by the app's bottom sheet dialogs. */
object BottomSheetDialogs {

    /** Opens the sheet fully expanded and lets a swipe down close it without stopping half-way. */
    fun configure(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
    }
}
