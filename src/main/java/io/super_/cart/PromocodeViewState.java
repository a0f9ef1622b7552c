/*
 * Immutable UI state for promocode entry: a state code, the entered code, an optional error and
 * whether a dialog is shown. The constructor derives the readiness and loading flags once from
 * those inputs. copy builds a changed state by taking selected fields from an existing one.
 * Equality, hashing and toString use only the four inputs, because the derived flags follow from
 * them.
 */
package io.super_.cart;

import java.util.Objects;

public final class PromocodeViewState {
    public final int state;

    public final String promocode;

    public final UiText promocodeError;

    public final boolean isDialogActive;

    public final boolean isPromocodeReady;

    public final boolean isLoading;

    public final boolean isIdle;

    public final boolean isNotLoading;

    public PromocodeViewState(int state, String promocode, UiText error, boolean isDialogActive) {
        this.state = state;
        this.promocode = promocode;
        this.promocodeError = error;
        this.isDialogActive = isDialogActive;
        // Ready means non-empty text and no error: "SALE" with a null error is ready, while an
        // empty string never is. A null promocode throws here.
        this.isPromocodeReady = promocode.length() > 0 && error == null;
        // State code 2 counts as loading and 1 as idle; any other value is neither, and
        // isNotLoading is simply the negation of isLoading.
        this.isLoading = state == 2;
        this.isIdle = state == 1;
        this.isNotLoading = state != 2;
    }

    /**
     * Each set bit in flags keeps the instance's value instead of the argument: 1 for state, 2 for
     * promocode, 4 for error, 8 for the dialog flag. With flags 6 and state 2, promocode and error
     * are kept, state becomes 2 and the dialog flag resets to false.
     */
    public static PromocodeViewState copy(PromocodeViewState instance, int state, String promocode, UiText promocodeError, int flags) {
        if ((flags & 1) != 0) {
            state = instance.state;
        }
        if ((flags & 2) != 0) {
            promocode = instance.promocode;
        }
        if ((flags & 4) != 0) {
            promocodeError = instance.promocodeError;
        }
        // The dialog flag has no argument: without bit 8 it always becomes false.
        boolean isDialogActive = (flags & 8) != 0 ? instance.isDialogActive : false;
        Objects.requireNonNull(instance);
        ImageLoader.checkParamNotNull(promocode, "promocode");
        return new PromocodeViewState(state, promocode, promocodeError, isDialogActive);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ViewState(state=");
        builder.append(state);
        builder.append(", promocode=");
        builder.append(promocode);
        builder.append(", promocodeError=");
        builder.append(promocodeError);
        builder.append(", isDialogActive=");
        builder.append(isDialogActive);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the four inputs with multiplier 31; a null error adds 0, and the dialog flag
        // adds 1 or 0.
        int hashCode = state * 31;
        int hashCode2 = (hashCode + promocode.hashCode()) * 31;
        UiText error = promocodeError;
        int hashCode3 = (hashCode2 + (error != null ? error.hashCode() : 0)) * 31;
        boolean z = isDialogActive;
        if (z) {
            z = true;
        }
        return hashCode3 + (z ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two states are equal when state, promocode, error and dialog flag all match; the derived
        // flags need no comparison.
        if (this != obj) {
            if (obj instanceof PromocodeViewState) {
                PromocodeViewState other = (PromocodeViewState) obj;
                if (this.state == other.state && ImageLoader.equalsNullSafe(this.promocode, other.promocode) && ImageLoader.equalsNullSafe(this.promocodeError, other.promocodeError)) {
                    boolean z = this.isDialogActive;
                    boolean z2 = other.isDialogActive;
                    if (z == z2) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
