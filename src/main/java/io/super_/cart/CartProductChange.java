/*
 * Immutable value pairing an offer with a paid amount and a free amount, passed between Android
 * components as a Parcelable. The constructor null-checks all three fields, and equals and
 * hashCode both use all of them. writeToParcel and the nested creator must write and read the
 * fields in the same order.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

public final class CartProductChange implements Parcelable {

    /**
     * Creator the platform looks up by this exact field name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CartProductChange> CREATOR = new CartProductChangeCreator();
    public final OfferId offerId;
    public final Amount amount;
    public final Amount amountFree;

    public CartProductChange(OfferId offerId,
                             Amount amount,
                             Amount amountFree) {
        ImageLoader.checkParamNotNull(offerId, "offerId");
        ImageLoader.checkParamNotNull(amount, "amount");
        ImageLoader.checkParamNotNull(amountFree, "amountFree");
        this.offerId = offerId;
        this.amount = amount;
        this.amountFree = amountFree;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CartProductChange)) {
            return false;
        } else {
            CartProductChange other = (CartProductChange) o;
            if (!ImageLoader.equalsNullSafe(this.offerId, other.offerId)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.amount, other.amount)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.amountFree, other.amountFree)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.offerId.hashCode();
        // Folds the three hashes with multiplier 31, giving 961*offerId + 31*amount + amountFree;
        // with hashes 1, 2 and 3 that is 961 + 62 + 3 = 1026.
        result = (result * 31 + this.amount.hashCode()) * 31 + this.amountFree.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        OfferId offerId = this.offerId;
        Amount amount = this.amount;
        Amount amountFree = this.amountFree;
        String text = "CartProductChange(offerId=" + offerId + ", amount=" + amount + ", amountFree=" + amountFree + ")";
        return text;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ImageLoader.checkParamNotNull(out, "out");
        // The field order here (offerId, amount, amountFree) is the read order in
        // createFromParcel; changing one without the other mixes up the two amounts.
        this.offerId.writeToParcel(out, flags);
        this.amount.writeToParcel(out, flags);
        this.amountFree.writeToParcel(out, flags);
    }

    @Override
    public final int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    public static final class CartProductChangeCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ImageLoader.checkParamNotNull(parcel, "parcel");
            // Java evaluates arguments left to right, so the three reads consume the parcel in the
            // order writeToParcel wrote them.
            return new CartProductChange(OfferId.CREATOR.createFromParcel(parcel), Amount.CREATOR.createFromParcel(parcel), Amount.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new CartProductChange[size];
        }
    }
}
