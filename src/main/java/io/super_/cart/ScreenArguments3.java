/*
 * Parcelable screen arguments pairing an optional AddressWithTariff with a required result key.
 * writeToParcel and ArgumentsCreator must agree on order: first a 0 or 1 marker, then the address
 * only when the marker is 1, then the result key. equals and hashCode use both fields and treat a
 * null address as a value of its own.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenArguments3 implements ParcelableItem {
    public final AddressWithTariff deliveryInfo;
    public final ScreenResultKey<AddressSelectionAction> resultKey;

    public static final Parcelable.Creator<ScreenArguments3> CREATOR = new ArgumentsCreator();

    public ScreenArguments3(AddressWithTariff addressWithTariff, ScreenResultKey<AddressSelectionAction> screenResultKey) {
        // Only the result key is checked; deliveryInfo may be null.
        ImageLoader.checkParamNotNull(screenResultKey, "resultKey");
        this.deliveryInfo = addressWithTariff;
        this.resultKey = screenResultKey;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ImageLoader.checkParamNotNull(parcel, "out");
        AddressWithTariff addressWithTariff = this.deliveryInfo;
        // A 0 marker stands for a missing address so the reader can skip it; for example, a null
        // address writes just 0 followed by the key.
        if (addressWithTariff == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            addressWithTariff.writeToParcel(parcel, i);
        }
        this.resultKey.writeToParcel(parcel, i);
    }

    @Override
    public final String toString() {
        return "ScreenArguments(deliveryInfo=" + this.deliveryInfo + ", resultKey=" + this.resultKey + ")";
    }

    @Override
    public final int hashCode() {
        AddressWithTariff addressWithTariff = this.deliveryInfo;
        // A null address contributes 0, so the hash is then just the key's hash; otherwise the
        // address hash is multiplied by 31 before the key's hash is added.
        return ((addressWithTariff == null ? 0 : addressWithTariff.hashCode()) * 31) + this.resultKey.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenArguments3)) {
            return false;
        }
        ScreenArguments3 screenArguments = (ScreenArguments3) obj;
        if (!ImageLoader.equalsNullSafe(this.deliveryInfo, screenArguments.deliveryInfo)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.resultKey, screenArguments.resultKey)) {
            return false;
        }
        return true;
    }

    public static final class ArgumentsCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            ImageLoader.checkParamNotNull(parcel, "parcel");
            return new ScreenArguments3(
                    (AddressWithTariff) (parcel.readInt() == 0 ? null : AddressWithTariff.CREATOR.createFromParcel(parcel)),
                    (ScreenResultKey<AddressSelectionAction>) ScreenResultKey.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new ScreenArguments3[size];
        }
    }
}
