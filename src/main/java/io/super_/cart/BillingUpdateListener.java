/*
 * Implements the Play Billing purchase-update callback with an empty body, so neither the
 * BillingResult nor the purchase list passed to it is read.
 */
package io.super_.cart;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class BillingUpdateListener implements PurchasesUpdatedListener {

  // Purchase updates are ignored.
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
  }
}
