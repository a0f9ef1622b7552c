/*
 * Caches the JVM class name of each Kotlin class, so repeated lookups of the same class skip the
 * reflection call.
 */
package io.super_.cart;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassNames {
    public static final ConcurrentHashMap classNameCache = new ConcurrentHashMap();

    public static final String qualifiedNameOf(final KClass<?> matchable) {
        ImageLoader.checkParamNotNull(matchable, "<this>");
        // Check-then-put is not atomic, so two concurrent callers may both compute the name; both
        // then store the same string under the same key.
        String str = (String) classNameCache.get(matchable);
        if (str == null) {
            str = JvmClassMappingKt.getJavaClass(matchable).getName();
            classNameCache.put(matchable, str);
        }
        return str;
    }
}
