/*
 * Reflection type for an array of a generic component, with value equality and a type name formed
 * by appending brackets to the component's name.
 */
package io.super_.cart;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * A {@link GenericArrayType} with a given component type.
 */
public final class GenericArrayTypeImpl implements GenericArrayType, Type {
    public final Type componentType;

    @Override
    public boolean equals(Object other) {
        // Matches any GenericArrayType, not just this class, when the component types are equal,
        // so hashCode depends only on the component.
        return (other instanceof GenericArrayType) && ImageLoader.equalsNullSafe(componentType,
            ((GenericArrayType) other).getGenericComponentType());
    }

    @Override
    public int hashCode() {
        return this.componentType.hashCode();
    }

    public GenericArrayTypeImpl(Type elementType) {
        ImageLoader.checkParamNotNull(elementType, "elementType");
        this.componentType = elementType;
    }

    @Override
    public Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public String getTypeName() {
        StringBuilder sb = new StringBuilder();
        // For a component that TypeNames.typeToString renders as T, the result is T[].
        sb.append(TypeNames.typeToString(this.componentType));
        sb.append("[]");
        return sb.toString();
    }

    @Override
    public String toString() {
        return getTypeName();
    }
}
