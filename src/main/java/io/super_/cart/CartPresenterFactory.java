/*
 * Koin definition function that resolves a CartDataSource and a CartMapper from the receiver
 * Scope, both without a qualifier, and passes them to a new CartPresenterFactoryImpl; the second
 * argument is ignored.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Definition lambda that builds a {@link CartPresenterFactoryImpl} from two scope dependencies.
 */
public final class CartPresenterFactory extends Lambda implements Function2 {
    public static final CartPresenterFactory INSTANCE = new CartPresenterFactory();

    public CartPresenterFactory() {
        // Arity 2 matches the receiver-plus-parameters shape of Function2.invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        CartDataSource cartDataSource =
                (CartDataSource) scope.get(Reflection.getOrCreateKotlinClass(CartDataSource.class), null, null);
        CartMapper cartMapper =
                (CartMapper) scope.get(Reflection.getOrCreateKotlinClass(CartMapper.class), null, null);
        // A new impl is built on every invoke of this function.
        return new CartPresenterFactoryImpl(cartDataSource, cartMapper);
    }
}
