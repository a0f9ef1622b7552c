package io.super_.cart

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * A screen's arguments in its fragment's arguments bundle. The other roles that R8 had merged into
 * this class stand in [AppUtils2MergedRoles], and its exception mapper in [ApiExceptionMapper].
 */
open class AppUtils2 {

    companion object {
        @JvmStatic
        fun Fragment.getScreenArguments(): ParcelableItem {
            // Missing arguments throw IllegalStateException. The cast below also throws if the key
            // is absent or holds another type.
            val bundle = arguments ?: error("Fragment $this does not have any arguments.")
            return bundle.getParcelable<Parcelable>("ARGUMENTS_KEY") as ParcelableItem
        }

        @JvmStatic
        fun Fragment.withScreenArguments(screenArguments: ParcelableItem): Fragment = apply {
            // This replaces any existing arguments. The key must match the one read by
            // getScreenArguments.
            arguments = bundleOf("ARGUMENTS_KEY" to screenArguments)
        }
    }
}
