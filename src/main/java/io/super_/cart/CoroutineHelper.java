/*
 * Groups small helpers behind one singleton that serves as both a ResultContinuation and a
 * ValueSupplier. fetchValue reads a number from IntFlagHolder's supplier, and completeTrue answers
 * with an already completed TRUE future. callUndeliveredElement runs an element handler and folds
 * its failures into one exception, and toIsoDayOfWeek shifts a zero-based day index.
 */
package io.super_.cart;

import kotlinx.coroutines.internal.UndeliveredElementException;

public final class CoroutineHelper implements ResultContinuation, ValueSupplier {

    public static final CoroutineHelper INSTANCE = new CoroutineHelper();

    @Override
    public Object fetchValue() {
        FlagSource source = FlagSources.current;
        // The int cast means the caller receives a boxed Integer.
        return (int) IntFlagHolder.supplier.obtain().readNumber();
    }

    @Override
    public ResultFuture completeTrue(Object success) {
        // The Void cast throws ClassCastException for any non-null argument that is not a Void, so
        // in practice only null passes.
        Void ignored = (Void) success;
        return ResultFutures.completed(Boolean.TRUE);
    }

    /**
     * On success the incoming exception is returned unchanged, possibly null. On failure the
     * handler's throwable either starts a new UndeliveredElementException or is added as
     * suppressed to the existing one. A caller can pass the result into the next call to collect
     * every handler failure in one exception.
     */
    public static final UndeliveredElementException callUndeliveredElement(OneArgFunction onUndeliveredElement, Object element, UndeliveredElementException undeliveredException) {
        try {
            onUndeliveredElement.invoke(element);
            return undeliveredException;
        } catch (Throwable cause) {
            // A new wrapper is also built when the existing one already has this very throwable as
            // its cause, so the same throwable is not attached to it twice.
            if (undeliveredException == null || undeliveredException.getCause() == cause) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, cause);
            }
            CoroutineUtils.addSuppressed(undeliveredException, cause);
            return undeliveredException;
        }
    }

    /**
     * Maps 0..6 to 1..7 by adding one and returns 0 for anything else. For example, 3 gives 4, and
     * both 7 and -1 give 0.
     */
    public static int toIsoDayOfWeek(int dayOfWeek) {
        switch (dayOfWeek) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }
}
