package io.super_.cart;

/**
 * Di модуля корзины
 */
public final class CartDi {

    /**
     * Its keys qualify the config, tagged dependency and router beans of the cart module.
     */
    public static final FeatureQualifiers TAG = new FeatureQualifiers("CART");

    public static final DiModule module = AppUtils.createModule(CartModuleDefinition.INSTANCE);
    public static final CartDi INSTANCE = new CartDi();
}
