/*
 * Error events for failed loads. SuggestsLoadingFailed wraps a DomainException and
 * TariffLoadingFailed wraps any Exception. Each exposes its error through getError and compares,
 * hashes and prints by that one field.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.base.domain.DomainException;

public abstract class LoadingFailure implements ErrorEvent {

    public static final class SuggestsLoadingFailed extends LoadingFailure {

        public final DomainException error;

        public SuggestsLoadingFailed(DomainException domainException) {
            // The error goes through ImageLoader.checkParamNotNull before it is stored. hashCode
            // later calls error.hashCode without a null check of its own.
            ImageLoader.checkParamNotNull(domainException, "error");
            this.error = domainException;
        }

        @Override
        public final DomainException getError() {
            return this.error;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuggestsLoadingFailed)) {
                return false;
            }
            // Throwable does not override equals, so two failures are equal only when they share
            // one exception object, unless the error's own class defines equality.
            return ImageLoader.equalsNullSafe(this.error, ((SuggestsLoadingFailed) obj).error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            // The printed name is OnSuggestsLoadingFailed, which differs from the class name.
            return TextJoiner.join("OnSuggestsLoadingFailed(error=", this.error, ")");
        }
    }

    public static final class TariffLoadingFailed extends LoadingFailure {

        // An Exception, not only a DomainException: a tariff no delivery reaches is a UiError with its own text.
        public final Exception error;

        public TariffLoadingFailed(Exception domainException) {
            ImageLoader.checkParamNotNull(domainException, "error");
            this.error = domainException;
        }

        @Override
        public final Exception getError() {
            return this.error;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TariffLoadingFailed)) {
                return false;
            }
            // As with suggestions, equality falls back to the identity of the exception unless the
            // stored exception's class defines equals.
            return ImageLoader.equalsNullSafe(this.error, ((TariffLoadingFailed) obj).error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            // The printed name carries an On prefix that the class name lacks.
            return TextJoiner.join("OnTariffLoadingFailed(error=", this.error, ")");
        }
    }
}
