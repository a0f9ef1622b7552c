/*
 * Casts each shown dialog to BottomSheetDialog for BottomSheetDialogs.configure, and any other
 * dialog type throws ClassCastException.
 */
package io.super_.cart

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        BottomSheetDialogs.configure(dialog as BottomSheetDialog)
    }
}
