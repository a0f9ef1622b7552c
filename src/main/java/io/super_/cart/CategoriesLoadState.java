/*
 * Errors from loading the category list, exposed through ErrorEvent; the failure case holds the
 * DomainException and has value semantics over it. Two CategoriesLoadingFailed instances are equal
 * exactly when their errors are equal, and they hash by the error.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.base.domain.DomainException;

public abstract class CategoriesLoadState implements ErrorEvent {


    /**
     * Состояние при ошибке загрузки списка категорий.
     */
    public static final class CategoriesLoadingFailed extends CategoriesLoadState {

        public final DomainException error;

        /**
         * Rejects a null error up front, since hashCode calls a method on it.
         */
        public CategoriesLoadingFailed(DomainException error) {
            super();
            ImageLoader.checkParamNotNull(error, "error");
            this.error = error;
        }

        @Override
        public final DomainException getError() {
            return this.error;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CategoriesLoadingFailed)) {
                return false;
            } else {
                CategoriesLoadingFailed that = (CategoriesLoadingFailed)other;
                if (!ImageLoader.equalsNullSafe(this.error, that.error)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            // The label reads OnCategoriesLoadingFailed rather than the class name, so logs and
            // debug output show that text.
            return "OnCategoriesLoadingFailed(error=" + this.error + ")";
        }
    }

}
