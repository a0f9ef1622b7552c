/*
 * Singleton object implementing Retrofit's SkipCallbackExecutor annotation interface, so the
 * annotation can be passed as a value wherever code expects Annotation instances, rather than read
 * from a declaration. Its methods follow the Annotation contract for an annotation with no
 * members.
 */
package io.super_.cart;

import java.lang.annotation.Annotation;
import retrofit2.SkipCallbackExecutor;

public final class EmptyAnnotationInstance implements SkipCallbackExecutor {

    public static final EmptyAnnotationInstance INSTANCE = new EmptyAnnotationInstance();

    public EmptyAnnotationInstance() {
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return SkipCallbackExecutor.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any SkipCallbackExecutor. It has no members, so hashCode is 0 and toString prints
        // empty parentheses.
        return obj instanceof SkipCallbackExecutor;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("@");
        sb.append(SkipCallbackExecutor.class.getName());
        sb.append("()");
        return sb.toString();
    }
}
