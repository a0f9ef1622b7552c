/*
 * Base for hand-written function objects: it stores the arity reported to Kotlin's function
 * machinery and renders itself through Kotlin reflection's lambda string, checking that the
 * rendered string is not null.
 */
package io.super_.cart;

import java.io.Serializable;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaBase<R> implements FunctionBase<R>, Serializable {

    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String rendered = Reflection.renderLambdaToString(this);
        ImageLoader.checkNotNullWithSuffix(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
