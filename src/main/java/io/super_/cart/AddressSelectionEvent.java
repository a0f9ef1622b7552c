/*
 * Defines the address-selection events; the one subtype carries the chosen delivery address with
 * its tariff and bases equality, hashing and its text form on that value alone, so two events with
 * equal delivery info count as equal.
 */
package io.super_.cart;

public abstract class AddressSelectionEvent implements Event {

    public static final class AddressSelected extends AddressSelectionEvent {

        public final AddressWithTariff deliveryInfo;

        public AddressSelected(AddressWithTariff deliveryInfo) {
            ImageLoader.checkParamNotNull(deliveryInfo, "deliveryInfo");
            this.deliveryInfo = deliveryInfo;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddressSelected)) {
                return false;
            }
            AddressSelected that = (AddressSelected) other;
            if (!ImageLoader.equalsNullSafe(this.deliveryInfo, that.deliveryInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The constructor rejects a null deliveryInfo, so hashing it directly stays consistent
            // with the null-safe comparison in equals.
            return this.deliveryInfo.hashCode();
        }

        @Override
        public final String toString() {
            return "OnAddressSelected(deliveryInfo=" + this.deliveryInfo + ")";
        }
    }

}
