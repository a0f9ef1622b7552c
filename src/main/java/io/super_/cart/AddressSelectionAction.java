/*
 * Models the choice of a delivery address. OnAddressSelected is an Event that carries one
 * AddressWithTariff. Its equality and hashing rest on that single field, so two actions with equal
 * delivery info compare and hash alike.
 */
package io.super_.cart;

public abstract class AddressSelectionAction implements Event {

    public static final class OnAddressSelected extends AddressSelectionAction {

        public final AddressWithTariff deliveryInfo;

        public OnAddressSelected(AddressWithTariff addressWithTariff) {
            this.deliveryInfo = addressWithTariff;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnAddressSelected)) {
                return false;
            }
            // The instanceof check above keeps other AddressSelectionAction subtypes unequal.
            // Beyond that, only deliveryInfo is compared, through ImageLoader.equalsNullSafe.
            return ImageLoader.equalsNullSafe(this.deliveryInfo, ((OnAddressSelected) obj).deliveryInfo);
        }

        @Override
        public final int hashCode() {
            return this.deliveryInfo.hashCode();
        }

        @Override
        public final String toString() {
            return "OnAddressSelected(deliveryInfo=" + this.deliveryInfo + ")";
        }
    }
}
