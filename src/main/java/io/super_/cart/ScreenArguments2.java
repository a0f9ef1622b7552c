/*
 * Parcelable screen arguments for an order payment result: order id and number, an int payment
 * result where 0 means none, and a ResultBundle. writeToParcel and the nested creator use the same
 * field order, with the payment result stored as a presence flag plus a name converted through
 * PaymentResultUtils.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenArguments2 implements ParcelableItem {

    public final int orderId;
    public final String orderNumber;
    public final int paymentResult;
    public final ResultBundle routerQualifier;

    public ScreenArguments2(int orderId, String orderNumber, int paymentResult, ResultBundle routerQualifier) {

        // Only routerQualifier is required; orderNumber may be null and is handled in equals,
        // hashCode and the parcel.
        ImageLoader.checkParamNotNull(routerQualifier, "routerQualifier");

        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.paymentResult = paymentResult;
        this.routerQualifier = routerQualifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenArguments2)) {
            return false;
        }
        ScreenArguments2 that = (ScreenArguments2) other;
        if (this.orderId != that.orderId) return false;
        if (!ImageLoader.equalsNullSafe(this.orderNumber, that.orderNumber)) return false;
        if (this.paymentResult != that.paymentResult) return false;
        if (!ImageLoader.equalsNullSafe(this.routerQualifier, that.routerQualifier)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.orderId);
        result = 31 * result + (this.orderNumber == null ? 0 : this.orderNumber.hashCode());
        // A nonzero result contributes itself minus one and zero contributes 0; e.g., 3 adds 2,
        // while 0 and 1 both add 0.
        result = 31 * result + (this.paymentResult != 0 ? this.paymentResult - 1 : 0);
        result = 31 * result + this.routerQualifier.hashCode();
        return result;
    }

    @Override
    public String toString() {

        int orderId = this.orderId;
        String orderNumber = this.orderNumber;
        String paymentResult = PaymentResultUtils.toOutcomeName(this.paymentResult);
        ResultBundle routerQualifier = this.routerQualifier;

        return "ScreenArguments(orderId=" + orderId + ", orderNumber=" + orderNumber + ", paymentResult=" + paymentResult + ", routerQualifier=" + routerQualifier + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        ImageLoader.checkParamNotNull(out, "out");

        out.writeInt(this.orderId);
        out.writeString(this.orderNumber);

        // 0 writes just a 0 flag; any other result writes 1 then its name, e.g., result 2 becomes
        // 1 followed by toResultName(2).
        if (this.paymentResult == 0) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(PaymentResultUtils.toResultName(this.paymentResult));
        }
        this.routerQualifier.writeToParcel(out, flags);
    }

    public static final class ScreenArgumentsCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {

            ImageLoader.checkParamNotNull(parcel, "parcel");

            // Arguments are evaluated left to right, so reads follow the written order: id,
            // number, flag, the name only when the flag is nonzero, then the bundle.
            return new ScreenArguments2(
               parcel.readInt(),
               parcel.readString(),
               parcel.readInt() == 0 ? 0 : PaymentResultUtils.fromResultName(parcel.readString()),
               ResultBundle.CREATOR.createFromParcel(parcel));
        }

        @Override
            public Object[] newArray(int size) {
            return new ScreenArguments2[size];
        }

    }

    public static final Parcelable.Creator<ScreenArguments2> CREATOR = new ScreenArgumentsCreator();
}
