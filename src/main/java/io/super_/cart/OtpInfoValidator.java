/*
 * Validation step that turns an AuthOtpInfoRemote into an OtpInfo: it checks both fields for null
 * and blankness before building the result. The AuthMapper receiver is only null-checked.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import ru.sysavik.cosmetic.feature.authorization.data.models.AuthOtpInfoRemote;

public final class OtpInfoValidator extends Lambda<OtpInfo> implements Function1<AuthMapper, OtpInfo> {
    public final AuthOtpInfoRemote remote;

    public OtpInfoValidator(AuthOtpInfoRemote authOtpInfoRemote) {
        super(1);
        this.remote = authOtpInfoRemote;
    }

    @Override
    public final OtpInfo invoke(AuthMapper scope) {
        ImageLoader.checkParamNotNull(scope, "$this$withValidation");
        AuthOtpInfoRemote authOtpInfoRemote = this.remote;
        String attemptId = authOtpInfoRemote.getAttemptId();
        String otpCodeRetryDate = authOtpInfoRemote.getOtpCodeRetryDate();
        ImageLoader.checkParamNotNull(attemptId, "attemptId");
        ImageLoader.checkParamNotNull(otpCodeRetryDate, "otpCodeRetryDate");
        // Blank means empty or whitespace only, e.g. "  ". The attempt id is checked first, so
        // when both fields are blank only its IllegalArgumentException is thrown.
        if (!(!StringsKt.isBlank(attemptId))) {
            throw new IllegalArgumentException("attemptId не должен быть пустым.".toString());
        } else if (!(!StringsKt.isBlank(otpCodeRetryDate))) {
            throw new IllegalArgumentException("smsCodeRetryDate не должен быть пустым.".toString());
        } else {
            return new OtpInfo(attemptId, otpCodeRetryDate);
        }
    }
}
