package io.super_.cart;

import ru.sysavik.cosmetic.feature.authorization.data.models.AuthOtpInfoRemote;

public final class OtpInfoValidator extends h71 implements sr0 {
    public final AuthOtpInfoRemote remote;

    public OtpInfoValidator(AuthOtpInfoRemote authOtpInfoRemote) {
        super(1);
        this.remote = authOtpInfoRemote;
    }

    @Override
    public final Object invoke(Object scope) {
        // The scope is only null-checked; the checks use the remote fields.
        ImageLoader.checkParamNotNull((ValidationScope) scope, "$this$withValidation");
        AuthOtpInfoRemote authOtpInfoRemote = this.remote;
        String attemptId = authOtpInfoRemote.attemptId;
        String otpCodeRetryDate = authOtpInfoRemote.otpCodeRetryDate;
        ImageLoader.checkParamNotNull(attemptId, "attemptId");
        ImageLoader.checkParamNotNull(otpCodeRetryDate, "otpCodeRetryDate");
        // attemptId is checked first, so when both are blank only its error is thrown.
        if (!(!mo2.y(attemptId))) {
            throw new IllegalArgumentException("attemptId не должен быть пустым.".toString());
        } else if (!(!mo2.y(otpCodeRetryDate))) {
            throw new IllegalArgumentException("smsCodeRetryDate не должен быть пустым.".toString());
        } else {
            // Reached only when both fields are non-blank.
            return new AuthOtpInfo(attemptId, otpCodeRetryDate);
        }
    }
}
