@file:JvmName("ScreenArgumentsExt")

package io.super_.cart

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The arguments key under which a screen's creator hands its arguments to the fragment. */
private const val ARGUMENTS_KEY = "ARGUMENTS_KEY"

/** Sets [screenArguments] as the fragment's arguments (replacing any) and returns the fragment. */
fun <F : Fragment> F.withScreenArguments(screenArguments: ParcelableItem): F = apply {
    arguments = Bundle().apply { putParcelable(ARGUMENTS_KEY, screenArguments) }
}

/** The arguments its creator gave the fragment; a fragment created without them fails here. */
fun Fragment.requireScreenArguments(): ParcelableItem {
    val bundle = arguments ?: error("Fragment $this does not have any arguments.")
    return bundle.getParcelable<ParcelableItem>(ARGUMENTS_KEY) ?: error("Fragment $this has no screen arguments.")
}
