/*
 * Parcelable set of arguments for an address screen: an optional AddressWithTariff, the key for
 * returning an AddressSelectionEvent result, and a ResultBundle qualifier. Parceling writes the
 * fields in declaration order and Creator reads them back in that same order, so a change to one
 * side needs the same change on the other. equals and hashCode compare all three fields.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryScreenArguments implements ParcelableItem {
    public static final Parcelable.Creator<DeliveryScreenArguments> CREATOR = new Creator();
    /**
     * Only nullable field; the constructor throws on a null key or qualifier.
     */
    public final AddressWithTariff deliveryInfo;
    public final ScreenResultKey<AddressSelectionEvent> resultKey;
    public final ResultBundle routerQualifier;

    public DeliveryScreenArguments(AddressWithTariff deliveryInfo, ScreenResultKey<AddressSelectionEvent> screenResultKey, ResultBundle resultBundle) {
        Intrinsics.checkNotNullParameter(screenResultKey, "resultKey");
        Intrinsics.checkNotNullParameter(resultBundle, "routerQualifier");
        this.deliveryInfo = deliveryInfo;
        this.resultKey = screenResultKey;
        this.routerQualifier = resultBundle;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeliveryScreenArguments)) {
            return false;
        }
        DeliveryScreenArguments deliveryScreenArguments = (DeliveryScreenArguments) other;
        if (!Intrinsics.areEqual(this.deliveryInfo, deliveryScreenArguments.deliveryInfo) || !Intrinsics.areEqual(this.resultKey, deliveryScreenArguments.resultKey) || !Intrinsics.areEqual(this.routerQualifier, deliveryScreenArguments.routerQualifier)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AddressWithTariff addressWithTariff = this.deliveryInfo;
        // A null deliveryInfo contributes 0; with field hashes 0, 5 and 7 the result is
        // (0*31+5)*31+7 = 162.
        int hashCode2 = addressWithTariff == null ? 0 : addressWithTariff.hashCode();
        return (((hashCode2 * 31) + this.resultKey.hashCode()) * 31) + this.routerQualifier.hashCode();
    }

    @Override
    public final String toString() {
        AddressWithTariff addressWithTariff = this.deliveryInfo;
        ScreenResultKey<AddressSelectionEvent> screenResultKey = this.resultKey;
        ResultBundle resultBundle = this.routerQualifier;
        return "ScreenArguments(deliveryInfo=" + addressWithTariff + ", resultKey=" + screenResultKey + ", routerQualifier=" + resultBundle + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        AddressWithTariff addressWithTariff = this.deliveryInfo;
        // A 1 or 0 presence flag comes before the address so the reader knows whether an
        // AddressWithTariff payload follows; a null address writes only the 0.
        if (addressWithTariff != null) {
            parcel.writeInt(1);
            addressWithTariff.writeToParcel(parcel, i);
        } else {
            parcel.writeInt(0);
        }
        this.resultKey.writeToParcel(parcel, i);
        this.routerQualifier.writeToParcel(parcel, i);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the flag first: 0 yields a null address and any other value reads the address
            // payload, then the key and qualifier follow in write order.
            return new DeliveryScreenArguments((AddressWithTariff) (parcel.readInt() == 0 ? null : AddressWithTariff.CREATOR.createFromParcel(parcel)), (ScreenResultKey) ScreenResultKey.CREATOR.createFromParcel(parcel), ResultBundle.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int i) {
            return new DeliveryScreenArguments[i];
        }
    }
}
