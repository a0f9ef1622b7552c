package io.super_.cart;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class AnnotationAwareAdapterFactory implements c41.a {
    @Override
    public final c41<?> a(Type type, Set<? extends Annotation> annotations, uk1 moshi) {
        ImageLoader.checkParamNotNull(type, "type");
        ImageLoader.checkParamNotNull(annotations, "annotations");
        ImageLoader.checkParamNotNull(moshi, "moshi");
        Class rawClass = iw2.c(type);
        ImageLoader.checkNotNullWithSuffix(rawClass, "getRawType(this)");
        // Only raw classes annotated with dj2 get an adapter. For every other type this factory
        // returns null.
        if (!rawClass.isAnnotationPresent(dj2.class)) {
            return null;
        }
        c41 delegate = moshi.d(this, type, annotations);
        return new z31(delegate);
    }
}
