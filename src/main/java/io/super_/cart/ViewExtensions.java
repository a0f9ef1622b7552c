/*
 * View helpers that work through the view's context: dp-to-pixel conversion, theme colors and
 * color lists, drawables and formatted strings, plus click throttling and fading a view in or out.
 * throttleAction keeps one static lastClickTime, so an action run from any view blocks throttled
 * actions on every view until the window passes.
 */
package io.super_.cart;

import androidx.appcompat.widget.ThemeUtils;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Arrays;

public final class ViewExtensions {

    /**
     * Time in milliseconds of the last action that throttleAction ran; it starts at 0, so the
     * first call passes.
     */
    public static long lastClickTime = 0L;
    /**
     * Window in milliseconds given to every debounced click listener set up here.
     */
    private static final long CLICKS_TIME_THRESHOLD = 200;
    /**
     * Fade length in milliseconds that setVisible uses when mask bit 2 is set.
     */
    private static final long ANIMATION_DURATION = 300;

    public static final int dpToPx(View view, Number dp) {
        ImageLoader.checkParamNotNull(view, "<this>");
        ImageLoader.checkParamNotNull(dp, "dp");
        Context context = view.getContext();
        ImageLoader.checkNotNullWithSuffix(context, "context");
        // Multiplies by the display density and truncates toward zero; for example, 10 dp at
        // density 2.75 gives 27.5, returned as 27.
        return (int) (dp.floatValue() * context.getResources().getDisplayMetrics().density);
    }

    public static final int resolveThemeColor(View view, int attrRes) {
        ImageLoader.checkParamNotNull(view, "<this>");
        Context context = view.getContext();
        ImageLoader.checkNotNullWithSuffix(context, "context");
        return ThemeUtils.getThemeAttrColor(context, attrRes);
    }

    public static final ColorStateList resolveThemeColorStateList(View view, int attrRes) {
        ImageLoader.checkParamNotNull(view, "<this>");
        Context context = view.getContext();
        ImageLoader.checkNotNullWithSuffix(context, "context");
        ColorStateList valueOf = ColorStateList.valueOf(ThemeUtils.getThemeAttrColor(context, attrRes));
        ImageLoader.checkNotNullWithSuffix(valueOf, "valueOf(resolveThemeColor(attrRes))");
        return valueOf;
    }

    public static final ColorStateList resolveColorStateList(View view, int colorRes) {
        ImageLoader.checkParamNotNull(view, "<this>");
        Context context = view.getContext();
        ImageLoader.checkNotNullWithSuffix(context, "context");
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, colorRes);
        ImageLoader.checkNotNullValue(colorStateList);
        return colorStateList;
    }

    public static final Drawable resolveDrawable(View view, int drawableRes) {
        ImageLoader.checkParamNotNull(view, "<this>");
        Context context = view.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        ImageLoader.checkNotNullValue(drawable);
        return drawable;
    }

    public static final boolean throttleAction(View view, long clicksTimeThreshold, Function0<?> action) {
        long now = System.currentTimeMillis();
        boolean z = true;
        // The action is blocked only when the time since the last run is between 0 and the
        // threshold, both included. With a threshold of 200 and a last run at 1000, a call at 1150
        // is blocked and one at 1201 runs. A clock that moved backwards gives a negative gap, so
        // the action runs.
        if (0 > now - lastClickTime || now - lastClickTime > clicksTimeThreshold) {
            z = false;
        }
        if (z) {
            return false;
        }
        // The timestamp is set before the action runs, so a nested call from inside the action
        // sees a gap of 0 and is blocked.
        lastClickTime = now;
        action.invoke();
        return true;
    }

    public static void setOnDebouncedClickListener(View view, Function1<? super View, ?> clickAction) {
        // Any click listener already on the view is replaced.
        view.setOnClickListener(new DebouncedClickListener(view, CLICKS_TIME_THRESHOLD, clickAction));
    }

    public static final String getFormattedString(View view, int stringRes, Object... args) {
        ImageLoader.checkParamNotNull(view, "<this>");

        int length = args.length;
        String string = view.getContext().getString(stringRes, Arrays.copyOf(args, length));

        ImageLoader.checkNotNullWithSuffix(string, "context.getString(stringRes, *arg)");
        return string;
    }

    // Bits of mask select the default arguments.
    public static void setVisible(View view, boolean visible, Function0 onAnimationEnd, int mask) {
        // Mask bit 2 selects the 300 ms fade; without it the duration is 0 and the alpha change
        // takes effect at once.
        long duration = (mask & 2) != 0 ? ANIMATION_DURATION : 0L;
        DefaultInvisibleAction invisibleAction = null;
        DefaultVisibleAction visibleAction;
        // Bits 4 and 8 select the default visible and invisible actions; this signature takes no
        // action arguments, so a clear bit leaves that action null.
        if ((mask & 4) != 0) {
            visibleAction = DefaultVisibleAction.instance;
        } else {
            visibleAction = null;
        }
        if ((mask & 8) != 0) {
            invisibleAction = DefaultInvisibleAction.instance;
        }
        // Bit 16 replaces any passed onAnimationEnd with UnitFunction0.INSTANCE.
        if ((mask & 16) != 0) {
            onAnimationEnd = UnitFunction0.INSTANCE;
        }
        ImageLoader.checkParamNotNull(view, "<this>");
        ImageLoader.checkParamNotNull(visibleAction, "visibleAction");
        ImageLoader.checkParamNotNull(invisibleAction, "invisibleAction");
        ImageLoader.checkParamNotNull(onAnimationEnd, "onAnimationEnd");
        // Alpha animates to 1 when showing and to 0 when hiding. The start and end runnables
        // receive the visibility flag and the view, and the end runnable also gets onAnimationEnd.
        view.animate().setDuration(duration).alpha(visible ? 1.0f : 0.0f).withStartAction(new VisibilityRunnable(visible, visibleAction, view)).withEndAction(new VisibilityEndRunnable(visible, invisibleAction, view, onAnimationEnd)).start();
    }
}
