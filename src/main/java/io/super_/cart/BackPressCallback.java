/*
 * Back-press handler, enabled from construction, that steps back within a flow fragment's child
 * back stack and closes the whole flow once only one entry remains.
 */
package io.super_.cart;

import androidx.activity.OnBackPressedCallback;

import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFlowFragment;

public final class BackPressCallback extends OnBackPressedCallback {

    public final BaseFlowFragment fragment;

    public BackPressCallback(BaseFlowFragment baseFlowFragment) {
        super(true);
        this.fragment = baseFlowFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // With one entry or none there is nothing left to pop inside the flow, so the flow closes
        // instead.
        if (this.fragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
            this.fragment.getRouter().navigateBack();
        } else {
            this.fragment.getRouter().closeFlow();
        }
    }
}
