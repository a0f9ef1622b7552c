/*
 * Parcelable value pairing a ServerId with an OfferId, both required. Parceling writes the two
 * values' own formats back to back, serverId first, with no null marker or length. The read order
 * in ProductIdCreator must therefore match the write order in writeToParcel.
 */
package io.super_.cart;


import android.os.Parcel;
import android.os.Parcelable;

public final class ProductId implements Parcelable {
    public final OfferId offerId;
    public final ServerId serverId;
    public static final Parcelable.Creator<ProductId> CREATOR = new ProductIdCreator();

    public static final class ProductIdCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ImageLoader.checkParamNotNull(parcel, "parcel");
            // Java evaluates arguments left to right, so serverId is read before offerId, matching
            // writeToParcel and the constructor's parameter order.
            return new ProductId(ServerId.CREATOR.createFromParcel(parcel),
                    OfferId.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new ProductId[size];
        }
    }

    public ProductId(ServerId serverId, OfferId offerId) {
        ImageLoader.checkParamNotNull(serverId, "serverId");
        ImageLoader.checkParamNotNull(offerId, "offerId");
        this.serverId = serverId;
        this.offerId = offerId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object anotherObject) {
        if (this == anotherObject) {
            return true;
        }
        if (!(anotherObject instanceof ProductId)) {
            return false;
        }
        ProductId anotherProductId = (ProductId) anotherObject;
        // Both fields are non-null by construction, so this is plain field equality, consistent
        // with hashCode.
        if (!ImageLoader.equalsNullSafe(this.serverId, anotherProductId.serverId)) {
            return false;
        }
        return ImageLoader.equalsNullSafe(this.offerId, anotherProductId.offerId);
    }

    @Override
    public final int hashCode() {
        // Equals 31 times the serverId hash plus the offerId hash, the usual two-field
        // combination; overflow wraps.
        return this.offerId.hashCode() + (this.serverId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProductId(serverId=" + this.serverId + ", offerId=" + this.offerId + ')';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ImageLoader.checkParamNotNull(out, "out");
        this.serverId.writeToParcel(out, flags);
        this.offerId.writeToParcel(out, flags);
    }
}
