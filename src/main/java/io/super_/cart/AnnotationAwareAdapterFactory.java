/*
 * Moshi adapter factory that acts only on types whose raw class is annotated with dj2: for those
 * it takes the adapter Moshi would otherwise have chosen and wraps it so null fields are written
 * out. For any other type it returns null, so Moshi goes on to its later factories.
 */
package io.super_.cart;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class AnnotationAwareAdapterFactory implements JsonAdapter.Factory {
    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        ImageLoader.checkParamNotNull(type, "type");
        ImageLoader.checkParamNotNull(annotations, "annotations");
        ImageLoader.checkParamNotNull(moshi, "moshi");
        Class rawClass = Types.getRawType(type);
        ImageLoader.checkNotNullWithSuffix(rawClass, "getRawType(this)");
        if (!rawClass.isAnnotationPresent(dj2.class)) {
            return null;
        }
        // nextAdapter skips this factory, so asking for the delegate does not come back here and
        // recurse.
        JsonAdapter delegate = moshi.nextAdapter(this, type, annotations);
        // Moshi's serializeNulls() wrapper: the marked request bodies are written with their null fields.
        return delegate.serializeNulls();
    }
}
