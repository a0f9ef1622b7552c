/*
 * Gathers stateless helpers: attribute id arrays for styled views, size rounding and binary search
 * for primitive arrays, null-safe equality, debug strings and a main-thread check. The shared
 * INSTANCE also serves as a no-op SimpleAction and as a ValueSupplier backed by ValueRegistry.
 */
package io.super_.cart;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.feature.analytics.history.AnalyticsNavHistoryHandler;

public final class ViewHelpers implements SimpleAction, ValueSupplier {

    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] DISCOUNT_BADGE_ATTRS = {R.attr.discountBadgeType};
    public static final int[] CELL_INPUT_ATTRS = {R.attr.cell_corner_radius, R.attr.cell_default_color,
            R.attr.cell_default_stroke_color, R.attr.cell_error_color, R.attr.cell_error_stroke_color,
            R.attr.cell_filled_color, R.attr.cell_filled_stroke_color, R.attr.cell_height, R.attr.cell_space,
            R.attr.cell_stroke_width, R.attr.cell_width, R.attr.dot_color, R.attr.dot_count, R.attr.dot_diameter,
            R.attr.text_default_color, R.attr.text_error_color, R.attr.text_size_to_cell_ratio};
    public static final int[] INPUT_FIELD_ATTRS = {android.R.attr.maxLines, android.R.attr.lines, android.R.attr.maxLength,
            android.R.attr.inputType, android.R.attr.imeOptions, R.attr.inputHint, R.attr.isClearIconEnabled,
            R.attr.isHintAnimationEnabled};
    public static final int[] BUTTON_ATTRS = {R.attr.buttonType};
    public static final int[] PROGRESS_ATTRS = {R.attr.isProgressBarVisible};
    public static final int[] PRODUCT_IMAGE_ATTRS = {R.attr.innerPadding, R.attr.productImageBackgroundTint,
            R.attr.productImageInnerBackgroundTint, R.attr.productImageInnerRadius, R.attr.productImageIsOverlayVisible};
    public static final int[] OPTION_ITEM_ATTRS = {R.attr.description, R.attr.iconSrc, R.attr.isSelectIconVisible,
            com.appsflyer.R.attr.title, R.attr.warning};
    public static final int[] ICON_ATTRS = {R.attr.iconSrc};
    public static final int[] TOOLBAR_ATTRS = {android.R.attr.gravity, android.R.attr.minHeight, R.attr.actionIcon,
            R.attr.actionIconPadding, com.appsflyer.R.attr.buttonGravity,
            com.appsflyer.R.attr.collapseContentDescription, com.appsflyer.R.attr.collapseIcon,
            com.appsflyer.R.attr.contentInsetEnd, com.appsflyer.R.attr.contentInsetEndWithActions,
            com.appsflyer.R.attr.contentInsetLeft, com.appsflyer.R.attr.contentInsetRight,
            com.appsflyer.R.attr.contentInsetStart, com.appsflyer.R.attr.contentInsetStartWithNavigation,
            R.attr.isBackIconVisible, com.appsflyer.R.attr.logo, com.appsflyer.R.attr.logoDescription,
            com.appsflyer.R.attr.maxButtonHeight, R.attr.menu, com.appsflyer.R.attr.navigationContentDescription,
            com.appsflyer.R.attr.navigationIcon, com.appsflyer.R.attr.popupTheme, com.appsflyer.R.attr.subtitle,
            com.appsflyer.R.attr.subtitleTextAppearance, com.appsflyer.R.attr.subtitleTextColor,
            com.appsflyer.R.attr.title, com.appsflyer.R.attr.titleMargin, com.appsflyer.R.attr.titleMarginBottom,
            com.appsflyer.R.attr.titleMarginEnd, com.appsflyer.R.attr.titleMarginStart,
            com.appsflyer.R.attr.titleMarginTop, com.appsflyer.R.attr.titleMargins,
            com.appsflyer.R.attr.titleTextAppearance, com.appsflyer.R.attr.titleTextColor};
    public static final int[] ZERO_SCREEN_ATTRS = {R.attr.zeroScreenActionButtonMarginBottom, R.attr.zeroScreenBackButtonVisible};
    public static final ViewHelpers INSTANCE = new ViewHelpers();

    public ViewHelpers() {
    }

    public ViewHelpers(Context context) {
    }

    /**
     * Each call returns the value of ValueRegistry's current entry.
     */
    @Override
    public Object get() {
        Defaults defaults = DefaultsHolder.DEFAULTS;
        return ValueRegistry.INSTANCE.current().value();
    }

    /**
     * Rounds a count up so that count times 4 bytes fills a size of 2^i minus 12, for i from 4 to
     * 31. For example, need 10 gives 40 bytes; the first fitting size is 2^6 - 12 = 52, so the
     * result is 13. Need 0 fits 4 bytes and gives 1.
     */
    public static int idealIntArraySize(int need) {
        int bytes = need * 4;
        for (int i = 4; i < 32; ++i) {
            int size = (1 << i) - 12;
            if (bytes <= size) {
                bytes = size;
                break;
            }
        }
        return bytes / 4;
    }

    /**
     * Uses the same rounding with 8-byte elements: need 10 gives 80 bytes, the first fitting size
     * is 2^7 - 12 = 116, and integer division gives 14.
     */
    public static int idealLongArraySize(int need) {
        int bytes = need * 8;
        for (int i = 4; i < 32; ++i) {
            int size = (1 << i) - 12;
            if (bytes <= size) {
                bytes = size;
                break;
            }
        }
        return bytes / 8;
    }

    /**
     * Returns true for the same reference, including two nulls; a null a with a non-null b gives
     * false without calling equals.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    /**
     * Searches the first size elements, which must be sorted ascending, and returns a matching
     * index or a negative ~insertionPoint. For example, with {2, 5, 9} and value 6: index 1 holds
     * 5, so lo becomes 2; index 2 holds 9, so hi becomes 1; the result is ~2 = -3.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // This parses as (lo + hi) >>> 1; the unsigned shift gives the right midpoint even
            // when the sum overflows int.
            int mid = lo + hi >>> 1;
            int lt = array[mid];
            if (lt < value) {
                lo = mid + 1;
            } else {
                // Neither less nor greater means equal; with duplicate keys, any matching index
                // may be returned.
                if (lt <= value) {
                    return mid;
                }
                hi = mid - 1;
            }
        }
        // A caller recovers the insertion point with ~result; size 0 gives ~0 = -1.
        return ~lo;
    }

    /**
     * Searches a long array the same way and returns results in the same form.
     */
    public static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = lo + hi >>> 1;
            long lt = array[mid];
            if (lt < value) {
                lo = mid + 1;
            } else {
                if (lt <= value) {
                    return mid;
                }
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    /**
     * The fragment and the callback are checked for null; screen and impressionsTracker pass
     * through without checks.
     */
    public static final AnalyticsNavHistoryHandler createNavHistoryHandler(Fragment $this$createNavHistoryHandler,
        AnalyticsScreen screen,
        ImpressionsTracker impressionsTracker,
        ScreenShownCallback onScreenShown) {
        KotlinChecks.checkParameterNotNull($this$createNavHistoryHandler, "<this>");
        KotlinChecks.checkParameterNotNull(onScreenShown, "onScreenShown");
        return new AnalyticsNavHistoryHandler($this$createNavHistoryHandler, screen, impressionsTracker, onScreenShown);
    }

    /**
     * Returns string representation of continuation.
     */
    public static final String toSafeString(CoroutineContinuation $this$toSafeString) {
        // Dispatched calls use their own toString. Any other continuation gets toString plus @
        // plus its identity hash in hex, and the class name replaces toString if toString throws.
        if ($this$toSafeString instanceof DispatchedCall) {
            return $this$toSafeString.toString();
        }
        Object result;
        try {
            result = $this$toSafeString + "@" + identityHashHex($this$toSafeString);
        } catch (Throwable th) {
            // The throwable is kept as a failure value instead of being thrown, so the check below
            // can choose the fallback.
            result = ResultFailures.createFailure(th);
        }
        if (ResultValues.exceptionOrNull(result) == null) {
            return (String) result;
        }
        return $this$toSafeString.getClass().getName() + "@" + identityHashHex($this$toSafeString);
    }

    /**
     * Uses the identity hash, so an overridden hashCode does not change the printed id.
     */
    public static final String identityHashHex(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static final String getSimpleClassName(Object $this$simpleClassName) {
        return $this$simpleClassName.getClass().getSimpleName();
    }

    /**
     * A thread without a looper gets null from myLooper and so returns false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Empty, so INSTANCE used as a SimpleAction does nothing.
     */
    @Override
    public void run() {
    }
}
