/*
 * Helpers over java.lang.reflect.Type, built on Moshi's Util for supertype resolution and for
 * creating parameterized types. getCollectionElementType uses getGenericSupertype to find what a
 * Collection subtype holds. equalTypes compares types by structure, so types built by different
 * implementations can match. getRawClass reduces any supported type to a Class, and
 * newParameterizedType builds a type such as List<String> at runtime.
 */
package io.super_.cart;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;

import com.squareup.moshi.internal.Util;
import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

@CheckReturnValue
public final class GenericTypes {
     /**
      * Finds the Collection supertype as seen from context, unwraps a wildcard to its first upper
      * bound, and returns its first type argument. For ArrayList<String> the supertype is
      * Collection<String>, giving String; a raw collection type gives Object.class.
      */
     public static Type getCollectionElementType(Type context, Class<?> contextRawType) {
        Type collectionType = getGenericSupertype(context, contextRawType, Collection.class);

        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType)collectionType).getUpperBounds()[0];
        }
        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

     /**
      * Structural equality across Type implementations, so a List<String> built by Moshi equals
      * one returned by reflection. A Class and a GenericArrayType match when their component types
      * match, as with String[].class and a generic array of String. A left type of any other kind
      * compares false unless identical.
      */
     public static boolean equalTypes(@Nullable Type left, @Nullable Type right) {
        if (left == right) {
            return true;
        }
        if (left instanceof Class) {
            if (right instanceof GenericArrayType) {
                // A non-array Class has a null component type, which fails this comparison.
                return equalTypes(((Class)left).getComponentType(), ((GenericArrayType)right).getGenericComponentType());
            }
            return left.equals(right);
        }
        if (left instanceof ParameterizedType) {
            if (!(right instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType leftParameterizedType = (ParameterizedType)left;
            ParameterizedType rightParameterizedType = (ParameterizedType)right;
            // Moshi's own implementation is read through its typeArguments field; other
            // implementations go through getActualTypeArguments.
            Type[] leftArgs = (leftParameterizedType instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl)leftParameterizedType).typeArguments : ((ParameterizedType)leftParameterizedType).getActualTypeArguments());
            Type[] rightArgs = (rightParameterizedType instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl)rightParameterizedType).typeArguments : ((ParameterizedType)rightParameterizedType).getActualTypeArguments());
            // Owner types compare recursively, with two null owners counting as equal; type
            // arguments compare with each element's equals, not with equalTypes.
            return (equalTypes(((ParameterizedType)leftParameterizedType).getOwnerType(), ((ParameterizedType)rightParameterizedType).getOwnerType()) && ((ParameterizedType)leftParameterizedType).getRawType().equals(((ParameterizedType)rightParameterizedType).getRawType()) && Arrays.equals(leftArgs, rightArgs));
        }
        if (left instanceof GenericArrayType) {
            if (right instanceof Class) {
                return equalTypes(((Class)right).getComponentType(), ((GenericArrayType)left).getGenericComponentType());
            }
            if (!(right instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType leftArrayType = (GenericArrayType)left;
            GenericArrayType rightArrayType = (GenericArrayType)right;
            return equalTypes(leftArrayType.getGenericComponentType(), rightArrayType.getGenericComponentType());
        }
        if (left instanceof WildcardType) {
            if (!(right instanceof WildcardType)) {
                return false;
            }
            WildcardType leftWildcard = (WildcardType)left;
            WildcardType rightWildcard = (WildcardType)right;
            return (Arrays.equals(leftWildcard.getUpperBounds(), rightWildcard.getUpperBounds()) && Arrays.equals(leftWildcard.getLowerBounds(), rightWildcard.getLowerBounds()));
        }
        if (left instanceof TypeVariable) {
            if (!(right instanceof TypeVariable)) {
                return false;
            }
            TypeVariable<?> leftTypeVariable = (TypeVariable<?>)left;
            TypeVariable<?> rightTypeVariable = (TypeVariable<?>)right;
            // Variables match only when they have the same declaration, compared by identity, and
            // the same name.
            return (leftTypeVariable.getGenericDeclaration() == rightTypeVariable.getGenericDeclaration() && leftTypeVariable.getName().equals(rightTypeVariable.getName()));
        }
        return false;
    }

     /**
      * Reduces a type to its erased class: List<String> gives List.class, T[] gives Object[].class
      * since a type variable maps to Object whatever its bounds, and ? extends Number gives
      * Number.class. A null or unsupported Type throws IllegalArgumentException naming its class.
      */
     public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>)type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>)((ParameterizedType)type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Class<?> component = getRawClass(((GenericArrayType)type).getGenericComponentType());
            // An empty array of the component class is created only to get its array class.
            return Array.newInstance(component, 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawClass(((WildcardType)type).getUpperBounds()[0]);
        }
        String className = (type == null) ? "null" : type.getClass().getName();
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + className);
    }

     /**
      * Requires contextRawType to be a subtype of supertype, else throws IllegalArgumentException
      * with no message; the supertype found is then resolved against context before it is
      * returned.
      */
     public static Type getGenericSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        if (!supertype.isAssignableFrom(contextRawType)) {
            throw new IllegalArgumentException();
        }
        return Util.resolve(context, contextRawType, Util.getGenericSupertype(context, contextRawType, supertype));
    }

     /**
      * Needs at least one type argument; the result has no owner type.
      */
     public static ParameterizedType newParameterizedType(Type rawType, Type... typeArguments) {
        if (typeArguments.length == 0) {
            throw new IllegalArgumentException("Missing type arguments for " + rawType);
        }
        return new Util.ParameterizedTypeImpl(null, rawType, typeArguments);
    }
}
