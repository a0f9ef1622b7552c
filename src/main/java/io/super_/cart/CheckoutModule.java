package io.super_.cart;

public final class CheckoutModule {
    public static final CheckoutModule INSTANCE = new CheckoutModule();
    /**
     * The "CHECKOUT" tag provides the config, api and router qualifiers used in
     * CheckoutModuleDefinition.
     */
    public static final ModuleQualifiers checkoutTag = new ModuleQualifiers("CHECKOUT");

    public static final Module checkoutModule = c50.g(CheckoutModuleDefinition.INSTANCE);

}
