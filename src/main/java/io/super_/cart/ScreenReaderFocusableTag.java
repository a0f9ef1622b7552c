/*
 * Tag property for a view's screen-reader-focusable flag, stored as a Boolean under its own tag id
 * and read or written through the API 28 helper.
 */
package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.R;

public final class ScreenReaderFocusableTag extends ViewSupport.TagProperty {
    public ScreenReaderFocusableTag() {
        super(R.id.tag_screen_reader_focusable, Boolean.class, 0, 28);
    }

    @Override
    public final Object frameworkGet(View view) {
        return ViewSupport.Api28Helper.isScreenReaderFocusable(view);
    }

    @Override
    public final void frameworkPut(View view, Object value) {
        ViewSupport.Api28Helper.setScreenReaderFocusable(view, (Boolean) value);
    }

    @Override
    public final boolean frameworkEquals(Object value1, Object value2) {
        // Returns true when the two values differ, the inverse of booleanEquals.
        return !booleanEquals((Boolean) value1, (Boolean) value2);
    }
}
