/*
 * Safe-parcelable wrapper around a Bundle with typed getters and Iterable support; it is written
 * to a Parcel as a copy of the bundle under field id 2, and CREATOR rebuilds instances on the
 * reading side.
 */
package io.super_.cart;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class ParcelableBundle extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelableBundleCreator();
    public final Bundle bundle;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // toBundle hands the writer a new Bundle built from the wrapped one, not the wrapped
        // bundle itself.
        SafeParcelWriter.writeBundle(parcel, 2, toBundle(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public ParcelableBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final String getString(String key) {
        return this.bundle.getString(key);
    }

    @Override
    public final Iterator iterator() {
        return new BundleKeyIterator(this);
    }

    public final Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    public final Double getDoubleValue() {
        // Bundle.getDouble returns 0.0 when "value" is absent or not a double, so the boxed result
        // is never null; getLongValue likewise gives 0.
        return this.bundle.getDouble("value");
    }

    public final Long getLongValue() {
        return this.bundle.getLong("value");
    }

    public final Object get(String key) {
        return this.bundle.get(key);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }
}
