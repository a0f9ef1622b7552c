/*
 * No-argument action that first sets up push handling with the context and a null second argument,
 * then runs a click-tracking task built from the captured app ID and token. The task runs through
 * a shared exception handler's runCatchingOr, with the unit value as the alternative result, and
 * the action always returns the unit value.
 */
package io.super_.cart;

import android.content.Context;

public final class SdkInitAction extends LambdaBase implements NoArgFunction {
    public final Context context;
    public final String appId;
    public final String appToken;

    public SdkInitAction(Context context, String appId, String appToken) {
        super(0);
        this.context = context;
        this.appId = appId;
        this.appToken = appToken;
    }

    @Override
    public final Object invoke() {
        MindboxPushSetup.INSTANCE.initialize(this.context, null);
        SdkEntry sdkEntry = SdkEntry.INSTANCE;
        Context context = this.context;
        SdkCredentials credentials = new SdkCredentials(this.appId, this.appToken);
        ImageLoader.checkParamNotNull(context, "context");
        ExceptionHandler handler = MindboxExceptionHandler.handler;
        TrackClickData task = new TrackClickData(context, credentials);
        UnitValue unit = UnitValue.INSTANCE;
        handler.runCatchingOr(unit, task);
        // Only when the SDK state is not ready, an OnPushClickedCoroutine is started
        // asynchronously in the push setup's scope.
        if (!SdkState.INSTANCE.isReady()) {
            AppUtils2.asyncCoroutineWithDefaults(MindboxPushSetup.scope, null, 0, new OnPushClickedCoroutine(this.context, null), 3);
        }
        return unit;
    }
}
