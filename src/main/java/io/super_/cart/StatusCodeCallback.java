/*
 * Turns a MindboxError into a yes-or-no verdict on its HTTP status code and passes that Boolean to
 * the wrapped callback, then returns UnitValue.
 */
package io.super_.cart;

import cloud.mindbox.mobile_sdk.models.MindboxError;

public final class StatusCodeCallback extends LambdaBase implements OneArgFunction {
    public final OneArgFunction<Boolean, UnitValue> callback;

    @Override
    public final Object invoke(Object paramObject) {
        MindboxError p0 = (MindboxError) paramObject;
        ImageLoader.checkParamNotNull(p0, "error");
        OneArgFunction<Boolean, UnitValue> c = this.callback;
        Number num = p0.getStatusCode();
        boolean bool = false;
        // For example, 204 and 404 give true, 302 and 503 give false, and an error with no status
        // code gives false.
        if (num != null) {
            int code = num.intValue();
            // true for codes below 300 and for client errors (4xx)
            if (code < 300 || (400 <= code && code < 500)) {
                bool = true;
            }
        }
        c.invoke(Boolean.valueOf(bool));
        return UnitValue.INSTANCE;
    }

    public StatusCodeCallback(OneArgFunction<? super Boolean, UnitValue> callback) {
        super(1);
        this.callback = (OneArgFunction<Boolean, UnitValue>) callback;
    }
}
