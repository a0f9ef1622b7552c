/*
 * Holds the cart Koin module, built from CartModuleDefinition with createdAtStart false, and the
 * TAG whose keys qualify three cart beans.
 */
package io.super_.cart;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Di модуля корзины
 */
public final class CartDi {

    public static final FlowQualifiers TAG = new FlowQualifiers("CART");

    public static final Module module = ModuleDSLKt.module(false, CartModuleDefinition.INSTANCE);
    public static final CartDi INSTANCE = new CartDi();
}
