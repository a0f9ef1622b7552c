/*
 * Keeps a view's background tint in three TintInfo slots and reapplies it to the current
 * background drawable. tintInfo holds the tint set through the support setters. backgroundTintInfo
 * holds a tint list looked up from the background resource id. tempTintInfo is scratch space
 * reused by applyBackgroundTint. Every state change ends in applyBackgroundTint, which picks one
 * source in this order: the view's platform tint, but only while an internal tint exists; then the
 * support tint; then the internal tint.
 */
package io.super_.cart;

import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class BackgroundTintHelper {
    public final View view;
    public final DrawableManager drawableHelper;
    /**
     * -1 means no known background resource. It is reset to -1 whenever a drawable replaces the
     * background.
     */
    public int backgroundResId = -1;
    public TintInfo tintInfo;
    public TintInfo backgroundTintInfo;
    public TintInfo tempTintInfo;

    public BackgroundTintHelper(View view) {
        this.view = view;
        drawableHelper = DrawableManager.get();
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray values = TintTypedArray.obtainStyledAttributes(
                view.getContext(), attrs, FormatSupport.R,
                defStyleAttr);
        Context context = view.getContext();
        int[] styleable = FormatSupport.R;
        View target = this.view;
        // Attribute data is saved for the view before any value is read. The typed array is
        // recycled in the finally block even if reading throws.
        ViewSupport.saveAttributeDataForStyleable(target, context, styleable, attrs, values.typedArray, defStyleAttr);
        try {
            if (values.hasValue(0)) {
                // Index 0 is the background resource. Its id feeds the manager's tint lookup, and
                // a list found there becomes the internal tint.
                backgroundResId = values.getResourceId(0, -1);
                ColorStateList tintList = drawableHelper.getTintList(
                        view.getContext(), backgroundResId);
                if (tintList != null) {
                    setInternalBackgroundTintList(tintList);
                }
            }
            if (values.hasValue(1)) {
                // Explicit tint list and mode attributes at indices 1 and 2 go to the view's
                // platform background tint. applyBackgroundTint reads that tint back first when an
                // internal tint exists.
                ViewSupport.Api21.setBackgroundTintList(view, values.getColorStateList(1));
            }
            if (values.hasValue(2)) {
                ViewSupport.Api21.setBackgroundTintMode(
                        view,
                        DrawableUtils.parseTintMode(values.getInt(2, -1), (PorterDuff.Mode) null));
            }
        } finally {
            values.recycle();
        }
    }

    public final void setBackgroundResourceId(int resId) {
        backgroundResId = resId;
        DrawableManager helper = drawableHelper;
        // With no manager the internal tint is cleared; otherwise the list looked up for the new
        // id replaces it.
        setInternalBackgroundTintList(
                helper != null ? helper.getTintList(view.getContext(), resId) :
                        null);
        applyBackgroundTint();
    }

    public final void setSupportBackgroundTintList(ColorStateList tint) {
        // The support TintInfo is created on first use. Once it exists, it wins over the internal
        // tint even if its list is null.
        if (tintInfo == null) {
            tintInfo = new TintInfo();
        }
        TintInfo info = tintInfo;
        info.tintList = tint;
        info.hasTintList = true;
        applyBackgroundTint();
    }

    public final ColorStateList getSupportBackgroundTintList() {
        TintInfo info = tintInfo;
        // Null when no support tint has ever been set.
        return info != null ? info.tintList : null;
    }

    public final void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (tintInfo == null) {
            tintInfo = new TintInfo();
        }
        TintInfo info = tintInfo;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applyBackgroundTint();
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintInfo info = tintInfo;
        return info != null ? info.tintMode : null;
    }

    public final void applyBackgroundTint() {
        Drawable background = view.getBackground();
        // Nothing happens without a background drawable. The stored tints stay in place for the
        // next call.
        if (background != null) {
            boolean hasInternalTint = backgroundTintInfo != null;
            boolean applied = false;
            if (hasInternalTint) {
                if (tempTintInfo == null) {
                    tempTintInfo = new TintInfo();
                }
                TintInfo tintInfo = tempTintInfo;
                // The scratch object is cleared on each call so values from an earlier call cannot
                // carry into this one.
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                ColorStateList supportBackgroundTintList = ViewSupport.Api21.getBackgroundTintList(view);
                if (supportBackgroundTintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = supportBackgroundTintList;
                }
                PorterDuff.Mode tintMode = ViewSupport.Api21.getBackgroundTintMode(view);
                if (tintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = tintMode;
                }
                // Platform tint is used only when the view reports a list or a mode. Otherwise
                // control falls through to the support or internal tint.
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    DrawableManager.tintDrawable(
                            background, tintInfo,
                            view.getDrawableState());
                    applied = true;
                }
                if (applied) return;
            }
            // For example, with an internal tint, no platform tint and a support list set, the
            // support list is applied. With no support TintInfo, the internal list is used
            // instead.
            TintInfo tintInfo = this.tintInfo;
            if (tintInfo != null) {
                DrawableManager.tintDrawable(
                        background, tintInfo,
                        view.getDrawableState());
            } else {
                TintInfo internalTint = backgroundTintInfo;
                if (internalTint != null) {
                    DrawableManager.tintDrawable(
                            background, internalTint,
                            view.getDrawableState());
                }
            }
        }
    }

    public final void resetBackground() {
        // Called when a drawable replaces the background, because the old resource id and the tint
        // derived from it no longer apply.
        backgroundResId = -1;
        setInternalBackgroundTintList(null);
        applyBackgroundTint();
    }

    public final void setInternalBackgroundTintList(ColorStateList tint) {
        if (tint != null) {
            if (backgroundTintInfo == null) {
                backgroundTintInfo = new TintInfo();
            }
            TintInfo tintInfo = backgroundTintInfo;
            tintInfo.tintList = tint;
            tintInfo.hasTintList = true;
        } else {
            // A null list drops the internal tint entirely, so applyBackgroundTint skips the
            // platform-tint branch.
            backgroundTintInfo = null;
        }
        applyBackgroundTint();
    }

}
