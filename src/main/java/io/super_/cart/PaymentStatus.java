/*
 * Payment states, each tagged with an Integer code from 1 to 201; Undefined has a null code and
 * Companion holds nothing.
 */
package io.super_.cart;

public enum PaymentStatus {
    NotPaid(1),
    MoneyHeld(2),
    Paid(100),
    Expired(200),
    Cancelled(201),
    Undefined(null);

    public static final Companion Companion = new Companion();

    public final Integer code;

    private PaymentStatus(Integer num) {
        this.code = num;
    }

    public static final class Companion {
    }
}
