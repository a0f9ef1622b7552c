/*
 * List item that shows an order's status and its optional creation time. Its id is a fixed string,
 * while equality and hashing use only the status and the date.
 */
package io.super_.cart;

import java.time.Instant;

public final class StatusAndDateItem implements ListItem {
    public final String itemId;
    public final OrderStatus orderStatus;
    public final Instant dateOfCreation;

    @Override
    public final String getItemId() {
        return this.itemId;
    }

    public StatusAndDateItem(OrderStatus orderStatus, Instant dateOfCreation) {
        ImageLoader.checkParamNotNull(orderStatus, "orderStatus");
        this.orderStatus = orderStatus;
        this.dateOfCreation = dateOfCreation;
        // The id does not depend on the data, so two items with different statuses still report
        // the same id.
        this.itemId = "StatusAndDate";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StatusAndDateItem)) {
            return false;
        } else {
            StatusAndDateItem other = (StatusAndDateItem)o;
            // The status is compared by reference, not with equals; the nullable date goes through
            // the null-safe check.
            if (this.orderStatus != other.orderStatus) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.dateOfCreation, other.dateOfCreation)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.orderStatus.hashCode();
        // A null date adds 0, so a status hash of 5 with no date gives 155.
        return result * 31 + (this.dateOfCreation != null ? this.dateOfCreation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        OrderStatus orderStatus = this.orderStatus;
        Instant dateOfCreation = this.dateOfCreation;
        String text = "StatusAndDate(orderStatus=" + orderStatus + ", dateOfCreation=" + dateOfCreation + ")";
        return text;
    }
}
