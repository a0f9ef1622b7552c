package io.super_.cart

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button

/** Makes accessibility services announce a custom clickable view as a button. */
class AccessibilityHelper(view: View) : View.AccessibilityDelegate() {

    init {
        view.accessibilityDelegate = this
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Button::class.java.name
    }
}
