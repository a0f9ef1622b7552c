package io.super_.cart

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Android helpers for a context: drawables, sizes, theme attributes and the keyboard. */
object AndroidUtils {

    @JvmStatic
    fun getDrawableCompat(
        context: Context,
        @DrawableRes resId: Int
    ): Drawable = ContextCompat.getDrawable(context, resId)!!

    @JvmStatic
    fun getPixelSize(context: Context, @DimenRes id: Int) =
        context.resources.getDimensionPixelSize(id)

    /**
     * Truncates toward zero: 3 dp at density 2.625 is 7.875, giving 7 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun getInputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        getInputMethodManager(activity).hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    @JvmStatic
    fun resolveThemeAttribute(context: Context, @AttrRes id: Int): Int =
        TypedValue().run {
            context.theme.resolveAttribute(id, this, true)
            data
        }

    @JvmStatic
    fun showKeyboard(context: Context, target: View) {
        // The view takes focus before the keyboard is requested for it.
        target.requestFocus()
        val imm = getInputMethodManager(context)
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** [AndroidUtils.getPixelSize] for callers that use it as an extension. */
fun Context.getPixelSize(@DimenRes id: Int) = AndroidUtils.getPixelSize(this, id)

/** [AndroidUtils.showKeyboard] for callers that use it as an extension. */
fun Context.showKeyboard(target: View) = AndroidUtils.showKeyboard(this, target)

/** [AndroidUtils.dpToPx] for callers that use it as an extension. */
fun Context.dpToPx(dp: Int) = AndroidUtils.dpToPx(this, dp)
