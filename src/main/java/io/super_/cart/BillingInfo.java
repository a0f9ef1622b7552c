/*
 * Record of one purchase (its type, sku, token and purchase time) plus a send time, with a
 * toString that prints all five fields.
 */
package io.super_.cart;

public final class BillingInfo {

    public final BillingType type;
    public final String sku;
    public final String purchaseToken;
    public final long purchaseTime;
    /**
     * The only non-final field, so it may be set again after construction while the other four
     * stay fixed.
     */
    public long sendTime;

    @Override
    public final String toString() {
        final StringBuilder builder = StringBuilderFactory.newBuilder("BillingInfo{type=");
        builder.append(this.type);
        builder.append("sku='");
        builder.append(this.sku);
        builder.append("'purchaseToken='");
        builder.append(this.purchaseToken);
        builder.append("'purchaseTime=");
        builder.append(this.purchaseTime);
        builder.append("sendTime=");
        builder.append(this.sendTime);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public BillingInfo(BillingType type, String sku, String purchaseToken, long purchaseTime, long sendTime) {
        this.type = type;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.sendTime = sendTime;
    }
}
