/*
 * Parcelable name-and-version record. Its version comes from a long version code or, when that
 * code is -1, from a legacy int version. Equality, hashing, text form and the parceled version
 * field all use that resolved version rather than the raw fields, so instances resolving to the
 * same name and version are equal.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class NamedVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new NamedVersionCreator();
    public final String name;
    @Deprecated
    public final int legacyVersion;
    public final long versionCode;

    public NamedVersion(String name, int legacyVersion, long versionCode)
    {
        super();
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.versionCode = versionCode;
    }

    public NamedVersion(String name, long versionCode)
    {
        super();
        this.name = name;
        this.versionCode = versionCode;
        // The two-argument form sets the legacy value to -1; getVersion then returns the long
        // code.
        legacyVersion = -1;
    }

    public final boolean equals(Object obj)
    {
        if(obj instanceof NamedVersion)
        {
            obj = (NamedVersion)obj;
            // Names match when both are null or equal. Versions are compared only after
            // resolution, so ("x", 5, -1) equals ("x", 7, 5).
            if(name != null && name.equals(((NamedVersion) (obj)).name) ||
                    name == null && ((NamedVersion) (obj)).name == null)
                if(getVersion() == ((NamedVersion) (obj)).getVersion())
                    return true;
        }
        return false;
    }

    public final long getVersion()
    {
        // A version code of -1 means absent. For example, ("x", 5, -1) reports 5, while ("x", 5,
        // 9) reports 9.
        if(versionCode == -1L)
            return (long)legacyVersion;
        else
            return versionCode;
    }

    public final int hashCode()
    {
        Object[] values = new Object[2];
        values[0] = name;
        // Hashes the same name and resolved version that equals compares.
        values[1] = Long.valueOf(getVersion());
        return Arrays.hashCode(values);
    }

    public final String toString()
    {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", name);
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
        // Beginning and finishing the header brackets the fields so the reader knows where the
        // object ends.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeInt(parcel, 2, legacyVersion);
        // Field 2 carries the raw legacy value and field 3 the resolved version, so field 3 holds
        // -1 only when both values are -1.
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }


}
