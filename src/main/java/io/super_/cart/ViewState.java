/*
 * Immutable screen state for an order list: an int state code, the items to show and an optional
 * zero-screen state, with loading, ready and finished flags derived from the code at construction.
 */
package io.super_.cart;

import java.util.List;

public final class ViewState {
    public final List<Object> items;
    public final boolean isFinished;
    public final boolean isLoading;
    public final boolean isReady;
    /**
     * Codes used: 1 loading, 2 display items, 3 empty list, 4 error; other values set none of the
     * derived flags.
     */
    public final int state;
    public final ZeroScreenViewState zeroScreenViewState;

    @Override
    public final String toString() {
        int state = this.state;
        List<Object> list = this.items;
        ZeroScreenViewState zeroScreenViewState = this.zeroScreenViewState;
        return new StringBuilder("ViewState(state=").append(describe(
                state)).append(", items=").append(list).append(", zeroScreenViewState=").append(
                zeroScreenViewState).append(")").toString();
    }

    public ViewState(int state, List items, ZeroScreenViewState zeroScreenViewState) {
        // items must be non-null; zeroScreenViewState may be null, which equals and hashCode allow
        // for.
        ImageLoader.checkParamNotNull(items, "items");
        this.state = state;
        this.items = items;
        this.zeroScreenViewState = zeroScreenViewState;

        this.isLoading = state == 1;
        this.isReady = state == 2;
        // E.g., state 3 sets only isFinished; state 2 sets only isReady.
        this.isFinished = state == 4 || state == 3;
    }

    /** The name of an order list state, for toString. */
    private static String describe(int state) {
        switch (state) {
            case 1: return "LOADING";
            case 2: return "DISPLAY_ITEMS";
            case 3: return "EMPTY_LIST";
            case 4: return "ERROR";
            // Codes outside 1 to 4 print as the text null.
            default: return "null";
        }
    }

    /**
     * Builds a fresh instance so the derived flags are recomputed from the new state instead of
     * copied.
     */
    public final ViewState copy(int state, List items, ZeroScreenViewState zeroScreenViewState) {
        ImageLoader.checkParamNotNull(items, "items");
        return new ViewState(state, items, zeroScreenViewState);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewState)) {
            return false;
        }
        ViewState that = (ViewState) other;
        // The derived booleans are not compared because they follow from state.
        if (this.state != that.state) return false;
        if (!ImageLoader.equalsNullSafe(this.items, that.items)) return false;
        if (!ImageLoader.equalsNullSafe(this.zeroScreenViewState, that.zeroScreenViewState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the state code, which stays consistent with equality on state.
        int result = Integer.hashCode(this.state);
        result = 31 * result + this.items.hashCode();
        ZeroScreenViewState zeroScreenViewState = this.zeroScreenViewState;
        result = 31 * result + (zeroScreenViewState == null ? 0 : zeroScreenViewState.hashCode());
        return result;
    }
}
