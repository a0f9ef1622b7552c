/*
 * Builds the one-time-password input screen for the navigation library's Creator. The constructor
 * stores the OTP info, phone and registration flag, and each create call makes a new
 * OtpInputFragment carrying them as OtpScreenArguments.
 */
package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.authorization.ui.otp.OtpInputFragment;

public final class OtpFragmentFactory implements Creator<FragmentFactory, Fragment> {
    public final OtpInfo authOtpInfo;
    public final String phone;
    public final boolean isRegistration;

    public OtpFragmentFactory(OtpInfo authOtpInfo, String phone, boolean isRegistration) {
        this.authOtpInfo = authOtpInfo;
        this.phone = phone;
        this.isRegistration = isRegistration;
    }

    @Override
    public final Fragment create(FragmentFactory obj) {
        OtpInfo info = this.authOtpInfo;
        String phone = this.phone;
        boolean isRegistration = this.isRegistration;
        FragmentFactory it = obj;
        // The stored values are null-checked here rather than in the constructor, so a null phone
        // or info fails only when the screen is created.
        ImageLoader.checkParamNotNull(info, "$authOtpInfo");
        ImageLoader.checkParamNotNull(phone, "$phone");
        // The passed object is only null-checked; nothing else reads it.
        ImageLoader.checkParamNotNull(it, "it");
        OtpInputFragment.Companion companion = OtpInputFragment.Companion;
        // All three stored values go into one arguments object; isRegistration is a primitive and
        // needs no check.
        OtpScreenArguments args = new OtpScreenArguments(info, phone, isRegistration);
        Objects.requireNonNull(companion);
        OtpInputFragment otpInputFragment = new OtpInputFragment();
        AppUtils2.withScreenArguments(otpInputFragment, args);
        return otpInputFragment;
    }
}
