/*
 * Payment card kinds with an optional code: CardOnline carries 1 and Undefined carries null;
 * Companion is empty.
 */
package io.super_.cart;

public enum PaymentCardType {

    CardOnline(1),
    Undefined;

    public static final Companion COMPANION = new Companion();

    public final Integer code;

    PaymentCardType() {
        this.code = null;
    }

    PaymentCardType(int code) {
        this.code = Integer.valueOf(code);
    }

    public static final class Companion {}
}
