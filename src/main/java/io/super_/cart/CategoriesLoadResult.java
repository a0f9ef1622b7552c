/*
 * Models a failed categories load as a value. Failure wraps a DomainException, and its equality,
 * hash code and text form all depend on that error alone, so two failures with equal errors
 * compare equal.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.base.domain.DomainException;

public abstract class CategoriesLoadResult implements CategoriesState {

    public static final class Failure extends CategoriesLoadResult {

        public final DomainException error;

        public Failure(DomainException aError) {
            super();
            ImageLoader.checkParamNotNull(aError, "error");
            error = aError;
        }

        @Override
        public final DomainException getError() {
            return error;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CategoriesLoadResult.Failure)) {
                return false;
            } else {
                CategoriesLoadResult.Failure failure = (CategoriesLoadResult.Failure)other;
                return ImageLoader.equalsNullSafe(error, failure.error);
            }
        }

        public final int hashCode() {
            // Hashes only error, which matches equals comparing only error.
            return error.hashCode();
        }

        public final String toString() {
            return StringConcat.concat("OnCategoriesLoadingFailed(error=", error, ")");
        }
    }
}
