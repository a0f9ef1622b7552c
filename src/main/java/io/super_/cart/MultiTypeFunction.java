package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import ru.sysavik.cosmetic.feature.authorization.ui.authrequired.AuthorizationRequiredDialog;
import ru.sysavik.cosmetic.feature.catalog.ui.catalog.CatalogFragment;
import ru.sysavik.cosmetic.feature.profile.ui.profile.ProfileFragment;

/**
 * Creators of the auth-required dialog, catalog and profile screens; {@link #type} selects the
 * screen. The cursor, SDK and JSON callbacks that R8 had merged into this class stand in
 * {@link MultiTypeCallbacks}, the checkout screen's creator in {@link CheckoutScreenFunction}.
 */
public final class MultiTypeFunction implements Creator<FragmentFactory, Fragment> {

    public static final MultiTypeFunction FACTORY_AUTH_DIALOG = new MultiTypeFunction(10);
    public static final MultiTypeFunction FACTORY_CATALOG = new MultiTypeFunction(11);
    public static final MultiTypeFunction FACTORY_PROFILE = new MultiTypeFunction(13);

    public final int type;

    public MultiTypeFunction(int type) {
        this.type = type;
    }

    @Override
    public final Fragment create(FragmentFactory a) {
        switch (type) {
            case 10:
                ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) a, "");
                AuthorizationRequiredDialog.Companion.getClass();
                return new AuthorizationRequiredDialog();
            case 11:
                ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) a, "");
                CatalogFragment.Companion.getClass();
                return new CatalogFragment();
            default:
                ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) a, "");
                ProfileFragment.Companion.getClass();
                return new ProfileFragment();
        }
    }
}
