package io.super_.cart;

import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFlowFragment;

public final class BackPressCallback extends BackPressHandler {

    public final BaseFlowFragment fragment;

    public BackPressCallback(BaseFlowFragment baseFlowFragment) {
        super(true);
        this.fragment = baseFlowFragment;
    }

    @Override
    public final void handleBackPressed() {
        // When the fragment's count exceeds one, back navigates a single step; otherwise the whole
        // flow closes.
        if (this.fragment.k().D() > 1) {
            this.fragment.getRouter().navigateBack();
        } else {
            this.fragment.getRouter().closeFlow();
        }
    }
}
