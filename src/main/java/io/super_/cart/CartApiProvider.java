/*
 * Koin definition function that takes the Scope as its receiver, resolves the Retrofit instance
 * registered there and asks it to build a CartApi implementation; the second argument is ignored.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import retrofit2.Retrofit;
import org.koin.core.scope.Scope;

/**
 * Definition lambda that creates the {@link CartApi} from the scope's {@link Retrofit}.
 */
public final class CartApiProvider extends Lambda implements Function2 {
    public static final CartApiProvider INSTANCE = new CartApiProvider();

    public CartApiProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // Qualifier and parameters are both null, so the unqualified Retrofit definition is the
        // one looked up.
        Retrofit retrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        return retrofit.create(CartApi.class);
    }
}
