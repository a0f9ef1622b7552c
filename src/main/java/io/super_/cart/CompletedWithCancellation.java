/*
 * Holds a result together with a OneArgFunction from Throwable to UnitValue, stored as
 * onCancellation. It acts as a plain value: equals, hashCode and toString each cover exactly these
 * two fields.
 */
package io.super_.cart;

public final class CompletedWithCancellation {

    public final Object result;
    public final OneArgFunction<Throwable, UnitValue> onCancellation;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("CompletedWithCancellation(result=");
        builder.append(this.result);
        builder.append(", onCancellation=");
        builder.append(this.onCancellation);
        builder.append(')');
        return builder.toString();
    }

    public CompletedWithCancellation(Object obj, OneArgFunction<? super Throwable, UnitValue> onCancellation) {
        this.result = obj;
        // The unchecked cast stores a function that accepts any supertype of Throwable under the
        // narrower field type. Calling it with a Throwable still matches its parameter.
        this.onCancellation = (OneArgFunction<Throwable, UnitValue>) onCancellation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation completedWithCancellation = (CompletedWithCancellation) obj;
        if (!ImageLoader.equalsNullSafe(this.result, completedWithCancellation.result)) {
            return false;
        }
        return ImageLoader.equalsNullSafe(this.onCancellation, completedWithCancellation.onCancellation);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // The hash is 31 times the result hash (0 for a null result) plus the callback hash. For
        // example, a result hash of 2 and a callback hash of 5 give 67.
        return this.onCancellation.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }
}
