/*
 * Shared Function0 that does nothing and returns Unit, for places that require a callback but need
 * no action.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyResult extends Lambda implements Function0 {
    public static final EmptyResult instance = new EmptyResult();

    public EmptyResult() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }


}
