package io.super_.cart;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

/**
 * Binds a product's cart counter: - is enabled while some is in the cart, + while one more step
 * stays within what is free, the amount text, and the add button while the product is available.
 * Its script-scope role is in ProductScopeScriptRole.
 */
public final class ProductScope {

    public Object decreaseButton;
    public Object increaseButton;
    public Object amountText;
    public Object submitButton;

    public final void bindProduct(CartEntry product) {

        ImageLoader.checkParamNotNull(product, "product");
        PurchaseOffer summary = product.getCartLine().params;
        Amount amount = summary.amount;
        Amount promoAmount = summary.promoAmount;
        Amount bonusAmount = summary.bonusAmount;
        // Decrease is enabled only while the current amount is positive.
        boolean canDecrease = amount.isPositive();
        Amount increasedAmount = amount.plus(promoAmount);
        ImageLoader.checkParamNotNull(bonusAmount, "otherValue");
        // Increase stays enabled while amount plus promoAmount does not exceed bonusAmount; for
        // example 4 + 2 = 6 is allowed against 6 but not against 5.
        boolean canIncrease = increasedAmount.value.compareTo(bonusAmount.value) <= 0;
        Button button = (Button) this.submitButton;
        // The submit button may be null; the decrease, increase and amount views must be set.
        if (button != null) {
            button.setEnabled(product.isAmountFreePositive());
        }
        ((Button) this.decreaseButton).setEnabled(canDecrease);
        ((Button) this.increaseButton).setEnabled(canIncrease);
        TextView textView = (TextView) this.amountText;
        UiText.Formatted displayText = amount.displayText;
        Context context = textView.getContext();
        ImageLoader.checkNotNullWithSuffix(context, "tvAmount.context");
        textView.setText(displayText.resolve(context));
    }

    /**
     * Binder role: bindProduct casts these fields to Button and TextView.
     */
    public ProductScope(Button decreaseButton, Button increaseButton, TextView amountText, Button submitButton) {

        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.amountText = amountText;
        this.submitButton = submitButton;
    }

}
