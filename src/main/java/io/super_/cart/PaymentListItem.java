/*
 * List entry that wraps the summary view state of the payment block. Its item id is the constant
 * "Payment", and equality and hashing depend on the view state alone.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.base.ui.view.SummaryOrderListItemView;

public final class PaymentListItem implements ListItem {

    public final SummaryOrderListItemView.SummaryViewState viewState;

    public PaymentListItem(SummaryOrderListItemView.SummaryViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public final boolean equals(Object other) {
        SummaryOrderListItemView.SummaryViewState thisViewState = this.viewState;
        if (!(other instanceof PaymentListItem)) {
            return false;
        }
        PaymentListItem paymentItem = (PaymentListItem) other;
        return ImageLoader.equalsNullSafe(thisViewState, paymentItem.viewState);
    }

    @Override
    public final String getItemId() {
        return "Payment";
    }

    @Override
    public final int hashCode() {
        // Dereferences viewState, so a null state throws here even though equals tolerates it.
        return this.viewState.hashCode();
    }

    @Override
    public final String toString() {
        return "Payment(viewState=" + this.viewState + ")";
    }
}
