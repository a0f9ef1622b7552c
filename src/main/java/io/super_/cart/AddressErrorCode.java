package io.super_.cart;

/**
 * The HTTP statuses with which the address endpoints say that no delivery reaches the address.
 */
public final class AddressErrorCode {

    private AddressErrorCode() {
    }

    public static HttpStatus.ErrorStatus[] values() {
        return new HttpStatus.ErrorStatus[] {ClientErrorStatus.NOT_FOUND};
    }
}
