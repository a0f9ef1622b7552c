package io.super_.cart;

import java.lang.annotation.Annotation;

public final class EmptyAnnotationInstance implements MarkerAnnotation {

    public static final EmptyAnnotationInstance INSTANCE = new EmptyAnnotationInstance();

    public EmptyAnnotationInstance() {
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any MarkerAnnotation. It has no members, so hashCode is 0 and toString prints
        // empty parentheses.
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("@");
        sb.append(MarkerAnnotation.class.getName());
        sb.append("()");
        return sb.toString();
    }
}
