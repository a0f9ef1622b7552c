package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.address.ui.selection.AddressSelectionFragment;

/**
 * The address selection screen's creator, split out of {@link CallbackAdapter}, into which R8 had
 * merged it: the chosen address goes back under the result key.
 */
public final class AddressSelectionScreen implements Creator<FragmentFactory, Fragment> {

    public final Object owner;

    public AddressSelectionScreen(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Fragment create(FragmentFactory obj) {
        ScreenResultKey<AddressEditEvent> resultKey = (ScreenResultKey<AddressEditEvent>) this.owner;
        FragmentFactory it = obj;
        ImageLoader.checkParamNotNull(resultKey, "$resultKey");
        ImageLoader.checkParamNotNull(it, "it");
        AddressSelectionFragment.Companion companion = AddressSelectionFragment.Companion;
        ResultKeyArgs args = new ResultKeyArgs(resultKey);
        Objects.requireNonNull(companion);
        // The result key reaches the fragment through its arguments.
        AddressSelectionFragment fragment = new AddressSelectionFragment();
        AppUtils2.withScreenArguments(fragment, args);
        return fragment;
    }
}
