/*
 * Zero-argument task that builds a Mindbox Event from the stored profile through ji1.b.j, hands it
 * with the context to ji1.a.a, and returns yw2.a.
 */
package io.super_.cart;

import android.content.Context;

import cloud.mindbox.mobile_sdk.models.Event;

public final class SendEventTask extends h71 implements hr0 {
    public final Context context;
    public final qx2 profile;

    @Override
    public final Object invoke() {
        ji1.a.a(context, new Event(0L, oi0.a.INSTANCE, null, 0L, null, ji1.b.j(profile), 29, null));
        return yw2.a;
    }


    public SendEventTask(Context context, qx2 profile) {
        super(0);
        this.context = context;
        this.profile = profile;
    }
}
