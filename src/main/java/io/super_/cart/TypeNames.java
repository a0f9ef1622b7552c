package io.super_.cart;

import java.lang.reflect.Type;

/**
 * Java-style names of reflected types: a class by its binary name, an array class by its element's name with one "[]"
 * for each dimension, any other type by its toString.
 */
public final class TypeNames {
    private TypeNames() {}

    /** The name of the type, e.g. "java.lang.String[][]" for a two-dimensional String array. */
    public static String typeToString(Type type) {
        if (!(type instanceof Class)) {
            return type.toString();
        }
        Class<?> cls = (Class<?>) type;
        StringBuilder dims = new StringBuilder();
        while (cls.isArray()) {
            cls = cls.getComponentType();
            dims.append("[]");
        }
        return cls.getName() + dims;
    }
}
