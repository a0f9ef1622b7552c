/*
 * Popup window that, after the platform constructor runs, applies the AppCompat PopupWindow style
 * attributes: the overlap-anchor setting only when the style declares it, and the background from
 * the styled attributes. The drop-down and update overrides only delegate to the platform
 * implementation.
 */
package io.super_.cart;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public final class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PopupWindow, defStyleAttr, defStyleRes);
        if (array.hasValue(2)) {
            PopupWindowHelper.setOverlapAnchor(this, array.getBoolean(2, false));
        }

        int resourceId;
        Drawable background;
        // A non-zero resource id is loaded through AppCompatResources. Otherwise the raw attribute
        // is read, which gives null, and so no background, when the style does not set it.
        if (array.hasValue(0) && (resourceId = array.getResourceId(0, 0)) != 0) {
            background = AppCompatResources.getDrawable(context, resourceId);
        } else {
            background = array.getDrawable(0);
        }

        this.setBackgroundDrawable(background);
        // Recycled only after all reads are done, so the array must not be used after this call.
        array.recycle();
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public final void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, yoff, width, height);
    }
}
