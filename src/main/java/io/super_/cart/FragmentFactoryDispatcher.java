/*
 * Maps an integer type to a screen fragment through Cicerone's Creator interface. Three shared
 * instances carry types 0, 6 and 7. create switches on type and returns a new PhoneInputFragment
 * for 6, a new MainScreenFragment for 7, and a new RootFragment for every other value. Each branch
 * passes the factory argument to ImageLoader.checkParamNotNull and the screen's Companion to
 * Objects.requireNonNull before constructing the fragment.
 */
package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment;
import ru.sysavik.cosmetic.feature.mainscreen.ui.MainScreenFragment;
import ru.sysavik.cosmetic.root.ui.RootFragment;

/**
 * Creators of the root, phone input and main screens; {@link #type} selects the screen. The callbacks
 * that R8 had merged into this class stand in {@link SharedCallbacks}.
 */
public final class FragmentFactoryDispatcher implements Creator<FragmentFactory, Fragment> {
    public static final FragmentFactoryDispatcher rootFragmentFactory = new FragmentFactoryDispatcher(0);
    public static final FragmentFactoryDispatcher phoneInputFragmentFactory = new FragmentFactoryDispatcher(6);
    public static final FragmentFactoryDispatcher mainScreenFragmentFactory = new FragmentFactoryDispatcher(7);
    public final int type;

    public FragmentFactoryDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final Fragment create(FragmentFactory o) {
        switch (type) {
            case 6:
                {
                    ImageLoader.checkParamNotNull((FragmentFactory) o, "it");
                    // Objects.requireNonNull throws NullPointerException if the Companion field is
                    // null, before any fragment is created.
                    Objects.requireNonNull(PhoneInputFragment.Companion);
                    return new PhoneInputFragment();
                }
            case 7:
                {
                    ImageLoader.checkParamNotNull((FragmentFactory) o, "it");
                    Objects.requireNonNull(MainScreenFragment.Companion);
                    return new MainScreenFragment();
                }
            // Any type other than 6 and 7 lands here, for example 0 from rootFragmentFactory, or 3
            // from a direct constructor call.
            default:
                {
                    ImageLoader.checkParamNotNull((FragmentFactory) o, "it");
                    Objects.requireNonNull(RootFragment.Companion);
                    return new RootFragment();
                }
        }
    }

}
