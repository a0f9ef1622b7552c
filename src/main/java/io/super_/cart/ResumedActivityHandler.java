/*
 * Singleton one-argument function that takes the resumed Activity, rejects null through
 * ImageLoader.checkParamNotNull, passes it to ch1.b().c and returns yw2.a.
 */
package io.super_.cart;

import android.app.Activity;

/**
 * The handler for resumed activity.
 */
public final class ResumedActivityHandler extends h71 implements sr0 {

    public static final ResumedActivityHandler instance = new ResumedActivityHandler();

    @Override
    public final Object invoke(Object o) {
        Activity resumedActivity = (Activity) o;
        ImageLoader.checkParamNotNull(resumedActivity, "resumedActivity");
        ch1.b().c(resumedActivity);
        return yw2.a;
    }

    public ResumedActivityHandler() {
        super(1);
    }
}
