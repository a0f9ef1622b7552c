/*
 * Accessibility tag property stored under the tag_accessibility_pane_title id, which reads and
 * writes a view's pane title through the API 28 helpers.
 */
package io.super_.cart;

import android.text.TextUtils;
import android.view.View;

import ru.sysavik.cosmetic.R;

public final class PaneTitleProperty extends ViewAccessibility.TagProperty {
    public PaneTitleProperty(Class cls) {
        super(R.id.tag_accessibility_pane_title, cls, 8, 28);
    }

    @Override
    public final Object getValue(View view) {
        return ViewAccessibility.Api28Impl.getAccessibilityPaneTitle(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        ViewAccessibility.Api28Impl.setAccessibilityPaneTitle(view, (CharSequence) obj);
    }

    @Override
    public final boolean valuesDiffer(Object obj, Object obj2) {
        // XOR with true negates the result, so the values differ exactly when TextUtils.equals
        // returns false. TextUtils.equals treats two nulls as equal, so null and null give false,
        // and "a" and "b" give true.
        return TextUtils.equals((CharSequence) obj, (CharSequence) obj2) ^ true;
    }
}
