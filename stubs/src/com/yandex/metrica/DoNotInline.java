/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A marker with no effect; the app puts it on the SubscriptionInfoReader object. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DoNotInline {
}
