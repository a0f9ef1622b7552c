/*
 * Wraps a Java Class as a KClassHolder value. Equality and hash code come from the wrapped class,
 * and toString appends a note that Kotlin reflection is not available.
 */
package io.super_.cart;

public final class ClassReference implements KClassHolder {
    public final Class<?> jClass;

    public ClassReference(Class jClass) {
        ImageLoader.checkParamNotNull(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public Class<?> getJClass() {
        return jClass;
    }

    public boolean equals(Object other) {
        return other instanceof ClassReference && ImageLoader.equalsNullSafe(jClass, ((ClassReference)other).jClass);
    }

    public int hashCode() {
        return jClass.hashCode();
    }

    public String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
