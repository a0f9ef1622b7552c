package io.super_.cart;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;

import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.Objects;

import ru.sysavik.cosmetic.feature.authorization.ui.phone.PhoneInputFragment;
import ru.sysavik.cosmetic.feature.mainscreen.ui.MainScreenFragment;
import ru.sysavik.cosmetic.root.ui.RootFragment;

/**
 * Shared implementation of several callbacks; {@link #type} selects the behaviour.
 */
public final class FragmentFactoryDispatcher implements lv2, TextInputLayout.f, z71.a, t70.a, e80 {
    /**
     * The names show each instance's intended use, but every method runs for any type.
     */
    public static final FragmentFactoryDispatcher rootFragmentFactory = new FragmentFactoryDispatcher(0);
    public static final FragmentFactoryDispatcher deviceTypeProvider = new FragmentFactoryDispatcher(1);
    public static final FragmentFactoryDispatcher failureListener = new FragmentFactoryDispatcher(2);
    public static final FragmentFactoryDispatcher editTextListener = new FragmentFactoryDispatcher(3);
    public static final FragmentFactoryDispatcher secondaryJsonParser = new FragmentFactoryDispatcher(4);
    public static final FragmentFactoryDispatcher primaryJsonParser = new FragmentFactoryDispatcher(5);
    public static final FragmentFactoryDispatcher phoneInputFragmentFactory = new FragmentFactoryDispatcher(6);
    public static final FragmentFactoryDispatcher mainScreenFragmentFactory = new FragmentFactoryDispatcher(7);
    public static final FragmentFactoryDispatcher noOpCallback = new FragmentFactoryDispatcher(8);
    public final int type;

    public FragmentFactoryDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final Object b(JsonReader reader) throws IOException {
        // Type 4 uses t70.b; every other type, including 5, uses t70.a.
        switch (type) {
            case 4:
                return t70.b(reader);
            default:
                return t70.a(reader);
        }
    }

    @Override
    public final Object e(Object o) {
        // Any type other than 6 or 7, including 0, creates a RootFragment.
        switch (type) {
            case 6:
                {
                    // The argument is only null-checked, never used.
                    ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) o, "it");
                    // Only the companion is null-checked; the fragment comes from the no-arg
                    // constructor.
                    Objects.requireNonNull(PhoneInputFragment.Companion);
                    return new PhoneInputFragment();
                }
            case 7:
                {
                    ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) o, "it");
                    Objects.requireNonNull(MainScreenFragment.companion);
                    return new MainScreenFragment();
                }
            default:
                {
                    ImageLoader.checkParamNotNull((androidx.fragment.app.FragmentFactory) o, "it");
                    Objects.requireNonNull(RootFragment.Companion);
                    return new RootFragment();
                }
        }
    }

    @Override
    public final void c(Exception e13) {}

    @Override
    public final String d(Object o) {
        Context context = (Context) o;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in order and the first match wins; a device reporting both tv and watch gets
        // "tv", none gives "".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }
}
