/*
 * Function1 reference that ParameterizedTypeImpl.getTypeName passes to ix0.e for rendering each
 * type argument as text.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.TypesJVMKt;

import java.lang.reflect.Type;

public final class TypeToStringAdapter extends FunctionReferenceImpl implements Function1 {
    public static final TypeToStringAdapter instance = new TypeToStringAdapter();

    @Override
    public final Object invoke(Object obj) {
        Type type = (Type) obj;
        // The argument is cast to Type; a null argument fails the p0 check, and any other object
        // fails the cast.
        Intrinsics.checkNotNullParameter(type, "p0");
        return TypeNames.typeToString(type);
    }

    public TypeToStringAdapter() {
        // The super arguments give arity 1, owner TypesJVMKt, the name typeToString and its JVM
        // signature.
        super(1, TypesJVMKt.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);
    }
}
