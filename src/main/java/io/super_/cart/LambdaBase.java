package io.super_.cart;

import java.io.Serializable;

public abstract class LambdaBase<R> implements ArityFunction<R>, Serializable {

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
        String rendered = ClassReference2.factory.renderLambdaToString(this);
        ImageLoader.checkNotNullWithSuffix(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
