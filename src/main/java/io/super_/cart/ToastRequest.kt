package io.super_.cart

import android.view.View

/** A message waiting to be shown over the given view. */
data class ToastRequest(val view: View, val toastMessage: ToastModel)
