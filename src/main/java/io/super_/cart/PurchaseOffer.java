/*
 * Value object holding an offer id with its amount and its promo and bonus amounts.
 */
package io.super_.cart;

import static io.super_.cart.ImageLoader.checkParamNotNull;

public final class PurchaseOffer {
  public final OfferId offerId;

  public final Amount amount;

  public final Amount promoAmount;

  public final Amount bonusAmount;

  public PurchaseOffer(OfferId offerId, Amount amount, Amount promoAmount, Amount bonusAmount) {
    checkParamNotNull(offerId, "offerId");
    checkParamNotNull(amount, "amount");
    this.offerId = offerId;
    this.amount = amount;
    // promoAmount and bonusAmount skip the checks above, so either may be null.
    this.promoAmount = promoAmount;
    this.bonusAmount = bonusAmount;
  }
}
