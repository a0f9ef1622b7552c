/*
 * Builds a java.lang.reflect.ParameterizedType from a raw class, an optional owner type and a list
 * of argument types, and renders it as a Java-style type name. equals accepts any
 * ParameterizedType with the same raw type, owner and arguments.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.TypesJVMKt;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public final class ParameterizedTypeImpl implements ParameterizedType, Type {
    public final Type ownerType;
    public final Class<?> rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Class<?> rawType, Type ownerType, List<? extends Type> list) {
        this.rawType = rawType;
        this.ownerType = ownerType;
        // The argument array is built from the list once, and getActualTypeArguments returns this
        // same array, so a caller that writes into it changes this instance.
        typeArguments = (Type[]) list.toArray(new Type[0]);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        return ownerType;
    }

    @Override
    public final Type getRawType() {
        return rawType;
    }

    @Override
    public final String toString() {
        return getTypeName();
    }

    @Override
    public final String getTypeName() {
        StringBuilder sb = new StringBuilder();
        // With an owner the name is the rendered owner, then '$', then the simple name, as in
        // Outer$Inner; without one the raw class is rendered whole.
        if (ownerType != null) {
            sb.append(TypesJVMKt.typeToString(ownerType));
            sb.append("$");
            sb.append(rawType.getSimpleName());
        } else {
            sb.append(TypesJVMKt.typeToString(rawType));
        }
        // An empty argument list adds no angle brackets; otherwise ix0.e writes each argument with
        // TypeToStringAdapter inside '<' and '>'.
        if (typeArguments.length != 0) {
            Type[] arguments = typeArguments;
            TypeToStringAdapter typeToStringAdapter = TypeToStringAdapter.instance;
            Intrinsics.checkNotNullParameter(arguments, "<this>");
            sb.append("<");
            int length = arguments.length;
            int count = 0;
            for (int index = 0; index < length; index++) {
                Type argument = arguments[index];
                count++;
                // count reaches 2 at the second argument, so ", " comes before every argument
                // except the first, as in <K, V>.
                if (count > 1) {
                    sb.append(", ");
                }
                ix0.e(sb, argument, typeToStringAdapter);
            }
            sb.append(">");
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) obj;
            // Raw type and owner are compared with the null-safe areEqual, and arguments are
            // compared element by element, which are the same inputs hashCode uses.
            if (Intrinsics.areEqual(rawType, parameterizedType.getRawType()) && Intrinsics.areEqual(ownerType, parameterizedType.getOwnerType()) && Arrays.equals(typeArguments, parameterizedType.getActualTypeArguments())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = rawType.hashCode();
        Type type = ownerType;
        // XOR of the raw type hash, the owner hash (0 when there is no owner) and the array hash
        // of the arguments.
        return hashCode ^ (type != null ? type.hashCode() : 0) ^ Arrays.hashCode(typeArguments);
    }
}
