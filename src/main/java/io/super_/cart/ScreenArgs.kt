@file:JvmName("ScreenArgs")

package io.super_.cart

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * A screen's arguments in its fragment's bundle, under the key AppUtils2 (R8-merged, out of the
 * build) uses for the same two functions.
 */
private const val ARGUMENTS_KEY = "ARGUMENTS_KEY"

/** The screen arguments [withScreenArguments] attached; throws if the fragment has none. */
fun Fragment.getScreenArguments(): ParcelableItem {
    val bundle = arguments ?: error("Fragment $this does not have any arguments.")
    return bundle.getParcelable<Parcelable>(ARGUMENTS_KEY) as ParcelableItem
}

/** Attaches [screenArguments] as this fragment's arguments, replacing any it had. */
fun Fragment.withScreenArguments(screenArguments: ParcelableItem): Fragment = apply {
    arguments = bundleOf(ARGUMENTS_KEY to screenArguments)
}
