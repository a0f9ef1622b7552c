/*
 * Reads typed attribute values, but only when the XML element being parsed declares the attribute
 * in the Android namespace; otherwise the caller's default is returned. getComplexColor accepts a
 * literal color or inflates a referenced color resource. obtainAttributes picks themed or plain
 * attribute resolution.
 */
package io.super_.cart;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class TypedArrayReader {
    public static ComplexColor getComplexColor(TypedArray typedArray, XmlPullParser parser, Resources.Theme theme, String attrName, int resId) {
        Resources resources;
        int resourceId;
        // If the tag lacks the attribute, the result is the zero color even when a theme or style
        // would supply a value.
        if (hasAttribute(parser, attrName)) {
            TypedValue tv = new TypedValue();
            typedArray.getValue(resId, tv);
            int i2 = tv.type;
            // A literal color such as #FF0000 is wrapped directly, so no resource lookup happens.
            if (i2 >= TypedValue.TYPE_FIRST_COLOR_INT && i2 <= TypedValue.TYPE_LAST_COLOR_INT) {
                return new ComplexColor(null, null, tv.data);
            }
            resources = typedArray.getResources();
            resourceId = typedArray.getResourceId(resId, 0);
            ComplexColor color;
            try {
                color = ComplexColor.inflate(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                color = null;
            }
            if (color != null) {
                return color;
            }
        }
        return new ComplexColor(null, null, 0);
    }

    public static int getColor(TypedArray typedArray, XmlPullParser parser, String attrName, int resId) {
        if (hasAttribute(parser, attrName)) {
            // When the attribute is present but resolves to nothing, the result is 0, the same as
            // when it is absent.
            return typedArray.getColor(resId, 0);
        }
        return 0;
    }

    public static float getFloat(TypedArray typedArray, XmlPullParser parser, String attrName, int resId, float defaultValue) {
        if (hasAttribute(parser, attrName)) {
            return typedArray.getFloat(resId, defaultValue);
        }
        return defaultValue;
    }

    public static int getInt(TypedArray typedArray, XmlPullParser parser, String attrName, int resId, int defaultValue) {
        if (hasAttribute(parser, attrName)) {
            return typedArray.getInt(resId, defaultValue);
        }
        return defaultValue;
    }

    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        // The check is against the raw XML tag, not the TypedArray, so values that come only from
        // styles are treated as absent.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        if (theme == null) {
            return resources.obtainAttributes(set, attrs);
        }
        // Passing 0 for both default-style arguments applies the theme without any default style
        // attribute or resource.
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
}
