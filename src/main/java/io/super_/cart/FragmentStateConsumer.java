package io.super_.cart;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;
import ru.sysavik.cosmetic.databinding.FragmentMainScreenBinding;
import ru.sysavik.cosmetic.feature.mainscreen.ui.MainScreenFragment;

/**
 * Renders the main screen's state into its fragment (type 2, the one role left here; the phone
 * input role is in PhoneInputStateObserver, the checkout and personal info roles are in
 * FragmentStateConsumerRoles). The fragment and
 * value must be the main screen's, or the casts throw ClassCastException.
 */
public final class FragmentStateConsumer implements Observer<Object> {
    public final int type;
    public final Fragment fragment;

    @Override
    public void onChanged(Object value) {
        MainScreenState mainState = (MainScreenState)value;
        MainScreenFragment mainFragment = (MainScreenFragment) this.fragment;
        FragmentMainScreenBinding mainBinding = mainFragment.getViewBinding();
        LoaderView mainLoader = mainBinding.viewLoader;
        if (mainState.isLoading()) {
            ViewVisibility.show(mainLoader);
        } else {
            ViewVisibility.hide(mainLoader);
        }

        Group mainContent = mainBinding.groupContent;
        if (mainState.isContentVisible()) {
            ViewVisibility.show(mainContent);
        } else {
            ViewVisibility.hide(mainContent);
        }

        ZeroScreenView mainZeroScreen = mainBinding.vZeroScreen;
        if (mainState.isZeroScreenVisible()) {
            ViewVisibility.show(mainZeroScreen);
        } else {
            ViewVisibility.hide(mainZeroScreen);
        }

        // The zero screen is rebound only when the state supplies one.
        ZeroScreenViewState mainZeroState = mainState.getZeroScreenState();
        if (mainZeroState != null) {
            ZeroScreenView mainZeroScreenView = mainBinding.vZeroScreen;
            ImageLoader.checkNotNullWithSuffix(mainZeroScreenView, "vZeroScreen");
            mainZeroScreenView.bindState(mainZeroState);
        }

        // Replaces the adapter's items on every emission, even if the list is unchanged.
        mainFragment.getAdapter().setItems(mainState.getItems());
    }

    /**
     * i picks the branch that accept runs and must match the fragment's class.
     */
    public FragmentStateConsumer(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
