/*
 * Immutable screen state made of a state code, a category list and an optional zero-screen state.
 * The constructor derives the loading, error and done flags from the code once. equals, hashCode
 * and toString use only the three stored inputs, since the flags follow from the code.
 */
package io.super_.cart;

import java.util.List;
import java.util.Objects;

public final class ViewState2 {
    public final List<Category> categories;
    public final boolean isDone;
    public final boolean isError;
    public final boolean isLoading;
    public final int state;
    public final ZeroScreenViewState zeroScreenViewState;

    public ViewState2(int i, List list, ZeroScreenViewState zeroScreenViewState) {
        PaymentResultUtils.checkArgument(i, "state");
        this.state = i;
        this.categories = list;
        this.zeroScreenViewState = zeroScreenViewState;
        // Codes 1 and 2 set isLoading and isError, and 3 or 4 set isDone; any other accepted code
        // sets no flag. For example, state 4 gives isDone true and the other two false.
        this.isLoading = i == 1;
        this.isError = i == 2;
        this.isDone = i == 3 || i == 4;
    }

    // Copy helper: each bit of mask keeps the matching value of the source instead of the argument.
    public static ViewState2 copy(ViewState2 viewState2, int i, List list, ZeroScreenViewState zeroScreenViewState, int mask) {
        // For example, mask 5 keeps the source's state and zero-screen state and takes the list
        // argument.
        if ((mask & 1) != 0) {
            i = viewState2.state;
        }
        if ((mask & 2) != 0) {
            list = viewState2.categories;
        }
        ZeroScreenViewState newZeroScreenViewState = (mask & 4) != 0 ? viewState2.zeroScreenViewState : zeroScreenViewState;
        Objects.requireNonNull(viewState2);
        PaymentResultUtils.checkArgument(i, "state");
        // Unlike the constructor, copy rejects a null category list.
        ImageLoader.checkParamNotNull(list, "categories");
        return new ViewState2(i, list, newZeroScreenViewState);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState2)) {
            return false;
        }
        ViewState2 viewState2 = (ViewState2) obj;
        if (this.state != viewState2.state) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.categories, viewState2.categories)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.zeroScreenViewState, viewState2.zeroScreenViewState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each term is folded in with multiplier 31; a null zero-screen state adds 0.
        int m = ((ProfileStageKt.stateHash(this.state) * 31) + this.categories.hashCode()) * 31;
        ZeroScreenViewState zeroScreenViewState = this.zeroScreenViewState;
        return m + (zeroScreenViewState == null ? 0 : zeroScreenViewState.hashCode());
    }

    public final String toString() {
        int i = this.state;
        List<Category> list = this.categories;
        ZeroScreenViewState zeroScreenViewState = this.zeroScreenViewState;
        // Prints the state's name rather than its number.
        return StringBuilderFactory.create("ViewState(state=").append(ViewStateNames.toName(i)).append(", categories=").append(list)
                .append(", zeroScreenViewState=").append(zeroScreenViewState).append(")").toString();
    }
}
