/*
 * Turns a DomainException into a UiError for display, with one extra case chosen by errorType;
 * other types and other exceptions fall back to the UiErrorBuilder mapping.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError;
import ru.sysavik.cosmetic.base.domain.DomainException;

public final class CartErrorMapper extends UiErrorBuilder {
    public final int errorType;

    public CartErrorMapper(int errorType) {
        this.errorType = errorType;
    }

    public final UiError map(DomainException exception) {
        // Only errorType 2 adds the cart rule: a CartProductUnavailableException gets the
        // adding-not-available title and description strings, with null as the last UiError
        // argument.
        switch (errorType) {
            case 2:
                Intrinsics.checkNotNullParameter(exception, "domainException");
                return exception instanceof CartProductUnavailableException
                        ? new UiError(exception, R.string.cart_product_adding_not_available_error_title, Integer.valueOf(R.string.cart_product_adding_not_available_error_description), null)
                        : super.toUiError(exception);
            default:
                return super.toUiError(exception);
        }
    }

}
