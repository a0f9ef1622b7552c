/*
 * Holds the checkout Koin module, built from CheckoutModuleDefinition, and the CHECKOUT qualifier
 * set its bindings use.
 */
package io.super_.cart;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class CheckoutModule {
    public static final CheckoutModule INSTANCE = new CheckoutModule();
    public static final FlowQualifiers checkoutTag = new FlowQualifiers("CHECKOUT");

    public static final Module checkoutModule = ModuleDSLKt.module(false, CheckoutModuleDefinition.INSTANCE);

}
