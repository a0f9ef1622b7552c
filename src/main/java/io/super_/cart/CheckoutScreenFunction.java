package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import ru.sysavik.cosmetic.feature.checkout.ui.checkout.CheckoutFragment;

/**
 * The checkout screen's creator (type 12), split out unchanged from {@link MultiTypeFunction}, into
 * which R8 had merged it.
 */
public final class CheckoutScreenFunction implements Creator<FragmentFactory, Fragment> {

    public static final CheckoutScreenFunction FACTORY_CHECKOUT = new CheckoutScreenFunction();

    @Override
    public final Fragment create(FragmentFactory a) {
        ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) a, "");
        CheckoutFragment.Companion.getClass();
        return new CheckoutFragment();
    }
}
