/*
 * Turns a network ApiException into a feature-specific DomainException, with the feature picked by
 * the integer given at construction: 0 for address, 1 for authorization, 2 for order calls. Any
 * other value falls back to the parent mapper. Address errors split on the HTTP code,
 * authorization errors split on the backend error code string, and order errors always map to one
 * type.
 */
package io.super_.cart;

import kotlin.collections.ArraysKt;

import ru.sysavik.cosmetic.base.domain.DomainException;
import ru.sysavik.cosmetic.base.network.ApiException;
import ru.sysavik.cosmetic.feature.address.domain.AddressApiDomainException;
import ru.sysavik.cosmetic.feature.authorization.domain.AuthorizationApiDomainException;
import ru.sysavik.cosmetic.feature.order.domain.OrderApiDomainException;

public final class DomainExceptionMapper extends ApiExceptionMapper {
    /**
     * Fixed for the mapper's lifetime; it selects the switch branch on every call.
     */
    public final int mapperType;

    public DomainExceptionMapper(int i) {
        this.mapperType = i;
    }

    @Override
    public final DomainException toNetworkDomainException(ApiException apiException) {
        switch (this.mapperType) {
            case 0:
                ImageLoader.checkParamNotNull(apiException, "exception");
                // An HTTP code found among AddressErrorCode.values() gives AddressNotFound; any
                // other code gives General.
                if (ArraysKt.contains(AddressErrorCode.values(), apiException.getHttpCode())) {
                    AddressApiDomainException.Companion.getClass();
                    return new AddressApiDomainException.AddressNotFound(apiException);
                }
                AddressApiDomainException.Companion.getClass();
                return new AddressApiDomainException.General(apiException);
            case 1:
                ImageLoader.checkParamNotNull(apiException, "exception");
                AuthorizationApiDomainException.Companion.getClass();
                // A null backend code skips every string check and ends in General.
                String backendErrorCode = apiException.getBackendErrorCode();
                if (backendErrorCode != null) {
                    // The string's hash is checked first, and each hash match is then confirmed
                    // with equals, so a different string with the same hash still falls through to
                    // General.
                    int hashCode = backendErrorCode.hashCode();
                    if (hashCode != 23797772) {
                        if (hashCode != 1547592975) {
                            if (hashCode == 1891373505 && backendErrorCode.equals("invalidOTPCode")) {
                                return new AuthorizationApiDomainException.InvalidOtpCode(apiException);
                            }
                        } else if (backendErrorCode.equals("authorizationError")) {
                            return new AuthorizationApiDomainException.AuthorizationError(apiException);
                        }
                    } else if (backendErrorCode.equals("otpTooManyRequests")) {
                        return new AuthorizationApiDomainException.OtpTooManyRequests(apiException);
                    }
                }
                // Reached for a null code, an unrecognised code, or a hash match whose equals
                // check failed.
                return new AuthorizationApiDomainException.General(apiException);
            case 2:
                ImageLoader.checkParamNotNull(apiException, "exception");
                OrderApiDomainException.Companion.getClass();
                // Order errors are not told apart; each one becomes a plain
                // OrderApiDomainException.
                return new OrderApiDomainException(apiException);
            default:
                return super.toNetworkDomainException(apiException);
        }
    }
}
