/*
 * Inflates the loading layout into this frame, checks that its progress indicator child exists,
 * and then makes the frame clickable and focusable.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.viewbinding.ViewBindings
import ru.sysavik.cosmetic.R

class LoaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loader, this)

        // The indicator is looked up only so construction fails early, with its resource name,
        // when the layout lacks it; no reference to it is kept.
        if ((ViewBindings.findChildViewById(this, R.id.cpiLoading) as CircularProgressIndicator?) == null) {
            val resourceName = resources.getResourceName(R.id.cpiLoading)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // A clickable view consumes touches that land on it, so taps here do not reach the views
        // behind the loader.
        isClickable = true
        isFocusable = true
    }
}
