/*
 * Lets an animator drive one alpha value across all children of a ViewGroup, keeping the last
 * value in a view tag so it can be read back.
 */
package io.super_.cart;

import android.util.Property;
import android.view.ViewGroup;

import ru.sysavik.cosmetic.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Float f = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group whose tag was never set reads as fully opaque, 1.0.
        return f == null ? Float.valueOf(1.0f) : f;
    }

    @Override
    public final void set(Object obj, Object value) {
        ViewGroup viewGroup = (ViewGroup) obj;
        float floatValue = (Float) value;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        // Only children present at this call are changed; children added later keep their own
        // alpha.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
