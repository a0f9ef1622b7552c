package io.super_.cart;

import java.util.Objects;

import ru.sysavik.cosmetic.root.ui.CartTabBadgeController;

public final class CartViewState {
    public final Tab selectedTab;
    public final int state;
    public final ZeroScreenViewState zeroScreenViewState;
    public final Amount summaryCartProductsAmount;

    public final boolean isStateOne;
    public final boolean isStateTwo;
    public final boolean isStateThree;

    public final CartTabBadgeController.ViewState badgeState;

    public CartViewState(Tab tab, int state, ZeroScreenViewState zeroScreenViewState, Amount amount) {
        PaymentResultUtils.checkArgument(state, "state");
        ImageLoader.checkParamNotNull(amount, "summaryCartProductsAmount");
        this.selectedTab = tab;
        this.state = state;
        this.zeroScreenViewState = zeroScreenViewState;
        this.summaryCartProductsAmount = amount;
        // These flags follow from state, so equals and hashCode leave them and badgeState out.
        this.isStateOne = state == 1;
        this.isStateTwo = state == 2;
        this.isStateThree = state == 3;
        this.badgeState = new CartTabBadgeController.ViewState(amount);
    }

    /**
     * Each set mask bit keeps that field from the source: 1 tab, 2 state, 4 zero screen, 8 amount.
     * Mask 10 keeps state and amount and takes the new tab and zero screen state.
     */
    public static CartViewState copy(CartViewState cartViewState, Tab tab, int state, ZeroScreenViewState zeroScreenViewState, Amount amount, int mask) {
        if ((mask & 1) != 0) {
            tab = cartViewState.selectedTab;
        }
        if ((mask & 2) != 0) {
            state = cartViewState.state;
        }
        if ((mask & 4) != 0) {
            zeroScreenViewState = cartViewState.zeroScreenViewState;
        }
        if ((mask & 8) != 0) {
            amount = cartViewState.summaryCartProductsAmount;
        }
        Objects.requireNonNull(cartViewState);
        ImageLoader.checkParamNotNull(tab, "selectedTab");
        PaymentResultUtils.checkArgument(state, "state");
        ImageLoader.checkParamNotNull(amount, "summaryCartProductsAmount");
        return new CartViewState(tab, state, zeroScreenViewState, amount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartViewState)) {
            return false;
        }
        CartViewState cartViewState = (CartViewState) obj;
        boolean equal = false;
        // Tabs are compared by reference, not with equals.
        if (this.selectedTab != cartViewState.selectedTab) {
            return false;
        }
        if (this.state != cartViewState.state) {
            return false;
        }
        if (ImageLoader.equalsNullSafe(this.zeroScreenViewState, cartViewState.zeroScreenViewState) && ImageLoader.equalsNullSafe(this.summaryCartProductsAmount, cartViewState.summaryCartProductsAmount)) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int i;
        // selectedTab must be non-null here; a null zeroScreenViewState adds 0.
        int result = (ProfileStageKt.hash(this.state) + (this.selectedTab.hashCode() * 31)) * 31;
        ZeroScreenViewState zeroScreenViewState = this.zeroScreenViewState;
        if (zeroScreenViewState == null) {
            i = 0;
        } else {
            i = zeroScreenViewState.hashCode();
        }
        return this.summaryCartProductsAmount.hashCode() + ((result + i) * 31);
    }

    @Override
    public final String toString() {
        Tab tab = this.selectedTab;
        int i = this.state;
        ZeroScreenViewState zeroScreenViewState = this.zeroScreenViewState;
        Amount amount = this.summaryCartProductsAmount;
        // state is printed by its name, not as the int.
        return "ViewState(selectedTab=" + tab + ", state=" + StateNames.toName(i) + ", zeroScreenViewState=" + zeroScreenViewState + ", summaryCartProductsAmount=" + amount + ")";
    }
}
