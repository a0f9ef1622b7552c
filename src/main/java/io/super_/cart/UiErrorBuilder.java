/*
 * Maps failures to UI errors. build sorts a throwable into a UI error, a domain exception or
 * another failure, and toUiError then branches on the domain exception's kind and, for network
 * failures, on the kind of its cause. Each accepted path ends in a retryable error, while a
 * network cause outside the listed kinds throws NoWhenBranchMatchedException. checkInstantiable is
 * a separate guard that rejects interfaces and abstract classes by name.
 */
package io.super_.cart;

import org.koin.core.instance.InstanceFactory;

import java.lang.reflect.Modifier;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError;
import ru.sysavik.cosmetic.base.domain.DomainException;
import ru.sysavik.cosmetic.base.domain.DomainException.Common.GeneralException;
import ru.sysavik.cosmetic.base.domain.DomainException.Common.MappingException;
import ru.sysavik.cosmetic.base.domain.DomainException.Common.NetworkException;
import ru.sysavik.cosmetic.base.network.ApiErrorMappingException;
import ru.sysavik.cosmetic.base.network.ApiException;
import ru.sysavik.cosmetic.base.network.HttpCodeNotCorrespondToStatusException;
import ru.sysavik.cosmetic.base.network.NetworkClientException;
import ru.sysavik.cosmetic.base.network.NetworkLayerException;

public class UiErrorBuilder {
    public static InstanceFactory defaultFactory;

    public static void checkInstantiable(Class clazz) {
        int modifiers = clazz.getModifiers();
        // Interfaces are checked first because they also carry the abstract modifier; testing
        // abstract first would give them the abstract-class message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException(new StringBuilder("Interface can't be instantiated! Interface name: ").append(clazz.getName()).toString());
        } else if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException(new StringBuilder("Abstract class can't be instantiated! Class name: ").append(clazz.getName()).toString());
        }
    }

    /**
     * A UiError passes as it is, a domain exception goes through toUiError, and any other failure
     * becomes the general retryable error.
     */
    public UiError build(Throwable throwable) {
        if (throwable instanceof UiError) {
            return (UiError) throwable;
        } else if (throwable instanceof DomainException) {
            return toUiError((DomainException) throwable);
        } else if (throwable instanceof Exception) {
            return UiError.ErrorFactory.withRetryAction((Exception) throwable);
        }
        // A throwable that is not an Exception, such as an Error, is wrapped in a RuntimeException
        // so the factory always receives an Exception.
        return UiError.ErrorFactory.withRetryAction(new RuntimeException(throwable));
    }

    public UiError toUiError(DomainException domainException) {
        ImageLoader.checkParamNotNull(domainException, "domainException");
        if (domainException instanceof GeneralException) {
            // General failures keep the domain exception itself as the error's source.
            return UiError.ErrorFactory.withRetryAction(domainException);
        } else if (domainException instanceof NetworkException) {
            // The network case branches on the cause. Client and API causes are passed on
            // directly, while mapping and code-mismatch causes are reported with the outer
            // exception.
            NetworkLayerException cause = ((NetworkException)domainException).getCause();
            if (cause instanceof NetworkClientException) {
                NetworkClientException nce = (NetworkClientException)cause;
                // Only no-internet and unclassified client errors are accepted; any other client
                // subtype throws instead of falling through.
                if (!(nce instanceof NetworkClientException.NoInternetException) && !(nce instanceof NetworkClientException.UnclassifiedNetworkException)) {
                    throw new NoWhenBranchMatchedException();
                }

                return UiError.ErrorFactory.withRetryAction(nce);
            } else if (cause instanceof ApiException) {
                ApiException ae = (ApiException)cause;
                // Client, server and unknown HTTP errors are the accepted API kinds; any other API
                // subtype throws.
                if (!(ae instanceof ApiException.ClientError) && !(ae instanceof ApiException.ServerError) && !(ae instanceof ApiException.UnknownHttpError)) {
                    throw new NoWhenBranchMatchedException();
                }

                return UiError.ErrorFactory.withRetryAction(ae);
            } else if (!(cause instanceof ApiErrorMappingException) && !(cause instanceof HttpCodeNotCorrespondToStatusException)) {
                throw new NoWhenBranchMatchedException();
            } else {
                return UiError.ErrorFactory.withRetryAction(domainException);
            }
        } else if (domainException instanceof MappingException) {
            return UiError.ErrorFactory.withRetryAction(domainException);
        } else {
            // Any other domain exception kind falls back to the same retryable error built from
            // the exception itself.
            return UiError.ErrorFactory.withRetryAction(domainException);
        }
    }
}
