/*
 * Parcelable user attribute with a name, a timestamp, an origin and a value kept in nullable long,
 * double and string slots. The first constructor takes every raw field and widens a float into the
 * double slot when type is 1. The other two constructors build type 2 from a name and a typed
 * value. getValue reads the slots, and writeToParcel delegates to TotalInfoCreator.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttributeParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new TotalInfoCreator();
    public final long timestamp;
    public final String name;
    public final String origin;
    public final int type;
    public final String stringValue;
    public final Long longValue;
    public final Double doubleValue;

    public UserAttributeParcel(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For type 1 the float argument fills the double slot and the doubleValue argument is
        // ignored. For example, 1.5f becomes 1.5d, and a null float leaves the slot null.
        if (type == 1) {
            this.doubleValue = floatValue != null ? floatValue.doubleValue() : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserAttributeParcel(UserAttributeValue attribute) {
        // Passes the attribute's name, timestamp, value and origin on, so the value's type is
        // checked by the constructor below.
        this(attribute.name, attribute.timestamp, attribute.value, attribute.origin);
    }

    public UserAttributeParcel(String name, long timestamp, Object value, String origin) {
        // The name goes through checkNotEmpty before any field is set.
        Checks.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A supported value fills exactly one slot, and a null value leaves all three null. An
        // Integer, a Float or any other type throws IllegalArgumentException.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long)value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String)value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double)value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    public final Object getValue() {
        Long longValue = this.longValue;
        // Slots are read in the order long, double, string, and the first non-null one wins. That
        // order matters only when the raw constructor set several slots. With no slot set, the
        // result is null.
        if (longValue != null) {
            return longValue;
        } else {
            Double doubleValue = this.doubleValue;
            if (doubleValue != null) {
                return doubleValue;
            } else {
                String stringValue = this.stringValue;
                return stringValue != null ? stringValue : null;
            }
        }
    }

    public final void writeToParcel(Parcel out, int flags) {
        TotalInfoCreator.writeToParcel(this, out);
    }

}
