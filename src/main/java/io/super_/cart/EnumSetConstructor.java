/*
 * Gives Gson an empty EnumSet for a declared EnumSet type, taking the enum class from the first
 * type argument; anything else throws JsonIOException.
 */
package io.super_.cart;

import com.google.gson.internal.ObjectConstructor;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetConstructor implements ObjectConstructor<Object> {

    public final Type type;

    public EnumSetConstructor(Type type) {
        this.type = type;
    }

    @Override
    public final Object construct() {
        Type declaredType = this.type;
        // A raw EnumSet has no type argument, and an argument that is not a Class, such as a type
        // variable, cannot give noneOf its enum class, so both cases throw.
        if (declaredType instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) declaredType).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
            throw new JsonIOException("Invalid EnumSet type: " + this.type.toString());
        }
        throw new JsonIOException("Invalid EnumSet type: " + this.type.toString());
    }

}
