package io.super_.cart;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.authorization.ui.otp.OtpInputFragment;

public final class OtpFragmentFactory implements ItemFactory {
    public final OtpInfo authOtpInfo;
    public final String phone;
    public final boolean isRegistration;

    public OtpFragmentFactory(OtpInfo authOtpInfo, String phone, boolean isRegistration) {
        this.authOtpInfo = authOtpInfo;
        this.phone = phone;
        this.isRegistration = isRegistration;
    }

    /**
     * Builds a new OtpInputFragment on every call and attaches the stored OTP info, phone and
     * registration flag as screen arguments.
     */
    @Override
    public final Object create(Object obj) {
        OtpInfo info = this.authOtpInfo;
        String phone = this.phone;
        boolean isRegistration = this.isRegistration;
        androidx.fragment.app.l it = (androidx.fragment.app.FragmentFactory) obj;
        // A null info or phone fails here, at fragment creation, not when the factory is
        // constructed.
        ImageLoader.checkParamNotNull(info, "$authOtpInfo");
        ImageLoader.checkParamNotNull(phone, "$phone");
        // The passed object is only cast and null-checked; nothing else reads it.
        ImageLoader.checkParamNotNull(it, "it");
        OtpInputFragment.Companion companion = OtpInputFragment.Companion;
        OtpInputArgs args = new OtpInputArgs(info, phone, isRegistration);
        Objects.requireNonNull(companion);
        OtpInputFragment otpInputFragment = new OtpInputFragment();
        AppUtils2.withScreenArguments(otpInputFragment, args);
        return otpInputFragment;
    }
}
